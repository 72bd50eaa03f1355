/*
 * Shows one company's machines as a paged, pull-to-refresh list, narrowed by the status extra that
 * opened it, a search keyword and a source filter. initView turns the status extra into a title
 * plus a status list or source value in the shared MachinesReqBean, and hooks the list, search box
 * and source picker to that request; initData then adds company, status list and page size. Every
 * reload goes through refresh.autoRefresh to onRefresh or onLoadMore, then the presenter, whose
 * answers return in machineListBack, totalBack and deleteBack. Row buttons open edit or detail
 * screens chosen by status and the machine's source, or delete the machine.
 */
package com.pelmerel.machine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.MachineAdapter;
import com.pelmerel.machine.manager.CompanyManager;
import com.pelmerel.machine.manager.RoleManager;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.MachineListPresenter;
import com.pelmerel.machine.mvp.view.MachineListView;
import com.pelmerel.machine.proj.Dictionary;
import com.pelmerel.machine.proj.Machine;
import com.pelmerel.machine.proj.MachinesReqBean;
import com.pelmerel.machine.utils.Event;
import com.pelmerel.machine.utils.EventBusUtil;
import com.pelmerel.machine.utils.EventCode;
import com.pelmerel.machine.utils.Utils;
import com.pelmerel.machine.widget.SourceTypesDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MachineActivity extends BaseActivity<MachineListPresenter> implements MachineListView, OnItemChildClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.cbListCard)
    CheckBox cbListCard;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tvSource)
    TextView tvSource;
    @BindView(R.id.layout1)
    LinearLayout layout1;

    /**
     * status is the intent extra from 0 to 7 and picks the title, the filter and which edit screen
     * a row opens; isUsed is true for 2 and 7 and goes to the adapter; isRefresh defers a reload
     * to the next onResume.
     */
    private int status;
    private boolean isUsed;
    private boolean isRefresh;
    MachineAdapter machineAdapter;
    MachinesReqBean reqBean;
    /**
     * Statuses sent with every request; nothing is added for 0, 3 or a value with no case.
     */
    List<Integer> statusList = new ArrayList<>();

    @Override
    protected MachineListPresenter createPresenter() {
        return new MachineListPresenter();
    }

    @Override
    protected int titleBarType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_machine;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initView() {
        reqBean = new MachinesReqBean();
        // Set so the first onResume loads page 1; nothing is fetched here.
        isRefresh = true;
        status = getIntent().getIntExtra("status", 0);
        // Example: status 7 is titled as rented-out machines but filters by status 3, while status
        // 3 sets source 2 instead of a status; a value outside 0 to 7 matches no case, so no title
        // or filter is set.
        switch (status) {
            case 0:
                setTitle("设备列表");
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                break;
            case 1:
                setTitle("空闲设备");
                statusList.add(1);
                break;
            case 2:
                isUsed = true;
                setTitle("调拨设备");
                statusList.add(2);
                break;
            case 3:
                setTitle("租入设备");
                tvSource.setText("租入");
                reqBean.setSource(2);
                break;
            case 4:
                setTitle("维修设备");
                statusList.add(4);
                break;
            case 5:
                setTitle("保养设备");
                statusList.add(5);
                break;
            case 6:
                setTitle("报废设备");
                statusList.add(6);
                break;
            case 7:
                isUsed = true;
                setTitle("租出设备");
                statusList.add(3);
                break;

        }
        // recycler
        machineAdapter = new MachineAdapter(false, isUsed,status);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        machineAdapter.setEmptyView(emptyView);
        machineAdapter.setOnItemChildClickListener(this);
        machineAdapter.addChildClickViewIds(R.id.tvRecord, R.id.tvEdit, R.id.layoutMachine,R.id.btnDelete);
        recycler.setAdapter(machineAdapter);
        // refresh
        refresh.setOnRefreshLoadMoreListener(this);
        cbListCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The adapter receives the inverse of the check state: checked sends false,
                // unchecked sends true.
                machineAdapter.setListCard(!isChecked);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    Utils.showOrHide(MachineActivity.this);
                    //搜索内容
                    String content = etSearch.getText().toString();
                    // An empty search with no earlier keyword returns false so the keyboard's default
                    // action runs. Clearing an earlier keyword reloads the whole list.
                    if (!TextUtils.isEmpty(content) || !TextUtils.isEmpty(reqBean.getKeyword())) {
                        // The keyword stays in reqBean, so later pages and refreshes keep using it
                        // until another search replaces it.
                        reqBean.setKeyword(content);
                        refresh.autoRefresh();
                        return true;
                    }
                }
                //默认键盘搜索按键功能
                return false;
            }
        });
        tvSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SourceTypesDialog(MachineActivity.this)
                        .create(new SourceTypesDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(Dictionary dic) {
                        tvSource.setText(dic.getName());
                        // The chosen dictionary id replaces any source set in initView, and the
                        // list reloads from page 1.
                        reqBean.setSource(dic.getId());
                        refresh.autoRefresh();
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        // Uses the reqBean created in initView, so initView must run first; getCompany() must not
        // return null here.
        reqBean.setCompanyId(CompanyManager.getInstance().getCompany().getId());
        reqBean.setStatus(statusList);
        // Must match the check in machineListBack that treats a shorter page as the last one.
        reqBean.setPageSize(10);

    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        if (event.getCode() == EventCode.EVENT_MACHINE_REFRESH) {//设备刷新
            // Only sets a flag; the reload waits for onResume, so an event received while another
            // screen is on top causes one load when this one returns.
            isRefresh = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            isRefresh = false;
            refresh.autoRefresh();
        }
    }

    @Override
    public void machineListBack(List<Machine> machines) {
        // Page 1 replaces the list and later pages append. A null list means the request failed:
        // it ends the spinner, and a failed later page is asked again next time.
        if (mIndex == 1) {
            if (machines != null) {
                refresh.finishRefresh(true);
                machineAdapter.setNewInstance(machines);
            } else {
                refresh.finishRefresh(false);
            }
        } else {
            if (machines != null) {
                // A page under 10 is taken as the last: with 23 machines, page 2 brings 10 and
                // page 3 brings 3, which stops loading. With exactly 20, page 3 is empty and ends
                // loading the same way.
                if (machines.size() < 10) {
                    refresh.finishLoadMoreWithNoMoreData();
                } else {
                    refresh.finishLoadMore(true);
                }
                machineAdapter.addData(machines);
            } else {
                mIndex--;
                refresh.finishLoadMore(false);
            }
        }
    }

    @Override
    public void totalBack(int num, long price) {
        //设备总数,设备总额
        tvTotalNum.setText(String.valueOf(num));
        // The total price is shown as the raw long with no formatting.
        tvTotalPrice.setText(String.valueOf(price));
    }

    @Override
    public void deleteBack(boolean success) {
        if(success){
            showToast("删除成功");
            // Success reloads from page 1 rather than removing the row, so the count and total are
            // fetched again too.
            refresh.autoRefresh();
            // EVENT_MAIN_REFRESH tells other screens that a machine was removed.
            EventBusUtil.sendEvent(new Event<>(EventCode.EVENT_MAIN_REFRESH));
        }else{
            showToast("删除失败");
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page index advances before the request is sent, and goes back if it fails.
        mIndex++;
        reqBean.setPageIndex(mIndex);
        presenter.getMachines(reqBean);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //设备数量|总额
        mIndex = 1;
        reqBean.setPageIndex(mIndex);
        presenter.getMachines(reqBean);
        // Only a refresh asks for the header count and total; load more does not.
        presenter.getTotal();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //编辑，调拨记录
        Machine machine = machineAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.tvEdit:
                // Only roles 1 and 2 may edit; any other role gets a no-permission toast.
                if (RoleManager.getInstance().getRole() == 1
                        || RoleManager.getInstance().getRole() == 2) {
                    // The screen's status is checked first: 2 and 7 have their own edit screens,
                    // and every other status goes by the machine's source, 1 or 2; any other
                    // source opens nothing.
                    if (status == 2) {//调拨
                        Intent intent = new Intent(this, InUseEditActivity.class);
                        intent.putExtra("machine", machine);
                        startActivity(intent);
                    } else if (status == 7) {//租出
                        Intent intent = new Intent(this, RentUseEditActivity.class);
                        intent.putExtra("machine", machine);
                        startActivity(intent);
                    } else {
                        if (machine.getSource() == 1) {//购入
                            Intent intent = new Intent(this, InMachineEditActivity.class);
                            intent.putExtra("machine", machine);
                            startActivity(intent);
                        } else if (machine.getSource() == 2) {//租入
                            Intent intent = new Intent(this, RentInMachineEditActivity.class);
                            intent.putExtra("machine", machine);
                            startActivity(intent);
                        }
                    }
                } else {
                    showToast("您没有操作权限");
                }
                break;
            case R.id.tvRecord:
                //调拨
                Intent intent = new Intent(this, InfoActivity.class);
                startActivity(intent);
                break;
            case R.id.layoutMachine:
                // Detail screens get the machine and this screen's status; a source other than 1
                // or 2 does nothing.
                if(machine.getSource()==1){//购入
                    Intent detailIntent = new Intent(this, InMachineDetailActivity.class);
                    detailIntent.putExtra("machine", machine);
                    detailIntent.putExtra("status", status);
                    startActivity(detailIntent);
                }else if(machine.getSource()==2){//租入
                    Intent detailIntent = new Intent(this, RentInMachineDetailActivity.class);
                    detailIntent.putExtra("machine", machine);
                    detailIntent.putExtra("status", status);
                    startActivity(detailIntent);
                }
                break;
            case R.id.btnDelete:
                // Sends the delete at once; the outcome comes back through deleteBack.
                presenter.deleteMachine(machine.getId());
                break;
        }
    }
}
