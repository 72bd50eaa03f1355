/*
 * Shows a paged, searchable list of machines from which the caller picks one machine (isRadio) or
 * several, returned with result code 1. initView reads the extras, builds a MachinesReqBean whose
 * filters depend on type, and starts a refresh. onRefresh and onLoadMore set the page index and
 * ask the presenter for data, and the presenter answers through machinesBack. machinesBack
 * pre-checks earlier picks and either replaces or appends rows. Confirming merges the checked rows
 * into the caller's selection and sends it back as the "machine" or "machines" extra.
 */
package com.pelmerel.machine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.MachineAdapter;
import com.pelmerel.machine.manager.CompanyManager;
import com.pelmerel.machine.manager.RoleManager;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.SelectMachinePresenter;
import com.pelmerel.machine.mvp.view.SelectMachineView;
import com.pelmerel.machine.proj.Machine;
import com.pelmerel.machine.proj.MachinesReqBean;
import com.pelmerel.machine.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备选择
 */
public class SelectMachineActivity extends BaseActivity<SelectMachinePresenter> implements SelectMachineView, OnItemChildClickListener, View.OnClickListener, OnRefreshLoadMoreListener {


    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    MachineAdapter machineAdapter;
    @BindView(R.id.btnSure)
    Button btnSure;
    @BindView(R.id.etSearch)
    EditText etSearch;

    /**
     * 页面类型，决定查询设备的状态、来源和用户条件
     */
    private int type = 0;
    /**
     * True for single choice, which reads and returns the "machine" extra. False for multiple
     * choice, which uses "machines".
     */
    private boolean isRadio = false;
    private Machine selectedMachine;
    /**
     * The list passed in by the caller. On confirm it is edited in place and sent back as the
     * result.
     */
    private List<Machine> selectedMachines;
    /**
     * Request state shared by refresh, load-more and search. Its page index and keyword change
     * between calls.
     */
    MachinesReqBean reqBean;

    @Override
    protected SelectMachinePresenter createPresenter() {
        return new SelectMachinePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_machine;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("设备选择");
        type = getIntent().getIntExtra("type", 0);
        isRadio = getIntent().getBooleanExtra("isRadio", false);
        if (isRadio) {
            selectedMachine = (Machine) getIntent().getSerializableExtra("machine");
        } else {
            selectedMachines = (List<Machine>) getIntent().getSerializableExtra("machines");
        }
        btnSure.setOnClickListener(this);
        refresh.setOnRefreshLoadMoreListener(this);
        machineAdapter = new MachineAdapter(true, false,0);
        // Taps on a row's cbMachine checkbox are delivered to onItemChildClick.
        machineAdapter.addChildClickViewIds(R.id.cbMachine);
        machineAdapter.setOnItemChildClickListener(this);
        View empty = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        machineAdapter.setEmptyView(empty);
        recycler.setAdapter(machineAdapter);
        reqBean = new MachinesReqBean();
        reqBean.setCompanyId(CompanyManager.getInstance().getCompany().getId());
        List<Integer> status = new ArrayList<>();
        // Filters depend on type. For example, 0 asks for statuses 1 and 2, 1 sends an empty
        // status list, and 31 and 41 set source 2 with no status. A type with no case, such as the
        // 3 sent by ScrapActivity, adds no status or source filter.
        switch (type) {
            case 0:
                status.add(1);
                status.add(2);
                reqBean.setStatus(status);
                break;
            case 1:
                reqBean.setStatus(status);
                break;
            case 2:
                status.add(1);
                reqBean.setStatus(status);
                break;
            case 32:
                status.add(3);
                reqBean.setStatus(status);
                break;
            case 31:
                reqBean.setSource(2);
                break;
            case 41:
                reqBean.setSource(2);
                break;
            case 42:
                status.add(3);
                reqBean.setStatus(status);
                break;
            case 5:
                status.add(6);
                reqBean.setStatus(status);
                break;
            case 6:
            case 7:
                status.add(1);
                status.add(2);
                status.add(3);
                reqBean.setStatus(status);
                // For types 6 and 7 the list is limited to the current user only when the role is
                // neither 1 nor 2.
                if (RoleManager.getInstance().getRole() != 1&&RoleManager.getInstance().getRole() != 2) {
                    reqBean.setUserId(UserManager.getInstance().getUser().getId());
                }
                break;
            case 8:
            case 9:
                status.add(2);
                status.add(3);
                reqBean.setStatus(status);
                // For types 8 and 9 the user id is set whatever the role is.
                reqBean.setUserId(UserManager.getInstance().getUser().getId());
                if (RoleManager.getInstance().getRole() != 1&&RoleManager.getInstance().getRole() != 2) {
                    reqBean.setUserId(UserManager.getInstance().getUser().getId());
                }
                break;
        }
        // The page size of 10 is the threshold machinesBack uses to detect the last page.
        reqBean.setPageSize(10);
        // autoRefresh leads to onRefresh, which loads page 1. The search box reuses the same path
        // after changing the keyword.
        refresh.autoRefresh();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.showOrHide(SelectMachineActivity.this);
                    String keyword = etSearch.getText().toString();
                    // An empty search with no earlier keyword returns false. Clearing an earlier
                    // keyword sets it to empty and reloads the whole list.
                    if (!TextUtils.isEmpty(keyword) || !TextUtils.isEmpty(reqBean.getKeyword())) {
                        reqBean.setKeyword(keyword);
                        refresh.autoRefresh();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes machinesBack replace the rows instead of appending them.
        mIndex = 1;
        reqBean.setPageIndex(mIndex);
        presenter.getMachines(reqBean);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page. machinesBack moves back one page if that load fails.
        mIndex++;
        reqBean.setPageIndex(mIndex);
        presenter.getMachines(reqBean);
    }

    @Override
    public void machinesBack(List<Machine> machines) {
        // A null result skips the marking loop and is treated as a failed load below.
        for (int i = 0; machines != null && i < machines.size(); i++) {
            Machine machine = machines.get(i);
            // Rows already chosen by the caller are pre-checked by matching ids on every page,
            // since fresh objects arrive from each query.
            if (isRadio) {
                if (selectedMachine != null && machine.getId() == selectedMachine.getId()) {
                    machine.setSelected(true);
                }
            } else {
                if (selectedMachines != null) {
                    for (int k = 0; k < selectedMachines.size(); k++) {
                        Machine picked = selectedMachines.get(k);
                        if (machine.getId() == picked.getId()) {
                            machine.setSelected(true);
                        }
                    }
                }
            }
        }
        // The page counter decides the mode: page 1 replaces the list, and any later page appends.
        // On a failed refresh the old rows stay.
        if (mIndex == 1) {
            if (machines == null) {
                refresh.finishRefresh(false);
            } else {
                refresh.finishRefresh(true);
                machineAdapter.setNewInstance(machines);
            }
        } else {
            if (machines == null) {
                // Stepping the counter back means the next load-more asks for the same page again.
                mIndex--;
                refresh.finishLoadMore(false);
            } else {
                machineAdapter.addData(machines);
                // Fewer rows than the page size marks the end. For example, 7 rows stops further
                // loading, while exactly 10 keeps load-more on, even if the next page then comes
                // back empty.
                if (machines.size() < 10) {
                    refresh.finishLoadMoreWithNoMoreData();
                } else {
                    refresh.finishLoadMore(true);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSure) {
            if (isRadio) {
                List<Machine> datas = machineAdapter.getData();
                // The last checked row wins. If no row is checked, selectedMachine keeps the value
                // the caller passed, which may be null.
                for (int i = 0; i < datas.size(); i++) {
                    Machine machine = datas.get(i);
                    if (machine.isSelected()) {
                        selectedMachine = machine;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("machine", selectedMachine);
                // Result code 1 is the value ScrapActivity checks before it reads the extra.
                setResult(1, intent);
            } else {
                List<Machine> datas = machineAdapter.getData();
                for (int i = 0; i < datas.size(); i++) {
                    Machine machine = datas.get(i);
                    // A listed row the caller already had stays once (unticked, it leaves); newly
                    // checked rows are appended, and earlier picks not listed here remain.
                    boolean had = false;
                    // The loop runs backward so that remove(k) does not shift entries that have
                    // not been checked yet.
                    for (int k = selectedMachines.size() - 1; k >= 0; k--) {
                        if (selectedMachines.get(k).getId() == machine.getId()) {
                            had = true;
                            if (!machine.isSelected()) selectedMachines.remove(k);
                        }
                    }
                    // A checked row that the caller did not have is added, so it appears once in
                    // the result.
                    if (machine.isSelected() && !had) {
                        selectedMachines.add(machine);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("machines", (Serializable) selectedMachines);
                setResult(1, intent);
            }
            // Only btnSure ends the screen with a result. Leaving any other way sets no result
            // code.
            finish();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.cbMachine) {
            // In single choice, every row except the tapped one is unchecked and the list is
            // redrawn. This handler does not change the tapped row, and in multiple choice it does
            // nothing.
            if (isRadio) {
                List<Machine> datas = machineAdapter.getData();
                for (int i = 0; i < datas.size(); i++) {
                    if (i != position) {
                        Machine machine = datas.get(i);
                        machine.setSelected(false);
                    }
                }
                machineAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int titleBarType() {
        return 2;
    }
}
