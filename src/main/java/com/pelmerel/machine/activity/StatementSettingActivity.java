/*
 * Shows a screen with a fixed title and a static layout: it creates no presenter, initData does
 * nothing, and it uses the same title bar type as the screens around it.
 */
package com.pelmerel.machine.activity;

import com.pelmerel.machine.R;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.base.BasePresenter;

public class StatementSettingActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        // With a null presenter, nothing on this screen may call one.
        return null;
    }

    @Override
    public void initView() {
        setTitle("结算方式");
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_statement_setting;
    }


    @Override
    protected int titleBarType() {
        return 2;
    }
}
