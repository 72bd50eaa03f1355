/*
 * Collects a maintenance request: a start time, one selected machine, content and a remark, then
 * sends it through the presenter. initData creates reqBean and sets startTime to now; the time
 * picker replaces that value. SelectMachineActivity returns maintainMachine through
 * onActivityResult, and btnSure copies all fields into reqBean before calling
 * presenter.startMaintain. startMaintainBack reports the outcome and, on success, closes the
 * screen.
 */
package com.pelmerel.machine.activity;

import android.content.Intent;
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
import com.pelmerel.machine.mvp.presenter.StartMaintainPresenter;
import com.pelmerel.machine.mvp.view.StartMaintainView;
import com.pelmerel.machine.proj.Machine;
import com.pelmerel.machine.proj.StartMaintainReqBean;
import com.pelmerel.machine.utils.DateUtils;
import com.pelmerel.machine.utils.Event;
import com.pelmerel.machine.utils.EventBusUtil;
import com.pelmerel.machine.utils.EventCode;
import com.pelmerel.machine.widget.timeselector.TimeSelector;
import com.bumptech.glide.Glide;

import java.util.Date;

public class StartMaintainActivity extends BaseActivity<StartMaintainPresenter> implements StartMaintainView  {
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.etMaintainContent)
    EditText etMaintainContent;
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
    /**
     * Null until a machine is picked, and reset to null by ivDelete; btnSure refuses to submit
     * while it is null.
     */
    Machine maintainMachine;
    /**
     * Epoch milliseconds, defaulting to the moment initData runs.
     */
    private long startTime;

    /**
     * One instance per screen, reused and overwritten if the user submits again after a failure.
     */
    StartMaintainReqBean reqBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_start_maintain;
    }

    @Override
    protected int titleBarType() {
        return 2;
    }

    @Override
    protected StartMaintainPresenter createPresenter() {
        return new StartMaintainPresenter();
    }

    @Override
    public void initData() {
        reqBean = new StartMaintainReqBean();
        startTime = System.currentTimeMillis();
        tvTime.setText(DateUtils.convertToString(startTime, "yyyy-MM-dd HH:mm"));
    }

    @Override
    public void initView() {
        setTitle("发起保养");
    }

    @OnClick({R.id.tvTime, R.id.ivDelete, R.id.btnSure, R.id.tvAddMachine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTime: {
                // The picker range is fixed from 2000-01-01 00:00 to 2050-12-31 11:59; the chosen
                // Date becomes startTime and the label is redrawn in the same format.
                TimeSelector timeSelector = new TimeSelector(StartMaintainActivity.this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(Date time) {
                        startTime = time.getTime();
                        tvTime.setText(DateUtils.convertToString(startTime, "yyyy-MM-dd HH:mm"));
                    }
                }, DateUtils.convertToLong("2000-01-01 00:00", "yyyy-MM-dd HH:mm"), DateUtils.convertToLong("2050-12-31 11:59", "yyyy-MM-dd HH:mm"));
                timeSelector.setMode(TimeSelector.MODE.YMDHM);
                // The picker opens on the current time, not on the previously chosen startTime.
                timeSelector.setNowTime(System.currentTimeMillis());
                timeSelector.show();
                break;
            }
            case R.id.ivDelete:{
                layoutMachine.setVisibility(View.GONE);
                tvAddMachine.setVisibility(View.VISIBLE);
                maintainMachine = null;
                break;
            }
            case R.id.tvAddMachine:{
                Intent intent = new Intent(StartMaintainActivity.this, SelectMachineActivity.class);
                // These extras are read by SelectMachineActivity; the current selection, possibly
                // null, is passed along, and request code 1 matches the check in onActivityResult.
                intent.putExtra("type",7);
                intent.putExtra("isRadio",true);
                intent.putExtra("machine",maintainMachine);
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.btnSure:{
                String content = etMaintainContent.getText().toString();
                String remark = etRemark.getText().toString();
                // Content and remark may be empty; only the machine is required.
                if(maintainMachine==null){
                    showToast("请添加需保养的设备");
                    return;
                }
               reqBean.setEquipmentId(maintainMachine.getId());
                reqBean.setExplain(content);
                reqBean.setRemake(remark);
                // UserManager must already hold a user here, otherwise getUser().getId() throws.
                reqBean.setUserId(UserManager.getInstance().getUser().getId());
                reqBean.setReportTime(startTime);
                presenter.startMaintain(reqBean);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 1; any other result, such as a back
        // press, leaves the current selection unchanged.
        if (requestCode == 1 && resultCode == 1) {
            maintainMachine = (Machine) data.getSerializableExtra("machine");
            if (maintainMachine != null) {
                setMachine();
            }
        }
    }
    private void setMachine() {
        layoutMachine.setVisibility(View.VISIBLE);
        tvAddMachine.setVisibility(View.GONE);
        Glide.with(this).load(maintainMachine.getPhoto()).error(R.drawable.ic_no_photo).into(ivMachine);
        tvName.setText(maintainMachine.getName());
        tvCode.setText(maintainMachine.getCode());
        // getType() must be non-null or this line throws.
        tvType.setText(maintainMachine.getType().getName());
        tvModel.setText(maintainMachine.getSpecification());
    }

    @Override
    public void startMaintainBack(boolean isSuccess) {
        // On failure the screen stays open with its inputs, so the user can retry.
        if(isSuccess){
            showToast("发起保养成功");
            // Posts EVENT_MAIN_REFRESH before closing.
            EventBusUtil.sendEvent(new Event<>(EventCode.EVENT_MAIN_REFRESH));
            finish();
        } else {
            showToast("发起保养失败");
        }
    }
}
