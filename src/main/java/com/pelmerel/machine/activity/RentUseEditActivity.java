/*
 * Shows one machine's rent-out record in an editable form and sends the edited record back to the
 * server. initView reads the machine and an optional existing record from the intent extras.
 * initData fills the form from that record, or else calls getRentInfo, which loads the record and
 * fills the same views in its callback. Choices made in other screens and dialogs are written into
 * the shared fields manager, operators and time, and into the labels. The edit button checks the
 * inputs, builds a RentOutEditReqBean from the views and those fields, and rentOut posts it as
 * JSON, closing the screen when the server reports success.
 */
package com.pelmerel.machine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.RentUseDetailPresenter;
import com.pelmerel.machine.proj.BaseBean;
import com.pelmerel.machine.proj.Machine;
import com.pelmerel.machine.proj.RentInfoBean;
import com.pelmerel.machine.proj.RentOutEditReqBean;
import com.pelmerel.machine.proj.User;
import com.pelmerel.machine.utils.DateUtils;
import com.pelmerel.machine.utils.L;
import com.pelmerel.machine.widget.RentTypesDialog;
import com.pelmerel.machine.widget.timeselector.TimeSelector;
import com.bumptech.glide.Glide;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;
import com.pelmerel.machine.utils.Urls;

public class RentUseEditActivity extends BaseActivity {

    @BindView(R.id.ivMachine)
    ImageView ivMachine;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvModel)
    TextView tvModel;
    @BindView(R.id.tvManager)
    TextView tvManager;
    @BindView(R.id.tvOperator)
    TextView tvOperator;
    @BindView(R.id.etCom)
    EditText etCom;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etContact)
    EditText etContact;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.etRentPrice)
    EditText etRentPrice;
    @BindView(R.id.tvRentType)
    TextView tvRentType;
    @BindView(R.id.etDelayPrice)
    EditText etDelayPrice;
    @BindView(R.id.tvDelayType)
    TextView tvDelayType;
    @BindView(R.id.etNowData)
    EditText etNowData;
    @BindView(R.id.etSiJiNum)
    EditText etSiJiNum;
    @BindView(R.id.etRemark)
    EditText etRemark;

    /**
     * Comes from the "machine" extra and is used without a null check in initData, getRentInfo and
     * the save path.
     */
    Machine machine;

    @Override
    protected RentUseDetailPresenter createPresenter() {
        return new RentUseDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rent_info;
    }

    @Override
    public void initView() {
        setTitle("租出信息");
        machine = (Machine) getIntent().getSerializableExtra("machine");
        // The record may be absent; a null here makes initData fetch it from the server instead.
        rentInfo = (RentInfoBean.RentInfo) getIntent().getSerializableExtra("rentInfo");
    }

    @Override
    public void initData() {
        // The two branches fill the same views in the same way; the else branch does it later,
        // from the network callback.
        if (rentInfo != null) {
            Glide.with(this).load(machine.getPhoto()).error(R.drawable.ic_no_photo).into(ivMachine);
            tvCode.setText(machine.getCode());
            tvName.setText(machine.getName());
            tvType.setText(machine.getType().getName());
            tvModel.setText(machine.getSpecification());
            // Seeding manager from the record means saving without re-picking still sends the
            // original administrator's id.
            manager = rentInfo.getAdministrators();
            if (manager != null) {
                tvManager.setText(manager.getName());
            }
            etContact.setText(rentInfo.getContact());
            etPhone.setText(rentInfo.getContactInformation());
            etRemark.setText(rentInfo.getRemake());
            operators = rentInfo.getOperator();
            if (operators != null) {
                StringBuilder operatorNames = new StringBuilder();
                for (int i = 0; i < operators.size(); i++) {
                    // Joins names with commas and no trailing comma: for names A, B and C the
                    // builder is empty before A, so the result is "A,B,C".
                    operatorNames.append(TextUtils.isEmpty(operatorNames) ? operators.get(i).getName() : ("," + operators.get(i).getName()));
                }
                tvOperator.setText(operatorNames.toString());
            }

            etCom.setText(rentInfo.getCompany());
            etAddress.setText(rentInfo.getAddress());
            // time holds epoch milliseconds; the label only shows it, and the save path reads this
            // field rather than parsing the label.
            time = rentInfo.getStartTime();
            tvTime.setText(DateUtils.convertToString(time, "yyyy-MM-dd HH:mm"));
            if (rentInfo.getRentalInformation() != null) {
                // The empty-string prefix turns the number into text, so a price of 120.0 shows as
                // "120.0".
                etRentPrice.setText("" + rentInfo.getRentalInformation().getPrice());
                tvRentType.setText(rentInfo.getRentalInformation().getCycle());
                etDelayPrice.setText("" + rentInfo.getRentalInformation().getDelayPrice());
                // When the record has no delay cycle, a fixed default cycle name is shown and
                // later sent on save.
                tvDelayType.setText(TextUtils.isEmpty(rentInfo.getRentalInformation().getDelayCycle()) ? "小时" : rentInfo.getRentalInformation().getDelayCycle());
                etNowData.setText("" + rentInfo.getRentalInformation().getDashboardData());
                // etSiJiNum holds the record's rentalMode value, which is sent back from this
                // field on save.
                etSiJiNum.setText("" + rentInfo.getRentalInformation().getRentalMode());
            }
        } else {
            getRentInfo();
        }
    }

    /**
     * These fields are shared by initData, getRentInfo, the pickers, onActivityResult and the save
     * path; the save path reads them rather than the labels.
     */
    User manager;
    List<User> operators;
    long time;
    /**
     * Stays null until a record is passed in or fetched, and the save path refuses to send while
     * it is null.
     */
    RentInfoBean.RentInfo rentInfo;

    @OnClick({R.id.tvManager, R.id.tvOperator, R.id.tvTime, R.id.tvRentType, R.id.tvDelayType, R.id.btnEdit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvManager:
                Intent managerIntent = new Intent(this, PersonManageActivity.class);
                managerIntent.putExtra("type", 1);
                managerIntent.putExtra("isRadio", true);
                // Request code 94 opens the person list with type 1 and single selection;
                // onActivityResult accepts the reply only when the result code is also 94.
                startActivityForResult(managerIntent, 94);
                break;
            case R.id.tvOperator:
                Intent operatorIntent = new Intent(this, PersonManageActivity.class);
                operatorIntent.putExtra("type", 2);
                operatorIntent.putExtra("isRadio", false);
                // Request code 95 allows multiple selection with type 2, and the reply must come
                // back with result code 95.
                startActivityForResult(operatorIntent, 95);
                break;
            case R.id.tvTime:
                // The callback updates both time and the label, so what is shown and what is sent
                // always match.
                TimeSelector selector = new TimeSelector(this, date -> {
                    time = date.getTime();
                    tvTime.setText(DateUtils.convertToString(time, "yyyy-MM-dd HH:mm"));
                }, DateUtils.convertToLong("2000-01-01 00:00", "yyyy-MM-dd HH:mm"), DateUtils.convertToLong("2050-12-31 11:59", "yyyy-MM-dd HH:mm"));
                selector.setMode(TimeSelector.MODE.YMDHM);
                // The picker opens at the current time, not at the record's stored start time.
                selector.setNowTime(System.currentTimeMillis());
                selector.show();
                break;
            case R.id.tvRentType:
                // Only the label changes; on save the cycle is read back from the label's text.
                new RentTypesDialog(this).create(dictionary -> tvRentType.setText(dictionary.getName()));
                break;
            case R.id.tvDelayType:
                new RentTypesDialog(this).create(dictionary -> tvDelayType.setText(dictionary.getName()));
                break;
            case R.id.btnEdit:
                // The checks run in order and the first one that fails shows a toast and stops;
                // address, contact, phone, remark and the rentalMode field may be left empty.
                if (TextUtils.isEmpty(etCom.getText().toString())) {
                    showToast("请输入承租单位名称");
                    return;
                }
                if (TextUtils.isEmpty(tvTime.getText().toString())) {
                    showToast("请选择起租时间");
                    return;
                }
                String price = etRentPrice.getText().toString();
                if (TextUtils.isEmpty(price)) {
                    showToast("请输入租赁价格");
                    return;
                }
                String delayPrice = etDelayPrice.getText().toString();
                if (TextUtils.isEmpty(delayPrice)) {
                    showToast("请输入延期价格");
                    return;
                }
                String nowData = etNowData.getText().toString();
                if (TextUtils.isEmpty(nowData)) {
                    showToast("请输入表显数据");
                    return;
                }
                // This check comes after the field checks, so a save pressed while the fetch is
                // still running is refused only once the inputs are valid.
                if (rentInfo == null) {
                    showToast("正在获取租出信息");
                    return;
                }
                RentOutEditReqBean rentOutEditReqBean = new RentOutEditReqBean();
                // The id of the existing record makes this an update of that record rather than a
                // new one.
                rentOutEditReqBean.setId(rentInfo.getId());
                rentOutEditReqBean.setAddress(etAddress.getText().toString());
                rentOutEditReqBean.setCompany(etCom.getText().toString());
                rentOutEditReqBean.setRemake(etRemark.getText().toString());
                // The same start time is set on both the outer request and the nested rental
                // information.
                rentOutEditReqBean.setStartTime(time);
                rentOutEditReqBean.setContact(etContact.getText().toString());
                rentOutEditReqBean.setContactInformation(etPhone.getText().toString());
                RentOutEditReqBean.RentalInformationListBean rentalInformationListBean = new RentOutEditReqBean.RentalInformationListBean();
                // With no manager chosen, administratorsId is left unset.
                if (manager != null) {
                    rentalInformationListBean.setAdministratorsId(manager.getId());
                }
                rentalInformationListBean.setCycle(tvRentType.getText().toString());
                // The meter reading is parsed as an integer, so "1500" becomes 1500.
                rentalInformationListBean.setDashboardData(Integer.parseInt(nowData));
                rentalInformationListBean.setDelayCycle(tvDelayType.getText().toString());
                rentalInformationListBean.setDelayPrice(Double.parseDouble(delayPrice));
                rentalInformationListBean.setEquipmentId(machine.getId());
                if (rentInfo.getRentalInformation() != null) {
                    rentalInformationListBean.setId(rentInfo.getRentalInformation().getId());
                }
                rentalInformationListBean.setPrice(Double.parseDouble(price));
                // An empty rentalMode field is sent as 0.
                rentalInformationListBean.setRentalMode(TextUtils.isEmpty(etSiJiNum.getText().toString()) ? 0 : Integer.parseInt(etSiJiNum.getText().toString()));
                rentalInformationListBean.setStartTime(time);
                // If operators is null, no operator ids are set; an empty list is sent as an empty
                // list.
                if (operators != null) {
                    List<Long> operatorIds = new ArrayList<>();
                    for (int i = 0; i < operators.size(); i++) {
                        operatorIds.add(operators.get(i).getId());
                    }
                    rentalInformationListBean.setOperatorIds(operatorIds);
                }
                rentOutEditReqBean.setRentalInformation(rentalInformationListBean);
                // The loading indicator is dismissed in both rentOut callbacks, whether the
                // request succeeds or fails.
                showLoading();
                rentOut(rentOutEditReqBean);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match; any other result, such as a
        // cancelled picker, is ignored.
        if (requestCode == 94 && resultCode == 94) {
            List<User> users = (List<User>) data.getSerializableExtra("users");
            // An empty selection keeps the previous manager and label.
            if (!users.isEmpty()) {
                manager = users.get(0);
                tvManager.setText(manager.getName());
            }
        } else if (requestCode == 95 && resultCode == 95) {
            // The list replaces the current operators even when it is null; in that case the label
            // keeps its old text.
            operators = (List<User>) data.getSerializableExtra("users");
            if (operators != null) {
                StringBuilder operatorNames = new StringBuilder();
                for (int i = 0; i < operators.size(); i++) {
                    operatorNames.append(TextUtils.isEmpty(operatorNames) ? operators.get(i).getName() : ("," + operators.get(i).getName()));
                }
                tvOperator.setText(operatorNames.toString());
            }
        }
    }

    private void rentOut(RentOutEditReqBean rentOutEditReqBean) {
        // Logs the same JSON that is sent as the body.
        L.e(gson.toJson(rentOutEditReqBean));
        // Authenticates with the logged-in user's token and posts the request serialized with the
        // shared gson instance.
        Kalle.post(Urls.URL_UPDATE_RENT_OUT)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .body(new JsonBody(gson.toJson(rentOutEditReqBean)))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        dismissLoading();
                        // Success needs two layers to pass: the HTTP response must succeed, and
                        // the parsed BaseBean must report success.
                        if (response.isSucceed()) {
                            L.e(response.succeed());
                            BaseBean baseBean = gson.fromJson(response.succeed(), BaseBean.class);
                            if (baseBean.isSuccess()) {
                                showToast("更改成功");
                                // Closing the screen is the only sign of a completed save; any
                                // failure leaves the form open with its edits.
                                finish();
                            } else {
                                showToast("更改失败");
                            }
                        } else {
                            showToast("更改失败");
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        dismissLoading();
                        showToast("更改失败");
                    }
                });
    }

    private void getRentInfo() {
        // Looks the record up by the machine id with status 3.
        Kalle.get(Urls.URL_USE_INFO)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .param("equipmentId", machine.getId())
                .param("status", 3)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            L.e(response.succeed());
                            RentInfoBean rentInfoBean = gson.fromJson(response.succeed(), RentInfoBean.class);
                            if (rentInfoBean.isSuccess()) {
                                // Once this is set, the save path no longer refuses with the
                                // fetching toast.
                                rentInfo = rentInfoBean.getResult();
                                // RentUseEditActivity.this is needed because this code runs inside
                                // the anonymous callback.
                                Glide.with(RentUseEditActivity.this).load(machine.getPhoto()).error(R.drawable.ic_no_photo).into(ivMachine);
                                tvCode.setText(machine.getCode());
                                tvName.setText(machine.getName());
                                tvType.setText(machine.getType().getName());
                                tvModel.setText(machine.getSpecification());
                                manager = rentInfo.getAdministrators();
                                if (manager != null) {
                                    tvManager.setText(manager.getName());
                                }
                                etContact.setText(rentInfo.getContact());
                                etPhone.setText(rentInfo.getContactInformation());
                                etRemark.setText(rentInfo.getRemake());
                                operators = rentInfo.getOperator();
                                if (operators != null) {
                                    StringBuilder operatorNames = new StringBuilder();
                                    for (int i = 0; i < operators.size(); i++) {
                                        operatorNames.append(TextUtils.isEmpty(operatorNames) ? operators.get(i).getName() : ("," + operators.get(i).getName()));
                                    }
                                    tvOperator.setText(operatorNames.toString());
                                }

                                etCom.setText(rentInfo.getCompany());
                                etAddress.setText(rentInfo.getAddress());
                                time = rentInfo.getStartTime();
                                tvTime.setText(DateUtils.convertToString(time, "yyyy-MM-dd HH:mm"));
                                if (rentInfo.getRentalInformation() != null) {
                                    etRentPrice.setText("" + rentInfo.getRentalInformation().getPrice());
                                    tvRentType.setText(rentInfo.getRentalInformation().getCycle());
                                    etDelayPrice.setText("" + rentInfo.getRentalInformation().getDelayPrice());
                                    tvDelayType.setText(TextUtils.isEmpty(rentInfo.getRentalInformation().getDelayCycle()) ? "小时" : rentInfo.getRentalInformation().getDelayCycle());
                                    etNowData.setText("" + rentInfo.getRentalInformation().getDashboardData());
                                    etSiJiNum.setText("" + rentInfo.getRentalInformation().getRentalMode());
                                }
                            } else {
                                showToast("获取租出信息失败");
                                // If the record cannot be loaded, the screen closes rather than
                                // staying open with an empty form.
                                finish();
                            }
                        } else {
                            showToast("获取租出信息失败");
                            finish();
                        }
                    }
                });
    }

    @Override
    protected int titleBarType() {
        // Picks the title bar variant from BaseActivity; this screen uses variant 2.
        return 2;
    }

}
