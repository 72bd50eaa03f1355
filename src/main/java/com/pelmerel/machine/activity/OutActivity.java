/*
 * Screen for building a list of machines and submitting them with a reason, a time and a remark
 * through the presenter's out call. Rows come from SelectMachineActivity through
 * startActivityForResult and are removed with their delete icon, so the adapter's data list is the
 * only record of which machines are chosen. The chosen time lives in outTime as epoch
 * milliseconds, and tvTime only shows it formatted. The presenter answers asynchronously in
 * outBack, which broadcasts a main-refresh event and closes the screen on success.
 */
package com.pelmerel.machine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.OutAdapter;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.OutPresenter;
import com.pelmerel.machine.mvp.view.OutView;
import com.pelmerel.machine.proj.Machine;
import com.pelmerel.machine.proj.OutReqBean;
import com.pelmerel.machine.utils.DateUtils;
import com.pelmerel.machine.utils.Event;
import com.pelmerel.machine.utils.EventBusUtil;
import com.pelmerel.machine.utils.EventCode;
import com.pelmerel.machine.widget.timeselector.TimeSelector;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OutActivity extends BaseActivity<OutPresenter> implements OutView, View.OnClickListener, OnItemChildClickListener {
    /**
     * Holds the chosen Machine rows. Its data list is read in three places: the submit step turns
     * it into equipment entries, the add step sends it to the selection screen, and row deletion
     * removes from it.
     */
    OutAdapter outAdapter;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.btnSure)
    Button btnSure;

   @BindView(R.id.etReason)
    EditText etReason;

   @BindView(R.id.tvTime)
    TextView tvTime;
   @BindView(R.id.etRemark) EditText etRemark;

    /**
     * Time sent in the request, in epoch milliseconds. It is set to the current time in initData
     * and replaced whenever the picker returns a date; the request reads this field, not tvTime's
     * text.
     */
    private long outTime;
    @Override
    protected OutPresenter createPresenter() {
        return new OutPresenter();
    }

    @Override
    public void initView() {
        setTitle("设备注销");
        tvRight.setText("注销\n记录");
        outAdapter = new OutAdapter();
        outAdapter.setOnItemChildClickListener(this);
        // Only the ivDelete view inside each row reports child clicks to onItemChildClick; taps
        // elsewhere in a row produce no callback here.
        outAdapter.addChildClickViewIds(R.id.ivDelete);
        // The empty view is inflated with no parent and handed to the adapter, which shows it
        // while the machine list is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        TextView tvEmpty = view.findViewById(R.id.tvEmpty);
        tvEmpty.setText("请添加需注销设备");
        outAdapter.setEmptyView(view);
        recycler.setAdapter(outAdapter);
    }

    @Override
    public void initData() {
        // Defaults the time to the moment the screen loads, so submitting without opening the
        // picker sends that time.
        outTime = System.currentTimeMillis();
        tvTime.setText(DateUtils.convertToString(outTime,  "yyyy-MM-dd HH:mm"));
    }

    @OnClick({R.id.btnSure, R.id.tvAddMachine, R.id.tvTime})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnSure:
                String reason = etReason.getText().toString();
                String time = tvTime.getText().toString();
                String remark = etRemark.getText().toString();
                // Checks stop at the first empty field, so only one toast appears per tap; the
                // remark may be left empty.
                if (TextUtils.isEmpty(reason)){
                    showToast("请填写注销原因");
                    return;
                } else if (TextUtils.isEmpty(time)){
                    showToast("请选择注销时间");
                    return;
                }
                OutReqBean outReqBean = new OutReqBean();
                outReqBean.setOutTime(outTime);
                outReqBean.setReason(reason);
                outReqBean.setRemake(remark);
                // Each machine row becomes one entry that pairs its id with its original price as
                // the equipment value. For example, two rows give a two-entry list in row order;
                // with no rows the list is empty and the request is still sent.
                List<OutReqBean.EquipmentValuesBean> equipmentValuesBeans = new ArrayList<>();
                List<Machine> machineList = outAdapter.getData();
                for (int i = 0; i < machineList.size(); i++) {
                    OutReqBean.EquipmentValuesBean equipmentValuesBean = new OutReqBean.EquipmentValuesBean();
                    equipmentValuesBean.setEquipmentId(machineList.get(i).getId());
                    equipmentValuesBean.setEquipmentValue(machineList.get(i).getOriginalPrice());
                    equipmentValuesBeans.add(equipmentValuesBean);
                }
                outReqBean.setEquipmentValues(equipmentValuesBeans);
                // No result is handled here; success or failure comes back through outBack.
                presenter.out(outReqBean);
                break;
            case R.id.tvAddMachine:

                Intent intent = new Intent(this, SelectMachineActivity.class);
                // Passes type 5 and the current rows so the selection screen receives the existing
                // picks; request code 1 must match the check in onActivityResult.
                intent.putExtra("type", 5);
                intent.putExtra("machines", (Serializable) outAdapter.getData());
                startActivityForResult(intent,1);
                break;
            case R.id.tvTime:
                // The callback updates outTime and the label together so the shown time and the
                // sent time stay the same. The allowed range is parsed from two fixed strings with
                // the same pattern used for display.
                TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(Date date) {
                        outTime = date.getTime();
                        tvTime.setText(DateUtils.convertToString(date.getTime(), "yyyy-MM-dd HH:mm"));

                    }
                }, DateUtils.convertToLong("2000-01-01 00:00", "yyyy-MM-dd HH:mm"), DateUtils.convertToLong("2050-12-31 11:59", "yyyy-MM-dd HH:mm"));
                timeSelector.setMode(TimeSelector.MODE.YMDHM);
                // The picker opens on the current clock time, not on the value already held in
                // outTime.
                timeSelector.setNowTime(System.currentTimeMillis());
                timeSelector.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result code 1 is accepted. The returned list replaces every row
        // instead of being appended, so picks removed on the selection screen are also gone here.
        if (requestCode == 1 && resultCode == 1){
            ArrayList<Machine> machines = (ArrayList<Machine>) data.getSerializableExtra("machines");
            outAdapter.setNewInstance(machines);
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()){
            case R.id.ivDelete:
                // removeAt changes the adapter's own data list, which the submit step reads later.
                outAdapter.removeAt(position);
                break;
        }
    }

    @Override
    public void outBack(boolean isSuccess) {
        if (isSuccess){
            showToast("注销成功");
            // The refresh event goes out before finish so other screens listening for it can
            // reload. On failure the screen stays open with its input intact, so the user can
            // submit again.
            EventBusUtil.sendEvent(new Event<>(EventCode.EVENT_MAIN_REFRESH));
            finish();
        } else {
            showToast("注销失败");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_out;
    }

    @Override
    protected int titleBarType() {
        return 2;
    }
}
