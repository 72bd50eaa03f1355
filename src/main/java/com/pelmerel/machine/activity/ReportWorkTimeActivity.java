/*
 * Collects a work-hours report (start and end times, a dashboard reading, a unit, a remark, a
 * machine and one photo) and hands it to ReportWorkTimePresenter. onClick dispatches on view id:
 * the two time pickers write startTime and endTime along with their labels, and the machine, unit
 * and photo pickers each open their own screen or dialog. onActivityResult previews the chosen
 * image and starts an upload, and uploadPhotoBack stores the URL in reqBean as the dashboard
 * photo. btnSure validates the form, fills the same bean and submits it, and workTimeBack closes
 * the screen on success.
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
import com.pelmerel.machine.mvp.presenter.ReportWorkTimePresenter;
import com.pelmerel.machine.mvp.view.ReportWorkTimeView;
import com.pelmerel.machine.proj.Dictionary;
import com.pelmerel.machine.proj.Machine;
import com.pelmerel.machine.proj.ReportWorkTimeReqBean;
import com.pelmerel.machine.utils.DateUtils;
import com.pelmerel.machine.utils.GlideEngine;
import com.pelmerel.machine.widget.PictureSelectorDialog;
import com.pelmerel.machine.widget.UnitTypesDialog;
import com.pelmerel.machine.widget.timeselector.TimeSelector;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Date;
import java.util.List;

public class ReportWorkTimeActivity extends BaseActivity<ReportWorkTimePresenter> implements ReportWorkTimeView {

    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvAddMachine)
    TextView tvAddMachine;
    @BindView(R.id.layoutMachine)
    ConstraintLayout layoutMachine;
    @BindView(R.id.ivMachine)
    ImageView ivMachine;
    @BindView(R.id.ivAddPhoto)
    ImageView ivAddPhoto;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.etNowData)
    EditText etNowData;
    @BindView(R.id.tvDataType)
    TextView tvDataType;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvModel)
    TextView tvModel;
    @BindView(R.id.etRemark)
    EditText etRemark;

    /**
     * Machine returned by SelectMachineActivity. It is null until one comes back and again after
     * ivDelete, and submission requires it.
     */
    private Machine workMachine;
    /**
     * Epoch millis from the start picker, 0 until a pick. btnSure's empty-label check shows a pick
     * happened, because only the picker's handler sets tvStartDate.
     */
    private long startTime;
    /**
     * Epoch millis from the end picker. Like startTime, it is guarded by the tvEndDate label
     * check.
     */
    private long endTime;
    /**
     * Created once in initData. uploadPhotoBack writes the dashboard URL into it, and btnSure
     * fills the remaining fields.
     */
    private ReportWorkTimeReqBean reqBean;

    @Override
    protected ReportWorkTimePresenter createPresenter() {
        return new ReportWorkTimePresenter();
    }

    @Override
    public void initView() {
        setTitle("工时上报");
    }

    @Override
    public void initData() {
        // Unlike the gas report, no default time is set, so both date labels start empty and must
        // be picked.
        reqBean = new ReportWorkTimeReqBean();
    }

    @OnClick({R.id.btnSure, R.id.ivDelete, R.id.tvAddMachine, R.id.tvDataType, R.id.tvStartDate, R.id.tvEndDate, R.id.ivAddPhoto})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSure:
                // All four texts are read up front. remark is optional and is sent even when
                // empty.
                String startDate = tvStartDate.getText().toString();
                String endDate = tvEndDate.getText().toString();
                String data = etNowData.getText().toString();
                String remark = etRemark.getText().toString();
                // Checks run in this order: start, end, reading, machine. The first failure shows
                // a toast and returns before reqBean is touched.
                if (TextUtils.isEmpty(startDate)) {
                    showToast("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endDate)) {
                    showToast("请选择结束时间");
                    return;
                }
                if (TextUtils.isEmpty(data)) {
                    showToast("请输入表显数据");
                    return;
                }
                if (workMachine == null) {
                    showToast("请选择设备");
                    return;
                }

                // The reading is parsed as an int, so it must be a whole number, for example
                // "1234" gives 1234.
                reqBean.setDashboardData(Integer.parseInt(data));
                // The times come from the picker fields, not from the label text.
                reqBean.setEndTime(endTime);
                reqBean.setStartTime(startTime);
                reqBean.setEquipmentId(workMachine.getId());
                reqBean.setReportTime(System.currentTimeMillis());
                reqBean.setUserId(UserManager.getInstance().getUser().getId());
                // setRemake receives the remark text as entered.
                reqBean.setRemake(remark);

                // The outcome comes back through workTimeBack.
                presenter.reportWorkTime(reqBean);
                break;
            case R.id.ivAddPhoto:
                // Camera and album both request a single image with a free crop starting at 1:1,
                // compressed at quality 90. Their request codes are the two onActivityResult
                // accepts.
                new PictureSelectorDialog(this).create(new PictureSelectorDialog.OnClickListener() {
                    @Override
                    public void onCameraClick() {
                        PictureSelector.create(ReportWorkTimeActivity.this).openCamera(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine()).withAspectRatio(1, 1).freeStyleCropEnabled(true).maxSelectNum(1).isCompress(true).compressQuality(90)
                                .forResult(PictureConfig.REQUEST_CAMERA);
                    }

                    @Override
                    public void onAlbumClick() {
                        PictureSelector.create(ReportWorkTimeActivity.this).openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine()).withAspectRatio(1, 1).freeStyleCropEnabled(true).maxSelectNum(1).compressQuality(90).isCompress(true).forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });
                break;
            case R.id.ivDelete:
                layoutMachine.setVisibility(View.GONE);
                tvAddMachine.setVisibility(View.VISIBLE);
                workMachine = null;
                break;
            case R.id.tvAddMachine:
                Intent intent = new Intent(this, SelectMachineActivity.class);
                // onActivityResult matches the reply on request code 1 and result code 1. The
                // current machine is passed along so the list can show it.
                intent.putExtra("type", 8);
                intent.putExtra("isRadio", true);
                intent.putExtra("machine", workMachine);
                startActivityForResult(intent, 1);
                break;
            case R.id.tvDataType:
                // The label shows the entry's remark, not its name, and is only displayed.
                new UnitTypesDialog(this).create(new UnitTypesDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(Dictionary dictionary) {
                        tvDataType.setText(dictionary.getRemark());
                    }
                });
                break;
            case R.id.tvStartDate:
                // The handler writes both startTime and the label, which is what makes the label
                // check in btnSure meaningful.
                TimeSelector startSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(Date time) {
                        startTime = time.getTime();
                        tvStartDate.setText(DateUtils.convertToString(startTime, "yyyy-MM-dd HH:mm"));
                    }
                }, DateUtils.convertToLong("2000-01-01 00:00", "yyyy-MM-dd HH:mm"),
                        DateUtils.convertToLong("2050-12-31 11:59", "yyyy-MM-dd HH:mm"));
                startSelector.setMode(TimeSelector.MODE.YMDHM);
                startSelector.setNowTime(System.currentTimeMillis());
                startSelector.show();
                break;
            case R.id.tvEndDate:
                // Same bounds and mode as the start picker. It opens at the current time
                // regardless of startTime.
                TimeSelector endSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(Date time) {
                        endTime = time.getTime();
                        tvEndDate.setText(DateUtils.convertToString(endTime, "yyyy-MM-dd HH:mm"));
                    }
                }, DateUtils.convertToLong("2000-01-01 00:00", "yyyy-MM-dd HH:mm"),
                        DateUtils.convertToLong("2050-12-31 11:59", "yyyy-MM-dd HH:mm"));
                endSelector.setMode(TimeSelector.MODE.YMDHM);
                endSelector.setNowTime(System.currentTimeMillis());
                endSelector.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picture results fill the single photo slot with the first
        // image's compressed path and upload it.
        if ((requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) && resultCode == RESULT_OK) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            String path = localMediaList.get(0).getCompressPath();
            // No loading indicator is shown here, unlike the gas report, so the screen stays
            // usable during the upload.
            Glide.with(this).load(path).error(R.drawable.ic_add_photo).into(ivAddPhoto);
            presenter.uploadPhoto(path);

        } else if (requestCode == 1 && resultCode == 1) {
            // Reply from SelectMachineActivity. A missing extra leaves workMachine null and skips
            // setMachine.
            workMachine = (Machine) data.getSerializableExtra("machine");
            if (workMachine != null) setMachine();
        }
    }

    /**
     * Swaps the add button for the machine card and fills it from workMachine. getType() must be
     * non-null, because its name is read directly.
     */
    private void setMachine() {
        layoutMachine.setVisibility(View.VISIBLE);
        tvAddMachine.setVisibility(View.GONE);
        Glide.with(this).load(workMachine.getPhoto()).error(R.drawable.ic_no_photo).into(ivMachine);
        tvName.setText(workMachine.getName());
        tvCode.setText(workMachine.getCode());
        tvType.setText(workMachine.getType().getName());
        tvModel.setText(workMachine.getSpecification());
    }

    @Override
    public void workTimeBack(boolean isOk) {
        // On success a toast is shown and then the screen closes. On failure the entries remain so
        // the user can submit again.
        if (isOk) {
            showToast("上报成功");
            finish();
        } else {
            showToast("上报失败");
        }
    }

    @Override
    public void uploadPhotoBack(String url) {
        // A null or empty URL leaves the dashboard field unchanged and shows a toast. Each
        // successful upload overwrites the previous URL, so the last one wins.
        if (!TextUtils.isEmpty(url)) {
            reqBean.setDashboard(url);
        } else {
            showToast("上传失败");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_work_time;
    }

    @Override
    protected int titleBarType() {
        return 2;
    }
}
