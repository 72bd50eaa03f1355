/*
 * Lists the company's areas with pull-to-refresh and lets the user add, rename and delete them, or
 * pick one to return to the caller. The title-bar right text switches between normal and edit
 * mode, and the mode is kept as Boolean tags on that text and on the bottom button. The bottom
 * button adds an entry in normal mode and deletes the selected entries in edit mode. Each change
 * goes through the presenter, and a successful save or delete callback calls autoRefresh, which
 * runs onRefresh and reloads the list into the adapter through addressesBack.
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
import com.pelmerel.machine.adapter.AddressAdapter;
import com.pelmerel.machine.manager.CompanyManager;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.AddressPresenter;
import com.pelmerel.machine.mvp.view.AddressView;
import com.pelmerel.machine.proj.AddressBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class AddressActivity extends BaseActivity<AddressPresenter> implements AddressView,
        OnRefreshListener, AddressAdapter.OnMenuClickListener {
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.btnSet)
    Button btnSet;
    private AddressAdapter addressAdapter;
    /**
     * Read from the boolean "mode" extra; when true, tapping an entry finishes the screen with it
     * instead of doing nothing.
     */
    private boolean selectMode;

    @Override
    protected int titleBarType() {
        return 2;
    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_machine_sort;
    }

    @Override
    public void initView() {
        setTitle("区域");
        selectMode = getIntent().getBooleanExtra("mode", false);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("编辑");
        // Both tags must be set before any click, since onClick unboxes them to boolean and a null
        // tag would throw a NullPointerException; true on both means normal mode.
        tvRight.setTag(true);
        btnSet.setTag(true);
        addressAdapter = new AddressAdapter();
        addressAdapter.setOnMenuClickListener(this);

        addressAdapter.setEmptyView(R.layout.layout_empty);

        recycler.setAdapter(addressAdapter);

        refresh.setOnRefreshListener(this);
        // Starts the first load: autoRefresh shows the refresh header and calls onRefresh, which
        // asks the presenter for the list.
        refresh.autoRefresh();
    }


    @Override
    public void initData() {

    }

    @OnClick({R.id.tvRight, R.id.btnSet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                // Each branch sets the text, both tags, the adapter's selected flag and the button
                // look together; deleteAddressesBack repeats the normal-mode branch, so the two
                // must stay in step.
                if ((boolean) tvRight.getTag()) {
                    tvRight.setText("取消");
                    tvRight.setTag(false);
                    addressAdapter.setSelected(true);
                    btnSet.setTag(false);
                    btnSet.setText("删 除");
                    btnSet.setBackground(getResources().getDrawable(R.drawable.shape_btn_waring));
                } else {
                    tvRight.setText("编辑");
                    tvRight.setTag(true);
                    addressAdapter.setSelected(false);
                    btnSet.setText("新 增");
                    btnSet.setTag(true);
                    btnSet.setBackground(getResources().getDrawable(R.drawable.shape_btn_enable));

                }
                break;
            case R.id.btnSet:
                // Tag true means normal mode, so the button adds; false means edit mode, where the
                // whole adapter list, each entry carrying its selected flag, is passed to
                // deleteAddresses.
                if ((boolean) btnSet.getTag()) {
                    //新增地址
                    AnyLayer.dialog(this).contentView(R.layout.dialog_set_edit)
                            .backgroundColorRes(R.color.colorAnyLayer)
                            .gravity(Gravity.CENTER).contentAnimator(new Layer.AnimatorCreator() {
                        @Override
                        public Animator createInAnimator(View target) {
                            return AnimatorHelper.createBottomInAnim(target);
                        }

                        @Override
                        public Animator createOutAnimator(View target) {
                            return AnimatorHelper.createBottomOutAnim(target);
                        }
                    }).bindData(new Layer.DataBinder() {
                        @Override
                        public void bindData(Layer layer) {
                            EditText etName = layer.getView(R.id.etName);
                            ImageView ivClear = layer.getView(R.id.ivClear);
                            TextView tvSure = layer.getView(R.id.tvSure);
                            TextView tvTitle = layer.getView(R.id.tvTitle);
                            tvTitle.setText("新增");
                            tvSure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String name = etName.getText().toString();
                                    if (TextUtils.isEmpty(name)) {
                                        showToast("名称不能为空");
                                        return;
                                    }
                                    // A new entry gets only the company id and the name, with no
                                    // id, unlike the edit dialog, which copies the existing id.
                                    // The dialog closes at once, and the list reloads only when
                                    // saveAddressBack reports success.
                                    AddressBean.Address address=new AddressBean.Address();
                                    address.setCompanyId(CompanyManager.getInstance().getCompany().getId());
                                    address.setName(name);
                                    presenter.saveAddress(address);
                                    layer.dismiss();
                                }
                            });
                            ivClear.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    etName.setText("");
                                }
                            });
                        }
                    }).onClickToDismiss(R.id.tvCancel)
                            .show();
                } else {
                    presenter.deleteAddresses(addressAdapter.getData());
                }
                break;
            default:
                break;

        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.getAddresses();
    }

    @Override
    public void onEditClick(int position) {
        // Captured once here so the dialog's listeners use the tapped row's id and company id.
        final AddressBean.Address   address=addressAdapter.getData().get(position);
        AnyLayer.dialog(this).contentView(R.layout.dialog_set_edit)
                .backgroundColorRes(R.color.colorAnyLayer)
                .gravity(Gravity.CENTER).contentAnimator(new Layer.AnimatorCreator() {
            @Override
            public Animator createInAnimator(View target) {
                return AnimatorHelper.createBottomInAnim(target);
            }

            @Override
            public Animator createOutAnimator(View target) {
                return AnimatorHelper.createBottomOutAnim(target);
            }
        }).bindData(new Layer.DataBinder() {
            @Override
            public void bindData(Layer layer) {
                EditText etName = layer.getView(R.id.etName);
                etName.setText(address.getName());
                ImageView ivClear = layer.getView(R.id.ivClear);
                TextView tvSure = layer.getView(R.id.tvSure);
                TextView tvTitle = layer.getView(R.id.tvTitle);
                tvTitle.setText("编辑");
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String name = etName.getText().toString();
                        if (TextUtils.isEmpty(name)) {
                            showToast("名称不能为空");
                            return;
                        }
                        // Builds a fresh object instead of changing the listed one, so the shown
                        // row keeps its old name until the save succeeds and the reload runs.
                        AddressBean.Address newAddress=new AddressBean.Address();
                        newAddress.setCompanyId(address.getCompanyId());
                       newAddress.setId(address.getId());
                          newAddress.setName(name);
                        presenter.saveAddress(newAddress);
                        layer.dismiss();
                    }
                });
                ivClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        etName.setText("");
                    }
                });
            }
        }).onClickToDismiss(R.id.tvCancel)
                .show();
    }

    @Override
    public void onItemClick(int position) {
        if (selectMode) {
            Intent intent = new Intent();
            // The caller must check for result code 92 and the "address" extra.
            intent.putExtra("address", addressAdapter.getData().get(position));
            setResult(92, intent);
            finish();
        }
    }

    @Override
    public void onDeleteClick(int position) {
        List<AddressBean.Address> addresses = addressAdapter.getData();
        // Clears every flag first so only the row whose delete was tapped is marked; with rows A,
        // B, C and B tapped, only B is flagged when the list reaches deleteAddresses, even if A
        // was ticked in edit mode.
        for (AddressBean.Address address : addresses) address.setSelected(false);
        addresses.get(position).setSelected(true);
        presenter.deleteAddresses(addresses);
    }

    @Override
    public void addressesBack(List<AddressBean.Address> addresses) {
        // A null list marks the refresh as failed but is still passed to the adapter, replacing
        // what it showed.
        if (addresses == null) refresh.finishRefresh(false);
        else refresh.finishRefresh(true);
        addressAdapter.setNewInstance(addresses);
    }

    @Override
    public void deleteAddressesBack(boolean isSuccess) {
        // On success it leaves edit mode exactly as the toggle's cancel branch does, then reloads;
        // on failure the screen stays in edit mode.
        if (isSuccess) {
            tvRight.setText("编辑");
            tvRight.setTag(true);
            addressAdapter.setSelected(false);
            btnSet.setText("新 增");
            btnSet.setTag(true);
            btnSet.setBackground(getResources().getDrawable(R.drawable.shape_btn_enable));
            refresh.autoRefresh();

        }
    }

    @Override
    public void saveAddressBack(boolean isSuccess) {
        // Serves both the add and the edit dialog; a failed save shows nothing here and keeps the
        // current list.
        if (isSuccess) refresh.autoRefresh();
    }
}
