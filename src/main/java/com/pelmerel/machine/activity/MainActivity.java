/*
 * Hosts four main tabs as root fragments switched by a radio group, and checks the server for a
 * newer app version. On each resume the presenter fetches version info, which returns through
 * versionBack. When the server version compares higher than the installed one, a dialog that back
 * and outside taps cannot close is shown, and its update buttons hand the download URL and the
 * dialog to presenter.download. updateLayer keeps the current dialog so repeated checks do not
 * stack a second one.
 */
package com.pelmerel.machine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.fragment.IndexFragment;
import com.pelmerel.machine.fragment.MachineFragment;
import com.pelmerel.machine.fragment.MeFragment;
import com.pelmerel.machine.fragment.WorldFragment;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.presenter.MainPresenter;
import com.pelmerel.machine.mvp.view.MainView;
import com.pelmerel.machine.proj.VersionBean;
import com.pelmerel.machine.utils.Utils;
import com.vector.update_app.view.NumberProgressBar;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class MainActivity extends BaseActivity<MainPresenter> implements MainView {
    /**
     * Indices 0 to 3 match the radio buttons handled in initView, so the array order must stay
     * aligned with those ids.
     */
    BaseFragment[] fragments = new BaseFragment[]{new IndexFragment(),
            new MachineFragment(), new WorldFragment(), new MeFragment()};

    @BindView(R.id.rg)
    RadioGroup rg;

    @Override
    protected int titleBarType() {
        return 0;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {

        // Tab switches below call showHideFragment with these same instances, so the array has to
        // be loaded here before any checked change.
        loadMultipleRootFragment(R.id.container, 0, fragments);

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id that matches none of the four buttons changes nothing.
                if(checkedId == R.id.rbIndex){
                    showHideFragment(fragments[0]);
                }else if(checkedId == R.id.rbMachine){
                    showHideFragment(fragments[1]);
                }else if(checkedId == R.id.rbWorld){
                    showHideFragment(fragments[2]);
                }else if(checkedId == R.id.rbMe){
                    showHideFragment(fragments[3]);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; versionBack shows the update dialog only when none is up.
        presenter.getAppVersion();
    }

    /**
     * Lets callers holding the activity start the same check that onResume runs; the result also
     * arrives in versionBack.
     */
    public void getAppVersion() {
        presenter.getAppVersion();
    }

    @Override
    public void initData() {

    }

    private Layer updateLayer;

    @Override
    public void versionBack(VersionBean.Version version) {
        // A null version shows nothing.
        if(version != null){
            String serviceVersionName = version.getVersion();
            String currentVersion = Utils.getVersionName(this);
            int isForce = version.getForce();
            // Only a positive result, read here as the server version being newer, opens the
            // dialog; equal or lower results do nothing.
            int res = Utils.compareVersion(serviceVersionName, currentVersion);
            //更新提示
            // While the update dialog is up, a later check (each resume) shows no second one.
            if(res > 0 && (updateLayer == null || !updateLayer.isShow())){
                // The back key and outside touches cannot close this dialog, so it closes only
                // through its own buttons.
                updateLayer = AnyLayer.dialog(this).contentView(R.layout.dialog_update)
                        .backgroundColorRes(R.color.colorAnyLayer)
                        .cancelableOnClickKeyBack(false)
                        .cancelableOnTouchOutside(false)
                        .bindData(new Layer.DataBinder() {
                            @Override
                            public void bindData(Layer layer) {
                                LinearLayout layoutUpdateBtn = layer.getView(R.id.layoutUpdateBtn);
                                TextView mustUpdate = layer.getView(R.id.mustUpdate);
                                // A force value of 1 shows only the must-update button; any other
                                // value shows the layoutUpdateBtn row instead.
                                if(isForce == 1){
                                    mustUpdate.setVisibility(View.VISIBLE);
                                }else {
                                    layoutUpdateBtn.setVisibility(View.VISIBLE);
                                }
                                TextView content = layer.getView(R.id.content);
                                content.setText(version.getTips());
                            }
                        })
                        .onClick(new Layer.OnClickListener() {
                                     @Override
                                     public void onClick(Layer layer, View v) {
                                         NumberProgressBar npb = layer.getView(R.id.npb);
                                         TextView mustUpdateView = layer.getView(R.id.mustUpdate);
                                         LinearLayout layoutUpdateBtnView = layer.getView(R.id.layoutUpdateBtn);
                                         // The progress bar is set up on each click before use; it
                                         // stays hidden until an update button is pressed.
                                         npb.setMax(100);
                                         npb.setUnreachedBarHeight(20);
                                         npb.setReachedBarHeight(20);
                                         npb.setProgressTextVisibility(NumberProgressBar.ProgressTextVisibility.INVISIBLE);
                                         int id = v.getId();
                                         switch (id) {
                                             case R.id.mustUpdate:
                                             case R.id.update:
                                                 // Both update buttons hide the choices and show
                                                 // progress before the download starts, so the
                                                 // buttons are gone and no second download can be
                                                 // started from this dialog.
                                                 mustUpdateView.setVisibility(View.GONE);
                                                 layoutUpdateBtnView.setVisibility(View.GONE);
                                                 npb.setVisibility(View.VISIBLE);
                                                 //下载apk，传下载地址和弹窗
                                                 presenter.download(version.getAppUrl(), layer);
                                                 break;
                                             default:
                                         }
                                     }
                                 }, R.id.mustUpdate, R.id.update
                        )
                        .onClickToDismiss(R.id.cancel);
                // The dialog is stored in updateLayer before show, so the isShow check in later
                // calls sees it.
                updateLayer.show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
