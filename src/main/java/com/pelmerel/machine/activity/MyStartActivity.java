/*
 * Screen with a fixed title and the activity_my_start layout; it has no presenter and loads no
 * data, so all of its content comes from the layout.
 */
package com.pelmerel.machine.activity;

import com.pelmerel.machine.R;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.base.BasePresenter;

public class MyStartActivity extends BaseActivity {

    @Override
    public void initView() {
        setTitle("我发起");
    }

    @Override
    public void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_start;
    }

    @Override
    protected int titleBarType() {
        return 0;
    }

}
