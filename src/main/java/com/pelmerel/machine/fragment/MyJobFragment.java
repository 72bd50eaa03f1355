/*
 * Shows a paged list of the current user's jobs fetched from URL_GET_MY_RELEASE, with
 * pull-to-refresh and load-more. initData builds the request bean and starts an automatic refresh.
 * onRefresh and onLoadMore set the page number in the inherited mIndex and in the bean, and
 * getData posts the bean as JSON with the user's token. The response handler replaces the list for
 * page 1 or appends for later pages, and any failure goes to finishFailed. mIndex is shared
 * between the request and the callback, which reads it to tell a refresh from a load-more.
 */
package com.pelmerel.machine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.activity.JobDetailActivity;
import com.pelmerel.machine.adapter.JobAdapter;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.proj.MyReleaseJob;
import com.pelmerel.machine.proj.MyReleaseReqBean;
import com.pelmerel.machine.utils.L;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import com.pelmerel.machine.utils.Urls;

public class MyJobFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private JobAdapter jobAdapter;
    /**
     * Reused across calls; after initData only its page index changes. It must exist before the
     * first refresh or load-more.
     */
    MyReleaseReqBean reqBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        jobAdapter = new JobAdapter();
        // Shown by the adapter while its data is empty, for example when page 1 returns no jobs.
        jobAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_empty, null));
        recycler.setAdapter(jobAdapter);
        refresh.setOnRefreshLoadMoreListener(this);

        jobAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, JobDetailActivity.class);
                // Passes the tapped adapter item under the "bean" key.
                intent.putExtra("bean", jobAdapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        reqBean = new MyReleaseReqBean();
        // This page size of 10 must match the check in the response handler, which treats a page
        // of fewer than 10 as the last.
        reqBean.setType(4);
        reqBean.setPageSize(10);
        reqBean.setUserId(UserManager.getInstance().getUser().getId());
        // autoRefresh triggers onRefresh, so the first page loads through the same path as a pull.
        refresh.autoRefresh();
    }

    @Override
    public void bundleData(Bundle bundle) {

    }

    @Override
    protected int titleBarType() {
        return 0;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is advanced before the request; finishFailed steps it back if this page
        // fails.
        mIndex++;
        reqBean.setPageIndex(mIndex);
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mIndex = 1;
        reqBean.setPageIndex(mIndex);
        getData();
    }

    private void getData() {
        L.e(gson.toJson(reqBean));
        Kalle.post(Urls.URL_GET_MY_RELEASE)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .body(new JsonBody(gson.toJson(reqBean))).perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                // Two checks apply: isSucceed is the HTTP result, and isSuccess is the flag inside
                // the parsed body. Failing either ends the gesture through finishFailed.
                if (response.isSucceed()) {
                    L.e(response.succeed());
                    MyReleaseJob job = gson.fromJson(response.succeed(), MyReleaseJob.class);
                    if (job.isSuccess()) {
                        // The callback reads mIndex to decide which gesture to end. It relies on
                        // no other refresh or load-more changing mIndex while this request is in
                        // flight.
                        if (mIndex == 1) {
                            refresh.finishRefresh(true);
                            jobAdapter.setNewInstance(job.getResult().getData());
                        } else {
                            jobAdapter.addData(job.getResult().getData());
                            // A short page ends paging. For example, page 3 returning 4 jobs
                            // appends them and shows no more data, while a page of 10 leaves
                            // load-more open.
                            if (job.getResult().getData().size() < 10) {
                                refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                refresh.finishLoadMore(true);
                            }
                        }
                    } else {
                        finishFailed();
                    }
                } else {
                    finishFailed();
                }
            }

            @Override
            public void onException(Exception e) {
                // An exception from the request also ends the gesture as failed, after the
                // parent's handling.
                super.onException(e);
                finishFailed();
            }
        });
    }

    /**
     * Ends the refresh or the load-more as failed. A failed later page steps mIndex back, so the
     * next pull asks for that page again.
     */
    private void finishFailed() {
        if (mIndex == 1) {
            refresh.finishRefresh(false);
        } else {
            mIndex--;
            refresh.finishLoadMore(false);
        }
    }
}
