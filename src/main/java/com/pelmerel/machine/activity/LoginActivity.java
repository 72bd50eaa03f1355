/*
 * Logs a user in with a phone number and a six-digit verification code. tvGetCode asks
 * LoginPresenter to send a code after checking the number; a successful reply starts a 60-second
 * countdown that keeps the button disabled. btnLogin checks the number, the code and the privacy
 * consent before calling login. loginBack stores the returned user in UserManager and as JSON in
 * shared preferences under "user", then opens MainActivity.
 */
package com.pelmerel.machine.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.App;
import com.pelmerel.machine.R;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.LoginPresenter;
import com.pelmerel.machine.mvp.view.LoginView;
import com.pelmerel.machine.proj.User;
import com.pelmerel.machine.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.cb)
    CheckBox checkBox;
    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.titleBar)
                .init();
    }

    @Override
    protected int titleBarType() {
        return 0;
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.btnLogin,R.id.tvGetCode,R.id.tvYinSi,R.id.tvXieYi})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btnLogin:
                Utils.showOrHide(this);
                String phone = etPhone.getText().toString();
                // The checks run in order and stop at the first failure: empty number, number
                // rejected by Utils.matchMobile, empty code, code not exactly 6 characters,
                // consent box unchecked. The presenter is called only when all of them pass.
                if (TextUtils.isEmpty(phone)){
                    showToast("请输入手机号");
                    return;
                }else if (!Utils.matchMobile(phone)){
                    showToast("请输入正确的手机号码");
                    return;
                }
                String code = etCode.getText().toString();
                if (TextUtils.isEmpty(code)){
                    showToast("请输入验证码");
                    return;
                }else if (code.length() != 6){
                    showToast("验证码为6位");
                    return;
                }
                if (!checkBox.isChecked()) {
                    showToast("请先勾选同意《隐私政策》");
                    return;
                }
                presenter.login(phone,code);
                break;
            case R.id.tvGetCode:
                Utils.showOrHide(this);
                // Reuses the phone variable declared in the login case. Requesting a code needs
                // only the two number checks, not the code or consent checks.
                phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)){
                    showToast("请输入手机号");
                    return;
                }else if (!Utils.matchMobile(phone)){
                    showToast("请输入正确的手机号码");
                    return;
                }
                presenter.getCode(phone);
                break;
            case R.id.tvYinSi:
                // Both policy links open local asset pages, so they work without a network
                // connection.
                WebActivity.startWebActivity(this,"file:///android_asset/privacy.html");
                break;
            case R.id.tvXieYi:
                WebActivity.startWebActivity(this,"file:///android_asset/network.html");
                break;
        }
    }

    // 60-second cooldown before another code can be requested
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining time is rounded down to whole seconds, so 42,700 ms left shows "42s".
            // The view is disabled on every tick, so it cannot be pressed during the countdown.
            String seconds = String.valueOf((int)(millisUntilFinished / 1000));
            tvGetCode.setText(seconds+"s");
            tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Once the 60 seconds run out the view is re-enabled and its original label restored.
            tvGetCode.setEnabled(true);
            tvGetCode.setText("获取验证码");
        }
    };

    @Override
    public void loginBack(User user) {
        if (user != null) {
            UserManager.getInstance().setUser(user);
            SharedPreferences.Editor edit = App.spf.edit();
            // apply() writes the preferences in the background, so the next screen opens without
            // waiting for the write.
            edit.putString("user",gson.toJson(user));
            edit.apply();

            startActivity(new Intent(this, MainActivity.class));
            // finish() removes the login screen, so going back from MainActivity does not return
            // here.
            finish();
        }else {
            showToast("登录失败");
        }
    }

    @Override
    public void getCodeBack(boolean result) {
        if (result) {
            showToast("验证码已发送，请注意查收");
            // The countdown starts only after the presenter reports success, so a failed request
            // leaves the button usable right away.
            countDownTimer.start();
        }else {
            showToast("获取验证码失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Cancelling stops pending ticks from updating tvGetCode after the activity is
            // destroyed.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
