/*
 * Runs the launch screen. After a two-second delay it shows a terms dialog on first launch, then
 * asks for storage, phone-state and contact permissions, then routes to login or main. The "first"
 * flag and the saved "user" JSON in App.spf carry state across launches; once "first" is false,
 * the dialog and permission request are skipped and control goes straight to toMainOrLogin. A
 * stored user triggers presenter.tokenLogin, whose answer arrives in tokenLoginBack; that method
 * saves the refreshed user and opens MainActivity, or opens LoginActivity when the user is null.
 */
package com.pelmerel.machine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmerel.machine.App;
import com.pelmerel.machine.R;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.SplashPresenter;
import com.pelmerel.machine.mvp.view.SplashView;
import com.pelmerel.machine.proj.User;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashView, EasyPermissions.PermissionCallbacks {
    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected int titleBarType() {
        return 0;
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).titleBar(R.id.titleBar).init();
        // The Handler uses the current thread's looper, so alertDialog runs on the UI thread after
        // 2000 ms.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                alertDialog();
            }
        }, 2000);
    }

    private void alertDialog() {
        // A missing key defaults to true, so a fresh install always sees the dialog.
        boolean first = App.spf.getBoolean("first", true);
        if (first) {
            // Back key and outside taps cannot close this dialog; only the agree and disagree
            // buttons leave it.
            AnyLayer.dialog(this)
                    .contentView(R.layout.dialog_network_privacy)
                    .backgroundColorRes(R.color.colorAnyLayer)
                    .gravity(Gravity.CENTER)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .bindData(new Layer.DataBinder() {
                        @Override
                        public void bindData(@NonNull Layer layer) {
                            TextView tip = layer.getView(R.id.tip);
                            SpannableStringBuilder spannable = new SpannableStringBuilder();
                            spannable.append("您好，在您使用本应用前，请您认真阅读并了解《用户协议》和《隐私政策》。点击“同意”即表示已阅 读并同意全部条款。");
                            ClickableSpan network = new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View view) {
                                    WebActivity.startWebActivity(SplashActivity.this, "file:///android_asset/network.html");
                                }
                            };
                            ClickableSpan privacy = new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View view) {
                                    WebActivity.startWebActivity(SplashActivity.this, "file:///android_asset/privacy.html");
                                }
                            };
                            // Offsets 21–26 and 29–34 (end exclusive) point at characters of the
                            // two bracketed titles in the literal text above, so any edit to that
                            // text means recounting them.
                            spannable.setSpan(network, 21, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannable.setSpan(privacy, 29, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tip.setText(spannable);

                            ForegroundColorSpan foregroundNetwork = new ForegroundColorSpan(Color.parseColor("#1EDB75"));
                            ForegroundColorSpan foregroundPrivacy = new ForegroundColorSpan(Color.parseColor("#1EDB75"));
                            // The same ranges get a colour span so the clickable parts stand out.
                            spannable.setSpan(foregroundNetwork, 21, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannable.setSpan(foregroundPrivacy, 29, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            // LinkMovementMethod is what lets taps reach the ClickableSpans; the
                            // following setText shows the text with both the click and colour
                            // spans in place.
                            tip.setMovementMethod(LinkMovementMethod.getInstance());
                            tip.setText(spannable);
                        }
                    })
                    .onClick(new Layer.OnClickListener() {
                                 @Override
                                 public void onClick(@NonNull Layer layer, @NonNull View v) {
                                     SharedPreferences.Editor edit = App.spf.edit();
                                     edit.putBoolean("first", false);
                                     // commit writes synchronously, so the flag is stored before
                                     // the permission step begins.
                                     edit.commit();
                                     layer.dismiss();
                                     permission();
                                 }
                             }, R.id.agree
                    )
                    .onClick(new Layer.OnClickListener() {
                                 @Override
                                 public void onClick(@NonNull Layer layer, @NonNull View v) {
                                     layer.dismiss();
                                     // Declining closes the splash without saving the flag, so the
                                     // dialog returns on the next launch.
                                     finish();

                                 }
                             }, R.id.disagree
                    )
                    .show();
        } else {
            toMainOrLogin();
        }
    }


    /**
     * Checked as a group: hasPermissions is true only when all four are held.
     */
    private final String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS};

    private void permission() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            toMainOrLogin();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "请授予权限，否则将影响应用的使用", 10001, perms);
        }
    }

    /**
     * Request code 10001 only travels through EasyPermissions to the callbacks below, which do not
     * check it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // With some denied, onPermissionsDenied follows and goes on into the app.
        if (!EasyPermissions.hasPermissions(this, this.perms)) return;
        // Reached only when all four are held, so toMainOrLogin runs once from this path.
        showToast("权限已全部授权");
        toMainOrLogin();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial warns the user but still proceeds into the app instead of blocking.
        showToast("存在权限未授权，可能会影响应用功能的使用");
        toMainOrLogin();
    }

    private void toMainOrLogin() {
        // "user" holds the User as JSON, written by tokenLoginBack after a successful token login.
        String str = App.spf.getString("user", null);
        if (TextUtils.isEmpty(str)) {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        } else {
            // Any exception here, such as malformed JSON or a null parse result, lands on the
            // login screen instead of crashing the splash.
            try {
                User user = gson.fromJson(str, User.class);
                presenter.tokenLogin(user.getPhone(), user.getToken());
            } catch (Exception e) {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }
        }
    }

    @Override
    public void tokenLoginBack(User user) {
        // A null user means the token login failed; the stored JSON is left untouched and the
        // login screen opens.
        if (user != null) {
            SharedPreferences.Editor edit = App.spf.edit();
            // Replaces the stored JSON with the returned user; apply writes it asynchronously.
            edit.putString("user", gson.toJson(user));
            edit.apply();
            UserManager.getInstance().setUser(user);
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        }
    }

}
