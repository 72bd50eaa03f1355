/*
 * Lets the signed-in user edit their name and head picture and send both to the server. The name
 * and user id are loaded from UserManager. A head picture is taken with the camera or picked from
 * the gallery, previewed, and uploaded through the presenter. The presenter returns the uploaded
 * picture's URL in uploadPhotoBack, and it is stored in the request. On confirm, a non-empty name
 * is added and the request goes to the presenter's editMe. The result arrives in editBack.
 */
package com.pelmerel.machine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.MeEditPresenter;
import com.pelmerel.machine.mvp.view.MeEditView;
import com.pelmerel.machine.proj.MeEditReqBean;
import com.pelmerel.machine.utils.GlideEngine;
import com.pelmerel.machine.widget.PictureSelectorDialog;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class MeEditActivity extends BaseActivity<MeEditPresenter> implements MeEditView {
    @BindView(R.id.ivHeadIcon)
    ImageView ivHeadIcon;
    @BindView(R.id.etName)
    EditText etName;
    /**
     * One request object shared by the whole screen: initData sets the id, uploadPhotoBack sets
     * the head icon, and the confirm click sets the name before it is sent.
     */
    private MeEditReqBean bean;

    @Override
    protected MeEditPresenter createPresenter() {
        return new MeEditPresenter();
    }

    @Override
    public void initView() {
        setTitle("信息编辑");
        bean = new MeEditReqBean();
    }

    @Override
    public void initData() {
        etName.setText(UserManager.getInstance().getUser().getName());
        // The current user's id tells editMe whose record to change.
        bean.setId(UserManager.getInstance().getUser().getId());
    }

    @OnClick({R.id.btnHeadIcon, R.id.btnSure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnHeadIcon:
                new PictureSelectorDialog(this).create(new PictureSelectorDialog.OnClickListener() {
                    @Override
                    public void onCameraClick() {
                        // Camera path: a single image, cropped with a 1:1 starting ratio that the
                        // user may resize freely, and compressed at quality 90. The result returns
                        // to onActivityResult under REQUEST_CAMERA.
                        PictureSelector.create(MeEditActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine()).isEnableCrop(true)
                                .withAspectRatio(1, 1)
                                .freeStyleCropEnabled(true)
                                .maxSelectNum(1)
                                .isCompress(true)
                                .compressQuality(90)
                                .forResult(PictureConfig.REQUEST_CAMERA);
                    }

                    @Override
                    public void onAlbumClick() {
                        // Gallery path with the same crop and compression settings. The result
                        // returns under CHOOSE_REQUEST.
                        PictureSelector.create(MeEditActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine()).isEnableCrop(true)
                                .withAspectRatio(1, 1)
                                .freeStyleCropEnabled(true)
                                .maxSelectNum(1)
                                .compressQuality(90)
                                .isCompress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });
                break;
            case R.id.btnSure:
                String name = etName.getText().toString();
                // An empty name shows a toast and sends nothing. TextUtils.isEmpty only tests for
                // zero length, so a name made only of spaces is still sent.
                if (TextUtils.isEmpty(name)) {
                    showToast("姓名不能为空");
                } else {
                    bean.setName(name);
                    presenter.editMe(bean);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker request codes are handled the same way. A cancelled pick, where resultCode
        // is not RESULT_OK, is ignored.
        if ((requestCode == PictureConfig.REQUEST_CAMERA || requestCode == PictureConfig.CHOOSE_REQUEST) && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            // Only the first item is read because maxSelectNum is 1. The compressed path is used
            // because compression is switched on in both picker calls.
            String filePath = localMedia.get(0).getCompressPath();
            Glide.with(this).load(localMedia.get(0).getCompressPath()).error(R.drawable.ic_head_default).into(ivHeadIcon);
            // The preview is shown at once, but bean gets the new picture only when
            // uploadPhotoBack fires.
            presenter.uploadPhoto(filePath);
        }
    }

    @Override
    public void uploadPhotoBack(String photoUrl) {
        // Until this callback runs, confirming sends the request without the newly chosen picture.
        bean.setHeadIcon(photoUrl);
    }

    @Override
    public void editBack(boolean success) {
        // Success closes the screen. Failure keeps it open so the user can try again.
        if (success) {
            showToast("编辑成功");
            finish();
        } else showToast("修改失败");
    }

    @Override
    protected int titleBarType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_me_edit;
    }
}
