/*
 * Runs the machine entry screen: three input tabs in a ViewPager, and a confirm button that
 * assembles one InReqBean from all of them and sends it through InPresenter. On confirm, the basic
 * tab creates the bean, then the finance and maintenance tabs add their data to it. The first null
 * bean or false result stops the submission before any request is made. The presenter's result
 * arrives in inBack, which either posts a refresh event and closes the screen or shows a toast.
 * The right-hand title text opens InWithExcelActivity instead.
 */
package com.pelmerel.machine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.TabFragmentAdapter;
import com.pelmerel.machine.fragment.InBasicFragment;
import com.pelmerel.machine.fragment.InFinanceFragment;
import com.pelmerel.machine.fragment.InMaintainFragment;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.presenter.InPresenter;
import com.pelmerel.machine.mvp.view.InView;
import com.pelmerel.machine.proj.InReqBean;
import com.pelmerel.machine.utils.Event;
import com.pelmerel.machine.utils.EventBusUtil;
import com.pelmerel.machine.utils.EventCode;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class InActivity extends BaseActivity<InPresenter> implements InView {

    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab titles, given to TabFragmentAdapter together with tabFragments, so the order must match
     * the fragment order below.
     */
    private String[] tabs = {"基本信息", "财务信息", "保养信息"};
    /**
     * Index 0 is basic, 1 is finance and 2 is maintenance. onClick casts by these indices, so
     * reordering the adds would cause ClassCastException on confirm.
     */
    private List<BaseFragment> tabFragments = new ArrayList<>();

    @Override
    protected InPresenter createPresenter() {
        return new InPresenter();
    }

    @Override
    public void initView() {
        setTitle("设备入库");

        // The newline splits the label over two lines in the title bar.
        tvRight.setText("表格\n导入");

        tabFragments.add(new InBasicFragment());
        tabFragments.add(new InFinanceFragment());
        tabFragments.add(new InMaintainFragment());
        viewPager.setAdapter(new TabFragmentAdapter(tabFragments, tabs, getSupportFragmentManager(), this));
        // With three pages, a limit of 3 keeps every fragment alive, so onClick can read all of
        // them whichever tab is showing.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initData() {

    }

    /**
     * Both views go to one handler, which tells them apart by view id.
     */
    @OnClick({R.id.tvRight, R.id.btnSure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSure:
                // The basic tab supplies the bean; null ends the submission before the other tabs
                // are read.
                InReqBean reqBean = ((InBasicFragment)tabFragments.get(0)).getReqBean();
                if (reqBean == null) {
                    return;
                }
                // The finance and maintenance tabs write into the same bean and return false to
                // stop the submission.
                if (!((InFinanceFragment) tabFragments.get(1)).getData(reqBean)) {
                    return;
                }
                if (!((InMaintainFragment) tabFragments.get(2)).getData(reqBean)) {
                    return;
                }
                // The loading indicator is shown only after all three checks pass; inBack
                // dismisses it.
                showLoading();
                presenter.in(reqBean);
                break;
            case R.id.tvRight:
                startActivity(new Intent(this, InWithExcelActivity.class));
                break;
        }
    }

    @Override
    public void inBack(boolean isSuccess) {
        // The indicator is dismissed on both outcomes, so a failure does not leave it on screen.
        dismissLoading();
        if (isSuccess) {
            // EVENT_MAIN_REFRESH is posted to the event bus before the screen closes, so its listeners
            // can react.
            EventBusUtil.sendEvent(new Event<>(EventCode.EVENT_MAIN_REFRESH));
            finish();
        } else {
            // On failure the screen stays open with the entered data, so the user can confirm
            // again.
            showToast("入库失败");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_in;
    }

    @Override
    protected int titleBarType() {
        return 2;
    }
}
