/*
 * Shows the list of usage units (projects) in a pull-to-refresh list and lets the user add, rename
 * and delete them, or pick one and return it to the caller. Each refresh calls the presenter's
 * getProjects, whose answer arrives in projectsBack and replaces the adapter data. The tags on
 * tvRight and btnSet hold the screen's mode. tvRight toggles between browsing and deleting, and
 * btnSet either opens the add dialog or sends the adapter list for deletion. Saves and deletes
 * report back through saveProjectBack and deleteProjectBack, and each success triggers a fresh
 * refresh.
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
import com.pelmerel.machine.adapter.ProjectAdapter;
import com.pelmerel.machine.manager.CompanyManager;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.ProjectPresenter;
import com.pelmerel.machine.mvp.view.ProjectView;
import com.pelmerel.machine.proj.ProjectBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * @Desc: 使用单位
 */
public class ProjectActivity extends BaseActivity<ProjectPresenter> implements ProjectView, OnRefreshListener, ProjectAdapter.OnMenuClickListener {

    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btnSet)
    Button btnSet;

    /**
     * Owns the list data; every handler below indexes its getData() by the position the adapter
     * reports.
     */
    private ProjectAdapter projectAdapter;
    /**
     * Read from the "mode" intent extra and false when absent; it only changes what onItemClick
     * does.
     */
    private boolean selectMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_machine_sort;
    }

    @Override
    protected int titleBarType() {
        return 2;
    }

    @Override
    protected ProjectPresenter createPresenter() {
        return new ProjectPresenter();
    }

    @Override
    public void initView() {
        setTitle("使用单位");
        selectMode = getIntent().getBooleanExtra("mode", false);

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("编辑");
        // The tags are the mode state read back in onClick as boolean. They must be set here
        // before any click, because casting a null tag to boolean would throw.
        tvRight.setTag(true);
        btnSet.setTag(true);

        projectAdapter = new ProjectAdapter();
        projectAdapter.setOnMenuClickListener(this);
        projectAdapter.setEmptyView(R.layout.layout_empty);
        recycler.setAdapter(projectAdapter);
        refresh.setOnRefreshListener(this);
        // Starts the first load: autoRefresh fires onRefresh, which asks the presenter for
        // projects.
        refresh.autoRefresh();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tvRight, R.id.btnSet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                // True means the screen is browsing. The click switches to delete mode, and false
                // switches back to browsing.
                boolean enable = (boolean) tvRight.getTag();
                if (enable) {
                    tvRight.setText("取消");
                    tvRight.setTag(false);
                    projectAdapter.setSelected(true);
                    btnSet.setTag(false);
                    btnSet.setText("删 除");
                    // Delete mode: btnSet's tag becomes false so its next click deletes instead of
                    // adding.
                    btnSet.setBackground(getResources().getDrawable(R.drawable.shape_btn_waring));
                } else {
                    tvRight.setText("编辑");
                    tvRight.setTag(true);
                    projectAdapter.setSelected(false);
                    btnSet.setText("新 增");
                    btnSet.setTag(true);
                    btnSet.setBackground(getResources().getDrawable(R.drawable.shape_btn_enable));
                }
                break;
            case R.id.btnSet:
                boolean operation = (boolean) btnSet.getTag();
                // True opens the add dialog; false sends the current list for deletion.
                if (operation) {
                    AnyLayer.dialog(this)
                            .contentView(R.layout.dialog_set_edit)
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
                                            // An empty name shows a toast and returns before
                                            // dismiss, so the dialog stays open for correction.
                                            String name = etName.getText().toString();
                                            if (TextUtils.isEmpty(name)) {
                                                showToast("名称不能为空");
                                                return;
                                            }
                                            // A new project carries the current company's id and
                                            // the name but no id of its own. The edit path does
                                            // the opposite.
                                            ProjectBean.Project project = new ProjectBean.Project();
                                            project.setCompanyId(CompanyManager.getInstance().getCompany().getId());
                                            project.setProjectName(name);
                                            presenter.saveProject(project);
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
                } else {
                    // The whole adapter list is sent, checked or not, with each row's selected
                    // flag as set in delete mode.
                    List<ProjectBean.Project> data = projectAdapter.getData();
                    presenter.deleteProjects(data);
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Invoked both by pull-down and by every autoRefresh call in this class.
        presenter.getProjects();
    }

    @Override
    public void onEditClick(int position) {
        // Captured once so the dialog's save button still knows the original id after the user
        // types.
        ProjectBean.Project project = projectAdapter.getData().get(position);
        AnyLayer.dialog(this)
                .contentView(R.layout.dialog_set_edit)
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
                        // Prefills the current name; the clear icon empties it, and an empty name
                        // is rejected on save.
                        etName.setText(project.getProjectName());
                        ImageView ivClear = layer.getView(R.id.ivClear);
                        TextView tvSure = layer.getView(R.id.tvSure);
                        TextView tvTitle = layer.getView(R.id.tvTitle);
                        tvTitle.setText("编辑");
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String name = etName.getText().toString();
                                if (TextUtils.isEmpty(name)) {
                                    showToast("名称不能为空");
                                    return;
                                }
                                // Only the id and new name are sent, so the edited row is
                                // identified by id rather than by company.
                                ProjectBean.Project newProject = new ProjectBean.Project();
                                newProject.setId(project.getId());
                                newProject.setProjectName(name);
                                // Shares saveProject and therefore saveProjectBack with the add
                                // dialog.
                                presenter.saveProject(newProject);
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
    public void onDeleteClick(int position) {
        List<ProjectBean.Project> data = projectAdapter.getData();
        // Clears every flag first, so checks left over from delete mode are dropped. For example,
        // with rows 0 and 2 checked and a delete on row 1, only row 1 stays flagged.
        for (ProjectBean.Project project : data) project.setSelected(false);
        data.get(position).setSelected(true);  //删除单个，选中当前项
        // The same full list is sent as in bulk delete, with only this row's flag set.
        presenter.deleteProjects(data);
    }

    @Override
    public void onItemClick(int position) {
        // Outside select mode a tap on a row does nothing.
        if (selectMode) {
            Intent intent = new Intent();
            // The caller reads the "project" extra together with result code 93.
            intent.putExtra("project", projectAdapter.getData().get(position));
            setResult(93, intent);
            finish();
        }
    }

    @Override
    public void projectsBack(List<ProjectBean.Project> projectList) {
        // A null list means the load failed. The refresh spinner ends with a failure state but the
        // adapter is still handed the same value.
        if (projectList == null) {  //null 表示刷新失败
            refresh.finishRefresh(false);
        } else {
            refresh.finishRefresh(true);
        }
        projectAdapter.setNewInstance(projectList);
    }

    @Override
    public void deleteProjectBack(boolean success) {
        // On success the screen returns to the same browsing state as cancelling delete mode, then
        // reloads the list.
        if (success) {
            tvRight.setText("编辑");
            tvRight.setTag(true);
            projectAdapter.setSelected(false);
            btnSet.setText("新 增");
            btnSet.setTag(true);
            btnSet.setBackground(getResources().getDrawable(R.drawable.shape_btn_enable));
            refresh.autoRefresh();
        } else {
            // On failure the screen stays in delete mode with the current checks kept.
            showToast("删除失败");
        }
    }

    @Override
    public void saveProjectBack(boolean success) {
        if (success) {
            showToast("新增成功");
            // Reloads so the new or renamed row appears; the same toast text is shown for adds and
            // edits.
            refresh.autoRefresh();
        } else {
            showToast("新增失败");
        }
    }

}
