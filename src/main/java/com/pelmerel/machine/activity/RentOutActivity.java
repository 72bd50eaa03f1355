/*
 * Collects a rental-out order. The user picks machines through SelectMachineActivity, edits each
 * machine's rental terms in a RecyclerView, chooses a manager and operators per row through
 * PersonManageActivity, and sets a start time. The form is then validated and packed into a
 * RentOutReqBean for the presenter. Child clicks record the tapped row in pos, and the later
 * dialog callbacks and activity results write into that row's Machine and refresh it. rentOutBack
 * closes the loading state started on submit and, on success, posts a refresh event and finishes.
 */
package com.pelmerel.machine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.RentOutAdapter;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.RentOutPresenter;
import com.pelmerel.machine.mvp.view.RentOutView;
import com.pelmerel.machine.proj.Dictionary;
import com.pelmerel.machine.proj.Machine;
import com.pelmerel.machine.proj.RentOutReqBean;
import com.pelmerel.machine.proj.User;
import com.pelmerel.machine.utils.DateUtils;
import com.pelmerel.machine.utils.Event;
import com.pelmerel.machine.utils.EventBusUtil;
import com.pelmerel.machine.utils.EventCode;
import com.pelmerel.machine.widget.RentTypesDialog;
import com.pelmerel.machine.widget.timeselector.TimeSelector;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts both as the MVP view that receives rentOutBack and as the child-click listener for every
 * row of the machine list.
 */
public class RentOutActivity extends BaseActivity<RentOutPresenter> implements RentOutView, OnItemChildClickListener{


    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Holds the selected Machine objects; its data list feeds the validation pass, the request
     * entries and the selection passed to SelectMachineActivity.
     */
    RentOutAdapter rentOutAdapter;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.etCom)
    EditText etCom;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.etContact)
    EditText etContact;
    @BindView(R.id.etPhone)
    EditText etPhone;
    /**
     * Start time in epoch milliseconds; set to now in initData and replaced by the picker, then
     * copied into the request and into each entry on submit.
     */
    private long time;

    @Override
    protected RentOutPresenter createPresenter() {
        return new RentOutPresenter();
    }
    @Override
    protected int titleBarType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rent_out;
    }

    @Override
    public void initView() {
        setTitle("设备租出");
        rentOutAdapter = new RentOutAdapter();
        rentOutAdapter.setOnItemChildClickListener(this);
        // Only these row views raise onItemChildClick; the price and reading EditTexts inside rows
        // are not click targets.
        rentOutAdapter.addChildClickViewIds(R.id.ivDelete,R.id.tvOperator,R.id.tvManager,R.id.tvRentType,R.id.tvDelayType);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty , null);
        TextView tvEmpty = view.findViewById(R.id.tvEmpty);
        tvEmpty.setText("请添加租出设备");
        // Shown while the adapter list is empty, which is also the case that blocks submission.
        rentOutAdapter.setEmptyView(view);
        recycler.setAdapter(rentOutAdapter);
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
                Intent intent = new Intent(this, SelectMachineActivity.class);
                // The current list goes along so the picker can start from what is already
                // selected; it comes back under request code 1 and replaces this list.
                intent.putExtra("type", 2);
                intent.putExtra("machines", (Serializable) rentOutAdapter.getData());
                startActivityForResult(intent, 1);
                break;
            case R.id.tvTime:
                // The picker accepts dates from 2000-01-01 00:00 to 2050-12-31 11:59 and opens on
                // the current clock time rather than on the stored time; picking a date rewrites
                // both time and the label.
                TimeSelector datePickDialog = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(Date date) {
                        time = date.getTime();
                        tvTime.setText(DateUtils.convertToString(time, "yyyy-MM-dd HH:mm"));
                    }
                }, DateUtils.convertToLong("2000-01-01 00:00", "yyyy-MM-dd HH:mm"), DateUtils.convertToLong("2050-12-31 11:59", "yyyy-MM-dd HH:mm"));
                datePickDialog.setMode(TimeSelector.MODE.YMDHM);
                datePickDialog.setNowTime(System.currentTimeMillis());
                datePickDialog.show();
                break;
            case R.id.btnSure:
                if (TextUtils.isEmpty(etCom.getText().toString())) {
                    showToast("请输入承租单位名称");
                    return;
                }
                if (TextUtils.isEmpty(tvTime.getText().toString())) {
                    showToast("请选择起租时间");
                    return;
                }
                if (rentOutAdapter.getData().isEmpty()) {
                    showToast("请添加设备");
                    return;
                }
                // Checks each row's rent price, delay price and current reading fields and stops
                // at the first row with any of them blank; for example, if row 0 is filled and row
                // 1 lacks a delay price, the loop breaks at i = 1 and submission is refused.
                boolean isLack = false;
                for (int i = 0; i < rentOutAdapter.getData().size(); i++) {
                    // Values are read from the row views only to test for blankness; the request
                    // below takes price, delay price and dashboard data from the Machine objects.
                    EditText etRentPrice = (EditText) rentOutAdapter.getViewByPosition(i, R.id.etRentPrice);
                    EditText etDelayPrice = (EditText) rentOutAdapter.getViewByPosition(i, R.id.etDelayPrice);
                    EditText etNowData = (EditText) rentOutAdapter.getViewByPosition(i, R.id.etNowData);
                    String price = etRentPrice.getText().toString();
                    String delayPrice = etDelayPrice.getText().toString();
                    String nowData = etNowData.getText().toString();

                    if (TextUtils.isEmpty(price) || TextUtils.isEmpty(delayPrice) || TextUtils.isEmpty(nowData)) {
                        isLack = true;
                        break;
                    }
                }
                if (isLack) {
                    showToast("请完善设备信息");
                    return;
                }
                RentOutReqBean reqBean = new RentOutReqBean();
                reqBean.setAddress(etAddress.getText().toString());
                reqBean.setCompany(etCom.getText().toString());
                reqBean.setRemake(etRemark.getText().toString());
                reqBean.setStartTime(time);
                reqBean.setContact(etContact.getText().toString());
                reqBean.setContactInformation(etPhone.getText().toString());
                List<RentOutReqBean.RentalInformationListBean> entityBeans = new ArrayList<>();

                for (int i = 0; i < rentOutAdapter.getData().size(); i++) {
                    Machine machine = rentOutAdapter.getData().get(i);
                    RentOutReqBean.RentalInformationListBean entityBean = new RentOutReqBean.RentalInformationListBean();
                    // The manager id is set only when a manager was picked for that row, so rows
                    // without one leave it unset.
                    if (machine.getManager() != null)
                        entityBean.setAdministratorsId(machine.getManager().getId());
                    entityBean.setCycle(machine.getCycle());
                    entityBean.setDashboardData(machine.getDashboardData());
                    entityBean.setDelayCycle(machine.getDelayCycle());
                    entityBean.setDelayPrice(machine.getDelayPrice());
                    entityBean.setEquipmentId(machine.getId());
                    entityBean.setPrice(machine.getPrice());
                    entityBean.setRentalMode(machine.getRentalMode());
                    entityBean.setStartTime(time);

                    // Operator ids are copied in list order; a row whose users were never set gets
                    // no operator list at all.
                    if (machine.getUsers() != null) {
                        List<Long> operatorIds = new ArrayList<>();
                        for (int j = 0; j < machine.getUsers().size(); j++)
                            operatorIds.add(machine.getUsers().get(j).getId());
                        entityBean.setOperatorIds(operatorIds);
                    }
                    entityBeans.add(entityBean);
                }
                reqBean.setRentalInformationList(entityBeans);
                // The loading state opened here is closed in rentOutBack on both success and
                // failure.
                showLoading();
                presenter.rentOut(reqBean);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 replaces the whole list with the returned machines and resets both the
        // rental cycle and the delay cycle of each to the same default value, so cycles chosen
        // earlier are not kept.
        if (requestCode == 1 && resultCode == 1) {
            List<Machine> machines = (ArrayList<Machine>) data.getSerializableExtra("machines");
            for (int i = 0; i < machines.size(); i++) {
                machines.get(i).setCycle("小时");
                machines.get(i).setDelayCycle("小时");
            }
            rentOutAdapter.setNewInstance(machines);
        }
        else if (requestCode == 94 && resultCode == 94) {
            List<User> users = (List<User>) data.getSerializableExtra("users");
            if(!users.isEmpty())
                rentOutAdapter.getData().get(pos).setManager(users.get(0));
            rentOutAdapter.notifyItemChanged(pos);
        }else if (requestCode == 95 && resultCode == 95) {
            List<User> users = (List<User>) data.getSerializableExtra("users");
            rentOutAdapter.getData().get(pos).setUsers(users);
            rentOutAdapter.notifyItemChanged(pos);
        }
    }

    /**
     * Row index of the last child click; dialog callbacks and the manager and operator results
     * write to this row, e.g. tapping tvManager on row 2 sets pos to 2 and a later result 94
     * updates item 2.
     */
    int pos;
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        pos = position;
        if(view.getId() == R.id.ivDelete) {
            // Deleting removes the row at once, with no confirmation.
            rentOutAdapter.removeAt(position);
        }
        else if(view.getId() == R.id.tvRentType){
            // The chosen dictionary entry's name becomes the row's rental cycle; the delay-cycle
            // branch below does the same for the delay cycle.
            new RentTypesDialog(this).create(new RentTypesDialog.OnItemClickListener() {
                @Override
                public void onItemClick(Dictionary dictionary) {
                    rentOutAdapter.getData().get(pos).setCycle(dictionary.getName());
                    rentOutAdapter.notifyItemChanged(pos);
                }
            });
        }
        else if(view.getId() == R.id.tvDelayType){
            new RentTypesDialog(this).create(new RentTypesDialog.OnItemClickListener() {
                @Override
                public void onItemClick(Dictionary dictionary) {
                    rentOutAdapter.getData().get(pos).setDelayCycle(dictionary.getName());
                    rentOutAdapter.notifyItemChanged(pos);
                }
            });
        }
        else if(view.getId() == R.id.tvManager){
            // Request codes 94 and 95 route the picked users back to onActivityResult; isRadio is
            // true for the manager pick and false for operators.
            Intent intent = new Intent(this, PersonManageActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("isRadio", true);
            startActivityForResult(intent, 94);
        }
        else if(view.getId() == R.id.tvOperator){
            Intent intent = new Intent(this, PersonManageActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("isRadio", false);
            startActivityForResult(intent, 95);
        }
    }

    @Override
    public void rentOutBack(boolean isSuccess) {
        // Loading is dismissed before either outcome so the screen is usable again after a
        // failure.
        dismissLoading();
        if(isSuccess){
            showToast("租出成功");
            // EVENT_MAIN_REFRESH is posted before finish so subscribers receive it while this screen is
            // closing.
            EventBusUtil.sendEvent(new Event<>(EventCode.EVENT_MAIN_REFRESH));
            finish();
        }else
            showToast("租出失败");
    }


}
