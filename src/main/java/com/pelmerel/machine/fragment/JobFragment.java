/*
 * Lists job posts in a pull-to-refresh list and opens JobDetailActivity for a tapped item. A load
 * runs from autoRefresh or a manual pull, to onRefresh, to JobPresenter.getRecords, to
 * recordsBack, which ends the refresh and replaces the adapter's data. isRefresh is set in
 * initView and by the event bus, and onSupportVisible reads it to decide whether to start a load.
 */
package com.pelmerel.machine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.activity.JobDetailActivity;
import com.pelmerel.machine.adapter.JobAdapter;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.presenter.JobPresenter;
import com.pelmerel.machine.mvp.view.JobView;
import com.pelmerel.machine.proj.ReleaseJobBean;
import com.pelmerel.machine.utils.Event;
import com.pelmerel.machine.utils.EventCode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 功能：招募
 */
public class JobFragment extends BaseFragment<JobPresenter> implements JobView, OnRefreshListener {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    JobAdapter adapter;

    @Override
    protected JobPresenter createPresenter() {
        return new JobPresenter();
    }

    /**
     * Set on creation and whenever EVENT_JOB_REFRESH arrives. It is consumed the next time the fragment
     * becomes visible, giving exactly one auto-refresh.
     */
    private boolean isRefresh;

    @Override
    public void initView() {
        isRefresh = true;

        adapter = new JobAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(context, JobDetailActivity.class);
                // JobFragment.this.adapter is needed because the listener's parameter named
                // adapter hides the field. The tapped item goes under the key "bean".
                intent.putExtra("bean", JobFragment.this.adapter.getItem(position));
                startActivity(intent);
            }
        });
        recycler.setAdapter(adapter);
        // The listener must be set before the first onSupportVisible, since autoRefresh reaches
        // onRefresh only through it.
        refresh.setOnRefreshListener(this);
    }

    @Override
    protected void receiveEvent(Event event) {
        // The base class handles the event first. Codes other than EVENT_JOB_REFRESH change
        // nothing here.
        super.receiveEvent(event);
        switch (event.getCode()) {
            // EVENT_JOB_REFRESH only marks the list stale. Loading waits until the fragment is visible again.
            case EventCode.EVENT_JOB_REFRESH:     //人才招聘
                isRefresh = true;
                break;
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void bundleData(Bundle data) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Without this registration, receiveEvent never sees EVENT_JOB_REFRESH and the list is not reloaded.
        return true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (isRefresh) {
            // autoRefresh shows the refresh header and calls onRefresh, so this request takes the
            // same path as a manual pull.
            refresh.autoRefresh();
            isRefresh = false;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 4 is the release type of job posts.
        presenter.getRecords(4);       //开启刷新，默认调用此方法
    }


    @Override
    public void recordsBack(List<ReleaseJobBean.ReleaseJob> result) {
        if (result != null) {
            // A non-null list, even an empty one, counts as success. A null result marks the
            // refresh as failed and clears the shown items.
            refresh.finishRefresh(true);
            adapter.setNewInstance(result);
        } else {
            refresh.finishRefresh(false);
            adapter.setNewInstance(null);
        }
    }

    @Override
    protected int titleBarType() {
        return 0;
    }
}
