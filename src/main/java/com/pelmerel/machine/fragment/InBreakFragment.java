/*
 * Runs a form that sends a list of machines, a reason, a remark and a report time through the
 * presenter's inBreak request. Machines are chosen in SelectMachineActivity and come back through
 * onActivityResult to replace the list, and each row can be removed with its delete icon. The time
 * defaults to now and can be changed with a TimeSelector. On success, inBreakBack clears the list
 * and text fields and resets the time to now.
 */
package com.pelmerel.machine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.activity.SelectMachineActivity;
import com.pelmerel.machine.adapter.InDepreciateAdapter;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.presenter.InBreakPresenter;
import com.pelmerel.machine.mvp.view.InBreakView;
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

public class InBreakFragment extends BaseFragment<InBreakPresenter> implements InBreakView, OnItemChildClickListener {


    @BindView(R.id.recycler)
    RecyclerView recycler;

    InDepreciateAdapter adapter;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.etReason)
    EditText etReason;
    @BindView(R.id.etRemark)
    EditText etRemark;
    /**
     * Report time in epoch milliseconds. It is set in initData, by the time picker and after each
     * success.
     */
    private long time;

    @Override
    protected InBreakPresenter createPresenter() {
        return new InBreakPresenter();
    }

    @Override
    public void initView() {
        // Only clicks on ivDelete are delivered to onItemChildClick, which removes that row.
        adapter = new InDepreciateAdapter(R.layout.item_scrap_recycler);
        adapter.setOnItemChildClickListener(this);
        adapter.addChildClickViewIds(R.id.ivDelete);
        recycler.setAdapter(adapter);
    }

    @Override
    public void initData() {
        time = System.currentTimeMillis();
        tvTime.setText(DateUtils.convertToString(time, "yyyy-MM-dd HH:mm"));
    }

    @Override
    public void bundleData(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_in_break;
    }

    @OnClick({R.id.tvAddMachine, R.id.btnSure, R.id.tvTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAddMachine:
                Intent intent = new Intent(context, SelectMachineActivity.class);
                intent.putExtra("type", 41);
                // The current rows go to the picker under "machines", and its reply under the same
                // key replaces the list.
                intent.putExtra("machines", (Serializable) adapter.getData());
                startActivityForResult(intent, 1);
                break;
            case R.id.btnSure:
                List<Machine> data = adapter.getData();
                // An empty list or an empty reason stops here with a toast and no request.
                if (data.isEmpty()) {
                    showToast("请添加需要退租的设备");
                    return;
                }
                String reason = etReason.getText().toString();
                if (TextUtils.isEmpty(reason)) {
                    showToast("请填写退租原因");
                    return;
                }
                // Ids are sent in the list's row order.
                List<Long> ids = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    ids.add(data.get(i).getId());
                }
                InBreakReqBean reqBean = new InBreakReqBean();
                reqBean.setUserId(UserManager.getInstance().getUser().getId());
                reqBean.setReason(reason);
                reqBean.setRemake(etRemark.getText().toString());
                reqBean.setReportTime(time);
                reqBean.setEquipmentId(ids);
                presenter.inBreak(reqBean);
                break;
            case R.id.tvTime:
                // The picker allows 2000-01-01 00:00 through 2050-12-31 11:59, parsed with the
                // same pattern used for display. It opens at the current clock time.
                TimeSelector selector = new TimeSelector(context, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(Date date) {
                        time = date.getTime();
                        tvTime.setText(DateUtils.convertToString(time, "yyyy-MM-dd HH:mm"));
                    }
                }, DateUtils.convertToLong("2000-01-01 00:00", "yyyy-MM-dd HH:mm"), DateUtils.convertToLong("2050-12-31 11:59", "yyyy-MM-dd HH:mm"));
                selector.setMode(TimeSelector.MODE.YMDHM);
                selector.setNowTime(System.currentTimeMillis());
                selector.show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1. Any other reply leaves the list unchanged.
        if (requestCode == 1 && resultCode == 1) {
            ArrayList<Machine> machines = (ArrayList<Machine>) data.getSerializableExtra("machines");
            adapter.setNewInstance(machines);
        }
    }

    @Override
    protected int titleBarType() {
        return 0;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the adapter passed in, which is the only one registered with this listener.
        adapter.removeAt(position);
    }

    @Override
    public void inBreakBack(boolean isSuccess) {
        if (isSuccess) {
            showToast("退租成功");
            // Returns the form to the state initData leaves it in, with the list emptied.
            adapter.setNewInstance(null);
            etReason.setText("");
            etRemark.setText("");
            time = System.currentTimeMillis();
            tvTime.setText(DateUtils.convertToString(time, "yyyy-MM-dd HH:mm"));
        } else {
            showToast("退租失败");
        }
    }
}
