/*
 * Collects a new staff member's name, phone, role and optional square head photo, then submits
 * them through the presenter. Roles come from a fixed four-entry list shown in a bottom dialog,
 * and picking one fills the label and the role id together. On confirm the form is checked, a
 * request bean is built with the current company id and the loading indicator is shown. With no
 * photo the bean goes straight to addPerson; otherwise the photo is uploaded first and
 * uploadPhotoBack attaches its URL before calling addPerson. addPersonBack ends the flow and
 * closes the screen with result code 1 on success.
 */
package com.pelmerel.machine.activity;

import android.animation.Animator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.SelectDicAdapter;
import com.pelmerel.machine.manager.CompanyManager;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.AddPersonPresenter;
import com.pelmerel.machine.mvp.view.AddPersonView;
import com.pelmerel.machine.proj.AddPersonReqBean;
import com.pelmerel.machine.proj.Dictionary;
import com.pelmerel.machine.utils.GlideEngine;
import com.pelmerel.machine.widget.PictureSelectorDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class AddPersonActivity extends BaseActivity<AddPersonPresenter> implements AddPersonView {
    @BindView(R.id.ivHeadIcon)
    ImageView ivHeadIcon;
    @BindView(R.id.btnHeadIcon)
    Button btnHeadIcon;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvPermission)
    TextView tvPermission;
    /**
     * Local path of the cropped, compressed image set in onActivityResult; empty or null means
     * submit without a photo and skip the upload step.
     */
    private String headIcon;
    /**
     * Kept as a field so uploadPhotoBack can add the photo URL to the same request before sending
     * it; it is only set after a confirm that passed validation.
     */
    private AddPersonReqBean reqBean;

    /**
     * Role choices for the picker dialog; the id of the chosen entry, 1 to 4, is what goes into
     * the request's role field.
     */
    private List<Dictionary>dictionaries;
    @Override
    protected int titleBarType() {
        return 2;
    }

    @Override
    protected AddPersonPresenter createPresenter() {
        return new AddPersonPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_person;
    }

    @Override
    public void initView() {
        setTitle("新增人员");

    }

    @Override
    public void initData() {
        // The dialog adapter and the item-click lookup both read this same list, so its order
        // decides which id a tapped row yields.
        dictionaries=new ArrayList<>();
        dictionaries.add(new Dictionary(1,"总负责人",""));
        dictionaries.add(new Dictionary(2,"公司管理员",""));
        dictionaries.add(new Dictionary(3,"现场管理员",""));
        dictionaries.add(new Dictionary(4,"设备操作员",""));
    }
    /**
     * Id of the chosen role. It stays 0 until a dialog item is tapped.
     */
    private int role;
    @OnClick({R.id.btnHeadIcon,R.id.btnSure,R.id.tvPermission})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btnHeadIcon:
                // Camera and album both ask for a single image, cropped at a 1:1 ratio with
                // free-style crop allowed and compressed at quality 90; the result arrives in
                // onActivityResult under the matching request code.
                PictureSelectorDialog pictureSelectorDialog = new PictureSelectorDialog(this);
                pictureSelectorDialog.create(new PictureSelectorDialog.OnClickListener() {
                    @Override
                    public void onCameraClick() {
                        PictureSelector.create(AddPersonActivity.this).openCamera(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine()).isEnableCrop(true)
                                .withAspectRatio(1, 1).freeStyleCropEnabled(true)
                                .maxSelectNum(1).isCompress(true)
                                .compressQuality(90).forResult(PictureConfig.REQUEST_CAMERA);
                    }

                    @Override
                    public void onAlbumClick() {
                        PictureSelector.create(AddPersonActivity.this).openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine()).isEnableCrop(true).withAspectRatio(1, 1)
                                .freeStyleCropEnabled(true).maxSelectNum(1).compressQuality(90).isCompress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });
                break;
            case R.id.btnSure:
                // Fields are checked in the order name, phone, role, and the first empty one stops
                // the submit with a toast, so only one message shows per tap.
                String name = etName.getText().toString();
                String phone = etPhone.getText().toString();
                String roleName=tvPermission.getText().toString();
                if (TextUtils.isEmpty(name)){
                    showToast("姓名未填");
                    return;
                }
                if (TextUtils.isEmpty(phone)){
                    showToast("手机号未填");
                    return;
                }
                // The label text is set together with role in the dialog, so an empty label
                // is taken to mean no role was picked.
                if (TextUtils.isEmpty(roleName)){
                    showToast("身份权限未选");
                    return;
                }
                reqBean = new AddPersonReqBean();
                reqBean.setCompanyId(CompanyManager.getInstance().getCompany().getId());
                reqBean.setName(name);
                reqBean.setPhone(phone);
                reqBean.setRole(role);
                // Loading stays visible across the upload and the add call; it is closed only in
                // uploadPhotoBack on failure or in addPersonBack.
                showLoading();
                // With a photo the submit takes two steps: uploadPhoto here, then uploadPhotoBack
                // calls addPerson with the returned URL.
                if (TextUtils.isEmpty(headIcon))presenter.addPerson(reqBean);
                else presenter.uploadPhoto(headIcon);
                break;
            case R.id.tvPermission:
                // Bottom dialog that closes on the back key or an outside touch; closing it
                // without a tap leaves the previous label and role unchanged.
                AnyLayer.dialog(this).gravity(Gravity.BOTTOM).contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                }).contentView(R.layout.dialog_select).cancelableOnClickKeyBack(true)
                        .backgroundColorRes(R.color.colorAnyLayer).cancelableOnTouchOutside(true).bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(Layer layer) {
                        TextView textView = layer.getView(R.id.tvTitle);
                        textView.setText("请选择身份权限");
                        RecyclerView recycler = layer.getView(R.id.recycler);
                        SelectDicAdapter adapter = new SelectDicAdapter();
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                // Position maps into dictionaries because the adapter is given
                                // this same list below.
                                tvPermission.setText(dictionaries.get(position).getName());
                                role=dictionaries.get(position).getId();
                                layer.dismiss();
                            }
                        });
                        recycler.setAdapter(adapter);
                        adapter.setNewInstance(dictionaries);
                    }
                }).show();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker request codes share this handler, and only RESULT_OK changes the stored path
        // and preview, so cancelling keeps any earlier photo.
        if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                // The same compressed path is stored for upload and loaded into the preview, which
                // falls back to the default head drawable if Glide cannot load it.
                headIcon = localMedias.get(0).getCompressPath();
                Glide.with(AddPersonActivity.this).load(localMedias.get(0).getCompressPath())
                        .error(R.drawable.ic_head_default).into(ivHeadIcon);
            }
        }
    }

    @Override
    public void uploadPhotoBack(String url) {
        // An empty URL counts as a failed upload: the person is not added and loading is closed
        // here, since addPersonBack will not be called.
        if (TextUtils.isEmpty(url))
        {
            dismissLoading();
            showToast("图片上传失败，添加失败");
        }
        else{
            reqBean.setPhoto(url);
            presenter.addPerson(reqBean);
        }
    }

    @Override
    public void addPersonBack(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            // Result code 1 tells the caller a person was added; on failure the form stays open
            // with its values for another try.
            setResult(1);
            finish();
        }
        else showToast("添加失败");
    }
}
