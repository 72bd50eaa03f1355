/*
 * Creates a company from a typed name and an optional square logo, then posts a refresh event and
 * closes. The logo comes from the camera or gallery through PictureSelectorDialog, and
 * onActivityResult stores the compressed file path in logoPath and shows a preview. On confirm
 * without a logo, the request goes straight to presenter.newCompany. With a logo,
 * presenter.uploadPhoto runs first, and uploadPhotoBack builds the request with the returned icon.
 * The loading state started by the confirm click is dismissed by newCompanyBack or by any early
 * exit.
 */
package com.pelmerel.machine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.NewCompanyPresenter;
import com.pelmerel.machine.mvp.view.NewCompanyView;
import com.pelmerel.machine.proj.NewCompanyReq;
import com.pelmerel.machine.utils.Event;
import com.pelmerel.machine.utils.EventBusUtil;
import com.pelmerel.machine.utils.EventCode;
import com.pelmerel.machine.utils.GlideEngine;
import com.pelmerel.machine.widget.PictureSelectorDialog;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class NewCompanyActivity extends BaseActivity<NewCompanyPresenter> implements NewCompanyView {

    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.etName)
    EditText etName;
    /**
     * Path of the compressed logo; once set it is never cleared, so every later confirm goes
     * through the upload step.
     */
    String logoPath;

    @Override
    protected NewCompanyPresenter createPresenter() {
        return new NewCompanyPresenter();
    }

    @Override
    public void initView() {
        setTitle("新增公司");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.ivLogo,R.id.btnSure})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btnSure:
                // Loading is shown before validation, so each early return below must dismiss it.
                showLoading();
                // Without a logo the name is checked here; with one, the name is checked only
                // after the upload, in uploadPhotoBack, so an empty name still uploads the image
                // first.
                if (TextUtils.isEmpty(logoPath)){
                    String name = etName.getText().toString();
                    if (TextUtils.isEmpty(name)){
                        dismissLoading();
                        showToast("请输入公司名称");
                        return;
                    }
                    NewCompanyReq newCompanyReq = new NewCompanyReq();
                    newCompanyReq.setName(name);
                    newCompanyReq.setUserId(UserManager.getInstance().getUser().getId());
                    presenter.newCompany(newCompanyReq);
                }else {
                    presenter.uploadPhoto(logoPath);
                }
                break;
            case R.id.ivLogo:
                PictureSelectorDialog pictureSelectorDialog = new PictureSelectorDialog(NewCompanyActivity.this);
                pictureSelectorDialog.create(new PictureSelectorDialog.OnClickListener() {
                    @Override
                    public void onCameraClick() {
                        // Both sources ask for one image, cropped at 1:1 and compressed at quality
                        // 90, so onActivityResult can take the compressed path of the first
                        // result.
                        PictureSelector.create(NewCompanyActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .withAspectRatio(1, 1)
                                .freeStyleCropEnabled(true)
                                .maxSelectNum(1)
                                .isCompress(true)
                                .compressQuality(90)
                                .forResult(PictureConfig.REQUEST_CAMERA);
                    }

                    @Override
                    public void onAlbumClick() {
                        PictureSelector.create(NewCompanyActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .withAspectRatio(1, 1)
                                .freeStyleCropEnabled(true)
                                .maxSelectNum(1)
                                .compressQuality(90)
                                .isCompress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_company;
    }

    @Override
    protected int titleBarType() {
        return 2;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results are handled alike; any non-OK result, including the user
        // backing out, shows the failure toast and keeps the previous logo.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = localMedia.get(0);
            logoPath = media.getCompressPath();
            // Previews the same compressed file that will be uploaded, falling back to the
            // add-photo drawable if it cannot be loaded.
            Glide.with(this)
                    .load(media.getCompressPath())
                    .error(R.drawable.ic_add_photo)
                    .into(ivLogo);
        } else {
            showToast("获取图像失败");
        }
    }

    @Override
    public void newCompanyBack(boolean success) {
        dismissLoading();
        if (success){
            // Posts a company-refresh event for any subscribers before this screen closes.
            EventBusUtil.sendEvent(new Event<>(EventCode.EVENT_COMPANY_REFRESH));
            finish();
        }else {
            showToast("创建公司失败");
        }
    }

    @Override
    public void uploadPhotoBack(String icon) {
        // An empty icon is treated as a failed upload; loading is dismissed here because
        // newCompany will not be called.
        if (TextUtils.isEmpty(icon)){
            dismissLoading();
            showToast("创建公司失败");
            return;
        }
        // The name is read after the upload, so it reflects any edit made while the upload ran.
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)){
            dismissLoading();
            showToast("请输入公司名称");
            return;
        }
        NewCompanyReq newCompanyReq = new NewCompanyReq();
        newCompanyReq.setLogo(icon);
        newCompanyReq.setName(name);
        newCompanyReq.setUserId(UserManager.getInstance().getUser().getId());
        presenter.newCompany(newCompanyReq);
    }
}
