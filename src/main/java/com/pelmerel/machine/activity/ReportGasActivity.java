/*
 * Collects a refuelling report (date, machine, oil type, litres, an optional amount and two
 * photos) and hands it to ReportGasPresenter. initData stamps startTime with the current time and
 * creates the single reqBean. onClick dispatches on view id: the pickers write back into
 * startTime, tvGasType or gasMachine, and the photo slots set tag before opening the image picker.
 * onActivityResult previews the chosen image and starts an upload, and uploadPhotoBack stores the
 * returned URL in reqBean according to tag. Submission copies the form into that same bean, so
 * photo URLs stored earlier go with it, and gasBack closes the screen on success.
 */
package com.pelmerel.machine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.ReportGasPresenter;
import com.pelmerel.machine.mvp.view.ReportGasView;
import com.pelmerel.machine.proj.Dictionary;
import com.pelmerel.machine.proj.GasReqBean;
import com.pelmerel.machine.proj.Machine;
import com.pelmerel.machine.utils.DateUtils;
import com.pelmerel.machine.utils.GlideEngine;
import com.pelmerel.machine.widget.GasTypesDialog;
import com.pelmerel.machine.widget.PictureSelectorDialog;
import com.pelmerel.machine.widget.timeselector.TimeSelector;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Date;
import java.util.List;

public class ReportGasActivity extends BaseActivity<ReportGasPresenter> implements ReportGasView {

    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvAddMachine)
    TextView tvAddMachine;
    @BindView(R.id.layoutMachine)
    ConstraintLayout layoutMachine;
    @BindView(R.id.ivMachine)
    ImageView ivMachine;
    @BindView(R.id.ivAddPhoto1)
    ImageView ivAddPhoto1;
    @BindView(R.id.ivAddPhoto2)
    ImageView ivAddPhoto2;
    @BindView(R.id.tvGasType)
    TextView tvGasType;
    @BindView(R.id.etGasLiter)
    EditText etGasLiter;
    @BindView(R.id.etGasAmount)
    EditText etGasAmount;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvModel)
    TextView tvModel;

    /**
     * Machine returned by SelectMachineActivity. It is null until one comes back and again after
     * ivDelete, and submission refuses to proceed while it is null.
     */
    private Machine gasMachine;
    // Which photo slot is being filled: 1 = dashboard, 2 = invoice
    private int tag;
    /**
     * Refuel time in epoch millis. initData sets it to now, the date picker replaces it, and it is
     * sent as oilTime.
     */
    private long startTime;
    /**
     * One bean per screen, created in initData. Upload callbacks write photo URLs into it before
     * submission fills the rest, so it must exist before any upload returns.
     */
    private GasReqBean reqBean;

    @Override
    protected ReportGasPresenter createPresenter() {
        return new ReportGasPresenter();
    }

    @Override
    public void initView() {
        setTitle("加油上报");
    }

    @Override
    public void initData() {
        startTime = System.currentTimeMillis();
        // The initial label shows only the date, while a later pick also shows hours and minutes.
        tvDate.setText(DateUtils.convertToString(startTime, "yyyy-MM-dd"));
        reqBean = new GasReqBean();
    }

    /**
     * Single handler for every clickable view, dispatched by view id.
     */
    @OnClick({R.id.btnSure, R.id.ivDelete, R.id.tvAddMachine, R.id.tvDate, R.id.tvGasType, R.id.ivAddPhoto1, R.id.ivAddPhoto2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSure:
                // Checks run in this order: oil type, litres, machine. The first failure shows a
                // toast and returns without touching reqBean.
                String gasType = tvGasType.getText().toString();
                if (TextUtils.isEmpty(gasType)) {
                    showToast("请选择油号");
                    return;
                }
                String gasL = etGasLiter.getText().toString();
                if (TextUtils.isEmpty(gasL)) {
                    showToast("请输入加油量");
                    return;
                }
                if (gasMachine == null) {
                    showToast("请添加设备");
                    return;
                }
                // The amount is optional: empty text becomes 0 below, so "" gives 0.0 and "120.5"
                // gives 120.5.
                String gasA = etGasAmount.getText().toString();

                // reportTime is the moment of submission, while oilTime below is the picked
                // startTime.
                reqBean.setReportTime(System.currentTimeMillis());
                reqBean.setAmount(TextUtils.isEmpty(gasA) ? 0 : Double.parseDouble(gasA));
                reqBean.setEquipmentId(gasMachine.getId());
                reqBean.setOilNum(Double.parseDouble(gasL));
                reqBean.setOilTime(startTime);
                reqBean.setOilType(gasType);
                // getUser() is dereferenced directly, so a logged-in user is assumed at this
                // point.
                reqBean.setUserId(UserManager.getInstance().getUser().getId());

                // The outcome comes back through gasBack.
                presenter.reportGas(reqBean);


                break;
            case R.id.ivDelete:
                // Hiding the card and clearing gasMachine together keeps the screen consistent
                // with the null check in btnSure.
                layoutMachine.setVisibility(View.GONE);
                tvAddMachine.setVisibility(View.VISIBLE);
                gasMachine = null;
                break;
            case R.id.ivAddPhoto1:
                // tag has to be set before the picker opens, because onActivityResult and
                // uploadPhotoBack both read it later to choose the slot.
                tag = 1;
                selectPhoto();
                break;
            case R.id.ivAddPhoto2:
                tag = 2;
                selectPhoto();
                break;
            case R.id.tvAddMachine:
                // The current machine is passed so the list can show it as selected.
                // onActivityResult matches the reply on request code 1 and result code 1.
                Intent intent = new Intent(this, SelectMachineActivity.class);
                intent.putExtra("type", 9);
                intent.putExtra("isRadio", true);
                intent.putExtra("machine", gasMachine);
                startActivityForResult(intent, 1);
                break;
            case R.id.tvDate:
                // A pick overwrites startTime and reformats tvDate with minutes. The allowed range
                // comes from two fixed strings parsed by DateUtils.
                TimeSelector selector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(Date time) {
                        startTime = time.getTime();
                        tvDate.setText(DateUtils.convertToString(startTime, "yyyy-MM-dd HH:mm"));
                    }
                }, DateUtils.convertToLong("2000-01-01 00:00", "yyyy-MM-dd HH:mm"),
                        DateUtils.convertToLong("2050-12-31 11:59", "yyyy-MM-dd HH:mm"));
                selector.setMode(TimeSelector.MODE.YMDHM);
                // The picker opens at the current time, not at the previously picked startTime.
                selector.setNowTime(System.currentTimeMillis());
                selector.show();
                break;
            case R.id.tvGasType:
                // Only the entry's name is kept as label text, and btnSure later reads that text
                // back as oilType.
                new GasTypesDialog(this).create(new GasTypesDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(Dictionary dictionary) {
                        tvGasType.setText(dictionary.getName());
                    }
                });
                break;
        }
    }

    /**
     * Camera and album results both allow a single image with a free-style crop starting at 1:1,
     * compressed at quality 90.
     */
    private void selectPhoto() {
        new PictureSelectorDialog(this).create(new PictureSelectorDialog.OnClickListener() {
            @Override
            public void onCameraClick() {
                // The request codes used here, REQUEST_CAMERA and CHOOSE_REQUEST, are the two that
                // onActivityResult accepts for images.
                PictureSelector.create(ReportGasActivity.this).openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine()).withAspectRatio(1, 1).freeStyleCropEnabled(true).maxSelectNum(1).isCompress(true).compressQuality(90)
                        .forResult(PictureConfig.REQUEST_CAMERA);
            }

            @Override
            public void onAlbumClick() {
                PictureSelector.create(ReportGasActivity.this).openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine()).withAspectRatio(1, 1).freeStyleCropEnabled(true).maxSelectNum(1).compressQuality(90).isCompress(true).forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) && resultCode == RESULT_OK) {
            // Only the first item is read. maxSelectNum(1) in selectPhoto limits the result to one
            // image.
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            // The compressed path is used because both picker calls enable isCompress(true).
            String path = localMediaList.get(0).getCompressPath();
            // tag, set by the tapped slot, decides which preview updates. Any other value ignores
            // the image.
            // Loading stays shown until uploadPhotoBack, so the other slot is not picked meanwhile.
            if (tag == 1) {
                Glide.with(this).load(path).error(R.drawable.ic_add_photo).into(ivAddPhoto1);
                showLoading();
                presenter.uploadPhoto(path);
            } else if (tag == 2) {
                Glide.with(this).load(path).error(R.drawable.ic_add_photo).into(ivAddPhoto2);
                showLoading();
                presenter.uploadPhoto(path);
            }
        } else if (requestCode == 1 && resultCode == 1) {
            // Reply from SelectMachineActivity. A missing extra leaves gasMachine null and skips
            // setMachine.
            gasMachine = (Machine) data.getSerializableExtra("machine");
            if (gasMachine != null) setMachine();
        }
    }

    /**
     * Swaps the add button for the machine card and fills it from gasMachine. getType() must be
     * non-null, because its name is read directly.
     */
    private void setMachine() {
        layoutMachine.setVisibility(View.VISIBLE);
        tvAddMachine.setVisibility(View.GONE);
        Glide.with(this).load(gasMachine.getPhoto()).error(R.drawable.ic_no_photo).into(ivMachine);
        tvName.setText(gasMachine.getName());
        tvCode.setText(gasMachine.getCode());
        tvType.setText(gasMachine.getType().getName());
        tvModel.setText(gasMachine.getSpecification());
    }

    @Override
    public void gasBack(boolean isOk) {
        // On failure the screen stays open with its entries, so the user can submit again.
        if (isOk) {
            finish();
        } else {
            showToast("加油上报失败");
        }
    }

    @Override
    public void uploadPhotoBack(String url) {
        // The URL goes to the slot named by tag, the slot it was picked for: 1 is dashboard, 2 is
        // invoice. An empty URL leaves the bean unchanged.
        dismissLoading();
        if (!TextUtils.isEmpty(url)) {
            if (tag == 1) {
                reqBean.setDashboard(url);
            } else if (tag == 2) {
                reqBean.setInvoice(url);
            }
        } else {
            showToast("上传失败");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_gas;
    }

    @Override
    protected int titleBarType() {
        return 2;
    }
}
