/*
 * Shows a fixed layout with no data, no presenter and no input handling. Every lifecycle hook is
 * empty, and only the layout id is supplied.
 */
package com.pelmerel.machine.fragment;

import android.os.Bundle;

import com.pelmerel.machine.R;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.base.BasePresenter;

/**
 * 功能：入库使用界面
 */
public class InUseFragment extends BaseFragment {

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // Null because nothing here loads data.
        return null;
    }

    @Override
    public void bundleData(Bundle data) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_in_use;
    }

    @Override
    protected int titleBarType() {
        return 0;
    }
}
