/*
 * Lists users from the presenter in a pull-to-refresh list, and each row offers delete, role
 * change and a checkbox. Intent extras choose the mode: type 0 manages users, while any other type
 * is a selection mode, where btnSure returns the checked users. Type 1 returns result code 94 and
 * type 2 returns 95; with isRadio set, checking one row clears the check on every other row.
 * Deleting a user and adding one through AddPersonActivity both start a new refresh. Role changes
 * are sent to the server with Kalle, and each success also refreshes the list. Users whose
 * RoleManager role is 1 or 2 also see the confirm and add buttons.
 */
package com.pelmerel.machine.activity;

import android.animation.Animator;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.PersonManageAdapter;
import com.pelmerel.machine.adapter.SelectDicAdapter;
import com.pelmerel.machine.manager.CompanyManager;
import com.pelmerel.machine.manager.RoleManager;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.PersonManagePresenter;
import com.pelmerel.machine.mvp.view.PersonManageView;
import com.pelmerel.machine.proj.BaseBean;
import com.pelmerel.machine.proj.Dictionary;
import com.pelmerel.machine.proj.User;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;
import com.pelmerel.machine.utils.Urls;

public class PersonManageActivity extends BaseActivity<PersonManagePresenter> implements PersonManageView, OnRefreshListener, OnItemChildClickListener {

    PersonManageAdapter manageAdapter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.btnSure)
    Button btnSure;
    @BindView(R.id.tvRight)
    TextView tvRight;

    /**
     * Filled only when btnSure is pressed and never cleared; the activity finishes right after
     * filling it.
     */
    private List<User> selectedUsers = new ArrayList<>();
    /**
     * When true, checking a row clears the flag on every other row, so at most one row is checked.
     */
    private boolean isRadio;
    /**
     * Read from the intent: 0 means management mode. Types 1 and 2 choose result code 94 or 95.
     * Any other nonzero value still shows selection mode, but confirming sets no result.
     */
    private int type;
    /**
     * Fixed role options with ids 1 to 4, shown in the permission dialog; the chosen id is sent
     * unchanged as the role parameter.
     */
    private List<Dictionary> dictionaries;
    @Override
    protected PersonManagePresenter createPresenter() {
        return new PersonManagePresenter();
    }

    @Override
    public void initView() {
        tvRight.setText("新增\n员工");
        Intent intent = getIntent();
        isRadio = intent.getBooleanExtra("isRadio", false);
        type = intent.getIntExtra("type", 0);

        // The mode decides the boolean passed to the adapter and whether the confirm button is
        // shown at once.
        if (type == 0){
            setTitle("员工管理");
            manageAdapter = new PersonManageAdapter(false);
        } else {
            setTitle("人员选择");
            btnSure.setVisibility(View.VISIBLE);
            manageAdapter = new PersonManageAdapter(true);
        }
        // Only these three row views report child clicks; onItemChildClick tells them apart by
        // view id.
        manageAdapter.addChildClickViewIds(R.id.tvDelete, R.id.tvPermission, R.id.checkbox);
        manageAdapter.setOnItemChildClickListener(this);
        recycler.setAdapter(manageAdapter);
        refresh.setOnRefreshListener(this);
        // autoRefresh calls onRefresh, which asks the presenter for the users; the list arrives in
        // getPersonBack.
        refresh.autoRefresh();

        // This check runs after the mode setup, so for roles 1 and 2 the confirm button is shown
        // even in management mode.
        if (RoleManager.getInstance().getRole() == 1 || RoleManager.getInstance().getRole() ==2){
            btnSure.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initData() {
        dictionaries = new ArrayList<>();
        dictionaries.add(new Dictionary(1, "总负责人", ""));
        dictionaries.add(new Dictionary(2, "公司管理员", ""));
        dictionaries.add(new Dictionary(3, "现场管理员", ""));
        dictionaries.add(new Dictionary(4, "设备操作员", ""));
    }

    @OnClick({R.id.btnSure, R.id.tvRight})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnSure:
                // Collects the users whose selected flag is set, in list order; an empty selection
                // still returns an empty list.
                List<User> users = manageAdapter.getData();
                for (int i = 0; i < users.size(); i++) {
                    User user = users.get(i);
                    if (user.isSelected()){
                        selectedUsers.add(user);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("users", (Serializable) selectedUsers);
                // For any type other than 1 or 2, no result is set before finish, so the caller
                // gets the default cancelled result.
                if (type == 1){

                    setResult(94, intent);

                } else if (type == 2){
                    setResult(95, intent);
                }
                finish();
                break;
            case R.id.tvRight:
                // Request code 1 pairs with the check in onActivityResult, where result code 1
                // reloads the list.
                startActivityForResult(new Intent(this, AddPersonActivity.class), 1);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==1&&resultCode==1){
            refresh.autoRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.getPersons();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The user is read when the row is tapped and is the one the permission dialog changes.
        // The delete dialog instead reads the item again by position when its button is pressed.
        User user = manageAdapter.getItem(position);
        List<User> users = manageAdapter.getData();

        switch (view.getId()){
            case R.id.tvDelete:
                AnyLayer.dialog(this)
                        .cancelableOnClickKeyBack(true)
                        .cancelableOnTouchOutside(true)
                        .contentView(R.layout.dialog_alert)
                        .backgroundColorRes(R.color.colorAnyLayer)
                        .bindData(new Layer.DataBinder() {
                            @Override
                            public void bindData(Layer layer) {
                                TextView tv = layer.getView(R.id.tv1);
                                tv.setText("确定删除此人吗？");
                            }
                        })
                        .onClick(new Layer.OnClickListener() {
                            @Override
                            public void onClick(Layer layer, View v) {

                                // Only the sure button sends the delete, and cancel only dismisses
                                // the dialog. The server's answer arrives in deleteBack.
                                presenter.delete(manageAdapter.getItem(position).getId());
                                layer.dismiss();

                            }
                        }, R.id.sure)
                        .onClickToDismiss(R.id.cancel)
                        .show();
                break;
            case R.id.tvPermission:
                AnyLayer.dialog(this)
                        .gravity(Gravity.BOTTOM)
                        .contentAnimator(new Layer.AnimatorCreator() {
                            @Override
                            public Animator createInAnimator(View target) {
                                return AnimatorHelper.createBottomInAnim(target);
                            }

                            @Override
                            public Animator createOutAnimator(View target) {
                                return AnimatorHelper.createBottomOutAnim(target);
                            }
                        })
                        .contentView(R.layout.dialog_select)
                        .cancelableOnClickKeyBack(true)
                        .backgroundColorRes(R.color.colorAnyLayer)
                        .cancelableOnTouchOutside(true)
                        .bindData(new Layer.DataBinder() {
                            @Override
                            public void bindData(Layer layer) {
                                TextView textView = layer.getView(R.id.tvTitle);
                                textView.setText("请选择身份权限");
                                RecyclerView recycler = layer.getView(R.id.recycler);
                                SelectDicAdapter adapter = new SelectDicAdapter();
                                adapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                                        // The chosen option's id, 1 to 4, becomes the new role for
                                        // the user captured when the row was tapped.
                                        Dictionary dictionary = adapter.getItem(position);
                                        editPermission(user, dictionary.getId());
                                        layer.dismiss();

                                    }
                                });
                                recycler.setAdapter(adapter);
                                // Each time the dialog opens it gets a new adapter over the same
                                // shared dictionaries list.
                                adapter.setNewInstance(dictionaries);
                            }
                        })
                        .show();
                break;
            case R.id.checkbox:
                // In single-choice mode every row except the tapped one is cleared, then the whole
                // list is redrawn. The tapped row's own flag is not changed here. In multi-choice
                // mode this branch does nothing.
                if (isRadio) {
                    for (int i = 0; i < users.size(); i++) {
                        if (i != position){
                            users.get(i).setSelected(false);
                        }
                    }
                    manageAdapter.notifyDataSetChanged();
                }
                break;
        }

    }

    @Override
    public void getPersonBack(List<User> users) {
        // A null list counts as failure: the refresh ends with a failed state and the current rows
        // stay.
        if (users != null){
            refresh.finishRefresh(true);
            manageAdapter.setNewInstance(users);
        } else {
            refresh.finishRefresh(false);
        }
    }

    @Override
    public void deleteBack(boolean isDelete) {
        // A failed delete leaves the list as it is, with no message.
        if (isDelete){
            refresh.autoRefresh();
        }
    }

    /**
     * Sends a GET with the current user's token in the authorization header, plus the target user
     * id, the current company id and the new role. Success needs both a successful transport and a
     * body whose isSuccess is true; either failure shows the same failure toast. The body is
     * parsed as a raw BaseBean, and only its isSuccess flag is read.
     */
    public void editPermission(User user, int role) {

        Kalle.get(Urls.URL_UPDATE_ROLE)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .param("userId", user.getId())
                .param("companyId", CompanyManager.getInstance().getCompany().getId())
                .param("role", role)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()){
                            BaseBean<String> baseBean = gson.fromJson(response.succeed(), BaseBean.class);
                            if (baseBean.isSuccess()){
                                showToast("更改权限成功");
                                // Reloads the list so the row shows the role stored on the server.
                                refresh.autoRefresh();
                            } else {
                                showToast("更改权限失败");
                            }

                        } else {
                            showToast("更改权限失败");
                        }
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_manage;
    }

    @Override
    protected int titleBarType() {
        return 2;
    }
}
