/*
 * Shows the basic details of one machine: name, code, category, specification, unit, photo,
 * remark, address, manager and owning company. The host fills the views by calling setViews once
 * the detail is available. The photo path saved there is reused when the image is tapped, to open
 * it in a PictureDialog.
 */
package com.pelmerel.machine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.presenter.InBasicPresenter;
import com.pelmerel.machine.proj.MachineDetailBean;
import com.pelmerel.machine.widget.PictureDialog;
import com.bumptech.glide.Glide;

public class InBasicDetailFragment extends BaseFragment<InBasicPresenter> {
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
    @BindView(R.id.ivMachine)
    ImageView ivMachine;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvCom)
    TextView tvCom;
    @BindView(R.id.tvManager)
    TextView tvManager;
    @BindView(R.id.tvStoreAddress)
    TextView tvStoreAddress;
    /**
     * Set by setViews and read by the click listener, so a tap before setViews passes null to the
     * dialog.
     */
    String photo;

    @Override
    protected InBasicPresenter createPresenter() {
        return new InBasicPresenter();
    }

    /**
     * Must run after the bound view fields are set. The item's type and unit must be non-null,
     * while a null admin or owner leaves the manager or company text as it was.
     */
    public void setViews(MachineDetailBean.MachineDetail item) {
        tvName.setText(item.getName());
        tvCode.setText(item.getCode());
        tvSort.setText(item.getType().getName());
        tvModel.setText(item.getSpecification());
        tvUnit.setText(item.getUnit().getName());

        photo = item.getPhoto();

        // The error drawable covers a path that Glide cannot load.
        Glide.with(context).load(photo).error(R.drawable.ic_no_photo).into(ivMachine);

        tvRemark.setText(item.getRemake());
        tvStoreAddress.setText(item.getAddress());
        if (item.getAdmin() != null) {
            tvManager.setText(item.getAdmin().getName());
        }
        if (item.getBelongingName() != null) {
            tvCom.setText(item.getBelongingName().getName());
        }
    }


    @Override
    protected int titleBarType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_in_basic_detail;
    }

    @Override
    public void initView() {
        // The listener reads the photo field when tapped, so it shows whatever setViews stored
        // last.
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
