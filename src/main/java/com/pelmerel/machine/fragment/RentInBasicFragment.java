/*
 * Collects the basic details of a rented-in machine in a form and packs them into one
 * RentInReqBean. The type, manager and photo pickers are started from onClick, and their results
 * come back through onActivityResult, which stores the picked objects in fields. Units are fetched
 * by the presenter and come back through unitsBack, which shows them in a bottom dialog. A picked
 * photo is uploaded by the presenter, and the returned path arrives in uploadPhotoBack. setViews
 * prefills the form from an existing machine, getReqBean checks the input and fills the bean, and
 * initData must run first because these methods write to reqBean.
 */
package com.pelmerel.machine.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.activity.MachineSortActivity;
import com.pelmerel.machine.activity.PersonManageActivity;
import com.pelmerel.machine.adapter.SelectDicAdapter;
import com.pelmerel.machine.manager.CompanyManager;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.presenter.RentInBasicPresenter;
import com.pelmerel.machine.mvp.view.RentInBasicView;
import com.pelmerel.machine.proj.Dictionary;
import com.pelmerel.machine.proj.MachineDetailBean;
import com.pelmerel.machine.proj.MachineSortBean;
import com.pelmerel.machine.proj.RentInReqBean;
import com.pelmerel.machine.proj.User;
import com.pelmerel.machine.utils.GlideEngine;
import com.pelmerel.machine.widget.PictureSelectorDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;
import java.util.UUID;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class RentInBasicFragment extends BaseFragment<RentInBasicPresenter> implements RentInBasicView {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.etModel)
    EditText etModel;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.etBelong)
    EditText etBelong;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.ivMachine)
    ImageView ivMachine;
    @BindView(R.id.tvManager)
    TextView tvManager;
    @BindView(R.id.etStoreAddress)
    EditText etStoreAddress;

    /**
     * Unit chosen in the unit dialog or taken from setViews; getReqBean copies its id into the
     * bean.
     */
    private Dictionary dicUnit;
    /**
     * Machine type returned by the sort screen (request 91) or taken from setViews; its id becomes
     * the equipment type.
     */
    private MachineSortBean.MachineSort machineSort;
    /**
     * Null until a person is picked or prefilled, and getReqBean refuses to build a bean while it
     * is null.
     */
    private User manager;
    /**
     * One instance is reused for the fragment's lifetime: the photo path lands here as soon as the
     * upload returns, and every other field is written by getReqBean, so repeated calls overwrite
     * the same object.
     */
    private RentInReqBean reqBean;

    @Override
    protected RentInBasicPresenter createPresenter() {
        return new RentInBasicPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rent_in_basic;
    }

    @Override
    public void initData() {
        // Created here so uploadPhotoBack and setViews always have an object to write into.
        reqBean = new RentInReqBean();
    }

    @Override
    public void initView() {
    }

    @OnClick({R.id.tvType, R.id.tvUnit, R.id.ivMachine, R.id.tvManager})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivMachine:
                // Camera and album both ask for one image with a square crop frame that can be
                // freed, compressed at quality 90; the picked image comes back in onActivityResult
                // under REQUEST_CAMERA or CHOOSE_REQUEST.
                PictureSelectorDialog pictureSelectorDialog = new PictureSelectorDialog(context);
                pictureSelectorDialog.create(new PictureSelectorDialog.OnClickListener() {
                    @Override
                    public void onCameraClick() {
                        PictureSelector.create(RentInBasicFragment.this)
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
                        PictureSelector.create(RentInBasicFragment.this)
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
            case R.id.tvManager:
                Intent managerIntent = new Intent(context, PersonManageActivity.class);
                // The person screen gets "type" 1 and "isRadio" true, and its answer is read back
                // as the "users" list when both request and result code are 94.
                managerIntent.putExtra("type", 1);
                managerIntent.putExtra("isRadio", true);
                startActivityForResult(managerIntent, 94);
                break;
            case R.id.tvType:
                Intent intent = new Intent(context, MachineSortActivity.class);
                // The sort screen is opened with "mode" true; its answer is read as "sort" when
                // both codes are 91.
                intent.putExtra("mode", true);
                startActivityForResult(intent, 91);
                break;
            case R.id.tvUnit:
                // The call does not wait for the answer; the list, or null, arrives later in
                // unitsBack.
                presenter.getUnits();
                break;
        }
    }

    @Override
    public void unitsBack(List<Dictionary> dictionaries) {
        // A null list counts as a failed fetch and shows a toast instead of the dialog.
        if (dictionaries != null) {
            AnyLayer.dialog(context).gravity(Gravity.BOTTOM)
                    .contentAnimator(new Layer.AnimatorCreator() {
                        @Override
                        public Animator createInAnimator(@NonNull View target) {
                            return AnimatorHelper.createBottomInAnim(target);
                        }

                        @Override
                        public Animator createOutAnimator(@NonNull View target) {
                            return AnimatorHelper.createBottomOutAnim(target);
                        }
                    })
                    .contentView(R.layout.dialog_select)
                    .cancelableOnClickKeyBack(true)
                    .backgroundColorRes(R.color.colorAnyLayer)
                    .cancelableOnTouchOutside(true)
                    .bindData(new Layer.DataBinder() {
                        @Override
                        public void bindData(@NonNull Layer layer) {
                            ((TextView) layer.getView(R.id.tvTitle)).setText("请选择计量单位");
                            // The click handler looks up the chosen item by adapter position in
                            // the original dictionaries list, so the adapter must show that same
                            // list in the same order, as setNewInstance does below.
                            RecyclerView recyclerView = layer.getView(R.id.recycler);
                            SelectDicAdapter selectDicAdapter = new SelectDicAdapter();
                            selectDicAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    dicUnit = dictionaries.get(position);
                                    tvUnit.setText(dicUnit.getName());
                                    layer.dismiss();
                                }
                            });
                            recyclerView.setAdapter(selectDicAdapter);
                            selectDicAdapter.setNewInstance(dictionaries);
                        }
                    }).show();
        } else {
            showToast("计量单位获取失败");
        }
    }

    @Override
    public void uploadPhotoBack(String photoPath) {
        // An empty or null path counts as a failed upload, and any photo already in reqBean stays.
        if (TextUtils.isEmpty(photoPath)) {
            showToast("图片上传失败");
        } else {
            reqBean.setPhoto(photoPath);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first item is used, which matches maxSelectNum(1). The compressed file is shown
        // at once and then uploaded, so the preview can appear even if the upload later fails.
        if ((requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            LocalMedia localMedia = images.get(0);
            String path = localMedia.getCompressPath();
            Glide.with(this).load(localMedia.getCompressPath()).error(R.drawable.ic_add_photo).into(ivMachine);
            presenter.uploadPhoto(path);
        } else if (requestCode == 91 && resultCode == 91) {
            machineSort = (MachineSortBean.MachineSort) data.getSerializableExtra("sort");
            tvType.setText(machineSort.getName());
        } else if (requestCode == 94 && resultCode == 94) {
            List<User> userList = (List<User>) data.getSerializableExtra("users");
            // An empty list keeps the previous manager.
            if (!userList.isEmpty()) {
                manager = userList.get(0);
                tvManager.setText(manager.getName());
            }
        }
    }

    /**
     * Returns null after a toast at the first failed check, in this order: manager, name, type,
     * unit. Type and unit are checked by their label text, not by the stored machineSort and
     * dicUnit.
     */
    public RentInReqBean getReqBean() {
        String name = etName.getText().toString();
        String code = etCode.getText().toString();
        String type = tvType.getText().toString();
        String model = etModel.getText().toString();
        String unit = tvUnit.getText().toString();
        String remark = etRemark.getText().toString();

        if (manager == null) {
            showToast("请选择管理员");
            return null;
        }
        if (TextUtils.isEmpty(name)) {
            showToast("请输入设备名称");
            return null;
        }
        if (TextUtils.isEmpty(type)) {
            showToast("请选择设备类型");
            return null;
        }
        if (TextUtils.isEmpty(unit)) {
            showToast("请选择设备单位");
            return null;
        }
        // With no code typed, a code is made from "No." plus the four characters at index 3 to 6
        // of a random UUID string. For example, "123e4567-e89b-…" gives "No.e456".
        String machineCode = "No." + UUID.randomUUID().toString().substring(3, 7);
        if (!TextUtils.isEmpty(code)) {
            machineCode = code;
        }

        reqBean.setAdmin(manager.getId());
        reqBean.setAddress(etStoreAddress.getText().toString());
        reqBean.setCode(machineCode);
        // The company id comes from the CompanyManager singleton and the user id from the
        // UserManager singleton.
        reqBean.setCompanyId(CompanyManager.getInstance().getCompany().getId());
        reqBean.setName(name);
        reqBean.setRemake(remark);
        reqBean.setSpecification(model);
        reqBean.setUnit(dicUnit.getId());
        reqBean.setEquipmentType(machineSort.getId());
        reqBean.setCompanyName(etBelong.getText().toString());
        reqBean.setUserId(UserManager.getInstance().getUser().getId());

        return reqBean;
    }

    @Override
    public void bundleData(Bundle bundle) {

    }

    @Override
    protected int titleBarType() {
        return 0;
    }

    /**
     * Prefills the form from an existing machine. Type, unit and admin are copied only when
     * present, so earlier picks survive a missing value, and their ids go straight into reqBean as
     * well.
     */
    public void setViews(MachineDetailBean.MachineDetail machineDetail) {
        etName.setText(machineDetail.getName());
        etCode.setText(machineDetail.getCode());
        etModel.setText(machineDetail.getSpecification());
        if (machineDetail.getType() != null) {
            machineSort = machineDetail.getType();
            tvType.setText(machineDetail.getType().getName());
            reqBean.setEquipmentType(machineDetail.getType().getId());
        }
        if (machineDetail.getUnit() != null) {
            dicUnit = machineDetail.getUnit();
            tvUnit.setText(machineDetail.getUnit().getName());
            reqBean.setUnit(machineDetail.getUnit().getId());
        }
        if (machineDetail.getAdmin() != null) {
            manager = machineDetail.getAdmin();
            tvManager.setText(machineDetail.getAdmin().getName());
            reqBean.setAdmin(machineDetail.getAdmin().getId());
        }
        etStoreAddress.setText(machineDetail.getAddress());
        // Storing the existing photo URL keeps it in the request unless a new upload replaces it;
        // if loading fails, ic_no_photo is shown instead.
        reqBean.setPhoto(machineDetail.getPhoto());
        Glide.with(context).load(machineDetail.getPhoto()).error(R.drawable.ic_no_photo).into(ivMachine);
        etBelong.setText(machineDetail.getCompanyName());
        etRemark.setText(machineDetail.getRemake());
    }
}
