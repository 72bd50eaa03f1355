/*
 * Shows the current user's own records of request type 1 in pages of ten, with keyword search,
 * pull-to-refresh and load-more. initData builds the request bean and starts a refresh; onRefresh
 * and onLoadMore copy mIndex into the bean and call getData. getData posts the bean as JSON with
 * the user's token, then either replaces the list for page 1 or appends a later page. On any
 * failure, finishFailed ends the refresh or load-more. The refresh listener set in initView is
 * what turns each autoRefresh into a request, and tapping a row opens SellDetailActivity with that
 * item.
 */
package com.pelmerel.machine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.SellAdapter;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.proj.MyReleaseReqBean;
import com.pelmerel.machine.proj.MyReleaseSell;
import com.pelmerel.machine.utils.L;
import com.pelmerel.machine.utils.Utils;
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

public class MySellActivity extends BaseActivity implements OnRefreshLoadMoreListener{

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.etSearch)
    EditText etSearch;
    private SellAdapter sellAdapter;
    /**
     * Request state shared by search and paging; the keyword, page size and user id persist across
     * calls, so a search keyword stays applied on every later page.
     */
    MyReleaseReqBean reqBean;

    @Override
    public void initView() {
        setTitle("我的出售");
        sellAdapter = new SellAdapter();
        // The adapter shows this view whenever its data is empty, for example after a search with
        // no matches.
        sellAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty,null));
        recycler.setAdapter(sellAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    Utils.showOrHide(MySellActivity.this);
                    String text = etSearch.getText().toString();
                    // Searches only when there is text or a stored keyword to clear: an empty box
                    // with no keyword does nothing, while emptying the box after a search stores
                    // the empty keyword and reloads the full list.
                    if (!TextUtils.isEmpty(text) || !TextUtils.isEmpty(reqBean.getKeyword())){
                        reqBean.setKeyword(text);
                        // autoRefresh runs onRefresh, which resets to page 1 before fetching, so
                        // the search result replaces the current list.
                        refresh.autoRefresh();
                        return true;
                    }
                }
                // Returning false leaves any other editor action to the default handling.
                return false;
            }
        });

        refresh.setOnRefreshLoadMoreListener(this);

        sellAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MySellActivity.this,SellDetailActivity.class);
                // The row's data object itself is sent as the extra, so its type must be
                // Serializable or Parcelable.
                intent.putExtra("bean", sellAdapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        reqBean = new MyReleaseReqBean();
        reqBean.setType(1);
        reqBean.setPageSize(10);
        // The type sent here separates this list from other callers of the same endpoint (the
        // transport list sends 3).
        reqBean.setUserId(UserManager.getInstance().getUser().getId());
        refresh.autoRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // mIndex is advanced before the request; if the page fails, finishFailed steps it back,
        // e.g. a failed page 3 leaves mIndex at 2.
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
        Kalle.post(Urls.URL_GET_MY_RELEASE)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .body(new JsonBody(gson.toJson(reqBean)))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()){
                            L.e(response.succeed());
                            // The body is parsed only on a transport success; a false success flag
                            // in the body is then treated like a failed request.
                            MyReleaseSell bean = gson.fromJson(response.succeed(), MyReleaseSell.class);
                            if (bean.isSuccess()){
                                // Page 1 replaces the adapter data; later pages are appended.
                                if (mIndex == 1){
                                    refresh.finishRefresh(true);
                                    sellAdapter.setNewInstance(bean.getResult().getData());
                                }else {
                                    sellAdapter.addData(bean.getResult().getData());
                                    // A short page ends paging: with a page size of 10, a page of
                                    // 7 items stops further load-more, while exactly 10 allows
                                    // another pull, which may come back empty.
                                    if (bean.getResult().getData().size() < 10){
                                        refresh.finishLoadMoreWithNoMoreData();
                                    }else {
                                        refresh.finishLoadMore(true);
                                    }
                                }
                            }else {
                                finishFailed();
                            }
                        }else {
                            finishFailed();
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        L.e(e.getLocalizedMessage());
                        finishFailed();
                    }
                });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_release;
    }

    @Override
    protected int titleBarType() {
        return 2;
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
