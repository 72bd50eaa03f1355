/*
 * Shows a machine's maintenance record as read-only text. setViews copies the equipmentMaintain
 * section of a MachineDetail into five text views; the fragment has no presenter (createPresenter
 * returns null) and keeps no state of its own.
 */
package com.pelmerel.machine.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.proj.MachineDetailBean;

public class InMaintainDetailFragment extends BaseFragment {
    @BindView(R.id.tvMaintain)
    TextView tvMaintain;
    @BindView(R.id.tvMaintainType)
    TextView tvMaintainType;
    @BindView(R.id.tvMaintainType1)
    TextView tvMaintainType1;
    @BindView(R.id.tvMaintainNowData)
    TextView tvMaintainNowData;
    @BindView(R.id.tvRemark)
    TextView tvRemark;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }


    @Override
    protected int titleBarType() {
        return 0;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_in_maintain_detail;
    }

    @Override
    public void bundleData(Bundle bundle) {

    }

    /**
     * Needs the views bound and getEquipmentMaintain non-null. The cycle and current value go
     * through String.valueOf, and the same maintain type fills two views.
     */
    public void setViews(MachineDetailBean.MachineDetail data) {
        tvMaintain.setText(String.valueOf(data.getEquipmentMaintain().getMaintainCycle()));
        tvMaintainNowData.setText(String.valueOf(data.getEquipmentMaintain().getCurrentValue()));
        tvRemark.setText(data.getEquipmentMaintain().getRemake());
        tvMaintainType.setText(data.getEquipmentMaintain().getMaintainType());
        tvMaintainType1.setText(data.getEquipmentMaintain().getMaintainType());
    }
}
