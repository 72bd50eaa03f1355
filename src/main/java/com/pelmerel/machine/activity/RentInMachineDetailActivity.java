/*
 * Shows a rented-in machine's details in swipeable tabs and loads the data once from the
 * presenter. initView reads the "status" and "machine" extras and builds two or three tab
 * fragments in tabFragments. initData then asks MachineDetailPresenter for the detail by machine
 * id, and machineDetailBack pushes the result into the first two fragments by index. For status 2
 * and 7 a third usage tab is added, and it receives the machine through its arguments bundle
 * rather than through the callback.
 */
package com.pelmerel.machine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.TabFragmentAdapter;
import com.pelmerel.machine.fragment.InUseDetailFragment;
import com.pelmerel.machine.fragment.RentInBasicDetailFragment;
import com.pelmerel.machine.fragment.RentInInfoDetailFragment;
import com.pelmerel.machine.fragment.RentUseDetailFragment;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.presenter.MachineDetailPresenter;
import com.pelmerel.machine.mvp.view.MachineDetailView;
import com.pelmerel.machine.proj.Machine;
import com.pelmerel.machine.proj.MachineDetailBean;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class RentInMachineDetailActivity extends BaseActivity<MachineDetailPresenter> implements MachineDetailView {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab titles, matched to tabFragments by index; both are handed to TabFragmentAdapter
     * together.
     */
    private String[] tabs;
    /**
     * Order matters here: machineDetailBack casts index 0 and index 1 to the basic and rent-info
     * fragments, so every branch must add those two first.
     */
    private List<BaseFragment> tabFragments = new ArrayList<>();
    private Machine machine;
    @BindView(R.id.tvRight)
    TextView tvRight;
    /**
     * Read from the intent extra "status", which defaults to 0 when absent; 0 falls into the
     * two-tab branch.
     */
    private int status;

    @Override
    protected MachineDetailPresenter createPresenter() {
        return new MachineDetailPresenter();
    }

    @Override
    public void initView() {
        setTitle("设备详情");
        status = getIntent().getIntExtra("status", 0);
        machine = (Machine) getIntent().getSerializableExtra("machine");
        // Status 2 adds InUseDetailFragment and status 7 adds RentUseDetailFragment as the third
        // tab; any other value, including the default 0, shows only two tabs.
        if (status == 2) {
            tabs = new String[]{"基本信息", "租赁信息", "使用信息"};
            tabFragments.add(new RentInBasicDetailFragment());
            tabFragments.add(new RentInInfoDetailFragment());
            InUseDetailFragment fragment = new InUseDetailFragment();
            // The third fragment gets the machine through its arguments, so machineDetailBack
            // never updates it.
            Bundle bundle = new Bundle();
            bundle.putSerializable("machine", machine);
            fragment.setArguments(bundle);
            tabFragments.add(fragment);
            viewPager.setOffscreenPageLimit(3);
        } else if (status == 7) {
            tabs = new String[]{"基本信息", "租赁信息", "使用信息"};
            tabFragments.add(new RentInBasicDetailFragment());
            tabFragments.add(new RentInInfoDetailFragment());
            RentUseDetailFragment fragment = new RentUseDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("machine", machine);
            fragment.setArguments(bundle);
            tabFragments.add(fragment);
            viewPager.setOffscreenPageLimit(3);
        } else {
            tabs = new String[]{"基本信息", "租赁信息"};
            tabFragments.add(new RentInBasicDetailFragment());
            tabFragments.add(new RentInInfoDetailFragment());
            viewPager.setOffscreenPageLimit(2);
        }
        // The adapter must be set before setupWithViewPager so that the TabLayout can take its
        // tabs and titles from it.
        viewPager.setAdapter(new TabFragmentAdapter(tabFragments, tabs, getSupportFragmentManager(), this));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initData() {
        showLoading();
        // Relies on initView having run first, since machine is read from the intent there.
        presenter.getMachineDetail(machine.getId());
    }

    @Override
    public void machineDetailBack(MachineDetailBean.MachineDetail data) {
        dismissLoading();
        // A null detail counts as a failed load: the tabs keep whatever they already showed and a
        // toast appears.
        if (null != data) {
            ((RentInBasicDetailFragment) tabFragments.get(0)).setViews(data);
            ((RentInInfoDetailFragment) tabFragments.get(1)).setViews(data);
        } else {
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
