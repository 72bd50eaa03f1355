/*
 * Builds the basic-info form for adding or editing a machine and turns it into an InReqBean for
 * the caller. Name, code, model, remark and address are read straight from the EditTexts. Unit,
 * type and manager come from pickers: the unit list arrives from the presenter in unitsBack and is
 * shown in a bottom dialog, while the type and manager come back from other activities through
 * onActivityResult. A chosen photo is shown at once and uploaded through the presenter, and
 * uploadPhotoBack stores the returned value in the shared reqBean. setViews preloads an existing
 * machine and getReqBean validates and fills the same reqBean, so initData must run before either.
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
import com.pelmerel.machine.mvp.presenter.InBasicPresenter;
import com.pelmerel.machine.mvp.view.InBasicView;
import com.pelmerel.machine.proj.Dictionary;
import com.pelmerel.machine.proj.InReqBean;
import com.pelmerel.machine.proj.MachineDetailBean;
import com.pelmerel.machine.proj.MachineSortBean;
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

public class InBasicFragment extends BaseFragment<InBasicPresenter> implements InBasicView {


    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etModel)
    EditText etModel;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.ivMachine)
    ImageView ivMachine;
    @BindView(R.id.tvManager)
    TextView tvManager;
    @BindView(R.id.etStoreAddress)
    EditText etStoreAddress;

    /**
     * One request instance is reused across calls. setViews, uploadPhotoBack and getReqBean all
     * write into it, so values set earlier survive unless they are overwritten.
     */
    private InReqBean reqBean;
    /**
     * Unit chosen in the dialog shown by unitsBack. It stays null after setViews until the user
     * picks one, so the unit id loaded there is kept.
     */
    private Dictionary dicUnit;
    /**
     * Admin picked in PersonManageActivity or loaded by setViews. getReqBean refuses to build
     * while it is null.
     */
    private User manager;
    /**
     * Type returned by MachineSortActivity. As with dicUnit, null means the type id already in
     * reqBean is left alone.
     */
    private MachineSortBean.MachineSort machineSort;

    @Override
    protected InBasicPresenter createPresenter() {
        return new InBasicPresenter();
    }

    @Override
    public void initData() {
        // Must run before setViews, uploadPhotoBack or getReqBean, because all three dereference
        // reqBean.
        reqBean = new InReqBean();

    }

    @Override
    public void initView() {

    }

    /**
     * Request codes used by onActivityResult: PictureConfig's camera and album codes, 94 manager
     * picker, 91 sort picker.
     */
    @OnClick({R.id.ivMachine, R.id.tvUnit, R.id.tvManager, R.id.tvSort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivMachine:
                // The dialog only routes to the camera or the album. Both results come back to
                // onActivityResult under PictureConfig request codes.
                new PictureSelectorDialog(context).create(new PictureSelectorDialog.OnClickListener() {
                    @Override
                    public void onCameraClick() {
                        // Picks one square-cropped image compressed at quality 90.
                        PictureSelector.create(InBasicFragment.this)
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
                        // Same settings as the camera path, but it reads from the gallery and
                        // replies with CHOOSE_REQUEST.
                        PictureSelector.create(InBasicFragment.this)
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
                Intent intent = new Intent(context, PersonManageActivity.class);
                // These extras are read by PersonManageActivity. Its reply must carry a "users"
                // list and result code 94 to be accepted below.
                intent.putExtra("type", 1);
                intent.putExtra("isRadio", true);
                startActivityForResult(intent, 94);
                break;
            case R.id.tvUnit:
                // No dialog is opened here: the presenter fetches the units and answers in
                // unitsBack.
                presenter.getUnits();
                break;
            case R.id.tvSort:
                Intent it = new Intent(context, MachineSortActivity.class);
                // The sort activity must answer with result code 91 and a "sort" extra for
                // onActivityResult to take it.
                it.putExtra("mode", true);
                startActivityForResult(it, 91);
                break;
        }
    }

    /**
     * Returns null after a toast when a required field is missing. Otherwise it fills and returns
     * the shared reqBean, the same instance on every call.
     */
    public InReqBean getReqBean() {
        String name = etName.getText().toString();
        String code = etCode.getText().toString();
        String type = tvSort.getText().toString();
        String model = etModel.getText().toString();
        String unit = tvUnit.getText().toString();//数量单位。
        String remark = etRemark.getText().toString();

        // Checks run in the order name, type text, unit text, manager, and only the first failure
        // is reported. Type and unit are checked by their displayed text, so a form filled by
        // setViews passes even while machineSort and dicUnit are still null.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入设备名称");
            return null;
        } else if (TextUtils.isEmpty(type)) {
            showToast("请选择设备类型");
            return null;
        } else if (TextUtils.isEmpty(unit)) {
            showToast("请选择计量单位");
            return null;
        } else if (manager == null) {
            showToast("请选择管理员");
            return null;
        }
        if (TextUtils.isEmpty(code)) {
            // An empty code gets four characters of a random UUID string. For "3f2a9c1d-..."
            // substring(3, 7) is "a9c1", giving "No.a9c1". These characters come before the first
            // hyphen, so they are always hex digits.
            code = "No." + UUID.randomUUID().toString().substring(3, 7);
        }

        // manager is non-null here because of the check above.
        reqBean.setAdmin(manager.getId());
        reqBean.setCode(code);
        // Company and user come from the singletons, which must already hold a company and a user,
        // since getId() is called on both.
        reqBean.setCompanyId(CompanyManager.getInstance().getCompany().getId());
        reqBean.setName(name);
        reqBean.setAddress(etStoreAddress.getText().toString());

        reqBean.setRemake(remark);
        reqBean.setSpecification(model);
        // Unit and type are only overwritten when new ones were picked, which keeps the ids set by
        // setViews when editing.
        if (dicUnit != null) {
            reqBean.setUnit(dicUnit.getId());
        }
        if (machineSort != null) {
            reqBean.setEquipmentType(machineSort.getId());
        }
        reqBean.setUserId(UserManager.getInstance().getUser().getId());
        // The photo is not set here. It is whatever uploadPhotoBack or setViews last stored.
        return reqBean;
    }

    @Override
    public void bundleData(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_in_basic;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picture paths share one branch. Any result other than RESULT_OK changes nothing.
        if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first item is read because maxSelectNum is 1, and a compressed path is
                // expected because both paths enable compression.
                String path = selectList.get(0).getCompressPath();
                // The preview appears before the upload finishes. reqBean gets the photo only when
                // uploadPhotoBack fires.
                Glide.with(this)
                        .load(path)
                        .error(R.drawable.ic_add_photo)
                        .into(ivMachine);
                presenter.uploadPhoto(path);
            }
        } else if (requestCode == 91) {
            // The accepted result codes equal the request codes, so the picker activity must
            // return 91 here, or 94 below, for the pick to count.
            if (resultCode == 91) {
                machineSort = (MachineSortBean.MachineSort) data.getSerializableExtra("sort");
                tvSort.setText(machineSort.getName());
            }
        } else if (requestCode == 94) {
            if (resultCode == 94) {
                List<User> users = (List<User>) data.getSerializableExtra("users");
                // An empty list keeps the previous manager. Otherwise the first user becomes the
                // manager.
                if (!users.isEmpty()) {
                    manager = users.get(0);
                    tvManager.setText(manager.getName());
                }
            }
        }
    }

    @Override
    protected int titleBarType() {
        return 0;
    }

    @Override
    public void uploadPhotoBack(String photo) {
        // Stores the value returned by the upload, which getReqBean then sends unchanged.
        reqBean.setPhoto(photo);
    }

    @Override
    public void unitsBack(final List<Dictionary> dictionaries) {
        // A null list is treated as a failed fetch and only shows a toast. An empty list still
        // opens the dialog, with no rows.
        if (dictionaries != null) {
            // The dialog slides in from the bottom and closes on back or on a tap outside.
            final Layer layer = AnyLayer.dialog(context)
                    .gravity(Gravity.BOTTOM)
                    .contentAnimator(new Layer.AnimatorCreator() {
                        @Override
                        public Animator createInAnimator(View target) {
                            return AnimatorHelper.createBottomInAnim(target);
                        }

                        @Override
                        public Animator createOutAnimator(View target) {
                            return AnimatorHelper.createBottomOutAnim(target);
                        }
                    })
                    .contentView(R.layout.dialog_select)
                    .cancelableOnClickKeyBack(true)
                    .backgroundColorRes(R.color.colorAnyLayer)
                    .cancelableOnTouchOutside(true)
                    .bindData(new Layer.DataBinder() {
                        @Override
                        public void bindData(final Layer layer) {
                            TextView title = layer.getView(R.id.tvTitle);
                            title.setText("请选择计量单位");
                            RecyclerView recycler = layer.getView(R.id.recycler);
                            SelectDicAdapter adapter = new SelectDicAdapter();
                            adapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // position indexes the same list handed to setNewInstance
                                    // below, so the clicked row and dictionaries.get(position)
                                    // always match.
                                    tvUnit.setText(dictionaries.get(position).getName());
                                    dicUnit = dictionaries.get(position);
                                    layer.dismiss();
                                }
                            });
                            recycler.setAdapter(adapter);
                            adapter.setNewInstance(dictionaries);
                        }
                    });
            layer.show();
        } else {
            showToast("计量单位获取失败");
        }
    }

    /**
     * Preloads an existing machine into both the views and reqBean. getType() and getUnit() are
     * dereferenced, so both must be non-null. The admin may be null, and then the manager field
     * and manager stay as they were.
     */
    public void setViews(MachineDetailBean.MachineDetail data) {
        String name = data.getName();
        String code = data.getCode();
        String type = data.getType().getName();
        String model = data.getSpecification();
        String unit = data.getUnit().getName();//数量单位。
        String photo = data.getPhoto();
        String remark = data.getRemake();

        reqBean.setName(name);
        reqBean.setCode(code);
        reqBean.setUnit(data.getUnit().getId());
        reqBean.setEquipmentType(data.getType().getId());
        reqBean.setPhoto(photo);
        reqBean.setRemake(remark);

        manager = data.getAdmin();
        if (manager != null) {
            reqBean.setAdmin(manager.getId());
            tvManager.setText(manager.getName());
        }
        reqBean.setAddress(data.getAddress());
        etStoreAddress.setText(data.getAddress());

        etName.setText(name);
        etCode.setText(code);
        tvSort.setText(type);
        etModel.setText(model);
        tvUnit.setText(unit);
        // This uses a different error drawable from the picker preview, so a missing or failing
        // photo shows the no-photo image.
        Glide.with(context)
                .load(photo)
                .error(R.drawable.ic_no_photo)
                .into(ivMachine);
        etRemark.setText(remark);
    }
}
