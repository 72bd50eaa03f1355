/*
 * Screen that shows approval steps in a RecyclerView with a StepAdapter built on the
 * item_approval_recycler row layout. It plugs into BaseActivity by supplying a new
 * ApprovalPresenter, the activity_approval layout id, a fixed title and a title-bar type.
 */
package com.pelmerel.machine.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.StepAdapter;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.ApprovalPresenter;
import com.pelmerel.machine.mvp.view.ApprovalView;

public class ApprovalActivity extends BaseActivity<ApprovalPresenter> implements ApprovalView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    StepAdapter stepAdapter;

    @Override
    protected ApprovalPresenter createPresenter() {
        return new ApprovalPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_approval;
    }

    @Override
    public void initView() {
        setTitle("审批详情");
        // recycler is filled in by ApprovalActivity_ViewBinding, so that binding must have run
        // before initView or setAdapter meets a null field.
        stepAdapter = new StepAdapter(R.layout.item_approval_recycler);
        recycler.setAdapter(stepAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void approvalBack(boolean isSuccess) {

    }

    @Override
    protected int titleBarType() {
        return 2;
    }
}
