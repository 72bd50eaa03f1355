/*
 * Collects and shows the maintenance details of a machine being put into stock. initData creates
 * the maintainBean that getData and setViews both write into, so it must run before either of
 * them. The maintain type is picked from UnitTypesDialog and shown in two labels. getData
 * validates the form, fills maintainBean and attaches it to the caller's InReqBean. setViews loads
 * an existing record into the form and keeps its id, so a later getData carries that id.
 */
package com.pelmerel.machine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.proj.Dictionary;
import com.pelmerel.machine.proj.InReqBean;
import com.pelmerel.machine.proj.MachineDetailBean;
import com.pelmerel.machine.widget.UnitTypesDialog;

/**
 * 功能：入库维保界面
 */
public class InMaintainFragment extends BaseFragment {

    @BindView(R.id.tvMaintainType)
    TextView tvMaintainType;
    @BindView(R.id.tvMaintainType1)
    TextView tvMaintainType1;
    @BindView(R.id.etMaintain)
    EditText etMaintain;
    @BindView(R.id.etMaintainNowData)
    EditText etMaintainNowData;
    @BindView(R.id.etRemark)
    EditText etRemark;

    /**
     * Created once per initData and reused by every getData call, so values and the id set by
     * setViews persist between submissions.
     */
    InReqBean.EquipmentMaintainBean maintainBean;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        maintainBean = new InReqBean.EquipmentMaintainBean();
    }

    @OnClick({R.id.tvMaintainType})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMaintainType:     //选择保养方式(单位)
                new UnitTypesDialog(context).create(new UnitTypesDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(Dictionary dict) {
                        // Both labels show the entry's remark. getData later sends the text of
                        // tvMaintainType as the maintain type, so the displayed remark is also the
                        // stored value.
                        tvMaintainType.setText(dict.getRemark());
                        tvMaintainType1.setText(dict.getRemark());
                    }
                });
                break;
        }
    }

    /**
     * 获取填写的信息
     *
     * @param req
     */
    public boolean getData(InReqBean req) {
        String maintainType = tvMaintainType.getText().toString();
        String maintainCycle = etMaintain.getText().toString();
        String currentValue = etMaintainNowData.getText().toString();
        String remark = etRemark.getText().toString();
        // Checks run in form order and stop at the first failure, so only one toast appears. The
        // remark is never checked and may be empty.
        if (TextUtils.isEmpty(maintainType)) {
            showToast("请选择保养方式");
            return false;
        }
        if (TextUtils.isEmpty(maintainCycle)) {
            showToast("请填写保养周期");
            return false;
        }
        if (TextUtils.isEmpty(currentValue)) {
            showToast("请填写当前数值");
            return false;
        }

        // Parsing starts only after all three fields are non-empty, and the current value is
        // parsed before the cycle. For example "12" is stored as 12, while "12.5" or a number
        // beyond the int range throws, shows the integer toast and returns false. A value set
        // before a later failure stays set on maintainBean.
        try {
            maintainBean.setCurrentValue(Integer.parseInt(currentValue));
        } catch (Exception e) {
            showToast("当前数值只能填整数");
            return false;
        }

        try {
            maintainBean.setMaintainCycle(Integer.parseInt(maintainCycle));
        } catch (Exception e) {
            showToast("保养周期只能填整数");
            return false;
        }
        maintainBean.setMaintainType(maintainType);
        maintainBean.setRemake(remark);
        // The bean is attached only after every check passes. On false the request is left
        // untouched.
        req.setEquipmentMaintain(maintainBean);
        return true;
    }

    /**
     * 编辑信息回显
     *
     * @param data
     */
    public void setViews(MachineDetailBean.MachineDetail data) {
        int maintainCycle = data.getEquipmentMaintain().getMaintainCycle();
        int currentValue = data.getEquipmentMaintain().getCurrentValue();
        String remake = data.getEquipmentMaintain().getRemake();
        String maintainType = data.getEquipmentMaintain().getMaintainType();

        // Numbers are written back as text, so a stored 0 shows as "0" and passes the empty check
        // in getData unchanged.
        etMaintain.setText(String.valueOf(maintainCycle));
        etMaintainNowData.setText(String.valueOf(currentValue));
        etRemark.setText(remake);
        tvMaintainType.setText(maintainType);
        tvMaintainType1.setText(maintainType);

        // Copying the id makes the next getData request refer to this existing maintenance record.
        maintainBean.setId(data.getEquipmentMaintain().getId());
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed, because this fragment only gathers input and hands it back
        // through getData.
        return null;
    }

    @Override
    public void bundleData(Bundle data) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_in_maintain;
    }

    @Override
    protected int titleBarType() {
        return 0;
    }
}
