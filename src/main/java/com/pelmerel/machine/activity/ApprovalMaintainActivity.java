/*
 * Shows an approval's details: initView reads the Approval passed as the "bean" extra and attaches
 * an empty StepAdapter to the list. initData and approvalBack have empty bodies, so no steps are
 * loaded and presenter results are ignored.
 */
package com.pelmerel.machine.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.StepAdapter;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.ApprovalPresenter;
import com.pelmerel.machine.mvp.view.ApprovalView;
import com.pelmerel.machine.proj.Approval;

public class ApprovalMaintainActivity extends BaseActivity<ApprovalPresenter> implements ApprovalView {
  @BindView(R.id.recycler) RecyclerView recycler;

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
    return R.layout.activity_approval_maintain;
  }

  @Override
  public void initView() {
    setTitle("审批详情");

    // Null when the launching intent has no "bean" extra; no other code here reads it.
    approval = (Approval)getIntent().getSerializableExtra("bean");

    stepAdapter = new StepAdapter(R.layout.item_approval_recycler);
    recycler.setAdapter(stepAdapter);
  }

  @Override
  public void initData() {

  }

  @Override
  public void approvalBack(boolean isSuccess) {

  }
}
