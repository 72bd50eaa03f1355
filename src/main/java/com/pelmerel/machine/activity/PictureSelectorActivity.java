/*
 * Activity that only shows the activity_picture_selector layout with title bar type 2; it creates
 * no presenter, and its view setup and data setup do nothing.
 */
package com.pelmerel.machine.activity;

import com.pelmerel.machine.R;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.base.BasePresenter;

public class PictureSelectorActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_selector;
    }

    @Override
    protected int titleBarType() {
        return 2;
    }
}
