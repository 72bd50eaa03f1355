/*
 * Lists machine categories with pull to refresh and lets the user add, rename and delete them, or
 * pick one when the screen is opened in select mode. The title-bar text tvRight toggles between
 * browse and edit mode; Boolean tags on tvRight and btnSet record the mode, and btnSet acts as add
 * in browse mode and as bulk delete in edit mode. Changes go through the presenter and come back
 * via saveSortBack or deleteSortBack. On success these call autoRefresh, so getMachineSorts
 * reloads the list into the adapter through machineSortBack.
 */
package com.pelmerel.machine.activity;

import android.animation.Animator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.MachineSortAdapter;
import com.pelmerel.machine.manager.CompanyManager;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.MachineSortPresenter;
import com.pelmerel.machine.mvp.view.MachineSortView;
import com.pelmerel.machine.proj.MachineSortBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class MachineSortActivity extends BaseActivity<MachineSortPresenter> implements
        MachineSortView, OnRefreshListener, MachineSortAdapter.OnMenuClickListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.btnSet)
    Button btnSet;
    @BindView(R.id.tvRight)
    TextView tvRight;

    private MachineSortAdapter sortAdapter;
    /**
     * True when the caller passed the "mode" extra as true; in that case tapping a row returns it
     * to the caller.
     */
    private boolean selectMode;

    @Override
    protected int titleBarType() {
        return 2;
    }

    @Override
    protected MachineSortPresenter createPresenter() {
        return new MachineSortPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_machine_sort;
    }

    @Override
    public void initView() {
        selectMode = getIntent().getBooleanExtra("mode",false);
        setTitle("设备分类");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("编辑");
        // These tags hold the mode read in onClick: true on both means browse mode, false on both
        // means edit mode. They must be set here because onClick unboxes them with a cast, which
        // throws on a null tag.
        tvRight.setTag(true);
        btnSet.setTag(true);
        sortAdapter = new MachineSortAdapter();
        sortAdapter.setOnMenuClickListener(this);
        sortAdapter.setEmptyView(R.layout.layout_empty);
        recycler.setAdapter(sortAdapter);
        refresh.setOnRefreshListener(this);
        // autoRefresh fires onRefresh, which performs the initial load; initData stays empty.
        refresh.autoRefresh();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tvRight,R.id.btnSet})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvRight:
                // Entering edit mode makes the adapter selectable and turns btnSet into a
                // warning-styled delete button. Leaving edit mode restores the add button.
                if((boolean)tvRight.getTag()){
                    tvRight.setText("取消");
                    tvRight.setTag(false);
                    sortAdapter.setSelected(true);
                    btnSet.setTag(false);
                    btnSet.setText("删 除");
                    btnSet.setBackground(getResources().getDrawable(R.drawable.shape_btn_waring));
                }else {
                    tvRight.setText("编辑");
                    tvRight.setTag(true);
                    sortAdapter.setSelected(false);
                    btnSet.setText("新 增");
                    btnSet.setTag(true);
                    btnSet.setBackground(getResources().getDrawable(R.drawable.shape_btn_enable));
                }
                break;
            case R.id.btnSet:
                // btnSet's tag, not tvRight's, decides between add and delete; this method and
                // deleteSortBack keep the two tags in step.
                if((boolean)btnSet.getTag()){
                    // Add dialog: an empty name keeps the dialog open and shows a toast. Otherwise
                    // a category with the current company's id and the entered name is saved, and
                    // the dialog closes without waiting for the result.
                    AnyLayer.dialog(this).contentView(R.layout.dialog_set_edit)
                            .backgroundColorRes(R.color.colorAnyLayer)
                            .gravity(Gravity.CENTER)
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
                            .bindData(new Layer.DataBinder() {
                                @Override
                                public void bindData(Layer layer) {
                                    EditText etName = layer.getView(R.id.etName);
                                    ImageView ivClear = layer.getView(R.id.ivClear);
                                    TextView tvSure = layer.getView(R.id.tvSure);
                                    TextView tvTitle = layer.getView(R.id.tvTitle);
                                    tvTitle.setText("新增");

                                    tvSure.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String name = etName.getText().toString();
                                            if(TextUtils.isEmpty(name)){
                                                showToast("名称不能为空");
                                                return;
                                            }
                                            // No id is set here, unlike onEditClick, which copies
                                            // the existing id into the bean it saves.
                                            MachineSortBean.MachineSort sort = new MachineSortBean.MachineSort();
                                            sort.setCompanyId(CompanyManager.getInstance().getCompany().getId());
                                            sort.setName(name);
                                            presenter.saveMachineSort(sort);
                                            layer.dismiss();
                                        }
                                    });
                                    ivClear.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            etName.setText("");
                                        }
                                    });
                                }
                            })
                            .onClickToDismiss(R.id.tvCancel)
                            .show();
                }else {
                    // The whole list goes to the presenter; the per-item selected flags set in
                    // edit mode carry which rows are chosen.
                    List<MachineSortBean.MachineSort> list = sortAdapter.getData();
                    presenter.deleteMachineSorts(list);
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each pull or autoRefresh reloads all categories, and the answer arrives in
        // machineSortBack.
        presenter.getMachineSorts();
    }

    @Override
    public void machineSortBack(List<MachineSortBean.MachineSort> beans) {
        // A null list ends the refresh as failed, but it is still passed to setNewInstance, so the
        // previous rows are replaced either way.
        if(beans == null){
            refresh.finishRefresh(false);
        }else {
            refresh.finishRefresh(true);
        }
        sortAdapter.setNewInstance(beans);
    }

    @Override
    public void deleteSortBack(boolean ok) {
        // After a successful delete, the screen returns to browse mode, the same steps as leaving
        // edit mode in onClick, and reloads the list. On failure, edit mode and the current
        // selection stay as they were.
        if(ok){
            tvRight.setText("编辑");
            tvRight.setTag(true);
            sortAdapter.setSelected(false);
            btnSet.setText("新 增");
            btnSet.setTag(true);
            btnSet.setBackground(getResources().getDrawable(R.drawable.shape_btn_enable));
            refresh.autoRefresh();
        }else {
            showToast("删除失败");
        }
    }

    @Override
    public void saveSortBack(boolean ok) {
        // Only a successful save reloads the list; a failed save shows no message.
        if(ok){
            refresh.autoRefresh();
        }
    }

    @Override
    public void onEditClick(int pos) {
        // pos indexes the adapter's current data, so the row must still be in the list when the
        // click arrives.
        MachineSortBean.MachineSort sort = sortAdapter.getData().get(pos);
        AnyLayer.dialog(this).contentView(R.layout.dialog_set_edit)
                .backgroundColorRes(R.color.colorAnyLayer)
                .gravity(Gravity.CENTER)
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
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(Layer layer) {
                        EditText etName = layer.getView(R.id.etName);
                        // Pre-fills the field with the current name so the user edits it rather
                        // than retyping it.
                        etName.setText(sort.getName());
                        ImageView ivClear = layer.getView(R.id.ivClear);
                        TextView tvSure = layer.getView(R.id.tvSure);
                        TextView tvTitle = layer.getView(R.id.tvTitle);
                        tvTitle.setText("编辑");

                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String name = etName.getText().toString();
                                if(TextUtils.isEmpty(name)){
                                    showToast("名称不能为空");
                                    return;
                                }
                                // A new bean with the original company id, the original id and the
                                // new name is saved. The adapter's item is left unchanged until
                                // the refresh after saveSortBack replaces the list.
                                MachineSortBean.MachineSort newSort = new MachineSortBean.MachineSort();
                                newSort.setCompanyId(sort.getCompanyId());
                                newSort.setId(sort.getId());
                                newSort.setName(name);
                                presenter.saveMachineSort(newSort);
                                layer.dismiss();
                            }
                        });
                        ivClear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                etName.setText("");
                            }
                        });
                    }
                })
                .onClickToDismiss(R.id.tvCancel)
                .show();
    }

    @Override
    public void onDeleteClick(int pos) {
        List<MachineSortBean.MachineSort> list = sortAdapter.getData();
        // Marks only this row as selected, then sends the full list, the same shape as the bulk
        // delete.
        for (MachineSortBean.MachineSort sort : list) sort.setSelected(false);
        // Any selection made in edit mode is cleared first. For example, with rows A, B, C and pos
        // 1, the list goes out with only B flagged.
        list.get(pos).setSelected(true);
        presenter.deleteMachineSorts(list);
    }

    @Override
    public void onItemClick(int pos) {
        // Outside select mode a row tap does nothing. In select mode the chosen category is
        // returned in the "sort" extra with result code 91, which the caller has to check for.
        if(selectMode){
            Intent intent = new Intent();
            intent.putExtra("sort", sortAdapter.getData().get(pos));
            setResult(91,intent);
            finish();
        }
    }
}
