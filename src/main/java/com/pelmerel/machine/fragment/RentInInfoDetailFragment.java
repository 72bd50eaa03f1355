/*
 * Shows the lease terms of a rented-in machine as read-only text. setViews takes a machine detail
 * and copies its lease fields into eight labels. When the lease is missing, setViews leaves the
 * labels as they are.
 */
package com.pelmerel.machine.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.presenter.InBasicPresenter;
import com.pelmerel.machine.proj.MachineDetailBean;
import com.pelmerel.machine.utils.DateUtils;

public class RentInInfoDetailFragment extends BaseFragment {

    @BindView(R.id.tvRentDate)
    TextView tvRentDate;
    @BindView(R.id.tvRentInPrice)
    TextView tvRentInPrice;
    @BindView(R.id.tvRentInType)
    TextView tvRentInType;
    @BindView(R.id.tvDelayPrice)
    TextView tvDelayPrice;
    @BindView(R.id.tvDelayType)
    TextView tvDelayType;
    @BindView(R.id.tvNowData)
    TextView tvNowData;
    @BindView(R.id.tvSiJiNum)
    TextView tvSiJiNum;

    @BindView(R.id.tvRemark)
    TextView tvRemark;

    @Override
    protected InBasicPresenter createPresenter() {
        return new InBasicPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rent_in_info_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }


    @Override
    public void bundleData(Bundle bundle) {

    }

    @Override
    protected int titleBarType() {
        return 0;
    }

    /**
     * Nothing is written when getLease returns null, so the labels keep their layout text.
     */
    public void setViews(MachineDetailBean.MachineDetail machineDetail) {
        MachineDetailBean.MachineDetail.Lease lease = machineDetail.getLease();

        if (lease != null) {
            // The start time is shown to the minute on a 24-hour clock, in the pattern
            // year-month-day hour:minute.
            tvRentDate.setText(DateUtils.convertToString(lease.getStartTime(), "yyyy-MM-dd HH:mm"));
            tvRemark.setText(lease.getRemake());
            // Numeric lease values are turned into text with String.valueOf; the cycle and remark
            // fields are set as text directly.
            tvRentInPrice.setText(String.valueOf(lease.getPrice()));
            tvRentInType.setText(lease.getCycle());
            tvDelayPrice.setText(String.valueOf(lease.getDelayPrice()));
            tvDelayType.setText(lease.getDelayCycle());
            tvNowData.setText(String.valueOf(lease.getDashboardData()));
            tvSiJiNum.setText(String.valueOf(lease.getRentalMode()));
        }
    }
}
