/*
 * Shows a static settings layout titled for the depreciation method. It has no presenter, no data
 * loading and no event handling.
 */
package com.pelmerel.machine.activity;

import com.pelmerel.machine.R;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.base.BasePresenter;

public class DepreciateSettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_depreciate_setting;
    }
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created.
        return null;
    }
    @Override
    public void initData() {
    }
    @Override
    protected int titleBarType() {
        return 2;
    }
    @Override
    public void initView() {
        setTitle("折旧方式");
    }

}
