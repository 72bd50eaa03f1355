/*
 * Screen titled for assigning staff; it only sets its layout and title, creates no presenter and
 * loads no data.
 */
package com.pelmerel.machine.activity;

import com.pelmerel.machine.R;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.base.BasePresenter;

public class MachinePersonSetActivity extends BaseActivity {
    @Override
    protected int titleBarType() {
        return 2;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_machine_person_set;
    }

    @Override
    public void initView() {
        setTitle("分配人员");
    }

    @Override
    public void initData() {

    }
}
