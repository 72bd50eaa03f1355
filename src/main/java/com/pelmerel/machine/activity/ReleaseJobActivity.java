/*
 * Form for publishing a job posting or editing an existing one. When a "bean" extra is present,
 * its values fill the fields and its id is copied into the request, which makes the submit an
 * edit. The release button checks the required fields, fills the shared request object and sends
 * it to the presenter. The work type and location are chosen from dialogs built from bundled JSON
 * files. On success a refresh event is broadcast and the screen closes, and on failure it stays
 * open with the input intact.
 */
package com.pelmerel.machine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.ReleaseJobPresenter;
import com.pelmerel.machine.mvp.view.ReleaseJobView;
import com.pelmerel.machine.proj.MachineTypeBean;
import com.pelmerel.machine.proj.Province;
import com.pelmerel.machine.proj.ReleaseJobBean;
import com.pelmerel.machine.proj.ReleaseJobReqBean;
import com.pelmerel.machine.utils.Event;
import com.pelmerel.machine.utils.EventBusUtil;
import com.pelmerel.machine.utils.EventCode;
import com.pelmerel.machine.utils.LocalJsonUtil;
import com.pelmerel.machine.utils.Utils;
import com.pelmerel.machine.widget.JobsDialog;
import com.pelmerel.machine.widget.ProvinceCityAreaDialog;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * @Desc: 发布岗位
 */
public class ReleaseJobActivity extends BaseActivity<ReleaseJobPresenter> implements ReleaseJobView {


    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.etJobPrice)
    EditText etJobPrice;
    @BindView(R.id.etContact)
    EditText etContact;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etRemark)
    EditText etRemark;

    /**
     * Null when creating a new post; only read by setData.
     */
    private ReleaseJobBean.ReleaseJob releaseJob;  //传入的带有数据的bean

    /**
     * Reused across submits. Its id is set only in setData, so a new post goes out without an id.
     */
    ReleaseJobReqBean reqBean = new ReleaseJobReqBean();//编辑时带上releaseJob的id来请求接口

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_job;
    }

    @Override
    protected int titleBarType() {
        return 2;
    }

    @Override
    protected ReleaseJobPresenter createPresenter() {
        return new ReleaseJobPresenter();
    }

    @Override
    public void initView() {
        setTitle("发布岗位");
        releaseJob = (ReleaseJobBean.ReleaseJob) getIntent().getSerializableExtra("bean");
        // setData runs here, after the views are bound, because it writes into them.
        if (releaseJob != null) { //编辑模式，需要预先加载展示数据
            setData();
        }
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btnRelease, R.id.tvType, R.id.tvAddress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRelease:
                //获取数据
                String title = etTitle.getText().toString();
                String type = tvType.getText().toString();
                String area = tvAddress.getText().toString();
                String salary = etJobPrice.getText().toString();
                String linkman = etContact.getText().toString();
                String phone = etPhone.getText().toString();
                String remark = etRemark.getText().toString();
                // Checks run in this order and stop at the first empty field. With both title and
                // phone empty, only the title message appears. Salary and remark may be left
                // empty.
                if (TextUtils.isEmpty(title)) {
                    showToast("请输入岗位发布标题");
                    return;
                }
                if (TextUtils.isEmpty(type)) {
                    showToast("请选择工种类型");
                    return;
                }
                if (TextUtils.isEmpty(area)) {
                    showToast("请选择工作地点");
                    return;
                }
                if (TextUtils.isEmpty(linkman)) {
                    showToast("请输入联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入联系人手机号");
                    return;
                }
                reqBean.setTitle(title);
                reqBean.setWorkplace(area);
                reqBean.setWorkType(type);
                // An empty salary is sent as "面谈" instead of an empty string.
                reqBean.setSalary(TextUtils.isEmpty(salary) ? "面谈" : salary);
                reqBean.setLiaison(linkman);
                reqBean.setPhone(phone);
                reqBean.setRemake(remark);
                // The release time is stamped in epoch milliseconds on every submit, including
                // edits.
                reqBean.setReleaseTime(System.currentTimeMillis());
                // The posting is attributed to the logged-in user held by UserManager.
                reqBean.setUserId(UserManager.getInstance().getUser().getId());
                presenter.releaseJob(reqBean);
                break;
            case R.id.tvType:
                Utils.showOrHide(this);
                // The category file is read and parsed again on every tap.
                String json = LocalJsonUtil.getJson(ReleaseJobActivity.this, "jobs.json");//读取json里的分类
                List<MachineTypeBean> jobs = gson.fromJson(json, new TypeToken<List<MachineTypeBean>>() {
                }.getType());
                JobsDialog dialog = new JobsDialog(ReleaseJobActivity.this, jobs);
                dialog.create(new JobsDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(String type) {
                        // The chosen type becomes the text that the release check later reads as
                        // the work type.
                        tvType.setText(type);
                    }
                });
                break;
            case R.id.tvAddress:
                Utils.showOrHide(this);
                // The city data file is read and parsed again on every tap.
                String citiesJson = LocalJsonUtil.getJson(ReleaseJobActivity.this, "cities.json");//读取json里的城市数据
                List<Province> cities = gson.fromJson(citiesJson, new TypeToken<List<Province>>() {
                }.getType());
                ProvinceCityAreaDialog addressDialog = new ProvinceCityAreaDialog(ReleaseJobActivity.this, cities);
                addressDialog.create(new ProvinceCityAreaDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(String address) {
                        // The chosen address is stored as text and sent later as the workplace.
                        tvAddress.setText(address);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void releaseJobBack(boolean success) {
        if (success) {
            // The refresh event goes out through EventBusUtil before finish, so screens subscribed
            // to EVENT_JOB_REFRESH can reload.
            EventBusUtil.sendEvent(new Event<>(EventCode.EVENT_JOB_REFRESH));
            showToast("发布成功");
            finish();
        } else {
            // On failure the form is left open with all input kept, so the user can resubmit.
            showToast("操作失败");
        }
    }

    private void setData() {
        // Copying the existing id into the request turns the next release into an edit of that
        // posting.
        reqBean.setId(releaseJob.getId());
        etTitle.setText(releaseJob.getTitle());
        tvType.setText(releaseJob.getWorkType());
        tvAddress.setText(releaseJob.getWorkplace());
        etJobPrice.setText(releaseJob.getSalary());
        etContact.setText(releaseJob.getLiaison());
        etPhone.setText(releaseJob.getPhone());
        etRemark.setText(releaseJob.getRemake());
    }
}
