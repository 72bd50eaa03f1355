/*
 * Form screen for a freight post. It builds a FreightReqBean from title, start and end places,
 * contact, phone and remark, and hands it to ReleaseTransportPresenter. When an existing item
 * arrives in the intent, setData fills the form and stores that item's id in reqBean, so the
 * submit edits that item. Both place fields open the same city dialog, which writes into whichever
 * view was tapped. On success a refresh event is posted and the screen closes.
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
import com.pelmerel.machine.mvp.presenter.ReleaseTransportPresenter;
import com.pelmerel.machine.mvp.view.ReleaseTransportView;
import com.pelmerel.machine.proj.FreightReqBean;
import com.pelmerel.machine.proj.Province;
import com.pelmerel.machine.proj.ReleaseTransportBean;
import com.pelmerel.machine.utils.Event;
import com.pelmerel.machine.utils.EventBusUtil;
import com.pelmerel.machine.utils.EventCode;
import com.pelmerel.machine.utils.LocalJsonUtil;
import com.pelmerel.machine.utils.Utils;
import com.pelmerel.machine.widget.ProvinceCityAreaDialog;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 发布货运：新发布，或传入 "bean"（ReleaseTransportBean.ReleaseTransport）时编辑该条信息。
 */
public class ReleaseTransportActivity extends BaseActivity<ReleaseTransportPresenter> implements ReleaseTransportView {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvStartAddress)
    TextView tvStartAddress;
    @BindView(R.id.tvEndAddress)
    TextView tvEndAddress;
    @BindView(R.id.etContact)
    EditText etContact;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etRemark)
    EditText etRemark;

    private ReleaseTransportBean.ReleaseTransport transport;

    /**
     * Only the id set in edit mode carries over between submits. Every other field is overwritten
     * on each tap of release.
     */
    FreightReqBean reqBean = new FreightReqBean();//编辑时带上id

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_transport;
    }

    @Override
    protected int titleBarType() {
        return 2;
    }

    @Override
    protected ReleaseTransportPresenter createPresenter() {
        return new ReleaseTransportPresenter();
    }

    @Override
    public void initView() {
        setTitle("发布货运");
        // A non-null extra switches the screen to edit mode. By this point the views are already
        // bound, so setData can fill them.
        transport = (ReleaseTransportBean.ReleaseTransport) getIntent().getSerializableExtra("bean");
        if (transport != null) { //编辑模式
            setData();
        }
    }

    /**
     * Nothing is loaded here; the form starts empty or holds what setData wrote.
     */
    @Override
    public void initData() {

    }

    /**
     * Reached only through the ButterKnife binding, since the class does not implement
     * View.OnClickListener.
     */
    @OnClick({R.id.tvStartAddress, R.id.tvEndAddress, R.id.btnRelease})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRelease:
                // All fields are read first and then checked in form order, stopping at the first
                // empty one. Remark is optional.
                String title = etName.getText().toString();
                String start = tvStartAddress.getText().toString();
                String end = tvEndAddress.getText().toString();
                String contact = etContact.getText().toString();
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    showToast("请输入货运信息标题");
                    return;
                }
                if (TextUtils.isEmpty(start)) {
                    showToast("请选择起点");
                    return;
                }
                if (TextUtils.isEmpty(end)) {
                    showToast("请选择终点");
                    return;
                }
                if (TextUtils.isEmpty(contact)) {
                    showToast("请输入联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入联系人手机号");
                    return;
                }
                reqBean.setTitle(title);
                reqBean.setStartingPoint(start);
                reqBean.setEndingPoint(end);
                reqBean.setLiaison(contact);
                reqBean.setPhone(phone);
                reqBean.setRemake(etRemark.getText().toString());
                // Set to the current time on every submit, edits included.
                reqBean.setReleaseTime(System.currentTimeMillis());
                reqBean.setUserId(UserManager.getInstance().getUser().getId());
                presenter.releaseTransport(reqBean);
                break;
            case R.id.tvStartAddress:
            case R.id.tvEndAddress:
                Utils.showOrHide(this);
                // The tapped view is kept in a final local so that one dialog case serves both the
                // start and end fields.
                final TextView tv = (TextView) view;
                // cities.json is parsed again on each tap.
                List<Province> cities = gson.fromJson(LocalJsonUtil.getJson(this, "cities.json"),
                        new TypeToken<List<Province>>() {
                        }.getType());
                new ProvinceCityAreaDialog(this, cities).create(new ProvinceCityAreaDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(String address) {
                        tv.setText(address);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void releaseTransportBack(boolean isSuccess) {
        if (isSuccess) {
            EventBusUtil.sendEvent(new Event<>(EventCode.EVENT_TRANSPORT_REFRESH));
            showToast("操作成功");
            finish();
        } else {
            showToast("操作失败");
        }
    }

    private void setData() {
        // Storing the id is what turns the later submit into an edit of this item.
        reqBean.setId(transport.getId());
        etName.setText(transport.getTitle());
        tvStartAddress.setText(transport.getStartingPoint());
        tvEndAddress.setText(transport.getEndingPoint());
        etContact.setText(transport.getLiaison());
        etPhone.setText(transport.getPhone());
        etRemark.setText(transport.getRemake());
    }
}
