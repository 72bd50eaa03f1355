/*
 * Shows who uses a machine and where. bundleData reads the machine, initData asks
 * InUseDetailPresenter for its use info, and the presenter answers through useInfoBack, which
 * fills the labels. bundleData must therefore run before initData, because the request needs the
 * machine's id. The edit button passes the machine and the last received use info to
 * InUseEditActivity and closes the current activity.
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
import com.pelmerel.machine.activity.InUseEditActivity;
import com.pelmerel.machine.manager.RoleManager;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.presenter.InUseDetailPresenter;
import com.pelmerel.machine.mvp.view.InUseDetailView;
import com.pelmerel.machine.proj.Machine;
import com.pelmerel.machine.proj.UseInfoBean;
import com.pelmerel.machine.proj.User;
import com.pelmerel.machine.utils.DateUtils;

import java.util.List;

public class InUseDetailFragment extends BaseFragment<InUseDetailPresenter> implements InUseDetailView {

    @BindView(R.id.tvPro)
    TextView tvPro;
    @BindView(R.id.tvManager)
    TextView tvManager;
    @BindView(R.id.tvOperator)
    TextView tvOperator;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.btnEdit)
    Button btnEdit;
    @BindView(R.id.tvRemark)
    TextView tvRemark;

    Machine machine;
    /**
     * Stays null until useInfoBack gets a non-null result. The edit button sends whatever this
     * field holds at the time of the tap.
     */
    UseInfoBean.UseInfo useInfo;

    @Override
    public void initView() {
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InUseEditActivity.class);
                intent.putExtra("machine", machine);
                intent.putExtra("useInfo", useInfo);
                startActivity(intent);
                // Finishing the host activity removes this detail screen from the back stack once
                // the edit screen opens.
                getActivity().finish();
            }
        });
    }

    @Override
    public void initData() {
        presenter.getUseInfo(machine.getId());
        // The edit button is made visible only for roles 1 and 2. Otherwise it keeps its layout
        // visibility.
        if(RoleManager.getInstance().getRole()==1
        ||RoleManager.getInstance().getRole()==2){
            btnEdit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void useInfoBack(UseInfoBean.UseInfo info) {
        if (info != null) {
            useInfo = info;
            tvPro.setText(info.getProject().getProjectName());
            // The administrator and the operators may be absent. Their labels then keep whatever
            // the layout gives them.
            if (info.getAdministrators() != null) {
                tvManager.setText(info.getAdministrators().getName());
            }
            List<User> operators = info.getOperator();
            if (operators != null) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < operators.size(); i++) {
                    // A comma goes before a name only when the builder already holds text, so
                    // names A, B and C give "A,B,C". An empty list leaves the label empty.
                    sb.append(TextUtils.isEmpty(sb) ? operators.get(i).getName() : "," + operators.get(i).getName());
                }
                tvOperator.setText(sb.toString());
            }
            tvAddress.setText(info.getAddress());
            tvTime.setText(DateUtils.convertToString(info.getAllocationTime(), "yyyy-MM-dd HH:mm"));
            tvRemark.setText(info.getRemake());
        } else {
            // A null result means the fetch failed, so editing is hidden even for roles that had
            // the button shown in initData.
            btnEdit.setVisibility(View.GONE);
            showToast("获取使用信息失败");
        }
    }

    @Override
    public void bundleData(Bundle data) {
        // The caller must put a Machine under the key "machine", because initData needs its id.
        machine = (Machine) data.getSerializable("machine");
    }

    @Override
    protected InUseDetailPresenter createPresenter() {
        return new InUseDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_in_use_detail;
    }

    @Override
    protected int titleBarType() {
        return 0;
    }
}
