/*
 * Form screen that builds a ReleaseReqBean from its inputs and submits it through
 * ReleaseSellPresenter. It creates a new sell post, or edits an existing item when one arrives in
 * the intent, carrying that item's id. The type, factory-year and location fields are read-only
 * and are filled by dialogs, two of which are fed from bundled JSON. Each chosen photo is added to
 * pictures for display and uploaded at once; the URL that comes back through uploadPhotoBack is
 * appended to urls, and urls becomes the comma-joined photo field on submit. On success a refresh
 * event is posted and the screen closes.
 */
package com.pelmerel.machine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.PictureSelectorAdapter;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.ReleaseSellPresenter;
import com.pelmerel.machine.mvp.view.ReleaseSellView;
import com.pelmerel.machine.proj.MachineTypeBean;
import com.pelmerel.machine.proj.Province;
import com.pelmerel.machine.proj.ReleaseReqBean;
import com.pelmerel.machine.proj.ReleaseSellBean;
import com.pelmerel.machine.utils.DateUtils;
import com.pelmerel.machine.utils.Event;
import com.pelmerel.machine.utils.EventBusUtil;
import com.pelmerel.machine.utils.EventCode;
import com.pelmerel.machine.utils.GlideEngine;
import com.pelmerel.machine.utils.LocalJsonUtil;
import com.pelmerel.machine.utils.Utils;
import com.pelmerel.machine.widget.MachineTypesDialog;
import com.pelmerel.machine.widget.PictureSelectorDialog;
import com.pelmerel.machine.widget.ProvinceCityAreaDialog;
import com.pelmerel.machine.widget.timeselector.TimeSelector;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 发布出售：新发布，或传入 "bean"（ReleaseSellBean.ReleaseSell）时编辑该条信息。
 */
public class ReleaseSellActivity extends BaseActivity<ReleaseSellPresenter> implements ReleaseSellView, View.OnClickListener, OnItemChildClickListener {
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.etBrand)
    EditText etBrand;
    @BindView(R.id.etModel)
    EditText etModel;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.etContact)
    EditText etContact;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Reused across submissions. Only the id set by setData survives from one submit to the next,
     * because every other field is overwritten on each tap of release.
     */
    ReleaseReqBean reqBean = new ReleaseReqBean();//编辑时带上id

    private PictureSelectorAdapter adapter;
    /**
     * Server URLs of photos whose upload has returned, in callback order. In edit mode it starts
     * with the existing URLs.
     */
    private List<String> urls = new ArrayList<>();
    /**
     * Local compressed paths or existing URLs shown in the grid. It is handed to the adapter in
     * initView, and each change is followed by notifyDataSetChanged.
     */
    private List<String> pictures = new ArrayList<>();
    /**
     * Add-photo tile used as the adapter footer. Its clicks reach onClick, which matches it by
     * identity.
     */
    private View footerView;

    private ReleaseSellBean.ReleaseSell releaseSell;

    @Override
    protected ReleaseSellPresenter createPresenter() {
        return new ReleaseSellPresenter();
    }

    @Override
    public void initView() {
        setTitle("发布出售");
        // A non-null extra means edit mode. setData runs before the adapter is built, so pictures
        // already holds the existing photos when it is handed to setNewInstance.
        releaseSell = (ReleaseSellBean.ReleaseSell) getIntent().getSerializableExtra("bean");
        if (releaseSell != null) { //编辑模式
            setData();
        }
        footerView = LayoutInflater.from(this).inflate(R.layout.item_picture_add, null);
        adapter = new PictureSelectorAdapter();
        adapter.setOnItemChildClickListener(this);
        adapter.addChildClickViewIds(R.id.ivDelete);
        // Lets the add tile sit among the picture cells instead of taking a row of its own.
        adapter.setFooterViewAsFlow(true);
        adapter.setNewInstance(pictures);
        recycler.setAdapter(adapter);
    }

    @Override
    public void initData() {
        footerView.setOnClickListener(this);
        // With six or more existing photos in edit mode, the footer is left off, so no more can be
        // added.
        if (pictures.size() < 6) {
            adapter.addFooterView(footerView);
        }
    }

    @OnClick({R.id.tvType, R.id.tvTime, R.id.tvAddress, R.id.btnRelease})
    @Override
    public void onClick(View v) {
        // The footer is not among the @OnClick ids, so it is checked before the id switch.
        if (v == footerView) {
            selectPhoto();
            return;
        }
        switch (v.getId()) {
            // Required fields are checked in form order, stopping at the first empty one. Brand,
            // model, price and remark may be left empty.
            case R.id.btnRelease:
                String title = etTitle.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    showToast("请输入出售信息标题");
                    return;
                }
                String equipmentType = tvType.getText().toString();
                if (TextUtils.isEmpty(equipmentType)) {
                    showToast("请选择设备类型");
                    return;
                }
                String deliveryTime = tvTime.getText().toString();
                if (TextUtils.isEmpty(deliveryTime)) {
                    showToast("请选择出厂年份");
                    return;
                }
                String address = tvAddress.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    showToast("请选择所在地");
                    return;
                }
                String contact = etContact.getText().toString();
                if (TextUtils.isEmpty(contact)) {
                    showToast("请输入联系人姓名");
                    return;
                }
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入联系人手机号");
                    return;
                }
                // 价格不填为面谈（0）
                String price = etPrice.getText().toString();
                // An empty field stays 0. The input "12.5" parses to 12.5, while "abc" shows a
                // toast and aborts without sending.
                double equipmentPrice = 0;
                if (!TextUtils.isEmpty(price)) {
                    try {
                        equipmentPrice = Double.parseDouble(price);
                    } catch (NumberFormatException e) {
                        showToast("请输入正确的价格");
                        return;
                    }
                }
                reqBean.setTitle(title);
                reqBean.setEquipmentType(equipmentType);
                reqBean.setBrand(etBrand.getText().toString());
                reqBean.setModel(etModel.getText().toString());
                reqBean.setDeliveryTime(deliveryTime);
                reqBean.setAddress(address);
                reqBean.setEquipmentPrice(equipmentPrice);
                reqBean.setLiaison(contact);
                reqBean.setPhone(phone);
                reqBean.setRemake(etRemark.getText().toString());
                // Set to the current time on every submit, edits included.
                reqBean.setReleaseTime(System.currentTimeMillis());
                reqBean.setUserId(UserManager.getInstance().getUser().getId());
                // Only URLs whose upload has already returned are included; for example, urls [a,
                // b] gives "a,b".
                reqBean.setPhoto(TextUtils.join(",", urls));
                presenter.releaseSell(reqBean);
                break;
            case R.id.tvType:
                Utils.showOrHide(this);
                // machine_types.json is read through LocalJsonUtil and parsed again with gson on
                // every tap.
                MachineTypesDialog typesDialog = new MachineTypesDialog(this,
                        gson.fromJson(LocalJsonUtil.getJson(this, "machine_types.json"),
                                new TypeToken<List<MachineTypeBean>>() {
                                }.getType()));
                typesDialog.create(new MachineTypesDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(String name) {
                        tvType.setText(name);
                    }
                });
                break;
            case R.id.tvTime:
                Utils.showOrHide(this);
                TimeSelector selector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(Date time) {
                        // Only the year is kept, with 年 appended; a date in 2015 shows as "2015年".
                        // setData puts the stored string back unchanged.
                        tvTime.setText(DateUtils.convertToString(time.getTime(), "yyyy") + "年");
                    }
                }, DateUtils.convertToLong("1990-01-01", "yyyy-MM-dd"), System.currentTimeMillis());
                selector.setMode(TimeSelector.MODE.Y);
                selector.setNowTime(System.currentTimeMillis());
                selector.show();
                break;
            case R.id.tvAddress:
                Utils.showOrHide(this);
                ProvinceCityAreaDialog cityAreaDialog = new ProvinceCityAreaDialog(this,
                        gson.fromJson(LocalJsonUtil.getJson(this, "cities.json"),
                                new TypeToken<List<Province>>() {
                                }.getType()));
                cityAreaDialog.create(new ProvinceCityAreaDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(String cityName) {
                        tvAddress.setText(cityName);
                    }
                });
                break;
        }
    }

    /**
     * Offers camera or album. Both routes crop at 3:2 with free-style cropping, save as PNG and
     * compress at quality 90. The result comes back to onActivityResult under separate request
     * codes.
     */
    private void selectPhoto() {
        PictureSelectorDialog selectorDialog = new PictureSelectorDialog(this);
        selectorDialog.create(new PictureSelectorDialog.OnClickListener() {
            @Override
            public void onCameraClick() {
                PictureSelector.create(ReleaseSellActivity.this).openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isEnableCrop(true)
                        .withAspectRatio(3, 2)
                        .freeStyleCropEnabled(true)
                        .imageFormat(PictureMimeType.PNG)
                        .maxSelectNum(1)
                        .isCompress(true)
                        .compressQuality(90)
                        .forResult(PictureConfig.REQUEST_CAMERA);
            }

            @Override
            public void onAlbumClick() {
                PictureSelector.create(ReleaseSellActivity.this).openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isEnableCrop(true)
                        .withAspectRatio(3, 2)
                        .freeStyleCropEnabled(true)
                        .imageFormat(PictureMimeType.PNG)
                        .maxSelectNum(6 - pictures.size())// 最多6张
                        .compressQuality(90)
                        .isCompress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and album results share one path. Other request codes and cancelled results are
        // ignored.
        if ((requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) && resultCode == RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // Stops once six pictures are held; with five held and three returned, only the first
            // is taken. Each accepted file is uploaded from its compressed path, and its URL
            // arrives later in uploadPhotoBack.
            for (int i = 0; i < list.size() && pictures.size() < 6; i++) {
                presenter.uploadPhoto(list.get(i).getCompressPath());
                pictures.add(list.get(i).getCompressPath());
            }
            // Reaching six hides the add tile; onItemChildClick puts it back when a delete brings
            // the count to five.
            if (pictures.size() == 6) {
                adapter.removeFooterView(footerView);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_sell;
    }

    @Override
    protected int titleBarType() {
        return 2;
    }

    @Override
    public void releaseSellBack(boolean isSuccess) {
        if (isSuccess) {
            EventBusUtil.sendEvent(new Event<>(EventCode.EVENT_SELL_REFRESH));
            showToast("操作成功");
            finish();
        } else {
            showToast("操作失败");
        }
    }

    @Override
    public void uploadPhotoBack(String photoUrl) {
        // An empty URL is dropped, so urls can hold fewer entries than pictures.
        if (!TextUtils.isEmpty(photoUrl)) {
            urls.add(photoUrl);
        }
    }

    /**
     * Copies the edited item into the form and stores its id in reqBean. It is called only from
     * initView, and only in edit mode.
     */
    private void setData() {
        reqBean.setId(releaseSell.getId());
        etTitle.setText(releaseSell.getTitle());
        tvType.setText(releaseSell.getEquipmentType());
        etBrand.setText(releaseSell.getBrand());
        etModel.setText(releaseSell.getModel());
        tvTime.setText(releaseSell.getDeliveryTime());
        tvAddress.setText(releaseSell.getAddress());
        // A price of 0 is left empty, matching the submit rule that an empty field means 0.
        if (releaseSell.getEquipmentPrice() != 0) {
            etPrice.setText(String.valueOf(releaseSell.getEquipmentPrice()));
        }
        etContact.setText(releaseSell.getLiaison());
        etPhone.setText(releaseSell.getPhone());
        etRemark.setText(releaseSell.getRemake());
        if (!TextUtils.isEmpty(releaseSell.getPhoto())) {
            // Splits on commas and skips empty pieces, so "a,,b" puts a and b into both lists.
            for (String s : releaseSell.getPhoto().split(",")) {
                if (!TextUtils.isEmpty(s)) {
                    urls.add(s);
                    pictures.add(s);
                }
            }
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivDelete) {
            //删除图片
            pictures.remove(position);
            // The bound check is needed because urls may be shorter than pictures while uploads
            // are pending or after one returned empty.
            if (position < urls.size()) {
                urls.remove(position);
            }
            this.adapter.notifyDataSetChanged();
            // The tile comes back only on the step from six to five, the point at which it was
            // removed. Deleting from five or fewer leaves it as it is.
            if (pictures.size() == 5) {
                this.adapter.addFooterView(footerView);
            }
        }
    }
}
