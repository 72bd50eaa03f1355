/*
 * Shows one machine's current allocation record and lets the user change its project, manager,
 * operators, time, address and remark, then posts the edited record. The record comes from the
 * "useInfo" extra, or is fetched by getUseInfo when that extra is absent. Either path fills the
 * same views and the shared fields project, manager, operators and allotTime. The picker screens
 * opened from onClick report back through onActivityResult, which replaces those fields. The edit
 * button copies the fields and the form text into reqBean, and edit() posts it, closing the screen
 * only when the server reports success.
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
import com.pelmerel.machine.mvp.presenter.InUseDetailPresenter;
import com.pelmerel.machine.proj.AllotEditReqBean;
import com.pelmerel.machine.proj.BaseBean;
import com.pelmerel.machine.proj.Machine;
import com.pelmerel.machine.proj.ProjectBean;
import com.pelmerel.machine.proj.UseInfoBean;
import com.pelmerel.machine.proj.User;
import com.pelmerel.machine.utils.DateUtils;
import com.pelmerel.machine.utils.L;
import com.pelmerel.machine.widget.timeselector.TimeSelector;
import com.bumptech.glide.Glide;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.pelmerel.machine.utils.Urls;

public class InUseEditActivity extends BaseActivity {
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
    @BindView(R.id.tvPro)
    TextView tvPro;
    @BindView(R.id.tvManager)
    TextView tvManager;
    @BindView(R.id.tvOperator)
    TextView tvOperator;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.etRemark)
    EditText etRemark;

    /**
     * Taken from the "machine" extra and read without a null check in initData, getUseInfo and the
     * submit branch, so callers must always pass it.
     */
    Machine machine;
    /**
     * Either passed in or filled by getUseInfo; its id is what the submit sends as the record id,
     * so submitting needs it set.
     */
    UseInfoBean.UseInfo useInfo;

    /**
     * manager, operators, project and allotTime hold the current selection. They start from
     * useInfo, pickers replace them, and the submit branch reads them.
     */
    User manager;
    List<User> operators;
    ProjectBean.Project project;
    long allotTime;

    /**
     * Created once and reused; every submit overwrites all of its fields before edit() serialises
     * it.
     */
    AllotEditReqBean reqBean;

    @Override
    protected InUseDetailPresenter createPresenter() {
        return new InUseDetailPresenter();
    }

    @Override
    public void initView() {
        setTitle("调拨信息");
        machine = (Machine) getIntent().getSerializableExtra("machine");
        useInfo = (UseInfoBean.UseInfo) getIntent().getSerializableExtra("useInfo");
        reqBean = new AllotEditReqBean();
    }

    @Override
    public void initData() {
        // With a passed-in record the views are filled at once. Otherwise the same filling happens
        // later, in getUseInfo's callback.
        if (useInfo!=null) {
        tvName.setText(machine.getName());
        Glide.with(this).load(machine.getPhoto()).error(R.drawable.ic_no_photo).into(ivMachine);
        tvType.setText(machine.getType().getName());
        tvModel.setText(machine.getSpecification());
        project = useInfo.getProject();
        // The project is dereferenced directly, so the record must carry one.
        tvPro.setText(project.getProjectName());

        manager = useInfo.getAdministrators();
        if (manager != null) {
            tvManager.setText(manager.getName());
        }
        operators = useInfo.getOperator();
        if (operators != null) {
            StringBuilder stringBuilder = new StringBuilder();
            // Joins the names with commas and no leading comma. For operators A and B, the first
            // pass appends "A" to the empty builder and the second appends ",B", giving "A,B".
            for (int i = 0; i < operators.size(); i++) {
                stringBuilder.append(TextUtils.isEmpty(stringBuilder) ? operators.get(i).getName() : "," + operators.get(i).getName());
            }
            tvOperator.setText(stringBuilder.toString());
        }
        etAddress.setText(useInfo.getAddress());
        // Keeps the raw millisecond value for submission; only the label is formatted.
        allotTime = useInfo.getAllocationTime();
        tvTime.setText(DateUtils.convertToString(allotTime, "yyyy-MM-dd HH:mm"));
        etRemark.setText(useInfo.getRemake());

        }else {
            getUseInfo();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_use_info;
    }

    @Override
    protected int titleBarType() {
        return 2;
    }

    /**
     * Request codes 93, 94 and 95 pair each picker with its branch in onActivityResult.
     */
    @OnClick({R.id.tvPro, R.id.tvManager, R.id.tvOperator, R.id.tvTime,R.id.btnEdit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvPro:
                Intent intent = new Intent(this, ProjectActivity.class);
                intent.putExtra("mode", true);
                startActivityForResult(intent, 93);
                break;
            case R.id.tvManager:
                Intent managerIntent = new Intent(this, PersonManageActivity.class);
                // Type 1 with isRadio true is the manager picker; onActivityResult keeps only the
                // first returned user.
                managerIntent.putExtra("type", 1);
                managerIntent.putExtra("isRadio", true);
                startActivityForResult(managerIntent, 94);
                break;
            case R.id.tvOperator:
                Intent operatorIntent = new Intent(this, PersonManageActivity.class);
                // Type 2 with isRadio false is the operator picker; the whole returned list
                // replaces operators.
                operatorIntent.putExtra("type", 2);
                operatorIntent.putExtra("isRadio", false);
                startActivityForResult(operatorIntent, 95);
                break;
            case R.id.tvTime:
                TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(Date time) {
                        // The chosen date replaces allotTime. The label then shows only the date,
                        // while loading shows date and time.
                        allotTime = time.getTime();
                        tvTime.setText(DateUtils.convertToString(allotTime, "yyyy-MM-dd"));
                    }
                }, DateUtils.convertToLong("2000-01-01 11:59", "yyyy-MM-dd"), DateUtils.convertToLong("2050-12-31 00:00", "yyyy-MM-dd"));
                // The selector opens at the current time, not at the stored allotTime, and picks
                // year, month and day only.
                timeSelector.setNowTime(System.currentTimeMillis());
                timeSelector.setMode(TimeSelector.MODE.YMD);
                timeSelector.show();
                break;
            case R.id.btnEdit:
                // Builds the allocation part: the equipment id, the manager id only when one is
                // set, and the operator ids. A null operators list sends an empty id list.
                AllotEditReqBean.AllotBean bean = new AllotEditReqBean.AllotBean();
                List<Long> operatorIds = new ArrayList<>();
                bean.setEquipmentId(machine.getId());
                if (manager != null) {
                    bean.setAdministratorsId(manager.getId());
                }
                for (int i = 0; operators != null && i < operators.size(); i++) {
                    operatorIds.add(operators.get(i).getId());
                }
                bean.setOperatorIds(operatorIds);
                // The loading indicator is dismissed in edit()'s response callback, whatever the
                // outcome.
                showLoading();
                reqBean.setId(useInfo.getId());
                reqBean.setAllocate(bean);
                reqBean.setAddress(etAddress.getText().toString());
                reqBean.setAllocationTime(allotTime);
                reqBean.setProject(project.getId());
                reqBean.setRemake(etRemark.getText().toString());
                // Identifies the logged-in user making the change, taken from UserManager.
                reqBean.setUserId(UserManager.getInstance().getUser().getId());
                edit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch runs only when the result code equals its request code, so any other result
        // leaves the selection untouched. The data intent is then read without a null check.
        if (requestCode == 93 && resultCode == 93) {
            project = (ProjectBean.Project) data.getSerializableExtra("project");
            tvPro.setText(project.getProjectName());
        } else if (requestCode == 94 && resultCode == 94) {
            // Only the first user of the returned list becomes the manager.
            manager = ((List<User>) data.getSerializableExtra("users")).get(0);
            tvManager.setText(manager.getName());
        } else if (requestCode == 95 && resultCode == 95) {
            operators = (List<User>) data.getSerializableExtra("users");
            if (operators != null) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < operators.size(); i++) {
                    stringBuilder.append(TextUtils.isEmpty(stringBuilder) ? operators.get(i).getName() : "," + operators.get(i).getName());
                }
                tvOperator.setText(stringBuilder.toString());
            }
        }
    }

    /**
     * Logs the JSON, then posts reqBean as a JSON body with the user's token in the authorization
     * header. Success needs both a successful HTTP response and BaseBean.isSuccess; it shows a
     * toast and closes the screen. Any other outcome shows a failure toast and keeps the form open
     * for another try.
     */
    private void edit() {
        L.e(gson.toJson(reqBean));
        Kalle.post(Urls.URL_UPDATE_ALLOT)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .body(new JsonBody(gson.toJson(reqBean)))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        dismissLoading();
                        if (response.isSucceed()) {
                            // 请求成功，访问response.succeed()获取结果。
                            BaseBean baseBean = gson.fromJson(response.succeed(), BaseBean.class);
                            if (baseBean.isSuccess()) {
                                showToast("更改成功");
                                finish();
                            } else {
                                showToast("更改失败");
                            }
                        } else {
                            showToast("更改失败");
                        }
                    }
                });
    }

    /**
     * Fetches the record by machine id with status 2. On success it stores useInfo and fills the
     * views exactly as initData does. Either failure shows a toast and closes the screen, since
     * nothing can be edited without a record.
     */
    public void getUseInfo() {
        Kalle.get(Urls.URL_USE_INFO)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .param("equipmentId", machine.getId())
                .param("status", 2)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            // 请求成功，访问response.succeed()获取结果。
                            UseInfoBean bean = gson.fromJson(response.succeed(), UseInfoBean.class);
                            if (bean.isSuccess()) {
                                L.e(response.succeed());
                                // Stored so a later submit can send this record's id.
                                useInfo = bean.getResult();
                                tvName.setText(machine.getName());
                                Glide.with(InUseEditActivity.this).load(machine.getPhoto()).error(R.drawable.ic_no_photo).into(ivMachine);
                                tvType.setText(machine.getType().getName());
                                tvModel.setText(machine.getSpecification());
                                project = useInfo.getProject();
                                tvPro.setText(project.getProjectName());

                                manager = useInfo.getAdministrators();
                                if (manager != null) {
                                    tvManager.setText(manager.getName());
                                }
                                operators = useInfo.getOperator();
                                if (operators != null) {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    for (int i = 0; i < operators.size(); i++) {
                                        stringBuilder.append(TextUtils.isEmpty(stringBuilder) ? operators.get(i).getName() : "," + operators.get(i).getName());
                                    }
                                    tvOperator.setText(stringBuilder.toString());
                                }
                                etAddress.setText(useInfo.getAddress());
                                allotTime = useInfo.getAllocationTime();
                                tvTime.setText(DateUtils.convertToString(allotTime, "yyyy-MM-dd HH:mm"));
                                etRemark.setText(useInfo.getRemake());
                            } else {
                                showToast("获取调拨信息失败");
                                finish();
                            }
                        } else {
                            showToast("获取调拨信息失败");
                            finish();
                        }
                    }
                });
    }

}
