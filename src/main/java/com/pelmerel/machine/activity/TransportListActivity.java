/*
 * Shows a paged, filterable list of transport entries and opens a detail screen for the tapped
 * one. initData creates the single shared reqBean with a page size of 10. Every filter change
 * edits that bean and calls autoRefresh: the keyword search, the start and end places from the
 * region dialog, and reset. onRefresh and onLoadMore copy the inherited page counter mIndex into
 * the bean and ask the presenter for data. The presenter answers through getTransportBack, which
 * replaces the list when mIndex is 1 and appends to it otherwise. The listeners set up in initView
 * use reqBean, so they depend on initData having run first.
 */
package com.pelmerel.machine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.TransportAdapter;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.TransportListPresenter;
import com.pelmerel.machine.mvp.view.TransportListView;
import com.pelmerel.machine.proj.Province;
import com.pelmerel.machine.proj.ReleaseTransportBean;
import com.pelmerel.machine.proj.TransportReqBean;
import com.pelmerel.machine.utils.LocalJsonUtil;
import com.pelmerel.machine.utils.Utils;
import com.pelmerel.machine.widget.ProvinceCityAreaDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class TransportListActivity extends BaseActivity<TransportListPresenter> implements OnItemClickListener, OnRefreshLoadMoreListener, TransportListView {

    @Override
    public int getLayoutId() {
        return R.layout.activity_transport_list;
    }

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tvStartAddress)
    TextView tvStartAddress;
    @BindView(R.id.tvEndAddress)
    TextView tvEndAddress;
    @BindView(R.id.etSearch)
    EditText etSearch;

    /**
     * Holds page, size and filter values across every request. It is null until initData runs.
     */
    TransportReqBean reqBean;

    TransportAdapter adapter;

    @Override
    protected int titleBarType() {
        return 2;
    }

    @Override
    protected TransportListPresenter createPresenter() {
        return new TransportListPresenter();
    }

    @Override
    public void initView() {
        setTitle("货运信息");
        // The adapter is kept in a field because onItemClick and getTransportBack read it, not the
        // list view.
        adapter = new TransportAdapter();
        adapter.setOnItemClickListener(this);
        recycler.setAdapter(adapter);
        refresh.setOnRefreshLoadMoreListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.showOrHide(TransportListActivity.this);
                    String keyword = etSearch.getText().toString();
                    // An empty keyword leaves the earlier keyword in reqBean, so only reset clears
                    // that filter.
                    if (TextUtils.isEmpty(keyword))
                        return false;
                    reqBean.setKeyword(keyword);
                    // autoRefresh fires onRefresh, which sets page 1 and sends the request with
                    // the new keyword.
                    refresh.autoRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        reqBean = new TransportReqBean();
        reqBean.setPageSize(10);
        // Whatever mIndex holds here is overwritten with 1 by the onRefresh that autoRefresh
        // triggers.
        reqBean.setPageIndex(mIndex);
        refresh.autoRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(this, TransportDetailActivity.class);
        // The adapter parameter hides the field, so the field is named with the explicit outer
        // this. The item is put in the extra under the key "bean".
        intent.putExtra("bean", TransportListActivity.this.adapter.getItem(position));
        startActivity(intent);
    }

    @OnClick({R.id.tvEndAddress, R.id.tvStartAddress, R.id.tvReset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvEndAddress:
                Utils.showOrHide(this);
                // cities.json is read and parsed into a Province list again on each tap. The
                // picked address becomes the ending filter, and the list reloads from page 1.
                ProvinceCityAreaDialog endDialog = new ProvinceCityAreaDialog(this, gson.fromJson(LocalJsonUtil.getJson(this, "cities.json"), new TypeToken<List<Province>>() {
                }.getType()));
                endDialog.create(new ProvinceCityAreaDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(String address) {
                        tvEndAddress.setText(address);
                        reqBean.setEndingPoint(address);
                        refresh.autoRefresh();
                    }
                });
                break;
            case R.id.tvStartAddress:
                Utils.showOrHide(this);
                ProvinceCityAreaDialog startDialog = new ProvinceCityAreaDialog(this, gson.fromJson(LocalJsonUtil.getJson(this, "cities.json"), new TypeToken<List<Province>>() {
                }.getType()));
                // This mirrors the end-place branch but fills the starting filter.
                startDialog.create(new ProvinceCityAreaDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(String address) {
                        tvStartAddress.setText(address);
                        reqBean.setStartingPoint(address);
                        refresh.autoRefresh();
                    }
                });
                break;
            case R.id.tvReset:
                // Setting mIndex and the page index here is repeated by onRefresh. Empty strings
                // stand for the cleared filters, and the two labels go back to their placeholder
                // text.
                mIndex = 1;
                tvStartAddress.setText("出发地");
                tvEndAddress.setText("目的地");
                reqBean.setEndingPoint("");
                reqBean.setPageIndex(mIndex);
                reqBean.setStartingPoint("");
                etSearch.setText("");
                reqBean.setKeyword("");
                refresh.autoRefresh();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances to the next page before the request. getTransportBack steps it back if the page
        // fails.
        mIndex++;
        reqBean.setPageIndex(mIndex);
        presenter.getTransport(reqBean);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mIndex = 1;
        reqBean.setPageIndex(mIndex);
        presenter.getTransport(reqBean);
    }

    /**
     * mIndex tells a refresh reply from a load-more reply, since both come through this one
     * callback.
     */
    @Override
    public void getTransportBack(List<ReleaseTransportBean.ReleaseTransport> beans) {
        if (mIndex == 1) {
            if (beans != null) {
                refresh.finishRefresh(true);
                adapter.setNewInstance(beans);
            } else {
                // A null reply on the first page ends the refresh as failed and empties the list.
                refresh.finishRefresh(false);
                adapter.setNewInstance(null);
            }
        } else {
            if (beans != null) {
                // The 10 matches the page size set in initData. For example, page 3 returning 7
                // items ends paging. A full page of 10 allows one more load, and an empty reply
                // then ends paging.
                if (beans.size() < 10) {
                    refresh.finishLoadMoreWithNoMoreData();
                } else {
                    refresh.finishLoadMore(true);
                }
                adapter.addData(beans);
            } else {
                // A failed load-more adds nothing, and the next one asks for the same page.
                mIndex--;
                refresh.finishLoadMore(false);
            }
        }
    }
}
