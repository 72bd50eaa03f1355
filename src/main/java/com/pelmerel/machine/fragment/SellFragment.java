/*
 * Lists sale posts in a pull-to-refresh list and opens a detail screen for a tapped item.
 * isRefresh is set in initView and again when EVENT_SELL_REFRESH arrives. onSupportVisible
 * consumes the flag by calling autoRefresh, whose listener calls presenter.getRecords. The
 * presenter answers through recordsBack, which ends the refresh as success or failure and replaces
 * the adapter's data.
 */
package com.pelmerel.machine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.activity.SellDetailActivity;
import com.pelmerel.machine.adapter.SellAdapter;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.presenter.SellPresenter;
import com.pelmerel.machine.mvp.view.SellView;
import com.pelmerel.machine.proj.ReleaseSellBean;
import com.pelmerel.machine.utils.Event;
import com.pelmerel.machine.utils.EventCode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SellFragment extends BaseFragment<SellPresenter> implements SellView, OnRefreshListener {

    SellAdapter adapter;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Pending-reload flag. It is cleared right after autoRefresh, so each time the list is marked
     * stale it is reloaded at most once.
     */
    private boolean isRefresh;

    @Override
    protected SellPresenter createPresenter() {
        return new SellPresenter();
    }

    @Override
    public void bundleData(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab;
    }

    @Override
    public void initView() {
        isRefresh = true;
        adapter = new SellAdapter();
        // SellFragment.this.adapter is needed because the callback's adapter parameter shadows the
        // field. The tapped item is passed as the "bean" extra.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(context, SellDetailActivity.class);
                intent.putExtra("bean", SellFragment.this.adapter.getItem(position));
                startActivity(intent);
            }
        });
        recycler.setAdapter(adapter);
        // Routes pulls to this fragment's own onRefresh, the same path autoRefresh takes.
        refresh.setOnRefreshListener(this::onRefresh);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // EVENT_SELL_REFRESH marks the list stale. The reload waits until the fragment is visible
        // instead of fetching in the background.
        if (event.getCode() == EventCode.EVENT_SELL_REFRESH) {
            isRefresh = true;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The first time the fragment is shown it loads because initView set the flag. Later
        // showings reload only after a refresh event.
        if (isRefresh) {
            refresh.autoRefresh();
            isRefresh = false;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected int titleBarType() {
        return 0;
    }

    @Override
    public void recordsBack(List<ReleaseSellBean.ReleaseSell> list) {
        // A null list ends the refresh as failed and clears the rows. An empty list counts as
        // success and shows no rows.
        if (list != null) {
            refresh.finishRefresh(true);
            adapter.setNewInstance(list);
        } else {
            refresh.finishRefresh(false);
            adapter.setNewInstance(null);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 1 is the release type of sale posts.
        presenter.getRecords(1);
    }
}
