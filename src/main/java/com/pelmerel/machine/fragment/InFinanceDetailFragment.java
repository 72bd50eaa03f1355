/*
 * Shows the financial details of one machine: price, purchase date, payment type, loan figures,
 * remark and three photos. Data arrives only through setViews, which must run after the views are
 * bound. setViews also stores the three photo URLs, so tapping a thumbnail opens that URL in a
 * PictureDialog. The rows layout1 to layout3 are made visible only when the payment type equals
 * the literal "按揭"; for any other type they keep the visibility set by the layout.
 */
package com.pelmerel.machine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.presenter.InFinancePresenter;
import com.pelmerel.machine.proj.MachineDetailBean;
import com.pelmerel.machine.utils.DateUtils;
import com.pelmerel.machine.utils.Utils;
import com.pelmerel.machine.widget.PictureDialog;
import com.bumptech.glide.Glide;

public class InFinanceDetailFragment extends BaseFragment {

    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvBuyDate)
    TextView tvBuyDate;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvLoanFirst)
    TextView tvLoanFirst;
    @BindView(R.id.tvLoanTerm)
    TextView tvLoanTerm;
    @BindView(R.id.tvLoanMonth)
    TextView tvLoanMonth;
    @BindView(R.id.ivMachine1)
    ImageView ivMachine1;
    @BindView(R.id.ivMachine2)
    ImageView ivMachine2;
    @BindView(R.id.ivMachine3)
    ImageView ivMachine3;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout1)
    LinearLayout layout1;

    /**
     * Photo URLs from the last setViews call, read by onClick; they stay null until setViews runs.
     */
    private String url1, url2, url3;

    @Override
    protected InFinancePresenter createPresenter() {
        return new InFinancePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_in_finance_detail;
    }

    @Override
    public void bundleData(Bundle bundle) {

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

    @OnClick({R.id.ivMachine1, R.id.ivMachine2, R.id.ivMachine3})
    public void onClick(View view) {
        // Each thumbnail opens the URL stored for its own slot, not the image currently drawn in
        // it.
        switch (view.getId()) {
            case R.id.ivMachine1:
                new PictureDialog(context).create(url1);
                break;
            case R.id.ivMachine2:
                new PictureDialog(context).create(url2);
                break;
            case R.id.ivMachine3:
                new PictureDialog(context).create(url3);
                break;
        }

    }

    public void setViews(MachineDetailBean.MachineDetail detail) {
        // The purchase price is formatted by double2Str before display.
        tvPrice.setText(Utils.double2Str(detail.getFinancial().getPurchasePrice()));
        // The pattern gives a four-digit year, then month and day, each zero-padded to two digits.
        tvBuyDate.setText(DateUtils.convertToString(detail.getFinancial().getPurchaseTime(), "yyyy-MM-dd"));
        tvPayType.setText(detail.getFinancial().getPaymentType());
        // Calling equals on the constant keeps a null payment type from throwing; null simply
        // leaves the rows as they are.
        if ("按揭".equals(detail.getFinancial().getPaymentType())) {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);
            layout3.setVisibility(View.VISIBLE);
        }
        // Term, monthly repayment and down payment are filled whatever the payment type.
        tvLoanTerm.setText(String.valueOf(detail.getFinancial().getLoanTerm()));
        tvLoanFirst.setText(String.valueOf(detail.getFinancial().getLoanFirst()));
        tvLoanMonth.setText(String.valueOf(detail.getFinancial().getMonthlyRepayment()));
        tvRemark.setText(detail.getFinancial().getRemake());
        // The URLs are stored before loading, so a tap opens the same address that was requested
        // even if loading fails.
        url1 = detail.getFinancial().getCertificatePhoto();
        url2 = detail.getFinancial().getInvoicePhoto();
        url3 = detail.getFinancial().getTransferPhoto();
        // Glide loads each photo into its view and shows ic_no_photo when the load fails.
        Glide.with(context).load(url1).error(R.drawable.ic_no_photo).into(ivMachine1);
        Glide.with(context).load(url2).error(R.drawable.ic_no_photo).into(ivMachine2);
        Glide.with(context).load(url3).error(R.drawable.ic_no_photo).into(ivMachine3);
    }
}
