/*
 * Rent list tab: a pull-to-refresh list of ReleaseRent items loaded through RentPresenter, where
 * tapping an item opens RentDetailActivity. Loading is lazy. isRefresh marks the list stale, and
 * onSupportVisible calls autoRefresh only while it is set, then clears it. The flag starts set in
 * initView and is set again by EVENT_RENT_REFRESH, so the list reloads the next time the tab
 * becomes visible.
 */
package com.pelmerel.machine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.activity.RentDetailActivity;
import com.pelmerel.machine.adapter.RentAdapter;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.presenter.RentPresenter;
import com.pelmerel.machine.mvp.view.RentView;
import com.pelmerel.machine.proj.ReleaseRentBean;
import com.pelmerel.machine.utils.Event;
import com.pelmerel.machine.utils.EventCode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 功能：租赁
 */
public class RentFragment extends BaseFragment<RentPresenter> implements RentView, OnRefreshListener {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    RentAdapter adapter;

    /**
     * True means the list is stale and should reload when the tab next becomes visible.
     */
    private boolean isRefresh;

    @Override
    protected RentPresenter createPresenter() {
        return new RentPresenter();
    }

    @Override
    public void initView() {
        isRefresh = true;

        adapter = new RentAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(context, RentDetailActivity.class);
                // Reads from the fragment's adapter field, since the callback's adapter parameter
                // hides it.
                intent.putExtra("bean", RentFragment.this.adapter.getItem(position));
                startActivity(intent);
            }
        });
        recycler.setAdapter(adapter);
        refresh.setOnRefreshListener(this);
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            case EventCode.EVENT_RENT_REFRESH:     //租赁
                // Only marks the list stale, so no request is made while the tab is hidden.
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
        return true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // autoRefresh ends up in onRefresh, and clearing the flag keeps later visits from
        // reloading until another event arrives.
        if (isRefresh) {
            refresh.autoRefresh();
            isRefresh = false;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The result comes back through recordsBack.
        presenter.getRecords(2);
    }

    @Override
    public void recordsBack(List<ReleaseRentBean.ReleaseRent> result) {
        // A null result counts as a failure and clears the list. An empty list is treated as a
        // successful refresh.
        if (result != null) {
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
