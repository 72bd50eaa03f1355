/*
 * Lists job postings page by page, with pull-to-refresh and load-more, filtered by workplace, work
 * type and a search keyword. Every filter change writes into the shared JobReqBean and calls
 * refresh.autoRefresh(), which triggers onRefresh and asks JobListPresenter for page 1. onLoadMore
 * asks for the next page. getJobsBack then replaces or appends the adapter's data according to
 * mIndex, the current page number. Tapping a row opens JobDetailActivity with that posting.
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
import com.pelmerel.machine.adapter.JobAdapter;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.JobListPresenter;
import com.pelmerel.machine.mvp.view.JobListView;
import com.pelmerel.machine.proj.JobReqBean;
import com.pelmerel.machine.proj.MachineTypeBean;
import com.pelmerel.machine.proj.Province;
import com.pelmerel.machine.proj.ReleaseJobBean;
import com.pelmerel.machine.utils.LocalJsonUtil;
import com.pelmerel.machine.utils.Utils;
import com.pelmerel.machine.widget.JobsDialog;
import com.pelmerel.machine.widget.ProvinceCityAreaDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class JobListActivity extends BaseActivity<JobListPresenter> implements OnItemClickListener, OnRefreshLoadMoreListener, JobListView {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected JobListPresenter createPresenter() {
        return new JobListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_job_list;
    }

    @Override
    public void initView() {
        setTitle("招工信息");
        adapter = new JobAdapter();
        adapter.setOnItemClickListener(this);
        recycler.setAdapter(adapter);
        refresh.setOnRefreshLoadMoreListener(this);

        // The keyboard's search action hides the keyboard and runs a search only when the box has
        // text. An empty box leaves the previous keyword in reqBean; only tvReset clears it.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.showOrHide(JobListActivity.this);
                    String keyword = etSearch.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        reqBean.setKeyword(keyword);
                        refresh.autoRefresh();
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    protected int titleBarType() {
        return 2;
    }

    /**
     * Request shared by paging and every filter. It is created in initData, and the listeners set
     * up in initView assume it exists before the user acts.
     */
    JobReqBean reqBean;
    @Override
    public void initData() {
        reqBean = new JobReqBean();
        // This page size must match the 10 that getJobsBack uses to detect the last page.
        reqBean.setPageSize(10);
        reqBean.setPageIndex(mIndex);
        refresh.autoRefresh();
    }

    JobAdapter adapter;

    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.etSearch)
    EditText etSearch;

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(this,JobDetailActivity.class);
        // Passes the tapped posting under "bean", the key JobDetailActivity reads.
        intent.putExtra("bean", this.adapter.getItem(position));
        startActivity(intent);
    }

    @OnClick({R.id.tvAddress, R.id.tvType, R.id.tvReset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAddress:
                Utils.showOrHide(this);
                // cities.json is read and parsed again on every tap; the picked item becomes both
                // the label text and the workplace filter.
                List<Province> list = gson.fromJson(LocalJsonUtil.getJson(this, "cities.json"), new TypeToken<List<Province>>() {
                }.getType());
                new ProvinceCityAreaDialog(this, list).create(new ProvinceCityAreaDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(String item) {
                        tvAddress.setText(item);
                        reqBean.setWorkplace(item);
                        refresh.autoRefresh();
                    }
                });
                break;
            case R.id.tvType:
                Utils.showOrHide(this);
                List<MachineTypeBean> jobs = gson.fromJson(LocalJsonUtil.getJson(this, "jobs.json"), new TypeToken<List<MachineTypeBean>>() {
                }.getType());
                new JobsDialog(this, jobs).create(new JobsDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(String item) {
                        tvType.setText(item);
                        reqBean.setWorkType(item);
                        refresh.autoRefresh();
                    }
                });
                break;

            case R.id.tvReset:
                // Resets the page, both labels and all three filters, with empty strings replacing
                // the old values, then reloads page 1.
                mIndex = 1;
                tvAddress.setText("工作地点");
                tvType.setText("工种类型");
                reqBean.setWorkplace("");
                reqBean.setPageIndex(mIndex);
                reqBean.setWorkType("");
                etSearch.setText("");
                reqBean.setKeyword("");
                refresh.autoRefresh();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request. getJobsBack steps it back if the page fails, so
        // the next load-more asks for the same page again.
        mIndex++;
        reqBean.setPageIndex(mIndex);
        presenter.getJobs(reqBean);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, which is what getJobsBack uses to decide between
        // replacing and appending.
        mIndex = 1;
        reqBean.setPageIndex(mIndex);
        presenter.getJobs(reqBean);
    }

    @Override
    public void getJobsBack(List<ReleaseJobBean.ReleaseJob> list) {
        // Example: page 1 with 10 items replaces the list. Page 3 with 4 items appends them and
        // marks no more data. Page 3 returning null moves mIndex back to 2 and marks the load as
        // failed.
        if (mIndex == 1) {
            if (list != null) {
                refresh.finishRefresh(true);
                adapter.setNewInstance(list);
            } else {
                refresh.finishRefresh(false);
                // A failed first page also clears the rows already shown instead of keeping stale
                // results.
                adapter.setNewInstance(null);
            }
        } else {
            if (list != null) {
                if (list.size() < 10) {
                    refresh.finishLoadMoreWithNoMoreData();
                } else {
                    refresh.finishLoadMore(true);
                }
                adapter.addData(list);
            } else {
                mIndex--;
                refresh.finishLoadMore(false);
            }
        }
    }
}
