/*
 * Shows the report-export layout with its title and creates a DocPresenter. The activity itself
 * starts no calls to the presenter.
 */
package com.pelmerel.machine.activity;

import com.pelmerel.machine.R;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.DocPresenter;
import com.pelmerel.machine.mvp.view.DocView;

public class DocActivity extends BaseActivity<DocPresenter> implements DocView {

    @Override
    public int getLayoutId() {
        return R.layout.activity_doc;
    }

    @Override
    public void initData() {

    }

    @Override
    protected DocPresenter createPresenter() {
        // The presenter is created here, but nothing in this class calls it.
        return new DocPresenter();
    }

    @Override
    public void initView() {
        setTitle("报表导出");
    }

    @Override
    protected int titleBarType() {
        return 2;
    }
}
