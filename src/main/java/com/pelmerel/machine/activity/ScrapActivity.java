/*
 * Lets the user scrap machines. The user picks them in SelectMachineActivity, chooses a date and
 * enters a reason, and the screen sends a ScrapReqBean through the presenter. The presenter's
 * scrapBack callback closes the loading state and, on success, broadcasts a refresh event and
 * finishes. machineIds mirrors the adapter rows in order: it is rebuilt in full when the selector
 * returns and shrinks in step when a row is deleted. scrapTime starts at the moment the screen
 * opens and changes only when a date is picked.
 */
package com.pelmerel.machine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.ScrapAdapter;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.ScrapPresenter;
import com.pelmerel.machine.mvp.view.ScrapView;
import com.pelmerel.machine.proj.Machine;
import com.pelmerel.machine.proj.ScrapReqBean;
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

/**
 * 设备报废
 */
public class ScrapActivity extends BaseActivity<ScrapPresenter> implements ScrapView, View.OnClickListener, OnItemChildClickListener {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    ScrapAdapter scrapAdapter;
    @BindView(R.id.btnSure)
    Button btnSure;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.etReason)
    EditText etReason;
    /**
     * Epoch milliseconds sent as the scrap time. It is set in initData and replaced by the date
     * picker.
     */
    long scrapTime;
    ScrapReqBean reqBean;
    /**
     * Parallel to the adapter data: entry i is the id of row i, which is what the request sends.
     */
    List<Long> machineIds=new ArrayList<>();

    @Override
    protected ScrapPresenter createPresenter() {
        return new ScrapPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scrap;
    }

    @Override
    public void initData() {
        scrapTime=System.currentTimeMillis();
        // The first display shows hours and minutes, while a picked date is shown as the date
        // only.
        tvTime.setText(DateUtils.convertToString(scrapTime,"yyyy-MM-dd HH:mm"));
    }

    @Override
    public void initView() {
        setTitle("设备报废");
        scrapAdapter = new ScrapAdapter();
        btnSure.setOnClickListener(this);
        scrapAdapter.setOnItemChildClickListener(this);
        // Only child views registered here reach onItemChildClick, so without this line a tap on
        // ivDelete would do nothing.
        scrapAdapter.addChildClickViewIds(R.id.ivDelete);
        // Inflated with no parent and shown by the adapter while the list has no rows, with a
        // prompt to add machines.
        View empty = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        TextView tvEmpty=empty.findViewById(R.id.tvEmpty);
        tvEmpty.setText("请添加设备");
        scrapAdapter.setEmptyView(empty);
        recycler.setAdapter(scrapAdapter);
    }

    @OnClick({R.id.tvAddMachine, R.id.tvTime, R.id.btnSure})
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tvTime){
            // The picker works in year-month-day mode. Its handler updates both the label and
            // scrapTime, so the submitted time is the start of the picked date as returned by the
            // selector.
            TimeSelector selector=new TimeSelector(this, new TimeSelector.ResultHandler() {
                @Override
                public void handle(Date date) {
                    tvTime.setText(DateUtils.convertToString(date.getTime(),"yyyy-MM-dd"));
                    scrapTime=date.getTime();
                }
            },DateUtils.convertToLong("2000-01-01 11:59","yyyy-MM-dd"),DateUtils.convertToLong("2050-12-31 00:00","yyyy-MM-dd"));
            selector.setNowTime(System.currentTimeMillis());
            selector.setMode(TimeSelector.MODE.YMD);
            selector.show();
        }else if(v.getId()==R.id.tvAddMachine){
            Intent intent=new Intent(this,SelectMachineActivity.class);
            // type 3 selects the selector's filter set, and the current rows are passed so they
            // come back pre-checked. Request code 1 is matched in onActivityResult.
            intent.putExtra("type",3);
            intent.putExtra("machines", (Serializable) scrapAdapter.getData());
            startActivityForResult(intent,1);
        }else if(v.getId()==R.id.btnSure){
            String reason=etReason.getText().toString();
            String remark=etRemark.getText().toString();
            // Checks run in order: a missing reason is reported before an empty machine list, and
            // an empty remark is allowed.
            if(TextUtils.isEmpty(reason)){
                showToast("报废原因未填");
                return;
            }
            if(machineIds.isEmpty()){
                showToast("请选择需报废设备");
                return;
            }
            // A fresh bean is built on each submit, so earlier attempts leave nothing behind.
            reqBean=new ScrapReqBean();
            reqBean.setScrapReason(reason);
            reqBean.setRemake(remark);
            reqBean.setScrapTime(scrapTime);
            reqBean.setEquipment(machineIds);
            // The loading indicator stays up until scrapBack calls dismissLoading.
            showLoading();
            presenter.scrap(reqBean);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(view.getId()==R.id.ivDelete){
            // machineIds 与列表数据一一对应，删除时同步移除
            if(position>=0&&position<machineIds.size()){
                machineIds.remove(position);
            }
            scrapAdapter.removeAt(position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirm in SelectMachineActivity sets result code 1. Leaving that screen any
        // other way sends no matching code, so the list stays unchanged.
        if(requestCode==1&&resultCode==1){
            List<Machine> machines= (ArrayList<Machine>) data.getSerializableExtra("machines");
            // The selector returns the whole kept selection, so the ids are rebuilt from scratch
            // rather than merged.
            machineIds.clear();
            for(int i=0;i<machines.size();i++){
                machineIds.add(machines.get(i).getId());
            }
            // The returned list becomes the adapter data, which keeps rows and machineIds in the
            // same order.
            scrapAdapter.setNewInstance(machines);
        }
    }

    @Override
    public void scrapBack(boolean isSuccess){
        dismissLoading();
        if(isSuccess){
            showToast("报废成功");
            // Notifies subscribers with EVENT_MAIN_REFRESH before closing, only on success.
            EventBusUtil.sendEvent(new Event<>(EventCode.EVENT_MAIN_REFRESH));
            finish();
        }else{
            showToast("报废失败");
        }
    }

    @Override
    protected int titleBarType() {
        return 2;
    }
}
