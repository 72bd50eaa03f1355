/*
 * Screen that sets its title and layout but has no presenter and loads no data.
 */
package com.pelmerel.machine.activity;

import com.pelmerel.machine.R;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.base.BasePresenter;

public class InfoActivity extends BaseActivity {
    @Override
    public void initView() {
        setTitle("处理记录");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    protected int titleBarType() {
        return 2;
    }
}
