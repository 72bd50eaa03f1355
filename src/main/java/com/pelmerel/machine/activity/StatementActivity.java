/*
 * Shows a screen with a fixed title and a static layout: it has no presenter, initData loads
 * nothing, and it uses the same title bar type as the screens around it.
 */
package com.pelmerel.machine.activity;

import com.pelmerel.machine.R;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.base.BasePresenter;

public class StatementActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        // With a null presenter, nothing on this screen may call one.
        return null;
    }

    @Override
    public void initView() {
        setTitle("设备折旧");
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_statement;
    }


    @Override
    protected int titleBarType() {
        return 2;
    }
}
