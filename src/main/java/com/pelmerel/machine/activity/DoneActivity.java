package com.pelmerel.machine.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.DoneAdapter;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * List of approved items. No presenter is created, so createPresenter returns null.
 */
public class DoneActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    DoneAdapter doneAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_done;
    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    @Override
    public void initData() {
    }
    @Override
    public void initView() {
        setTitle("已审批");
        // The adapter gets item_done_recycler as its row layout and starts with no data.
        doneAdapter = new DoneAdapter(R.layout.item_done_recycler);
        recycler.setAdapter(doneAdapter);
    }
    @Override
    protected int titleBarType() {
        return 2;
    }

}
