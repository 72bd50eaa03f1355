/*
 * Runs the screen for filing a repair request. The user writes a fault description and an optional
 * remark, picks a report time, attaches one photo and picks exactly one machine, then submits
 * through the presenter. A single StartRepairReq, created in initData, collects the values. The
 * time picker and the photo upload write into it as they happen, while submit adds the texts, user
 * id and machine id just before sending. Photo and machine picks come back through
 * onActivityResult. The upload answer arrives in uploadPhotoBack and the submit answer in
 * startRepairBack.
 */
package com.pelmerel.machine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.StartRepairPresenter;
import com.pelmerel.machine.mvp.view.StartRepairView;
import com.pelmerel.machine.proj.Machine;
import com.pelmerel.machine.proj.StartRepairReq;
import com.pelmerel.machine.utils.DateUtils;
import com.pelmerel.machine.utils.Event;
import com.pelmerel.machine.utils.EventBusUtil;
import com.pelmerel.machine.utils.EventCode;
import com.pelmerel.machine.utils.GlideEngine;
import com.pelmerel.machine.widget.PictureSelectorDialog;
import com.pelmerel.machine.widget.timeselector.TimeSelector;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Date;
import java.util.List;

public class StartRepairActivity extends BaseActivity<StartRepairPresenter> implements StartRepairView {
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.etRepair)
    EditText etRepair;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.tvAddMachine)
    TextView tvAddMachine;
    @BindView(R.id.layoutMachine)
    ConstraintLayout layoutMachine;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.ivMachine)
    ImageView ivMachine;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvModel)
    TextView tvModel;
    @BindView(R.id.btnSure)
    Button btnSure;
    @BindView(R.id.ivAddPhoto)
    ImageView ivAddPhoto;

    /**
     * Holds the machine chosen on the selection screen, or null when none is chosen or after
     * ivDelete clears it. Submit is refused while it is null, and it is sent back to the selection
     * screen as the current choice.
     */
    private Machine repairMachine;
    /**
     * There is one request object for the life of the screen. It is created in initData, so the
     * handlers that write into it assume initData has already run. It is reused across submit
     * attempts, so the time and photo URL carry over to a retry.
     */
    private StartRepairReq req;

    /**
     * Milliseconds since the epoch. It only seeds the first report time and its label; a time
     * picked later goes straight into req and is not stored here.
     */
    private long startTime;

    @Override
    protected StartRepairPresenter createPresenter() {
        return new StartRepairPresenter();
    }

    @Override
    public void initView() {
        setTitle("发起维修");
    }

    @Override
    public void initData() {
        // The report time starts as the moment the screen opens; the time picker replaces it.
        startTime = System.currentTimeMillis();
        tvTime.setText(DateUtils.convertToString(startTime, "yyyy-MM-dd HH:mm"));

        req = new StartRepairReq();
        req.setReportTime(startTime);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start_repair;
    }

    @OnClick({R.id.btnSure, R.id.ivAddPhoto, R.id.tvTime, R.id.ivDelete, R.id.tvAddMachine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTime:
                // The handler sets both the label and req, so the shown time and the sent time
                // stay in step. Both range limits are parsed with the same pattern used for
                // display.
                TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(Date date) {
                        tvTime.setText(DateUtils.convertToString(date.getTime(), "yyyy-MM-dd HH:mm"));
                        req.setReportTime(date.getTime());
                    }
                }, DateUtils.convertToLong("2000-01-01 00:00", "yyyy-MM-dd HH:mm"),
                        DateUtils.convertToLong("2050-12-31 11:59", "yyyy-MM-dd HH:mm"));
                timeSelector.setMode(TimeSelector.MODE.YMDHM);
                // The picker opens at the current clock time, not at the report time already held
                // in req.
                timeSelector.setNowTime(System.currentTimeMillis());
                timeSelector.show();
                break;
            case R.id.ivAddPhoto:
                // Both paths ask for a single 1:1-croppable image compressed at quality 90.
                new PictureSelectorDialog(this).create(new PictureSelectorDialog.OnClickListener() {
                    @Override
                    public void onCameraClick() {
                        PictureSelector.create(StartRepairActivity.this)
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
                        PictureSelector.create(StartRepairActivity.this)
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

            case R.id.tvAddMachine:
                // The selection answer comes back to onActivityResult under request code 1.
                Intent intent = new Intent(this, SelectMachineActivity.class);
                intent.putExtra("type", 6);//可选择的机械类型
                intent.putExtra("isRadio", true);//是否单选
                // This sends the current choice, which may be null.
                intent.putExtra("machine", repairMachine);
                startActivityForResult(intent, 1);
                break;
            case R.id.ivDelete:
                // Swaps the machine card back to the add prompt. With repairMachine now null, the
                // next submit stops at the machine check.
                layoutMachine.setVisibility(View.GONE);
                tvAddMachine.setVisibility(View.VISIBLE);
                repairMachine = null;
                break;
            case R.id.btnSure:
                String repairText = etRepair.getText().toString();
                String remark = etRemark.getText().toString();
                // TextUtils.isEmpty only tests for null or zero length, so text made only of
                // spaces passes. The remark has no check and may be empty.
                if (TextUtils.isEmpty(repairText)) {
                    showToast("故障内容未填");
                    return;
                }
                // The fault text is checked first, so when both are missing only the fault-text
                // toast appears.
                if (repairMachine == null) {
                    showToast("请选择需维修设备");
                    return;
                }
                // These fields are set only after both checks pass. The time and photo were
                // written to req earlier, and the photo URL is included only if uploadPhotoBack
                // has already stored it.
                req.setExplain(repairText);
                req.setRemake(remark);
                req.setUserId(UserManager.getInstance().getUser().getId());
                req.setEquipmentId(repairMachine.getId());
                presenter.startRepair(req);


                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and album results share this path because both requests use the same
        // single-image, compressed setup.
        if ((requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // Reads the compressed file's path, which both requests enabled. Only the first item
            // is read, since maxSelectNum is 1.
            String path = result.get(0).getCompressPath();
            // The preview appears before the upload finishes, so the image view can show a photo
            // whose upload later fails.
            Glide.with(this).load(path)
                    .error(R.drawable.ic_add_photo)
                    .into(ivAddPhoto);
            // The loading indicator shown here is closed in uploadPhotoBack.
            showLoading();
            presenter.uploadPhoto(path);
        } else if (requestCode == 1 && resultCode == 1) {
            repairMachine = (Machine) data.getSerializableExtra("machine");
            // setMachine dereferences repairMachine, so it runs only when the extra is non-null.
            if (repairMachine != null) {
                setMachine();
            }
        }
    }

    /**
     * Shows the machine card in place of the add prompt and fills it from repairMachine, which
     * must be non-null. getType() must also return non-null, because its name is read.
     */
    private void setMachine() {
        layoutMachine.setVisibility(View.VISIBLE);
        tvAddMachine.setVisibility(View.GONE);
        Glide.with(this).load(repairMachine.getPhoto())
                .error(R.drawable.ic_no_photo)
                .into(ivMachine);
        tvName.setText(repairMachine.getName());
        tvCode.setText(repairMachine.getCode());
        tvType.setText(repairMachine.getType().getName());
        tvModel.setText(repairMachine.getSpecification());
    }

    /**
     * On success it posts EVENT_MAIN_REFRESH and closes. On failure it stays open so the user can resubmit.
     */
    @Override
    public void startRepairBack(boolean result) {
        if (result) {
            showToast("发起维修成功");
            EventBusUtil.sendEvent(new Event<>(EventCode.EVENT_MAIN_REFRESH));
            finish();
        } else {
            showToast("发起维修失败");
        }
    }

    @Override
    public void uploadPhotoBack(String url) {
        // Runs before the check, so the indicator closes on both success and failure.
        dismissLoading();
        // On an empty URL the picked image stays in ivAddPhoto, while req keeps whatever photo URL
        // it held before, possibly none.
        if (TextUtils.isEmpty(url)) {
            showToast("图片上传失败");
        } else {
            req.setPhoto(url);
        }
    }


    @Override
    protected int titleBarType() {
        return 2;
    }
}
