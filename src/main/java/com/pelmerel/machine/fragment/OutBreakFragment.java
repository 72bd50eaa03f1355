/*
 * A form that collects machines chosen in SelectMachineActivity, a reason, an optional remark and
 * a time, then submits them through OutBreakPresenter. The machine list lives in the adapter: the
 * picker result replaces it, and each row's delete icon removes one entry. The time field holds
 * epoch milliseconds, starts at the current time and can be changed with a picker. outBreakBack
 * takes the result and, on success, empties the form and resets the time.
 */
package com.pelmerel.machine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.activity.SelectMachineActivity;
import com.pelmerel.machine.adapter.OutBreakAdapter;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.presenter.OutBreakPresenter;
import com.pelmerel.machine.mvp.view.OutBreakView;
import com.pelmerel.machine.proj.InBreakReqBean;
import com.pelmerel.machine.proj.Machine;
import com.pelmerel.machine.utils.DateUtils;
import com.pelmerel.machine.widget.timeselector.TimeSelector;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OutBreakFragment extends BaseFragment<OutBreakPresenter> implements OutBreakView, OnItemChildClickListener {

    OutBreakAdapter adapter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.etReason)
    EditText etReason;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.tvTime)
    TextView tvTime;

    /**
     * Epoch milliseconds sent as reportTime; the label in tvTime is kept in step with it.
     */
    private long time;

    @Nullable
    @Override
    protected OutBreakPresenter createPresenter() {
        return new OutBreakPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_out_break;
    }

    @Override
    protected int titleBarType() {
        return 0;
    }

    @Override
    public void bundleData(@Nullable Bundle bundle) {

    }

    @Override
    public void initView() {
        adapter = new OutBreakAdapter(R.layout.item_scrap_recycler);
        adapter.setOnItemChildClickListener(this);
        // ivDelete is the only registered child id, so every onItemChildClick is a delete.
        adapter.addChildClickViewIds(R.id.ivDelete);
        recycler.setAdapter(adapter);
    }

    @Override
    public void initData() {

        time = System.currentTimeMillis();
        tvTime.setText(DateUtils.convertToString(time, "yyyy-MM-dd HH:mm"));
    }

    @OnClick({R.id.tvAddMachine, R.id.tvTime, R.id.btnSure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAddMachine:
                Intent intent = new Intent(context, SelectMachineActivity.class);
                intent.putExtra("type", 42);
                // Passes the current rows under "machines"; the reply comes back to
                // onActivityResult with request code 1.
                intent.putExtra("machines", (Serializable) adapter.getData());
                startActivityForResult(intent, 1);
                break;
            case R.id.tvTime:
                // The picker accepts times from 2000-01-01 00:00 to 2050-12-31 11:59, parsed with
                // the same pattern as the label. It opens at the current time, not at the time
                // already chosen.
                TimeSelector timeSelector = new TimeSelector(context, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(Date date) {
                        time = date.getTime();
                        tvTime.setText(DateUtils.convertToString(time, "yyyy-MM-dd HH:mm"));
                    }
                }, DateUtils.convertToLong("2000-01-01 00:00", "yyyy-MM-dd HH:mm"), DateUtils.convertToLong("2050-12-31 11:59", "yyyy-MM-dd HH:mm"));
                timeSelector.setMode(TimeSelector.MODE.YMDHM);
                timeSelector.setNowTime(System.currentTimeMillis());
                timeSelector.show();
                break;
            case R.id.btnSure:
                List<Machine> machines = adapter.getData();
                // Machines are checked before the reason, and the remark may be empty.
                if (machines.isEmpty()) {
                    showToast("请添加需要退租的设备");
                    return;
                }
                String reason = etReason.getText().toString();
                if (TextUtils.isEmpty(reason)) {
                    showToast("请填写退租原因");
                    return;
                }

                // IDs follow the adapter's row order.
                List<Long> ids = new ArrayList<>();
                for (int i = 0; i < machines.size(); i++) {
                    ids.add(machines.get(i).getId());
                }

                InBreakReqBean reqBean = new InBreakReqBean();
                reqBean.setUserId(UserManager.getInstance().getUser().getId());
                reqBean.setReason(reason);
                reqBean.setRemake(etRemark.getText().toString());
                // This is the time last picked, or the time set in initData or after the last
                // success.
                reqBean.setReportTime(time);
                reqBean.setEquipmentId(ids);
                presenter.outBreak(reqBean);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is a custom value, not RESULT_OK (-1), so the picker has to set exactly 1
        // for the list to be replaced.
        if (requestCode == 1 && resultCode == 1) {
            ArrayList<Machine> machines = (ArrayList<Machine>) data.getSerializableExtra("machines");
            adapter.setNewInstance(machines);
        }
    }

    @Override
    public void outBreakBack(boolean success) {
        if (success) {
            showToast("退租成功");
            // Clears the machine rows before the text fields and time are reset for the next
            // entry.
            adapter.setNewInstance(null);
            etReason.setText("");
            etRemark.setText("");
            time = System.currentTimeMillis();
            tvTime.setText(DateUtils.convertToString(time, "yyyy-MM-dd HH:mm"));
        } else
            showToast("退租失败");
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Uses the adapter passed in, which is this fragment's adapter, since initView registers
        // this listener only on it.
        adapter.removeAt(position);
    }
}
