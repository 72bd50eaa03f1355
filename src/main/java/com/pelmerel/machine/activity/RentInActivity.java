/*
 * Collects a rent-in request across two tabs and sends it to RentInPresenter. The basic-info
 * fragment builds the request bean, and the info fragment adds its data to that same bean. Either
 * step can reject the input, which stops the submission. The presenter's answer comes back in
 * rentInBack, which ends the loading state and either closes the screen or shows a failure toast.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.TabFragmentAdapter;
import com.pelmerel.machine.fragment.RentInBasicFragment;
import com.pelmerel.machine.fragment.RentInInfoFragment;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.presenter.RentInPresenter;
import com.pelmerel.machine.mvp.view.RentInView;
import com.pelmerel.machine.proj.RentInReqBean;
import com.pelmerel.machine.utils.Event;
import com.pelmerel.machine.utils.EventBusUtil;
import com.pelmerel.machine.utils.EventCode;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class RentInActivity extends BaseActivity<RentInPresenter> implements RentInView{

    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab titles, index-aligned with tabFragments.
     */
    private String[] tabs = {"基本信息", "租赁信息"};
    /**
     * Index 0 must stay RentInBasicFragment and index 1 RentInInfoFragment, because onClick casts
     * by position.
     */
    private List<BaseFragment> tabFragments = new ArrayList<>();

    @Override
    public void initView() {
        tvRight.setText("租入\n记录");
        setTitle("设备租入");

        tabFragments.add(new RentInBasicFragment());
        tabFragments.add(new RentInInfoFragment());
        viewPager.setAdapter(new TabFragmentAdapter(tabFragments, tabs, getSupportFragmentManager(), this));
        // A limit of 2 keeps both pages retained, so both fragments still hold their input when
        // onClick reads them.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rent_in;
    }

    @Override
    protected int titleBarType() {
        return 2;
    }

    @OnClick({R.id.btnSure, R.id.tvRight})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSure:
                // A null bean means the first tab rejected its input, and nothing is sent.
                RentInReqBean reqBean = ((RentInBasicFragment) tabFragments.get(0)).getReqBean();
                if(reqBean == null)
                    return;

                RentInInfoFragment fragment = (RentInInfoFragment) tabFragments.get(1);
                // getData fills the same bean and returns false to stop the submission.
                if(!fragment.getData(reqBean))
                    return;

                presenter.rentIn(reqBean);

                break;
            case R.id.tvRight:
                break;
        }
    }

    @Override
    protected RentInPresenter createPresenter() {
        return new RentInPresenter();
    }

    @Override
    public void rentInBack(boolean isSuccess) {
        dismissLoading();
        // On failure the screen stays open, keeping the entered data, and shows a toast.
        if(isSuccess){
            // EVENT_MAIN_REFRESH is posted before closing.
            EventBusUtil.sendEvent(new Event<>(EventCode.EVENT_MAIN_REFRESH));
            finish();
        } else
            showToast("租入失败");
    }
}
