/*
 * Lets a user put together an equipment transfer: a target project, a date, a list of machines,
 * and for each machine one manager and one or more operators, sent through AllotPresenter. Choices
 * come back from other screens in onActivityResult, keyed by request codes whose result code must
 * match: 1 machines, 93 project, 94 manager, 95 operators. A row click stores its index in pos
 * before a picker opens, and the picker's result is written to machines at that index. allotBack
 * reports the outcome, refreshing the main screen by event and closing on success.
 */
package com.pelmerel.machine.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.AllotAdapter;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.AllotPresenter;
import com.pelmerel.machine.mvp.view.AllotView;
import com.pelmerel.machine.proj.AllotReqBean;
import com.pelmerel.machine.proj.Machine;
import com.pelmerel.machine.proj.ProjectBean;
import com.pelmerel.machine.proj.User;
import com.pelmerel.machine.utils.DateUtils;
import com.pelmerel.machine.utils.Event;
import com.pelmerel.machine.utils.EventBusUtil;
import com.pelmerel.machine.utils.EventCode;
import com.pelmerel.machine.widget.timeselector.TimeSelector;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllotActivity extends BaseActivity<AllotPresenter> implements AllotView, View.OnClickListener, OnItemChildClickListener {
  @BindView(R.id.recycler) RecyclerView recycler;
  @BindView(R.id.btnSure) Button btnSure;
  @BindView(R.id.tvPro) TextView tvPro;
  @BindView(R.id.etAddress) EditText etAddress;
  @BindView(R.id.tvTime) TextView tvTime;
  @BindView(R.id.etRemark) EditText etRemark;

  AllotAdapter allotAdapter;

  List<Machine> machines = new ArrayList<>();
  AllotReqBean reqBean;

  /**
   * Epoch milliseconds of the chosen transfer time; set when initData runs and replaced by the
   * date picker.
   */
  long allotTime;
  /**
   * Null until ProjectActivity returns a project; submission is refused while it is null.
   */
  ProjectBean.Project project;
  /**
   * Adapter position of the last row child click; the manager and operator results are applied to
   * this row, and any later row click overwrites it.
   */
  private int pos;

  @Override
  protected int titleBarType() {
    return 2;
  }

  @Override
  protected AllotPresenter createPresenter() {
    return new AllotPresenter();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_allot;
  }

  @Override
  public void initView() {
    setTitle("设备调拨");

    allotAdapter = new AllotAdapter();
    tvTime.setText(DateUtils.convertToString(System.currentTimeMillis(),"yyyy-MM-dd"));
    tvTime.setOnClickListener(this);

    allotAdapter.setOnItemChildClickListener(this);
    allotAdapter.addChildClickViewIds(R.id.ivDelete,R.id.tvManager,R.id.tvOperator);

    View view = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
    TextView textView = view.findViewById(R.id.tvEmpty);
    textView.setText("请添加需调拨设备");
    allotAdapter.setEmptyView(view);
    recycler.setAdapter(allotAdapter);
    btnSure.setOnClickListener(this);
  }

  @Override
  public void initData() {
    allotTime = System.currentTimeMillis();
    tvTime.setText(DateUtils.convertToString(allotTime, "yyyy-MM-dd HH:mm"));
  }

  @OnClick({R.id.tvTime, R.id.tvAddMachine, R.id.tvPro,R.id.btnSure})
  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.tvTime){
      // The picked date becomes allotTime, and tvTime then shows the date without hours and
      // minutes.
      TimeSelector timeSelector = new TimeSelector(this, time -> {
        allotTime = time.getTime();
        tvTime.setText(DateUtils.convertToString(allotTime, "yyyy-MM-dd"));
      },DateUtils.convertToLong("2000-01-01 11:59", "yyyy-MM-dd"), DateUtils.convertToLong("2050-12-31 00:00", "yyyy-MM-dd"));
      timeSelector.setNowTime(System.currentTimeMillis());
      timeSelector.setMode(TimeSelector.MODE.YMD);
      timeSelector.show();
    }else if (view.getId() == R.id.tvAddMachine){
      Intent intent = new Intent(this,SelectMachineActivity.class);
      intent.putExtra("type",0);
      // The rows now in the adapter are sent along; the list that comes back under request code 1
      // replaces them all.
      intent.putExtra("machines", (Serializable) allotAdapter.getData());
      startActivityForResult(intent,1);
    }else if (view.getId() == R.id.tvPro){
      Intent intent = new Intent(this,ProjectActivity.class);
      intent.putExtra("mode", true);
      startActivityForResult(intent, 93);
    }else if (view.getId() == R.id.btnSure){
      // Checks run in order: project, machine list, then each machine's assignments; the first
      // failure shows a toast and sends nothing.
      if (project == null){
        showToast("请选择调入项目");
        return;
      }

      if (machines.isEmpty()){
        showToast("请选择调拨设备");
        return;
      }

      List<AllotReqBean.AllotBean> beans = new ArrayList<>();

      for (int i=0;i<machines.size();i++){
        Machine machine = machines.get(i);
        // One machine with no operators (never picked or none) rejects the whole request.
        if (machine.getManager() == null || machine.getUsers() == null || machine.getUsers().isEmpty()){
          showToast("存在未选管理员和操作员的设备");
          return;
        }

        // Example: machine id 7 with manager id 3 and operators with ids 4 and 5 becomes
        // equipmentId 7, administratorsId 3, operatorIds [4, 5].
        AllotReqBean.AllotBean allotBean = new AllotReqBean.AllotBean();
        List<Long> ids = new ArrayList<>();
        allotBean.setEquipmentId(machine.getId());
        allotBean.setAdministratorsId(machine.getManager().getId());

        for (int j=0;j<machine.getUsers().size();j++){
          ids.add(machine.getUsers().get(j).getId());
        }
        allotBean.setOperatorIds(ids);
        beans.add(allotBean);
      }
      // Loading is shown only after every check has passed, so none of the early returns leave it
      // on screen.
      showLoading();
      reqBean = new AllotReqBean();
      reqBean.setAllocate(beans);
      reqBean.setAddress(etAddress.getText().toString());

      reqBean.setAllocationTime(allotTime);
      reqBean.setProject(project.getId());
      reqBean.setRemake(etRemark.getText().toString());
      // getUser() must return a user here, or this line throws; the submitter's id goes with the
      // request.
      reqBean.setUserId(UserManager.getInstance().getUser().getId());

      presenter.allot(reqBean);
    }
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
    // pos is recorded for every child click, delete included, before the row is acted on.
    this.pos = position;
    if (view.getId() == R.id.ivDelete){
      allotAdapter.removeAt(position);
    }else if (view.getId() == R.id.tvManager){
      Intent intent = new Intent(this,PersonManageActivity.class);
      intent.putExtra("type",1);
      // The picker is opened with isRadio true here and false for operators; only the first
      // returned user becomes the manager.
      intent.putExtra("isRadio",true);
      startActivityForResult(intent,94);
    }else if (view.getId() == R.id.tvOperator){
      Intent intent = new Intent(this,PersonManageActivity.class);
      intent.putExtra("type",2);
      intent.putExtra("isRadio",false);
      startActivityForResult(intent,95);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Each branch needs the result code to equal its request code; any other return changes
    // nothing.
    if (requestCode == 93 && resultCode == 93){
      project = (ProjectBean.Project) data.getSerializableExtra("project");
      tvPro.setText(project.getProjectName());
    }else if (requestCode == 1 && resultCode == 1){
      // machines is replaced by the returned list and handed to the adapter, so the pos-based
      // updates below index into this list.
      machines = (ArrayList<Machine>) data.getSerializableExtra("machines");
      allotAdapter.setNewInstance(machines);
    }else if (requestCode == 94 && resultCode == 94){
      List<User> users = (List<User>) data.getSerializableExtra("users");
      // An empty selection keeps the previous manager, but the row is still redrawn.
      if (!users.isEmpty()){
        machines.get(pos).setManager(users.get(0));
      }
      allotAdapter.notifyItemChanged(pos);
    }else if (requestCode == 95 && resultCode == 95){
      List<User> users = (List<User>) data.getSerializableExtra("users");
      // Operators are replaced, not merged; an empty list is stored as it is and then blocks
      // submission.
      machines.get(pos).setUsers(users);
      allotAdapter.notifyItemChanged(pos);
    }
  }

  @Override
  public void allotBack(boolean isSuccess) {
    // Hides the loading shown before presenter.allot, whatever the outcome.
    dismissLoading();
    if (isSuccess){
      showToast("调拨成功");
      // On success, listeners of EVENT_MAIN_REFRESH are told to reload before this screen
      // finishes; on failure the form keeps its entries.
      EventBusUtil.sendEvent(new Event<>(EventCode.EVENT_MAIN_REFRESH));
      finish();
    }else {
      showToast("调拨失败");
    }
  }
}
