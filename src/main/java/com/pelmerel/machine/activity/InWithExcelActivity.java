/*
 * Screen that sets its title and layout but has no presenter and loads no data.
 */
package com.pelmerel.machine.activity;

import com.pelmerel.machine.R;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.base.BasePresenter;

public class InWithExcelActivity extends BaseActivity {
    @Override
    public void initView() {
        setTitle("表格导入");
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
        return R.layout.activity_in_with_excel;
    }

    @Override
    protected int titleBarType() {
        return 2;
    }


}
