/*
 * Shows the company's organization units in a pull-to-refresh list, and lets the user add, rename,
 * delete or pick them. Every load and save goes through CorporationPresenter, and the results come
 * back through the CorporationView callbacks, which refresh the list again. The title-bar button
 * and the bottom button share an edit mode, kept as Boolean tags on those two views. In that mode
 * the bottom button deletes instead of adding. When started with the "mode" extra set to true,
 * tapping a row returns that unit to the caller.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.CorporationAdapter;
import com.pelmerel.machine.manager.CompanyManager;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.CorporationPresenter;
import com.pelmerel.machine.mvp.view.CorporationView;
import com.pelmerel.machine.proj.CorporationBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class CorporationActivity extends BaseActivity<CorporationPresenter>
        implements CorporationView, OnRefreshListener ,CorporationAdapter.OnMenuClickListener{

    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btnSet)
    Button btnSet;

    /**
     * Read once in initView and only checked in onItemClick; other taps on a row act the same in
     * both modes.
     */
    private boolean selectMode;//true为选择模式
    private CorporationAdapter corporationAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_machine_sort;
    }

    @Override
    public void initData() {

    }

    @Override
    protected CorporationPresenter createPresenter() {
        return new CorporationPresenter();
    }

    @Override
    public void initView() {
        setTitle("组织架构");
        // When the extra is absent, the screen opens in normal, non-picking mode.
        selectMode = getIntent().getBooleanExtra("mode", false);

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("编辑");
        // The tags hold the mode state. tvRight true means not editing, and btnSet true means
        // "add". onClick casts and unboxes these tags, so they must be set before any click
        // arrives.
        tvRight.setTag(true);

        btnSet.setTag(true);
        corporationAdapter = new CorporationAdapter();
        corporationAdapter.setOnMenuClickListener(this);
        corporationAdapter.setEmptyView(R.layout.layout_empty);
        recycler.setAdapter(corporationAdapter);
        refresh.setOnRefreshListener(this);
        // Starts the first load: autoRefresh triggers onRefresh, which asks the presenter for the
        // list, and the result arrives in corporationsBack.
        refresh.autoRefresh();
    }

    @OnClick({R.id.tvRight, R.id.btnSet})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRight:
                // Going from normal to edit mode flips both tags to false, puts the adapter into
                // its selected state and turns the bottom button into a warning-styled delete. The
                // else branch restores all four settings.
                if ((boolean) tvRight.getTag()) {//可编辑模式
                    tvRight.setText("取消");
                    tvRight.setTag(false);
                    corporationAdapter.setSelected(true);
                    btnSet.setTag(false);
                    btnSet.setText("删 除");
                    btnSet.setBackground(getResources().getDrawable(R.drawable.shape_btn_waring));
                } else {
                    tvRight.setText("编辑");
                    tvRight.setTag(true);
                    corporationAdapter.setSelected(false);
                    btnSet.setText("新 增");
                    btnSet.setTag(true);
                    btnSet.setBackground(getResources().getDrawable(R.drawable.shape_btn_enable));
                }
                break;
            case R.id.btnSet:
                // Tag true means the button is in "add" mode and opens the name dialog; false
                // means edit mode, so the button deletes.
                if ((boolean) btnSet.getTag()) {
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
                                public void bindData(final Layer layer) {
                                    EditText etName = layer.getView(R.id.etName);
                                    ImageView ivClear = layer.getView(R.id.ivClear);
                                    TextView tvSure = layer.getView(R.id.tvSure);
                                    TextView tvTitle = layer.getView(R.id.tvTitle);
                                    tvTitle.setText("新增");

                                    tvSure.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String name = etName.getText().toString();
                                            // An empty name only shows a toast and returns, so the
                                            // dialog stays open for another try.
                                            if (TextUtils.isEmpty(name)) {
                                                showToast("名称不能为空");
                                                return;
                                            }
                                            CorporationBean.Corporation corporation = new CorporationBean.Corporation();
                                            // Takes the company id from CompanyManager's current
                                            // company. Unlike the edit dialog, no id is set on
                                            // this object.
                                            corporation.setCompanyId(CompanyManager.getInstance().getCompany().getId());
                                            corporation.setName(name);
                                            presenter.saveCorporation(corporation);
                                            // The dialog closes as soon as the request is sent.
                                            // Whether it succeeded is only seen in
                                            // saveCorporationBack.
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
                    // Passes the adapter's whole data list, not a filtered subset, together with
                    // each entry's own selected flag.
                    presenter.deleteCorporations(corporationAdapter.getData());
                }

                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.getCorporations();
    }

    @Override
    public void corporationsBack(List<CorporationBean.Corporation> corporations) {
        // A null list marks the refresh as failed. The adapter still receives the value in both
        // cases.
        if (corporations == null) {
            refresh.finishRefresh(false);
        } else {
            refresh.finishRefresh(true);
        }
        corporationAdapter.setNewInstance(corporations);
    }

    @Override
    public void deleteCorporationsBack(boolean success) {
        if (success) {
            // After a successful delete, the same four settings as the cancel branch of onClick
            // bring the screen back to normal mode, and the list reloads.
            tvRight.setText("编辑");
            tvRight.setTag(true);
            corporationAdapter.setSelected(false);
            btnSet.setText("新 增");
            btnSet.setTag(true);
            btnSet.setBackground(getResources().getDrawable(R.drawable.shape_btn_enable));
            refresh.autoRefresh();
        } else {
            showToast("删除失败");
        }
    }

    @Override
    public void saveCorporationBack(boolean success) {
        // A failed save shows nothing and leaves the list as it was.
        if (success) {
            refresh.autoRefresh();
        }
    }

    @Override
    protected int titleBarType() {
        return 2;
    }


    @Override
    public void onEditClick(int position) {
        // The original entry is captured so the dialog can prefill its name and so the saved copy
        // keeps its ids.
        CorporationBean.Corporation corporation = corporationAdapter.getData().get(position);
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
                    public void bindData(final Layer layer) {
                        EditText etName = layer.getView(R.id.etName);
                        etName.setText(corporation.getName());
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
                                CorporationBean.Corporation newCorporation = new CorporationBean.Corporation();
                                // Only the name comes from the dialog. The company id and id are
                                // copied from the original, so the presenter gets the same
                                // identity with the new name.
                                newCorporation.setCompanyId(corporation.getCompanyId());
                                newCorporation.setId(corporation.getId());
                                newCorporation.setName(name);
                                presenter.saveCorporation(newCorporation);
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
        List<CorporationBean.Corporation> corporations = corporationAdapter.getData();
        // Only this row is marked selected and the full list is handed over, as with the bulk delete.
        for (CorporationBean.Corporation corporation : corporations) corporation.setSelected(false);
        // This clears the selected flag of every other row in the adapter's list, so any selection
        // made in edit mode is lost before the request is sent.
        corporations.get(position).setSelected(true);
        presenter.deleteCorporations(corporations);
    }

    @Override
    public void onItemClick(int position) {
        // Outside picking mode, a row tap does nothing here.
        if(selectMode){
            CorporationBean.Corporation corporation = corporationAdapter.getData().get(position);
            Intent intent=new Intent();
            intent.putExtra("corporation", corporation);
            // The caller receives result code 90, not RESULT_OK, with the chosen unit stored under
            // the "corporation" extra.
            setResult(90,intent);
            finish();
        }
    }
}
