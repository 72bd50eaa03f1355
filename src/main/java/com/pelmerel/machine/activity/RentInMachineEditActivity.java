/*
 * Edits a rented-in machine's data across two tab fragments and submits the changes. initView
 * builds the basic and rent-info fragments and wires the confirm button, and initData loads the
 * current detail, which machineDetailBack fills into both fragments. On confirm, the basic
 * fragment yields a RentInReqBean and the info fragment adds its fields to that same bean. The
 * presenter's in call then reports its result through inBack.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.TabFragmentAdapter;
import com.pelmerel.machine.fragment.RentInBasicFragment;
import com.pelmerel.machine.fragment.RentInInfoFragment;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.presenter.RentMachineEditPresenter;
import com.pelmerel.machine.mvp.view.RentMachineEditView;
import com.pelmerel.machine.proj.Machine;
import com.pelmerel.machine.proj.MachineDetailBean;
import com.pelmerel.machine.proj.RentInReqBean;
import com.pelmerel.machine.utils.Event;
import com.pelmerel.machine.utils.EventBusUtil;
import com.pelmerel.machine.utils.EventCode;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class RentInMachineEditActivity extends BaseActivity<RentMachineEditPresenter> implements RentMachineEditView {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private String[] tabs = {"基本信息", "租赁信息"};
    /**
     * Index 0 must stay RentInBasicFragment and index 1 RentInInfoFragment, because the click
     * handler and machineDetailBack both cast by these positions.
     */
    private List<BaseFragment> tabFragments = new ArrayList<>();
    private Machine machine;
    @BindView(R.id.btnSure)
    Button btnSure;

    @Override
    protected RentMachineEditPresenter createPresenter() {
        return new RentMachineEditPresenter();
    }

    @Override
    public void initView() {
        setTitle("信息变更");
        machine = (Machine) getIntent().getSerializableExtra("machine");
        tabFragments.add(new RentInBasicFragment());
        tabFragments.add(new RentInInfoFragment());
        viewPager.setAdapter(new TabFragmentAdapter(tabFragments, tabs, getSupportFragmentManager(), this));
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //基本信息
                RentInReqBean bean = ((RentInBasicFragment) tabFragments.get(0)).getReqBean();
                // A null bean stops the submit before any loading indicator appears.
                if (bean == null) return;
                // The id is set here, so the update targets the machine passed in through the
                // intent extra.
                bean.setId(machine.getId());
                //租赁信息
                if(!((RentInInfoFragment) tabFragments.get(1)).getData(bean)) return;
                // Loading is shown only after both tabs have passed, and inBack dismisses it for
                // either result.
                showLoading();
                presenter.in(bean);
            }
        });
    }

    @Override
    public void initData() {
        showLoading();
        // Uses the machine read in initView, so initView must run first.
        presenter.getMachineDetail(machine.getId());
    }

    @Override
    public void machineDetailBack(MachineDetailBean.MachineDetail data) {
        dismissLoading();
        if (null != data) {
            ((RentInBasicFragment) tabFragments.get(0)).setViews(data);
            ((RentInInfoFragment) tabFragments.get(1)).setViews(data);
        } else {
            showToast("获取失败");
        }
    }

    @Override
    public void inBack(boolean success) {
        dismissLoading();
        if(success){
            // EVENT_MACHINE_REFRESH goes out on the EventBus before finish(). On failure the screen stays open
            // with the input intact.
            EventBusUtil.sendEvent(new Event<>(EventCode.EVENT_MACHINE_REFRESH));
            showToast("变更成功");
            finish();
        }else{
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
