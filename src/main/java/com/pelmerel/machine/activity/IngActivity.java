/*
 * Lists pending approvals in a pull-to-refresh list. initData starts a refresh, onRefresh asks
 * IngPresenter for the list, and the presenter's answer arrives in approvalListBack, which fills
 * the adapter or ends the refresh as failed. Tapping an item opens a detail screen chosen by the
 * approval's type.
 */
package com.pelmerel.machine.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.IngAdapter;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.IngPresenter;
import com.pelmerel.machine.mvp.view.IngView;
import com.pelmerel.machine.proj.Approval;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class IngActivity extends BaseActivity<IngPresenter> implements OnItemClickListener, IngView, OnRefreshListener {

    IngAdapter ingAdapter;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected IngPresenter createPresenter() {
        return new IngPresenter();
    }

    @Override
    public void initView() {
        setTitle("待审批");
        refresh.setOnRefreshListener(this);
        ingAdapter = new IngAdapter();
        // The empty layout shows whenever the adapter holds no items, including after an empty
        // list arrives.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        ingAdapter.setEmptyView(emptyView);
        ingAdapter.setOnItemClickListener(this);
        recycler.setAdapter(ingAdapter);
    }

    @Override
    public void initData() {
        // autoRefresh goes through the listener set in initView, so the first load takes the same
        // path as a pull by the user.
        refresh.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ing;
    }

    @Override
    protected int titleBarType() {
        return 2;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Approval approval = ingAdapter.getItem(position);
        // Type 1 opens the repair approval screen and type 2 the maintenance screen. Any other
        // type does nothing.
        if (approval.getType()==1) {
            Intent intent = new Intent(this, ApprovalRepairActivity.class);
            intent.putExtra("bean", approval);
            startActivity(intent);
        }else if (approval.getType()==2){
            Intent intent = new Intent(this, ApprovalMaintainActivity.class);
            intent.putExtra("bean", approval);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.getApprovalList();
    }

    @Override
    public void approvalListBack(List<Approval> approvals) {
        // A null list means failure: the refresh ends with a failure flag and the previous items
        // stay. An empty list is not null, so it replaces the items and brings up the empty view.
        if (approvals != null) {
            refresh.finishRefresh(true);
            ingAdapter.setNewInstance(approvals);
        }else {
            refresh.finishRefresh(false);
        }
    }
}
