/*
 * Lists rental offers in a paged, pull-to-refresh list that can be filtered by city, machine type,
 * rental type, price range and keyword. All filters live in one LeaseReqBean. Changing any of them
 * writes to the bean and calls autoRefresh, which makes onRefresh reset to page 1 and ask
 * RentListPresenter for leases. onLoadMore moves to the next page, and leasesBack replaces or
 * appends rows depending on the shared page counter mIndex. Tapping a row opens RentDetailActivity
 * with that row's item.
 */
package com.pelmerel.machine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.RentAdapter;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.RentListPresenter;
import com.pelmerel.machine.mvp.view.RentListView;
import com.pelmerel.machine.proj.Dictionary;
import com.pelmerel.machine.proj.LeaseReqBean;
import com.pelmerel.machine.proj.MachineTypeBean;
import com.pelmerel.machine.proj.Province;
import com.pelmerel.machine.proj.ReleaseRentBean;
import com.pelmerel.machine.utils.LocalJsonUtil;
import com.pelmerel.machine.utils.Utils;
import com.pelmerel.machine.widget.MachineTypesDialog;
import com.pelmerel.machine.widget.ProvinceCityAreaDialog;
import com.pelmerel.machine.widget.RentPriceDialog;
import com.pelmerel.machine.widget.RentTypesDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class RentListActivity extends BaseActivity<RentListPresenter> implements OnItemClickListener, RentListView, OnRefreshLoadMoreListener {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    RentAdapter adapter;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvRentType)
    TextView tvRentType;
    @BindView(R.id.tvRentPrice)
    TextView tvRentPrice;

    /**
     * Request bean holding every filter and the paging state; it is created in initData, so the
     * search and filter handlers rely on initData having run before any user input.
     */
    LeaseReqBean bean;
    @BindView(R.id.etSearch)
    EditText etSearch;

    @Override
    protected RentListPresenter createPresenter() {
        return new RentListPresenter();
    }

    @Override
    public void initView() {
        setTitle("设备出租");
        adapter = new RentAdapter();
        adapter.setOnItemClickListener(this);
        recycler.setAdapter(adapter);
        refresh.setOnRefreshLoadMoreListener(this);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled; any other action returns false so the
                // EditText keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.showOrHide(RentListActivity.this);
                    String keyword = etSearch.getText().toString();
                    // An empty box does not search, and any keyword already in the bean stays;
                    // only reset clears it.
                    if (!TextUtils.isEmpty(keyword)) {
                        bean.setKeyword(keyword);
                        refresh.autoRefresh();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        bean = new LeaseReqBean();
        // Page size 10 matches the size check in leasesBack, where a load-more page with fewer
        // than 10 rows ends paging.
        bean.setPageSize(10);
        bean.setPageIndex(1);
        // autoRefresh triggers onRefresh, which sends the first request.
        refresh.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rent_list;
    }

    @Override
    protected int titleBarType() {
        return 2;
    }


    @OnClick({R.id.tvAddress, R.id.tvType, R.id.tvRentType, R.id.tvRentPrice, R.id.tvReset})
    public void onClick(View view) {
        switch (view.getId()) {
            // Reset restores each filter label, empties every filter (including the keyword and
            // both price bounds, set to 0), and reloads from page 1.
            case R.id.tvReset:
                tvAddress.setText("城市");
                tvType.setText("类型");
                tvRentType.setText("方式");
                tvRentPrice.setText("价格");
                bean.setAddress("");
                bean.setCeilingPrice(0);
                bean.setFloorPrice(0);
                bean.setRentalType("");
                bean.setEquipmentType("");
                etSearch.setText("");
                bean.setKeyword("");
                bean.setPageSize(10);
                mIndex = 1;
                bean.setPageIndex(mIndex);
                refresh.autoRefresh();
                break;
            case R.id.tvAddress:
                Utils.showOrHide(this);
                // Each tap parses cities.json again through gson into a list of Province to fill
                // the dialog.
                ProvinceCityAreaDialog dialog = new ProvinceCityAreaDialog(this,
                        gson.fromJson(LocalJsonUtil.getJson(this, "cities.json"), new TypeToken<List<Province>>() {
                        }.getType()));
                dialog.create(new ProvinceCityAreaDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(String address) {
                        tvAddress.setText(address);
                        bean.setAddress(address);
                        refresh.autoRefresh();
                    }
                });
                break;
            case R.id.tvType:
                Utils.showOrHide(this);
                MachineTypesDialog typesDialog = new MachineTypesDialog(this,
                        gson.fromJson(LocalJsonUtil.getJson(this, "machine_types.json"), new TypeToken<List<MachineTypeBean>>() {
                        }.getType()));
                typesDialog.create(new MachineTypesDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(String type) {
                        tvType.setText(type);
                        bean.setEquipmentType(type);
                        refresh.autoRefresh();
                    }
                });
                break;
            case R.id.tvRentType:
                Utils.showOrHide(this);
                RentTypesDialog typeDialog = new RentTypesDialog(this);
                typeDialog.create(new RentTypesDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(Dictionary dictionary) {
                        tvRentType.setText(dictionary.getName());
                        bean.setRentalType(dictionary.getName());
                        refresh.autoRefresh();
                    }
                });
                break;
            case R.id.tvRentPrice:
                Utils.showOrHide(this);
                RentPriceDialog priceDialog = new RentPriceDialog(this);
                priceDialog.create(new RentPriceDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(Dictionary dictionary) {
                        tvRentPrice.setText(dictionary.getName());
                        // The chosen entry's remark holds "floor,ceiling"; for example, a remark
                        // of "100,500" sets floorPrice to 100.0 and ceilingPrice to 500.0.
                        String[] price = dictionary.getRemark().split(",");
                        bean.setFloorPrice(Double.parseDouble(price[0]));
                        bean.setCeilingPrice(Double.parseDouble(price[1]));
                        refresh.autoRefresh();
                    }
                });
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(this, RentDetailActivity.class);
        // this.adapter is the RentAdapter field; the callback parameter named adapter shadows it.
        intent.putExtra("bean", this.adapter.getItem(position));
        startActivity(intent);
    }

    @Override
    public void leasesBack(List<ReleaseRentBean.ReleaseRent> list) {
        // mIndex 1 means this response answers a refresh, so the list is replaced; a null list
        // marks the refresh as failed and clears the rows.
        if (mIndex == 1) {
            if (list != null) {
                refresh.finishRefresh(true);
                adapter.setNewInstance(list);
            } else {
                refresh.finishRefresh(false);
                adapter.setNewInstance(null);
            }
        } else {
            if (null != list) {
                // Example: with page size 10, a page of 7 rows stops further load-more, while a
                // page of exactly 10 leaves load-more enabled for the next request.
                if (list.size() < 10) {
                    refresh.finishLoadMoreWithNoMoreData();
                } else {
                    refresh.finishLoadMore(true);
                }
                adapter.addData(list);
            } else {
                // On a failed load-more the shown list is left unchanged and the page is asked again.
                mIndex--;
                refresh.finishLoadMore(false);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // mIndex is advanced before the request is sent; leasesBack rolls it back if that page
        // fails.
        mIndex++;
        bean.setPageIndex(mIndex);
        presenter.getLease(bean);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting mIndex to 1 here is what makes leasesBack replace the rows rather than append
        // them.
        mIndex = 1;
        bean.setPageIndex(mIndex);
        presenter.getLease(bean);
    }
}
