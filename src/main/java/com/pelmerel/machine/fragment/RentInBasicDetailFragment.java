/*
 * Fragment that fills a machine detail screen from a MachineDetailBean.MachineDetail passed to
 * setViews, writing its texts into the bound text views and loading its photo with Glide. initView
 * makes the image tappable, and a tap opens a PictureDialog for the photo URL kept from the last
 * setViews call. It has no presenter and reads nothing from its arguments.
 */
package com.pelmerel.machine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.proj.MachineDetailBean;
import com.pelmerel.machine.widget.PictureDialog;
import com.bumptech.glide.Glide;

/**
 * Shows a rented-in machine's basic details. Data arrives only through setViews; initData loads
 * nothing.
 */
public class RentInBasicDetailFragment extends BaseFragment {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.tvModel)
    TextView tvModel;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvManager)
    TextView tvManager;
    @BindView(R.id.tvBelong)
    TextView tvBelong;
    @BindView(R.id.tvStoreAddress)
    TextView tvStoreAddress;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.ivMachine)
    ImageView ivMachine;
    /**
     * Null until setViews runs; the click listener reads it at tap time, so the dialog always gets
     * the latest photo.
     */
    String photo;

    @Override
    protected BasePresenter createPresenter() {
        // Returning null makes the base class skip attachView, so this fragment never has a
        // presenter.
        return null;
    }

    /**
     * Call only after the views are bound. A null type, unit or admin leaves that field's earlier
     * text in place.
     */
    public void setViews(MachineDetailBean.MachineDetail item) {
        // Unlike the guarded fields, these are written even when the getter returns null, which a
        // TextView shows as empty text.
        tvName.setText(item.getName());
        tvCode.setText(item.getCode());
        if (item.getType() != null) {
            tvSort.setText(item.getType().getName());
        }
        tvModel.setText(item.getSpecification());
        if (item.getUnit() != null) {
            tvUnit.setText(item.getUnit().getName());
        }
        if (item.getAdmin() != null) {
            tvManager.setText(item.getAdmin().getName());
        }
        // A rented-in machine's owner is the free text typed in when it was added.
        tvBelong.setText(item.getCompanyName());
        tvStoreAddress.setText(item.getAddress());
        tvRemark.setText(item.getRemake());

        photo = item.getPhoto();
        // Glide shows ic_no_photo if the load fails; context is the one the base class stored in
        // onAttach.
        Glide.with(context).load(photo).error(R.drawable.ic_no_photo).into(ivMachine);
    }

    @Override
    protected int titleBarType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rent_in_basic_detail;
    }

    @Override
    public void initView() {
        ivMachine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PictureDialog(context).create(photo);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void bundleData(Bundle bundle) {

    }
}
