/*
 * Collects and validates the lease terms for renting a machine in, and can prefill them from an
 * existing lease. initView ties the operator-count row to the radio group, and initData creates
 * the shared leaseDtoBean and sets rentInTime to now. onClick lets the user pick the start time
 * and the two cycle labels. getData reads the form into leaseDtoBean and attaches it to the
 * caller's request, while setViews writes a lease back into the same widgets and rentInTime. Both
 * getData and setViews dereference leaseDtoBean, so initData must have run first.
 */
package com.pelmerel.machine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.presenter.RentInInfoPresenter;
import com.pelmerel.machine.mvp.view.RentInInfoView;
import com.pelmerel.machine.proj.CorporationBean;
import com.pelmerel.machine.proj.Dictionary;
import com.pelmerel.machine.proj.MachineDetailBean;
import com.pelmerel.machine.proj.ProjectBean;
import com.pelmerel.machine.proj.RentInReqBean;
import com.pelmerel.machine.utils.DateUtils;
import com.pelmerel.machine.utils.Utils;
import com.pelmerel.machine.widget.RentTypesDialog;
import com.pelmerel.machine.widget.timeselector.TimeSelector;

import java.util.Date;

public class RentInInfoFragment extends BaseFragment<RentInInfoPresenter> implements RentInInfoView {

    @BindView(R.id.tvRentDate)
    TextView tvRentDate;
    @BindView(R.id.tvRentInType)
    TextView tvRentInType;
    @BindView(R.id.etRentInPrice)
    EditText etRentInPrice;
    @BindView(R.id.etSiJiNum)
    EditText etSiJiNum;
    @BindView(R.id.rgNaked)
    RadioGroup rgNaked;
    @BindView(R.id.etNowData)
    EditText etNowData;
    @BindView(R.id.layoutNowData)
    LinearLayout layoutNowData;
    @BindView(R.id.layoutSiJi)
    LinearLayout layoutSiJi;
    @BindView(R.id.etDelayPrice)
    EditText etDelayPrice;
    @BindView(R.id.tvDelayType)
    TextView tvDelayType;
    @BindView(R.id.etRemark)
    EditText etRemark;

    /**
     * One lease object reused by every getData call. Repeated calls overwrite this same instance
     * and attach it again rather than building a new one.
     */
    RentInReqBean.LeaseDtoBean leaseDtoBean;

    /**
     * Start time in epoch milliseconds, kept in step with the tvRentDate label by initData, the
     * picker callback and setViews.
     */
    private long rentInTime;

    private ProjectBean.Project project;
    private CorporationBean.Corporation corporation;

    @Override
    protected RentInInfoPresenter createPresenter() {
        return new RentInInfoPresenter();
    }

    @Override
    public void bundleData(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rent_in_info;
    }

    @Override
    public void initView() {
        // rbNo hides the operator-count row and rbYes shows it; any other id leaves visibility as
        // it is. getData tests the same rbYes id, so the count is only validated while the row is
        // shown.
        rgNaked.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbNo:
                        layoutSiJi.setVisibility(View.GONE);
                        break;
                    case R.id.rbYes:
                        layoutSiJi.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        leaseDtoBean = new RentInReqBean.LeaseDtoBean();

        // Presetting the start time means getData has a value even if the picker is never opened.
        rentInTime = System.currentTimeMillis();
        tvRentDate.setText(DateUtils.convertToString(rentInTime, "yyyy-MM-dd HH:mm"));
    }

    @Override
    protected int titleBarType() {
        return 0;
    }

    @OnClick({R.id.tvRentInType, R.id.tvRentDate, R.id.tvDelayType})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRentDate:
                // The picker is bounded by two instants parsed with the same pattern as the label.
                // On confirm, both rentInTime and the label are updated so the value sent and the
                // value shown agree.
                TimeSelector timeSelector = new TimeSelector(context, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(Date date) {
                        rentInTime = date.getTime();
                        tvRentDate.setText(DateUtils.convertToString(date.getTime(), "yyyy-MM-dd HH:mm"));
                    }
                }, DateUtils.convertToLong("2000-01-01 00:00", "yyyy-MM-dd HH:mm"), DateUtils.convertToLong("2050-12-31 11:59", "yyyy-MM-dd HH:mm"));
                timeSelector.setMode(TimeSelector.MODE.YMDHM);
                // The picker opens at the current time, not at the currently chosen rentInTime.
                timeSelector.setNowTime(System.currentTimeMillis());
                timeSelector.show();
                break;
            case R.id.tvRentInType:
                Utils.showOrHide(context);
                // Only the chosen Dictionary's display name is kept, and getData later sends that
                // label text as the cycle.
                RentTypesDialog rentTypesDialog = new RentTypesDialog(context);
                rentTypesDialog.create(new RentTypesDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(Dictionary dictionary) {
                        tvRentInType.setText(dictionary.getName());
                    }
                });
                break;
            case R.id.tvDelayType:
                Utils.showOrHide(context);
                RentTypesDialog rentTypesDialogDelay = new RentTypesDialog(context);
                rentTypesDialogDelay.create(new RentTypesDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(Dictionary dictionary) {
                        tvDelayType.setText(dictionary.getName());
                    }
                });
                break;
        }
    }

    /**
     * Validates in order: rent price, delay price, then operator count when rbYes is checked. The
     * first failure shows a toast and returns false before any field of leaseDtoBean is written,
     * so the request is left untouched. On success every lease field is filled, the bean is
     * attached to rentInReqBean, and the method returns true.
     */
    public boolean getData(RentInReqBean rentInReqBean) {
        String price = etRentInPrice.getText().toString();
        if (TextUtils.isEmpty(price)) {
            showToast("请输入租赁价格");
            return false;
        }
        String delayPrice = etDelayPrice.getText().toString();
        if (TextUtils.isEmpty(delayPrice)) {
            showToast("请输入延期价格");
            return false;
        }
        // The operator count is stored in rentalMode: rbYes with "3" gives 3, and rbNo gives 0.
        // setViews reads the same encoding back.
        if (rgNaked.getCheckedRadioButtonId() == R.id.rbYes) {
            String siJi = etSiJiNum.getText().toString();
            if (TextUtils.isEmpty(siJi)) {
                showToast("请输入操作员数量");
                return false;
            }
            // "0" or a negative count is rejected here, so a stored nonzero rentalMode always
            // means rbYes.
            if (Integer.parseInt(siJi) <= 0) {
                showToast("操作员数量需要大于0");
                return false;
            }
            leaseDtoBean.setRentalMode(Integer.parseInt(siJi));
        } else {
            leaseDtoBean.setRentalMode(0);
        }

        leaseDtoBean.setStartTime(rentInTime);
        // Both cycles take the label text as shown, so if no dialog choice was made, the label's
        // initial text is sent.
        leaseDtoBean.setCycle(tvRentInType.getText().toString());
        leaseDtoBean.setDelayCycle(tvDelayType.getText().toString());

        leaseDtoBean.setPrice(Double.parseDouble(price));
        leaseDtoBean.setDelayPrice(Double.parseDouble(delayPrice));
        leaseDtoBean.setRemake(etRemark.getText().toString());
        String nowData = etNowData.getText().toString();
        // An empty dashboard reading is sent as 0. For example, "" gives 0 and "1250" gives 1250.
        leaseDtoBean.setDashboardData(TextUtils.isEmpty(nowData) ? 0 : Integer.parseInt(nowData));

        rentInReqBean.setLeaseDto(leaseDtoBean);
        return true;
    }

    /**
     * Does nothing when the detail has no lease. Otherwise it copies the start time into both
     * rentInTime and leaseDtoBean, and shows numbers through String.valueOf, so a price of 1500.0
     * appears as "1500.0".
     */
    public void setViews(MachineDetailBean.MachineDetail detail) {
        MachineDetailBean.MachineDetail.Lease lease = detail.getLease();
        if (lease == null) return;

        rentInTime = lease.getStartTime();
        tvRentDate.setText(DateUtils.convertToString(lease.getStartTime(), "yyyy-MM-dd HH:mm"));
        leaseDtoBean.setStartTime(lease.getStartTime());
        etRemark.setText(lease.getRemake());
        etRentInPrice.setText(String.valueOf(lease.getPrice()));
        tvRentInType.setText(lease.getCycle());
        etDelayPrice.setText(String.valueOf(lease.getDelayPrice()));
        tvDelayType.setText(lease.getDelayCycle());
        etNowData.setText(String.valueOf(lease.getDashboardData()));
        // rentalMode 0 selects rbNo. Any other value selects rbYes and fills the operator count
        // with that value, mirroring how getData encodes it.
        if (lease.getRentalMode() == 0) {
            rgNaked.check(R.id.rbNo);
        } else {
            rgNaked.check(R.id.rbYes);
            layoutSiJi.setVisibility(View.VISIBLE);
            etSiJiNum.setText(String.valueOf(lease.getRentalMode()));
        }
    }
}
