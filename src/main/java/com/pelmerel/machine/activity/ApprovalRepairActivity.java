/*
 * Shows one repair approval and lets the approver pass or reject it. initView takes the Approval
 * from the "bean" extra. initData fills a six-row step list and copies the status label,
 * submitter, machine details, repair notes and photos into the views. A click on tvNext or
 * tvDisagree sends the approval id and a decision code to ApprovalPresenter. The result arrives in
 * approvalBack, which on success broadcasts a main-screen refresh and closes.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.StepAdapter;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.ApprovalPresenter;
import com.pelmerel.machine.mvp.view.ApprovalView;
import com.pelmerel.machine.proj.Approval;
import com.pelmerel.machine.proj.Machine;
import com.pelmerel.machine.proj.Step;
import com.pelmerel.machine.proj.User;
import com.pelmerel.machine.utils.Event;
import com.pelmerel.machine.utils.EventBusUtil;
import com.pelmerel.machine.utils.EventCode;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ApprovalRepairActivity extends BaseActivity<ApprovalPresenter> implements ApprovalView {
  @BindView(R.id.recycler) RecyclerView recycler;
  @BindView(R.id.tvStepName) TextView tvStepName;
  @BindView(R.id.tvTime) TextView tvTime;
  @BindView(R.id.tvRepairTitle) TextView tvRepairTitle;
  @BindView(R.id.tvCode) TextView tvCode;
  @BindView(R.id.ivMachine) ImageView ivMachine;
  @BindView(R.id.tvName) TextView tvName;
  @BindView(R.id.tvType) TextView tvType;
  @BindView(R.id.tvModel) TextView tvModel;
  @BindView(R.id.tvRepairContent) TextView tvRepairContent;
  @BindView(R.id.tvRemark) TextView tvRemark;
  @BindView(R.id.ivRepairPhoto) ImageView ivRepairPhoto;
  @BindView(R.id.tvDisagree) TextView tvDisagree;
  @BindView(R.id.tvNext) TextView tvNext;

  Approval approval;

  StepAdapter stepAdapter;

  @Override
  protected int titleBarType() {
    return 2;
  }

  @Override
  protected ApprovalPresenter createPresenter() {
    return new ApprovalPresenter();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_approval_repair;
  }

  @Override
  public void initView() {
    setTitle("审批详情");

    approval = (Approval)getIntent().getSerializableExtra("bean");

    stepAdapter = new StepAdapter(R.layout.item_approval_recycler);
    recycler.setAdapter(stepAdapter);
  }

  @Override
  public void initData() {
    // Six default Step objects fill the list; no field of the approval feeds them.
    List<Step> steps = new ArrayList<>();
    steps.add(new Step());
    steps.add(new Step());
    steps.add(new Step());
    steps.add(new Step());
    steps.add(new Step());
    steps.add(new Step());

    stepAdapter.setNewInstance(steps);

    // Reads the approval loaded in initView; a missing "bean" extra leaves it null and this call
    // throws.
    int status = approval.getStatus();
    // Statuses 3 and 4 share one label; any value outside 1 to 5 leaves tvStepName unchanged.
    switch (status){
      case 1:
        tvStepName.setText("预估价");
        break;
      case 2:
        tvStepName.setText("预估审批");
        break;
      case 3:
        tvStepName.setText("维修中");
        break;
      case 4:
        tvStepName.setText("维修中");
        break;
      case 5:
        tvStepName.setText("费用审批");
        break;
    }

    User user = approval.getApprover1();
    // Without approver1 the title keeps whatever text it already had.
    if (user != null){
      tvRepairTitle.setText(user.getName()+"提交的维修审批");
    }

    Approval.RepairBean repairBean = approval.getRepair();
    // Without a repair record, the machine details, notes and photos are left as they were.
    if (repairBean != null){
      Machine machine = repairBean.getEquipment();
      if (machine != null){
        tvCode.setText(machine.getCode());
        // If the photo load fails, ic_no_photo is shown instead.
        Glide.with(this)
            .load(machine.getPhoto())
            .error(R.drawable.ic_no_photo)
            .into(ivMachine);
        tvName.setText(machine.getName());
        if (machine.getEquipmentType() != null){
          tvType.setText(machine.getEquipmentType().getName());
        }
        tvModel.setText(machine.getSpecification());
      }

      tvRepairContent.setText(repairBean.getExplain());
      tvRemark.setText(repairBean.getRemake());
      Glide.with(this)
          .load(repairBean.getPhoto())
          .error(R.drawable.ic_no_photo)
          .into(ivRepairPhoto);
    }
  }

  @OnClick({R.id.tvDisagree,R.id.tvNext})
  public void onClick(View view) {
    // tvNext sends decision 1, and tvDisagree, the only other bound id, sends 2.
    presenter.approval(approval.getId(), view.getId() == R.id.tvNext ? 1 : 2);
  }

  @Override
  public void approvalBack(boolean isSuccess) {
    // No loading indicator is shown here, and on failure the screen stays open.
    if (isSuccess) {
      showToast("审批成功");
      EventBusUtil.sendEvent(new Event<>(EventCode.EVENT_MAIN_REFRESH));
      finish();
    } else {
      showToast("审批失败");
    }
  }
}
