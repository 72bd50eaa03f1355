/*
 * Form screen for publishing a rental listing, or for editing one when a listing arrives in the
 * intent; its values then fill the form and its photos seed two parallel lists. pictures holds
 * what the grid shows, and urls holds the uploaded address for the picture at the same index.
 * Images from the camera or gallery are uploaded through the presenter, whose uploadPhotoBack
 * fills the matching urls entry. Tapping release validates the fields, copies them into reqBean
 * with the uploaded URLs joined by commas, and sends it to the presenter.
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
import com.pelmerel.machine.mvp.presenter.ReleaseRentPresenter;
import com.pelmerel.machine.mvp.view.ReleaseRentView;
import com.pelmerel.machine.proj.Dictionary;
import com.pelmerel.machine.proj.MachineTypeBean;
import com.pelmerel.machine.proj.Province;
import com.pelmerel.machine.proj.ReleaseRentBean;
import com.pelmerel.machine.proj.ReleaseReqBean;
import com.pelmerel.machine.utils.Event;
import com.pelmerel.machine.utils.EventBusUtil;
import com.pelmerel.machine.utils.EventCode;
import com.pelmerel.machine.utils.GlideEngine;
import com.pelmerel.machine.utils.LocalJsonUtil;
import com.pelmerel.machine.utils.Utils;
import com.pelmerel.machine.widget.MachineTypesDialog;
import com.pelmerel.machine.widget.PictureSelectorDialog;
import com.pelmerel.machine.widget.ProvinceCityAreaDialog;
import com.pelmerel.machine.widget.RentTypesDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click listener for the ButterKnife-bound views and the add-picture footer, and
 * as the adapter's child-click listener for the delete buttons.
 */
public class ReleaseRentActivity extends BaseActivity<ReleaseRentPresenter> implements ReleaseRentView, View.OnClickListener, OnItemChildClickListener {
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.etBrand)
    EditText etBrand;
    @BindView(R.id.etModel)
    EditText etModel;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvRentType)
    TextView tvRentType;
    @BindView(R.id.etRentPrice)
    EditText etRentPrice;
    @BindView(R.id.etContact)
    EditText etContact;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * One request object reused across submit attempts; in edit mode it already holds the listing
     * id from setData, and each submit that passes validation sets its fields again.
     */
    ReleaseReqBean reqBean = new ReleaseReqBean();

    private PictureSelectorAdapter adapter;
    /**
     * Same length and order as pictures: urls.get(i) is the uploaded address of pictures.get(i),
     * or an empty string while that upload is still pending.
     */
    private List<String> urls = new ArrayList<>();
    /**
     * The add tile shown after the pictures; it is removed at six pictures and added back when a
     * deletion leaves five.
     */
    private View footerView;

    /**
     * Local paths of new images and URLs of existing ones, as shown by the grid; it is handed to
     * the adapter in initView, and each change here is followed by notifyDataSetChanged.
     */
    private List<String> pictures = new ArrayList<>();
    /**
     * Non-null only when a listing was passed as the "bean" extra.
     */
    private ReleaseRentBean.ReleaseRent releaseRent;

    @Override
    protected ReleaseRentPresenter createPresenter() {
        return new ReleaseRentPresenter();
    }

    @Override
    public void initView() {
        setTitle("发布出租");
        // setData runs before the adapter is built, so a listing's existing photos are already in
        // pictures when the list is given to the adapter.
        releaseRent = (ReleaseRentBean.ReleaseRent) getIntent().getSerializableExtra("bean");
        if (releaseRent != null) {
            setData();
        }
        // Inflated without a parent so the adapter can attach it as the footer.
        footerView = LayoutInflater.from(this).inflate(R.layout.item_picture_add,null);
        adapter = new PictureSelectorAdapter();
        adapter.setOnItemChildClickListener(this);
        adapter.addChildClickViewIds(R.id.ivDelete);
        adapter.setFooterViewAsFlow(true);
        adapter.setNewInstance(pictures);
        recycler.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Needs initView to have run first, because footerView and adapter are created there; the
        // footer sends its taps to onClick like the bound views.
        footerView.setOnClickListener(this);
        adapter.addFooterView(footerView);
    }

    @OnClick({R.id.tvType,R.id.tvAddress,R.id.tvRentType,R.id.btnRelease})
    @Override
    public void onClick(View v) {
        // The footer is matched by reference before the id switch, since its listener is set in
        // initData rather than by @OnClick.
        if (v == footerView) {
            selectPhoto();
            return;
        }
        switch (v.getId()) {
            case R.id.btnRelease:
                // Title, type, address, price, contact and phone are checked in that order, and
                // the first empty one stops the submit with a toast; brand, model, rent type and
                // remark may be empty.
                String title = etTitle.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    showToast("请输入出租信息标题");
                    return;
                }
                String equipmentType = tvType.getText().toString();
                if (TextUtils.isEmpty(equipmentType)) {
                    showToast("请选择设备类型");
                    return;
                }
                String brand = etBrand.getText().toString();
                String model = etModel.getText().toString();
                String address = tvAddress.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    showToast("请选择所在地");
                    return;
                }
                String rentType = tvRentType.getText().toString();
                String price = etRentPrice.getText().toString();
                if (TextUtils.isEmpty(price)) {
                    showToast("请输入租赁价格");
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
                reqBean.setTitle(title);
                reqBean.setRemake(etRemark.getText().toString());
                reqBean.setBrand(brand);
                reqBean.setModel(model);
                reqBean.setAddress(address);
                reqBean.setEquipmentType(equipmentType);
                // Price text must parse as a double. Any other text, such as a lone ".", is refused
                // with a toast.
                try {
                    reqBean.setEquipmentPrice(Double.parseDouble(price));
                } catch (NumberFormatException e) {
                    showToast("请输入正确的价格");
                    return;
                }
                reqBean.setLiaison(contact);
                reqBean.setPhone(phone);
                reqBean.setRentalType(rentType);
                // The release time is the moment of submit, in milliseconds since the epoch.
                reqBean.setReleaseTime(System.currentTimeMillis());
                reqBean.setUserId(UserManager.getInstance().getUser().getId());

                // Only uploaded URLs are joined and pending empty ones are skipped: urls [a, "",
                // b] builds "a,b," and the trailing comma is then removed to give "a,b".
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < urls.size(); i++) {
                    if (!TextUtils.isEmpty(urls.get(i))) builder.append(urls.get(i)+",");
                }
                if (builder.length() > 0) {
                    reqBean.setPhoto(builder.deleteCharAt(builder.length() - 1).toString());
                }
                // The outcome comes back through releaseRentBack.
                presenter.releaseRent(reqBean);
                break;
            case R.id.tvAddress:
                Utils.showOrHide(this);
                // cities.json is read and parsed into provinces on every tap, and the city name
                // chosen in the dialog becomes the address text that submit requires.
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
            case R.id.tvRentType:
                Utils.showOrHide(this);
                // Only the chosen entry's name is kept, as the rental type text sent on submit.
                new RentTypesDialog(this).create(new RentTypesDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(Dictionary dictionary) {
                        tvRentType.setText(dictionary.getName());
                    }
                });
                break;
            case R.id.tvType:
                Utils.showOrHide(this);
                // machine_types.json is parsed anew on each tap, and the picked name fills tvType,
                // which submit requires to be non-empty.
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
        }
    }

    /**
     * Offers the camera or the gallery; both launch PictureSelector for a result that
     * onActivityResult tells apart by request code.
     */
    private void selectPhoto() {
        PictureSelectorDialog selectorDialog = new PictureSelectorDialog(this);
        selectorDialog.create(new PictureSelectorDialog.OnClickListener() {
            @Override
            public void onCameraClick() {
                // Camera: one image, cropped at 3:2 with a draggable frame, saved as PNG and
                // compressed at quality 90.
                PictureSelector.create(ReleaseRentActivity.this).openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .isEnableCrop(true)// 是否裁剪
                        .withAspectRatio(3, 2)// 裁剪比例
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                        .maxSelectNum(1)
                        .isCompress(true)// 是否压缩
                        .compressQuality(90)// 压缩质量
                        .forResult(PictureConfig.REQUEST_CAMERA);
            }

            @Override
            public void onAlbumClick() {
                // Gallery selection is capped at 6 minus the pictures already shown, so the total
                // stays at six or fewer.
                PictureSelector.create(ReleaseRentActivity.this).openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isEnableCrop(true)
                        .withAspectRatio(3, 2)// 裁剪比例
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .imageFormat(PictureMimeType.PNG)// 图片格式后缀
                        .maxSelectNum(6 - pictures.size())// 最大图片选择数量
                        .compressQuality(90)// 压缩质量
                        .isCompress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked image is uploaded and its compressed path is shown at once. Its place in urls
        // stays empty until uploadPhotoBack gets its URL.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < list.size(); i++) {
                presenter.uploadPhoto(list.get(i).getCompressPath());
                // The compressed path is used both to upload and to display, so uploadPhotoBack
                // can match the result back by that same path.
                pictures.add(list.get(i).getCompressPath());
                urls.add("");
            }
            // At six pictures the add tile is removed so no more images can be requested.
            if (pictures.size() == 6) {
                adapter.removeFooterView(footerView);
            }
            adapter.notifyDataSetChanged();
        } else if (requestCode == PictureConfig.REQUEST_CAMERA && resultCode == RESULT_OK) {
            // The camera is limited to one image, so only the first result entry is used.
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            presenter.uploadPhoto(list.get(0).getCompressPath());
            pictures.add(list.get(0).getCompressPath());
            urls.add("");
            if (pictures.size() == 6) {
                adapter.removeFooterView(footerView);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_rent;
    }

    @Override
    protected int titleBarType() {
        return 2;
    }

    @Override
    public void releaseRentBack(boolean isSuccess) {
        if (isSuccess) {
            // On success EVENT_RENT_REFRESH is posted and the screen closes. On failure the form
            // stays filled for another try.
            EventBusUtil.sendEvent(new Event<>(EventCode.EVENT_RENT_REFRESH));
            showToast("操作成功");
            this.finish();
        } else {
            showToast("操作失败");
        }
    }

    @Override
    public void uploadPhotoBack(String path, String url) {
        // The URL fills the place of the first shown picture of this path still without one. Empty
        // results are skipped, so they never enter the joined photo string.
        for (int i = 0; i < pictures.size(); i++) {
            // Example: with pictures [p, q, p], urls [u1, "", ""] and a result (p, u3), index 0
            // already has a URL and index 1 is another path, so u3 goes to index 2.
            if (!TextUtils.isEmpty(url) && pictures.get(i).equals(path) && TextUtils.isEmpty(urls.get(i))) {
                urls.set(i, url);
                break;
            }
        }
    }

    /**
     * Fills the form from releaseRent and keeps its id in reqBean, so the later submit carries
     * that id.
     */
    private void setData() {
        reqBean.setId(releaseRent.getId());
        etTitle.setText(releaseRent.getTitle());
        tvType.setText(releaseRent.getEquipmentType());
        etModel.setText(releaseRent.getModel());
        etBrand.setText(releaseRent.getBrand());
        tvAddress.setText(releaseRent.getAddress());
        etRentPrice.setText(String.valueOf(releaseRent.getEquipmentPrice()));
        tvRentType.setText(releaseRent.getRentalType());
        etContact.setText(releaseRent.getLiaison());
        etPhone.setText(releaseRent.getPhone());
        etRemark.setText(releaseRent.getRemake());

        // The stored comma-joined string is split back into entries (none when it is empty). Each
        // entry goes into both urls and pictures.
        String[] split = TextUtils.isEmpty(releaseRent.getPhoto()) ? new String[0] : releaseRent.getPhoto().split(",");
        for (int i = 0; i < split.length; i++) {
            // Existing photos are already uploaded, so each entry serves as its own URL and no
            // urls entry is left empty.
            urls.add(split[i]);
            pictures.add(split[i]);
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivDelete) {
            //删除图片
            urls.remove(position);
            // Both lists drop the same index, which keeps them aligned.
            pictures.remove(position);
            this.adapter.notifyDataSetChanged();
            // The add tile comes back only on the step from six to five, the count at which
            // onActivityResult removed it.
            if (urls.size() == 5) {
                this.adapter.addFooterView(footerView);
            }
        }
    }
}
