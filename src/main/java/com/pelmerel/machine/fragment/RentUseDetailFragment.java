/*
 * Shows read-only rent-out details for one machine and offers an edit button to some roles.
 * bundleData reads the machine from the "machine" extra, and initData asks the presenter for use
 * info by that machine's id. The presenter answers through rentInfoBack, which fills the text
 * views and stores the info. The edit button passes both the machine and the stored rentInfo to
 * RentUseEditActivity. initData dereferences machine, so bundleData must run before it.
 */
package com.pelmerel.machine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.activity.RentUseEditActivity;
import com.pelmerel.machine.manager.RoleManager;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.presenter.RentUseDetailPresenter;
import com.pelmerel.machine.mvp.view.RentUseDetailView;
import com.pelmerel.machine.proj.Machine;
import com.pelmerel.machine.proj.RentInfoBean;
import com.pelmerel.machine.proj.User;
import com.pelmerel.machine.utils.DateUtils;

import java.util.List;

public class RentUseDetailFragment extends BaseFragment<RentUseDetailPresenter> implements RentUseDetailView {

    @BindView(R.id.tvManager)
    TextView tvManager;
    @BindView(R.id.tvCom)
    TextView tvCom;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvContact)
    TextView tvContact;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvRentPrice)
    TextView tvRentPrice;
    @BindView(R.id.tvRentType)
    TextView tvRentType;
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
    @BindView(R.id.btnEdit)
    Button btnEdit;
    @BindView(R.id.tvOperator)
    TextView tvOperator;

    Machine machine;

    /**
     * Set only by rentInfoBack on a non-null reply, and null until then.
     */
    RentInfoBean.RentInfo rentInfo;

    @Override
    protected RentUseDetailPresenter createPresenter() {
        return new RentUseDetailPresenter();
    }

    @Override
    public void bundleData(Bundle bundle) {
        machine = (Machine) bundle.getSerializable("machine");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rent_use_detail;
    }

    @Override
    public void initView() {
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity is finished after starting the editor, so pressing back from
                // the editor does not return to this screen.
                Intent intent = new Intent(context, RentUseEditActivity.class);
                intent.putExtra("machine", machine);
                intent.putExtra("rentInfo", rentInfo);
                startActivity(intent);
                getActivity().finish();
            }
        });
        // The button is made visible only for role 1 or 2; for other roles its visibility stays as
        // the layout defines it.
        if (RoleManager.getInstance().getRole() == 1 || RoleManager.getInstance().getRole() == 2) {
            btnEdit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        presenter.getUseInfo(machine.getId());
    }

    @Override
    protected int titleBarType() {
        return 0;
    }

    @Override
    public void rentInfoBack(RentInfoBean.RentInfo info) {
        // A null reply hides the edit button, shows a failure toast and returns before rentInfo is
        // assigned.
        if (info == null){
            btnEdit.setVisibility(View.GONE);
            showToast("获取租出信息失败");
            return;
        }
        rentInfo = info;
        if (info.getAdministrators() != null) {
            tvManager.setText(info.getAdministrators().getName());
        }
        // Operator names are comma-joined: the builder is empty only before the first append, so
        // the first name gets no comma. For example, A, B, C gives "A,B,C".
        List<User> operators = info.getOperator();
        if (operators != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < operators.size(); i++) {
                sb.append(TextUtils.isEmpty(sb) ? operators.get(i).getName() : "," + operators.get(i).getName());
            }
            tvOperator.setText(sb.toString());
        }
        tvCom.setText(info.getCompany());
        tvAddress.setText(info.getAddress());
        tvTime.setText(DateUtils.convertToString(info.getStartTime(), "yyyy-MM-dd HH:mm"));
        tvContact.setText(info.getContact());
        tvPhone.setText(info.getContactInformation());
        tvRemark.setText(info.getRemake());
        // Rental fields are filled only when rental information exists; the "" + concatenation
        // turns the numbers into text. An empty or null delay cycle is shown as the hour label.
        // tvSiJiNum shows rentalMode, the field that RentInInfoFragment.getData fills with the
        // operator count.
        if (info.getRentalInformation() != null) {
            tvRentPrice.setText("" + info.getRentalInformation().getPrice());
            tvRentType.setText(info.getRentalInformation().getCycle());
            tvDelayPrice.setText("" + info.getRentalInformation().getDelayPrice());
            tvDelayType.setText(TextUtils.isEmpty(info.getRentalInformation().getDelayCycle()) ? "小时" : info.getRentalInformation().getDelayCycle());
            tvNowData.setText("" + info.getRentalInformation().getDashboardData());
            tvSiJiNum.setText("" + info.getRentalInformation().getRentalMode());
        }
    }
}
