/*
 * Edits an existing machine using the same three input fragments as the entry screen. initData
 * loads the machine's current detail by id, and machineDetailBack fills each fragment through
 * setViews. Confirm builds an InReqBean in the same order as entry, stamps it with the machine id
 * and sends it with presenter.in. inBack posts EVENT_MACHINE_REFRESH, shows a toast and closes on
 * success.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.TabFragmentAdapter;
import com.pelmerel.machine.fragment.InBasicFragment;
import com.pelmerel.machine.fragment.InFinanceFragment;
import com.pelmerel.machine.fragment.InMaintainFragment;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.presenter.MachineEditPresenter;
import com.pelmerel.machine.mvp.view.MachineEditView;
import com.pelmerel.machine.proj.InReqBean;
import com.pelmerel.machine.proj.Machine;
import com.pelmerel.machine.proj.MachineDetailBean;
import com.pelmerel.machine.utils.Event;
import com.pelmerel.machine.utils.EventBusUtil;
import com.pelmerel.machine.utils.EventCode;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class InMachineEditActivity extends BaseActivity<MachineEditPresenter> implements MachineEditView {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.btnSure)
    Button btnSure;

    /**
     * Titles follow the same order as tabFragments, which onClick and machineDetailBack index
     * into.
     */
    private String[] tabs = {"基本信息", "财务信息", "保养信息"};
    private List<BaseFragment> tabFragments = new ArrayList<>();

    private Machine machine;

    @Override
    protected MachineEditPresenter createPresenter() {
        return new MachineEditPresenter();
    }

    @Override
    public void initView() {
        setTitle("信息变更");

        // Required: initData and the confirm handler both call machine.getId().
        machine = (Machine) getIntent().getSerializableExtra("machine");

        tabFragments.add(new InBasicFragment());
        tabFragments.add(new InFinanceFragment());
        tabFragments.add(new InMaintainFragment());
        viewPager.setAdapter(new TabFragmentAdapter(tabFragments, tabs, getSupportFragmentManager(), this));
        // A limit of 3 keeps all three input fragments alive, so setViews and getData can reach
        // each one.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);

        // btnSure is bound as a field, so its click handler is attached here rather than through
        // an annotation.
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InReqBean reqBean = ((InBasicFragment)tabFragments.get(0)).getReqBean();
                if (reqBean == null) {
                    return;
                }
                // Setting the existing id is what makes this request an update of this machine;
                // the entry screen leaves it unset.
                reqBean.setId(machine.getId());

                // As on the entry screen, a false result from either later tab stops the
                // submission before loading is shown.
                if (!((InFinanceFragment) tabFragments.get(1)).getData(reqBean)) {
                    return;
                }
                if (!((InMaintainFragment) tabFragments.get(2)).getData(reqBean)) {
                    return;
                }
                showLoading();
                presenter.in(reqBean);
            }
        });
    }

    @Override
    public void initData() {
        showLoading();
        presenter.getMachineDetail(machine.getId());
    }

    @Override
    public void machineDetailBack(MachineDetailBean.MachineDetail machineDetail) {
        dismissLoading();
        // Fills the form with the current values, in the same index order that the confirm handler
        // reads them back.
        if (machineDetail != null) {
            ((InBasicFragment)tabFragments.get(0)).setViews(machineDetail);
            ((InFinanceFragment) tabFragments.get(1)).setViews(machineDetail);
            ((InMaintainFragment) tabFragments.get(2)).setViews(machineDetail);
        } else {
            showToast("获取失败");
        }
    }

    @Override
    public void inBack(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            // EVENT_MACHINE_REFRESH is posted here, unlike EVENT_MAIN_REFRESH in InActivity, before the screen closes.
            EventBusUtil.sendEvent(new Event<>(EventCode.EVENT_MACHINE_REFRESH));
            // A success toast is shown before finish, so it stays visible after the screen closes.
            showToast("变更成功");
            finish();
        } else {
            showToast("变更失败");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_machine_edit;
    }

    @Override
    protected int titleBarType() {
        return 2;
    }
}
