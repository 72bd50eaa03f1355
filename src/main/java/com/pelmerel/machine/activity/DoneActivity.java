/*
 * Lists the approvals the user has already decided on, using pull-to-refresh. Each refresh calls
 * the presenter's getDoneList, and the result comes back through approvalListBack. That callback
 * fills the adapter or marks the refresh as failed.
 */
package com.pelmerel.machine.activity;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.IngAdapter;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.IngPresenter;
import com.pelmerel.machine.mvp.view.IngView;
import com.pelmerel.machine.proj.Approval;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * List of approved items: the approvals of the company that the user has decided on.
 */
public class DoneActivity extends BaseActivity<IngPresenter> implements IngView, OnRefreshListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    IngAdapter doneAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_done;
    }
    @Override
    protected IngPresenter createPresenter() {
        return new IngPresenter();
    }
    @Override
    public void initData() {
        // autoRefresh only reaches onRefresh if the listener from initView is already attached.
        refresh.autoRefresh();
    }
    @Override
    public void initView() {
        setTitle("已审批");
        refresh.setOnRefreshListener(this);
        // Rows are drawn as the pending list's rows; the list starts with no data.
        doneAdapter = new IngAdapter();
        // The empty view is inflated with no parent, so it takes its layout parameters when the
        // adapter adds it.
        doneAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null));
        recycler.setAdapter(doneAdapter);
    }
    @Override
    protected int titleBarType() {
        return 2;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list arrives later in approvalListBack. IngPresenter is shared with the pending
        // list, and this method selects the done items.
        presenter.getDoneList();
    }

    @Override
    public void approvalListBack(List<Approval> approvals) {
        // On a null result only the refresh is marked failed, and the rows from the previous load
        // stay on screen.
        if (approvals != null) {
            refresh.finishRefresh(true);
            doneAdapter.setNewInstance(approvals);
        } else {
            refresh.finishRefresh(false);
        }
    }

}
