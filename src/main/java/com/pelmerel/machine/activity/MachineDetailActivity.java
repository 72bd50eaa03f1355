/*
 * Shows one machine's details in four swipeable tabs, loaded by the machine id passed in the
 * intent. initView builds the tabs and the edit button; initData fetches the detail through the
 * presenter, and machineDetailBack hands the result to the first three tabs. The use tab gets only
 * the id through its arguments and is not filled by the callback.
 */
package com.pelmerel.machine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.TabFragmentAdapter;
import com.pelmerel.machine.fragment.InBasicDetailFragment;
import com.pelmerel.machine.fragment.InFinanceDetailFragment;
import com.pelmerel.machine.fragment.InMaintainDetailFragment;
import com.pelmerel.machine.fragment.InUseDetailFragment;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.presenter.MachineDetailPresenter;
import com.pelmerel.machine.mvp.view.MachineDetailView;
import com.pelmerel.machine.proj.Machine;
import com.pelmerel.machine.proj.MachineDetailBean;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MachineDetailActivity extends BaseActivity<MachineDetailPresenter> implements MachineDetailView {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvRight)
    TextView tvRight;
    private long id;
    private String[] tabs = {"基本信息", "财务信息", "保养信息", "使用信息"};
    private List<BaseFragment> tabFragments = new ArrayList<>();

    @Override
    protected MachineDetailPresenter createPresenter() {
        return new MachineDetailPresenter();
    }

    @Override
    protected int titleBarType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_machine_detail;
    }

    @Override
    public void initView() {
        setTitle("设备详情");
        // A missing extra gives id 0, which is still sent to the presenter and to the edit screen.
        id = getIntent().getLongExtra("id", 0);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MachineDetailActivity.this, MachineEditActivity.class).putExtra("id", id));
                // This screen closes when the edit screen opens, so leaving the edit screen does
                // not return here.
                finish();
            }
        });

        // Order must match the tabs titles and the casts in machineDetailBack, which expect basic,
        // finance and maintain at positions 0, 1 and 2.
        tabFragments.add(new InBasicDetailFragment());
        tabFragments.add(new InFinanceDetailFragment());
        tabFragments.add(new InMaintainDetailFragment());
        // The use tab reads the machine from its arguments.
        InUseDetailFragment useDetailFragment = new InUseDetailFragment();
        Machine machine = new Machine();
        machine.setId(id);
        Bundle bundle = new Bundle();
        bundle.putSerializable("machine", machine);
        useDetailFragment.setArguments(bundle);
        tabFragments.add(useDetailFragment);
        viewPager.setAdapter(new TabFragmentAdapter(tabFragments, tabs, getSupportFragmentManager(), this));
        // A limit of 4 with four tabs keeps every other page retained while any tab is shown, so
        // swiping does not destroy the other fragments.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initData() {
        showLoading();
        presenter.getMachineDetail(id);
    }

    @Override
    public void machineDetailBack(MachineDetailBean.MachineDetail machine) {
        // The loading dialog is dismissed on both success and failure.
        dismissLoading();
        if (machine != null) {
            ((InBasicDetailFragment) tabFragments.get(0)).setViews(machine);
            ((InFinanceDetailFragment) tabFragments.get(1)).setViews(machine);
            ((InMaintainDetailFragment) tabFragments.get(2)).setViews(machine);
        } else {
            showToast("获取详情失败");
        }
    }
}
