/*
 * Shows a read-only detail view of the machine passed in the Intent. Which tabs appear depends on
 * the user's role and the "status" extra. initView picks the tab set, initData requests the detail
 * by machine id, and machineDetailBack passes the result to the fragments. machineDetailBack
 * repeats the same role and status branching to find each fragment by index, so the two methods
 * must be changed together. The use-detail fragments for status 2 and 7 get the machine through
 * their arguments instead of through setViews.
 */
package com.pelmerel.machine.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.TabFragmentAdapter;
import com.pelmerel.machine.fragment.InBasicDetailFragment;
import com.pelmerel.machine.fragment.InFinanceDetailFragment;
import com.pelmerel.machine.fragment.InMaintainDetailFragment;
import com.pelmerel.machine.fragment.InUseDetailFragment;
import com.pelmerel.machine.fragment.RentUseDetailFragment;
import com.pelmerel.machine.manager.RoleManager;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.presenter.MachineDetailPresenter;
import com.pelmerel.machine.mvp.view.MachineDetailView;
import com.pelmerel.machine.proj.Machine;
import com.pelmerel.machine.proj.MachineDetailBean;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class InMachineDetailActivity extends BaseActivity<MachineDetailPresenter> implements MachineDetailView {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Filled in by initView per branch, always with the same length and order as tabFragments.
     */
    private String[] tabs;
    private List<BaseFragment> tabFragments = new ArrayList<>();

    /**
     * Defaults to 0 when the extra is absent. For role 1 or 2 that falls into the last branch,
     * which shows three tabs with finance.
     */
    private int status;
    private Machine machine;


    @Override
    protected MachineDetailPresenter createPresenter() {
        return new MachineDetailPresenter();
    }

    @Override
    public void initView() {
        setTitle("设备详情");

        status = getIntent().getIntExtra("status", 0);

        // Must be present: initData calls machine.getId() right after initView.
        machine = (Machine) getIntent().getSerializableExtra("machine");

        // Role 1 or 2 gets a tab set chosen by status; any other role gets only basic and
        // maintenance.
        if (RoleManager.getInstance().getRole() == 1 || RoleManager.getInstance().getRole() == 2) {
            if (status == 2) {
                tabs = new String[]{"基本信息", "保养信息", "使用信息"};
                tabFragments.add(new InBasicDetailFragment());
                tabFragments.add(new InMaintainDetailFragment());
                // For status 2 the third tab receives the machine in its arguments bundle;
                // machineDetailBack never calls setViews on it.
                InUseDetailFragment inUseDetailFragment = new InUseDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("machine", machine);
                inUseDetailFragment.setArguments(bundle);
                tabFragments.add(inUseDetailFragment);
                // With three pages, any page is at most two away from the current one, so a limit
                // of 2 keeps all of them alive.
                viewPager.setOffscreenPageLimit(2);
            } else if (status == 7) {
                tabs = new String[]{"基本信息", "保养信息", "使用信息"};
                tabFragments.add(new InBasicDetailFragment());
                tabFragments.add(new InMaintainDetailFragment());
                // Status 7 has the same layout as status 2, but the third tab is
                // RentUseDetailFragment.
                RentUseDetailFragment rentUseDetailFragment = new RentUseDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("machine", machine);
                rentUseDetailFragment.setArguments(bundle);
                tabFragments.add(rentUseDetailFragment);
                viewPager.setOffscreenPageLimit(2);
            } else if (status == 4 || status == 5) {
                tabs = new String[]{"基本信息", "保养信息"};
                tabFragments.add(new InBasicDetailFragment());
                tabFragments.add(new InMaintainDetailFragment());
                viewPager.setOffscreenPageLimit(2);
            } else {
                // Any other status, including the default 0, shows finance as the second tab.
                tabs = new String[]{"基本信息", "财务信息", "保养信息"};
                tabFragments.add(new InBasicDetailFragment());
                tabFragments.add(new InFinanceDetailFragment());
                tabFragments.add(new InMaintainDetailFragment());
                viewPager.setOffscreenPageLimit(3);
            }

        } else {
            tabs = new String[]{"基本信息", "保养信息"};
            tabFragments.add(new InBasicDetailFragment());
            tabFragments.add(new InMaintainDetailFragment());
            viewPager.setOffscreenPageLimit(2);
        }


        viewPager.setAdapter(new TabFragmentAdapter(tabFragments, tabs, getSupportFragmentManager(), this));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initData() {
        showLoading();
        // The answer arrives asynchronously in machineDetailBack, which also dismisses the loading
        // indicator.
        presenter.getMachineDetail(machine.getId());
    }


    @Override
    public void machineDetailBack(MachineDetailBean.MachineDetail machineDetail) {
        dismissLoading();
        if (machineDetail != null) {
            if (RoleManager.getInstance().getRole() == 1 || RoleManager.getInstance().getRole() == 2) {
                // For these four statuses index 1 holds maintenance and index 2, if present, is a
                // use tab left alone. Otherwise finance is at 1 and maintenance at 2, exactly as
                // initView built them.
                if (status == 2 || status == 7 || status == 4 || status == 5) {
                    ((InBasicDetailFragment) tabFragments.get(0)).setViews(machineDetail);
                    ((InMaintainDetailFragment) tabFragments.get(1)).setViews(machineDetail);
                } else {
                    ((InBasicDetailFragment) tabFragments.get(0)).setViews(machineDetail);
                    ((InFinanceDetailFragment) tabFragments.get(1)).setViews(machineDetail);
                    ((InMaintainDetailFragment) tabFragments.get(2)).setViews(machineDetail);
                }
            } else {
                ((InBasicDetailFragment) tabFragments.get(0)).setViews(machineDetail);
                ((InMaintainDetailFragment) tabFragments.get(1)).setViews(machineDetail);
            }
        } else {
            // A null detail is treated as a failed request, and no fragment is updated.
            showToast("获取详情失败");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_machine_detail;
    }

    @Override
    protected int titleBarType() {
        return 2;
    }
}
