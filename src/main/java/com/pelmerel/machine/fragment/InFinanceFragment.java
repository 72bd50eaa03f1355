/*
 * Collects a machine's purchase and financing details: price, buy date, a payment type chosen in a
 * bottom dialog, loan inputs, a remark and three photos. All of them go into one
 * InReqBean.FinancialBean kept for the fragment's life. Tapping a photo sets tag and opens
 * PictureSelector; onActivityResult previews the compressed image and asks the presenter to upload
 * it, and uploadPhotoBack uses the same tag to pick the bean field for the returned URL. setViews
 * fills both the bean and the views from a loaded machine record, and getData validates the inputs
 * and attaches the bean to the caller's request. initData creates the bean, so it has to run
 * before setViews, getData or uploadPhotoBack.
 */
package com.pelmerel.machine.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.SelectDicAdapter;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.presenter.InFinancePresenter;
import com.pelmerel.machine.mvp.view.InFinanceView;
import com.pelmerel.machine.proj.Dictionary;
import com.pelmerel.machine.proj.InReqBean;
import com.pelmerel.machine.proj.MachineDetailBean;
import com.pelmerel.machine.utils.DateUtils;
import com.pelmerel.machine.utils.GlideEngine;
import com.pelmerel.machine.widget.PictureSelectorDialog;
import com.pelmerel.machine.widget.timeselector.TimeSelector;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class InFinanceFragment extends BaseFragment<InFinancePresenter> implements InFinanceView {
    /**
     * Payment options shown in the dialog. onItemClick indexes this same list by adapter position,
     * so list order and row order match; the id, not the position, decides whether the three
     * layouts show.
     */
    List<Dictionary> types = new ArrayList<>();
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.etLoanMonth)
    EditText etLoanMonth;
    @BindView(R.id.etLoanTerm)
    EditText etLoanTerm;
    @BindView(R.id.etLoanFirst)
    EditText etLoanFirst;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.tvBuyDate)
    TextView tvBuyDate;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.etRemark)
    EditText etRemark;
    /**
     * Purchase time in epoch milliseconds. It stays 0 until a date is picked or setViews loads
     * one, and getData passes it on unchanged.
     */
    long buyTime;
    @BindView(R.id.ivMachine1)
    ImageView ivMachine1;
    @BindView(R.id.ivMachine2)
    ImageView ivMachine2;
    @BindView(R.id.ivMachine3)
    ImageView ivMachine3;
    /**
     * 1,证书
     * 2，发票
     * 3，划款凭证
     */
    private int tag;
    /**
     * Single bean reused by every getData call. setViews also copies the record id into it, and
     * photo URLs reach it only through uploadPhotoBack or setViews.
     */
    InReqBean.FinancialBean financialBean;

    @Override
    protected InFinancePresenter createPresenter() {
        return new InFinancePresenter();
    }


    @Override
    public void initData() {
        // Id 1 is the only value onItemClick tests; it makes layout1 to layout3 visible, and any
        // other id hides them.
        financialBean = new InReqBean.FinancialBean();
        types.add(new Dictionary(0, "全款", ""));
        types.add(new Dictionary(1, "按揭", ""));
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
        return R.layout.fragment_in_finance;
    }

    @Override
    public void bundleData(Bundle bundle) {

    }

    @OnClick({R.id.tvBuyDate, R.id.tvPayType, R.id.ivMachine1, R.id.ivMachine2, R.id.ivMachine3})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBuyDate:
                // The picker allows dates from 2000-01-01 11:59 to 2050-12-31 00:00. The callback
                // keeps full millis in buyTime but displays only yyyy-MM-dd.
                TimeSelector timeSelector = new TimeSelector(context, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(Date d) {
                        buyTime = d.getTime();
                        tvBuyDate.setText(DateUtils.convertToString(buyTime,"yyyy-MM-dd"));
                    }
                }, DateUtils.convertToLong("2000-01-01 11:59","yyyy-MM-dd HH:mm"), DateUtils.convertToLong("2050-12-31 00:00","yyyy-MM-dd HH:mm"));
                // The picker opens on the current time and, in YMD mode, lets the user choose only
                // year, month and day.
                timeSelector.setNowTime(System.currentTimeMillis());
                timeSelector.setMode(TimeSelector.MODE.YMD);
                timeSelector.show();
                break;
            case R.id.tvPayType:
                // Bottom-anchored dialog that slides in and out and closes on back or on an
                // outside tap.
                AnyLayer.dialog(context)
                        .gravity(Gravity.BOTTOM)
                        .contentAnimator(new Layer.AnimatorCreator() {
                            @Override
                            public Animator createInAnimator(View target) {
                                return AnimatorHelper.createBottomInAnim(target);
                            }

                            @Override
                            public Animator createOutAnimator(View target) {
                                return AnimatorHelper.createBottomOutAnim(target);
                            }
                        })
                        .contentView(R.layout.dialog_select)
                        .cancelableOnClickKeyBack(true)
                        .backgroundColorRes(R.color.colorAnyLayer)
                        .cancelableOnTouchOutside(true)
                        .bindData(new Layer.DataBinder() {
                            @Override
                            public void bindData(@NonNull final Layer layer) {
                                TextView textView = layer.getView(R.id.tvTitle);
                                textView.setText("请选择付款方式");
                                RecyclerView recyclerView = layer.getView(R.id.recycler);
                                // A fresh adapter is built each time the dialog opens, and it is
                                // handed the types list itself.
                                SelectDicAdapter selectDicAdapter = new SelectDicAdapter();
                                selectDicAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(@NonNull  BaseQuickAdapter adapter, @NonNull View view, int position) {
                                        // Example: tapping the second row gives position 1, so the
                                        // text becomes "按揭" and, since its id is 1, all three
                                        // layouts show. Tapping the first row gives id 0 and hides
                                        // them. Hiding does not clear the loan inputs, and getData
                                        // still reads them.
                                        tvPayType.setText(types.get(position).getName());
                                        if (types.get(position).getId() == 1) {
                                            layout1.setVisibility(View.VISIBLE);
                                            layout2.setVisibility(View.VISIBLE);
                                            layout3.setVisibility(View.VISIBLE);
                                        }else {
                                            layout1.setVisibility(View.GONE);
                                            layout2.setVisibility(View.GONE);
                                            layout3.setVisibility(View.GONE);
                                        }
                                        layer.dismiss();
                                    }
                                });
                                recyclerView.setAdapter(selectDicAdapter);
                                selectDicAdapter.setNewInstance(types);
                            }
                        }).show();
                break;
            case R.id.ivMachine1:
                // tag records the image slot for the whole round trip: 1 means ivMachine1 and the
                // certificate photo, 2 means ivMachine2 and the invoice photo, 3 means ivMachine3
                // and the transfer photo.
                tag = 1;
                selectPhoto();
                break;
            case R.id.ivMachine2:
                tag = 2;
                selectPhoto();
                break;
            case R.id.ivMachine3:
                tag = 3;
                selectPhoto();
                break;
        }
    }

    /**
     * Offers camera or album. Both paths request one image, a 1:1 crop that can be freely resized,
     * and compression at quality 90, and both return through onActivityResult with their own
     * request code.
     */
    private void selectPhoto() {
        new PictureSelectorDialog(context).create(new PictureSelectorDialog.OnClickListener() {
            @Override
            public void onCameraClick() {
                // Created from the fragment, so the result comes back to this fragment's
                // onActivityResult.
                PictureSelector.create(InFinanceFragment.this)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .withAspectRatio(1,1)
                        .freeStyleCropEnabled(true)
                        .maxSelectNum(1)
                        .isCompress(true)
                        .compressQuality(90)
                        .forResult(PictureConfig.REQUEST_CAMERA);

            }

            @Override
            public void onAlbumClick() {
                PictureSelector.create(InFinanceFragment.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .withAspectRatio(1,1)
                        .freeStyleCropEnabled(true)
                        .maxSelectNum(1)
                        .compressQuality(90)
                        .isCompress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results are handled alike; the target slot comes from tag, not from
        // the request code.
        if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                // The loading indicator shown here is dismissed only in uploadPhotoBack.
                showLoading();
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                // Only the first entry is used, matching maxSelectNum(1).
                LocalMedia localMedia = medias.get(0);
                switch (tag) {
                    case 1:
                        // The compressed file path serves both as the preview source and as the
                        // upload input. If the preview fails to load, the add-photo placeholder
                        // appears.
                        String path1 = localMedia.getCompressPath();
                        Glide.with(this)
                                .load(path1)
                                .error(R.drawable.ic_add_photo)
                                .into(ivMachine1);
                        // The presenter reports the uploaded URL back through uploadPhotoBack.
                        presenter.uploadPhoto( path1);
                        break;
                    case 2:
                        String path2 = localMedia.getCompressPath();
                        Glide.with(this)
                                .load(path2)
                                .error(R.drawable.ic_add_photo)
                                .into(ivMachine2);
                        presenter.uploadPhoto(path2);
                        break;
                    case 3:
                        String path3 = localMedia.getCompressPath();
                        Glide.with(this)
                                .load(path3)
                                .error(R.drawable.ic_add_photo)
                                .into(ivMachine3);
                        presenter.uploadPhoto(path3);
                        break;
                }
            }
        }
    }

    @Override
    public void uploadPhotoBack(String photoUrl) {
        dismissLoading();
        switch (tag) {
            case 1:
                financialBean.setCertificatePhoto(photoUrl);
                break;
            case 2:
                financialBean.setInvoicePhoto(photoUrl);
                break;
            case 3:
                financialBean.setTransferPhoto(photoUrl);
                break;
        }

    }

    /**
     * Returns false after a toast at the first invalid field, and true once the bean is attached
     * to req. Steps before a failure stay applied: if price is "abc", the payment type, term,
     * monthly payment and down payment are already set in the bean when false is returned.
     */
    public boolean getData(InReqBean req) {
        String price = etPrice.getText().toString();
        String payType = tvPayType.getText().toString();

        String loanTermS = etLoanTerm.getText().toString();
        String loanMonthS = etLoanMonth.getText().toString();
        String loanFirstS = etLoanFirst.getText().toString();
        String remark = etRemark.getText().toString();
        if (TextUtils.isEmpty(price)) {
            showToast("请填写设备价格");
            return false;
        }
        // Stored as the displayed text; it is empty if no option was ever picked, and nothing
        // checks it.
        financialBean.setPaymentType(payType);
        // Empty term and monthly fields default to 0. Example: term "12" and an empty monthly
        // field give loanTerm 12 and monthlyRepayment 0.0.
        if (TextUtils.isEmpty(loanTermS)) {
            loanTermS = "0";
        }
        if (TextUtils.isEmpty(loanMonthS)) {
            loanMonthS = "0";
        }
        try {
            // parseInt accepts only whole numbers, so "12.5" shows the integer-only toast and
            // returns false.
            financialBean.setLoanTerm(Integer.parseInt(loanTermS));
        }catch (Exception e) {
            showToast("贷款期限只能填整数");
            return false;
        }
        try {
            financialBean.setMonthlyRepayment(Double.parseDouble(loanMonthS));
        }catch (Exception e) {
            showToast("每月还款只能填数字");
            return false;
        }
        try {
            // An empty down-payment field becomes 0 inline instead of being defaulted earlier like
            // the other two.
            financialBean.setLoanFirst(TextUtils.isEmpty(loanFirstS) ? 0 : Double.parseDouble(loanFirstS));
        }catch (Exception e) {
            showToast("首付只能填数字");
            return false;
        }
        try {
            // Price is known to be non-empty here, but text such as "1,000" still fails to parse.
            financialBean.setPurchasePrice(Double.parseDouble(price));
        }catch (Exception e) {
            showToast("设备价格只能填数字");
            return false;
        }
        financialBean.setRemake(remark);
        financialBean.setPurchaseTime(buyTime);
        req.setFinancial(financialBean);
        return true;
    }

    /**
     * Mirrors the financial section of a loaded record into the bean, including its id, and into
     * the views. The down payment is shown but not copied into the bean. When the type is not
     * "按揭", the layouts keep their current visibility and the loan inputs are left untouched.
     */
    public void setViews(MachineDetailBean.MachineDetail machineDetail) {
        double purchasePrice = machineDetail.getFinancial().getPurchasePrice();
        buyTime = machineDetail.getFinancial().getPurchaseTime();
        String paymentType = machineDetail.getFinancial().getPaymentType();
        double monthlyRepayment = machineDetail.getFinancial().getMonthlyRepayment();
        int loanTerm = machineDetail.getFinancial().getLoanTerm();
        String certificatePhoto = machineDetail.getFinancial().getCertificatePhoto();
        String invoicePhoto = machineDetail.getFinancial().getInvoicePhoto();
        String transferPhoto = machineDetail.getFinancial().getTransferPhoto();
        String remake = machineDetail.getFinancial().getRemake();

        financialBean.setId(machineDetail.getFinancial().getId());
        financialBean.setPurchasePrice(purchasePrice);
        financialBean.setPurchaseTime(buyTime);
        financialBean.setPaymentType(paymentType);
        financialBean.setLoanTerm(loanTerm);
        financialBean.setMonthlyRepayment(monthlyRepayment);
        financialBean.setCertificatePhoto(certificatePhoto);
        financialBean.setInvoicePhoto(invoicePhoto);
        financialBean.setTransferPhoto(transferPhoto);
        financialBean.setRemake(remake);

        // String.valueOf on a double keeps the decimal part, so 1500 displays as "1500.0", which
        // still parses back in getData.
        etPrice.setText(String.valueOf(purchasePrice));
        tvBuyDate.setText(DateUtils.convertToString(buyTime,"yyyy-MM-dd"));
        tvPayType.setText(paymentType);
        if ("按揭".equals(paymentType)) {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);
            layout3.setVisibility(View.VISIBLE);
            etLoanMonth.setText(String.valueOf(monthlyRepayment));
            etLoanTerm.setText(String.valueOf(loanTerm));
            etLoanFirst.setText(String.valueOf(machineDetail.getFinancial().getLoanFirst()));
        }
        // Each photo falls back to the no-photo drawable when its URL cannot be loaded.
        Glide.with(this)
                .load(certificatePhoto)
                .error(R.drawable.ic_no_photo)
                .into(ivMachine1);
        Glide.with(this)
                .load(invoicePhoto)
                .error(R.drawable.ic_no_photo)
                .into(ivMachine2);
        Glide.with(this)
                .load(transferPhoto)
                .error(R.drawable.ic_no_photo)
                .into(ivMachine3);
        etRemark.setText(remake);
    }
}
