/*
 * Lists equipment-for-sale entries page by page and lets the user narrow them by keyword, city,
 * machine type, price range and year. Every filter writes into the shared request bean and calls
 * refresh.autoRefresh, which runs onRefresh to set mIndex to page 1 and ask the presenter for
 * sells. Pulling up to load more increments mIndex instead. getSellBack receives each page and
 * either replaces or appends the adapter's rows, depending on whether mIndex is 1. Tapping a row
 * opens SellDetailActivity with that entry.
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
import com.pelmerel.machine.adapter.SellAdapter;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.SellListPresenter;
import com.pelmerel.machine.mvp.view.SellListView;
import com.pelmerel.machine.proj.Dictionary;
import com.pelmerel.machine.proj.LeaseReqBean;
import com.pelmerel.machine.proj.MachineTypeBean;
import com.pelmerel.machine.proj.Province;
import com.pelmerel.machine.proj.ReleaseSellBean;
import com.pelmerel.machine.utils.DateUtils;
import com.pelmerel.machine.utils.LocalJsonUtil;
import com.pelmerel.machine.utils.Utils;
import com.pelmerel.machine.widget.MachineTypesDialog;
import com.pelmerel.machine.widget.ProvinceCityAreaDialog;
import com.pelmerel.machine.widget.SellPriceDialog;
import com.pelmerel.machine.widget.timeselector.TimeSelector;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Date;
import java.util.List;

public class SellListActivity extends BaseActivity<SellListPresenter> implements OnItemClickListener, SellListView, OnRefreshLoadMoreListener {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.etSearch)
    EditText etSearch;

    /**
     * Holds the rows shown; getSellBack replaces them on page 1 and appends to them on later
     * pages.
     */
    SellAdapter adapter;
    /**
     * The query sent with every page request; a filter stays set across refreshes and load-mores
     * until it is changed or the reset button clears it.
     */
    LeaseReqBean bean;

    @Override
    protected SellListPresenter createPresenter() {
        return new SellListPresenter();
    }

    @Override
    public void initView() {
        setTitle("设备出售");
        adapter = new SellAdapter();
        adapter.setOnItemClickListener(this);
        recycler.setAdapter(adapter);
        refresh.setOnRefreshLoadMoreListener(this);
        refresh.autoRefresh();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. An empty query returns false and
                // leaves the previous keyword in bean, so clearing the box alone does not drop the
                // keyword filter.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.showOrHide(SellListActivity.this);
                    String key = etSearch.getText().toString();
                    if (!TextUtils.isEmpty(key)) {
                        bean.setKeyword(key);
                        refresh.autoRefresh();
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        bean = new LeaseReqBean();
        bean.setPageSize(10);
    }

    @OnClick({R.id.tvAddress, R.id.tvType, R.id.tvPrice, R.id.tvTime, R.id.tvReset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAddress:
                Utils.showOrHide(this);
                // cities.json is read and parsed on every tap. The chosen text is used both as the
                // label and as the address filter, exactly as the dialog returns it.
                List<Province> list = gson.fromJson(LocalJsonUtil.getJson(this, "cities.json"), new TypeToken<List<Province>>() {
                }.getType());
                ProvinceCityAreaDialog dialog = new ProvinceCityAreaDialog(this, list);
                dialog.create(new ProvinceCityAreaDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(String data) {
                        tvAddress.setText(data);
                        bean.setAddress(data);
                        refresh.autoRefresh();
                    }
                });
                break;
            case R.id.tvType:
                Utils.showOrHide(this);
                List<MachineTypeBean> types = gson.fromJson(LocalJsonUtil.getJson(this, "machine_types.json"), new TypeToken<List<MachineTypeBean>>() {
                }.getType());
                MachineTypesDialog typesDialog = new MachineTypesDialog(this, types);
                typesDialog.create(new MachineTypesDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(String data) {
                        tvType.setText(data);
                        bean.setEquipmentType(data);
                        refresh.autoRefresh();
                    }
                });
                break;
            case R.id.tvPrice:
                Utils.showOrHide(this);
                SellPriceDialog priceDialog = new SellPriceDialog(this);
                priceDialog.create(new SellPriceDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(Dictionary data) {
                        tvPrice.setText(data.getName());
                        // The chosen entry's remark holds the range as "floor,ceiling", e.g.
                        // "10,50" gives floorPrice 10.0 and ceilingPrice 50.0. Both parts must be
                        // present and numeric, or parsing throws.
                        String[] split = data.getRemark().split(",");
                        bean.setFloorPrice(Double.parseDouble(split[0]));
                        bean.setCeilingPrice(Double.parseDouble(split[1]));
                        refresh.autoRefresh();
                    }
                });
                break;
            case R.id.tvTime:
                Utils.showOrHide(this);
                // The picker is in year-only mode and bounded from the start of 1990 to now. The
                // chosen date is reduced to its year plus the 年 suffix, and that same text is used
                // as the label and sent as deliveryTime.
                TimeSelector selector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(Date time) {
                        tvTime.setText(DateUtils.convertToString(time.getTime(), "yyyy") + "年");
                        bean.setDeliveryTime(DateUtils.convertToString(time.getTime(), "yyyy") + "年");
                        refresh.autoRefresh();
                    }
                }, DateUtils.convertToLong("1990-01-01", "yyyy-MM-dd"), System.currentTimeMillis());
                selector.setMode(TimeSelector.MODE.Y);
                selector.setNowTime(System.currentTimeMillis());
                selector.show();
                break;
            // Restores the bar labels and clears the keyword, address, type, year and price range.
            // It then reloads from page 1.
            case R.id.tvReset:
                tvAddress.setText("城市");
                tvType.setText("类型");
                tvTime.setText("年份");
                tvPrice.setText("价格");
                // Price bounds go back to 0 and the text filters to empty strings rather than
                // null.
                bean.setAddress("");
                bean.setCeilingPrice(0);
                bean.setFloorPrice(0);
                bean.setDeliveryTime("");
                bean.setEquipmentType("");
                etSearch.setText("");
                bean.setKeyword("");
                bean.setPageSize(10);
                mIndex = 1;
                bean.setPageIndex(mIndex);
                refresh.autoRefresh();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(this, SellDetailActivity.class);
        // this.adapter is needed because the parameter named adapter hides the field. The item is
        // passed under "bean", the key SellDetailActivity reads, so list items must be
        // Serializable.
        intent.putExtra("bean", this.adapter.getItem(position));
        startActivity(intent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // mIndex advances before the request is sent; getSellBack steps it back if that page
        // fails.
        mIndex++;
        bean.setPageIndex(mIndex);
        presenter.getSells(bean);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Every refresh restarts from page 1, and getSellBack relies on that value to replace the
        // rows rather than append to them.
        mIndex = 1;
        bean.setPageIndex(mIndex);
        presenter.getSells(bean);
    }

    @Override
    public void getSellBack(List<ReleaseSellBean.ReleaseSell> sells) {
        // On page 1 a null list counts as a failure and clears the rows, while an empty list still
        // counts as a success and shows no rows.
        if (mIndex == 1) {
            if (sells != null) {
                refresh.finishRefresh(true);
                adapter.setNewInstance(sells);
            } else {
                refresh.finishRefresh(false);
                adapter.setNewInstance(null);
            }
        } else {
            if (sells != null) {
                // A short page ends paging. With the page size of 10 set in initData, 7 rows means
                // no more data. Exactly 10 rows allows one more load, and if that page comes back
                // empty it then ends paging.
                if (sells.size() < 10) {
                    refresh.finishLoadMoreWithNoMoreData();
                } else {
                    refresh.finishLoadMore(true);
                }
                adapter.addData(sells);
            } else {
                // Undo the increment so the next load-more asks for the same page again; for
                // example, a failed page 3 leaves mIndex at 2.
                mIndex--;
                refresh.finishLoadMore(false);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sell_list;
    }

    @Override
    protected int titleBarType() {
        return 2;
    }

}
