/*
 * Drives a dashboard screen with three parts: a sectioned grid of shortcuts, a row of count cards,
 * and per-status machine counts shown as text views and a pie chart. initView wires the views and
 * initData fills the grid and cards, then asks the presenter for companies. companiesBack selects
 * the first company in the CompanyManager singleton and starts an auto refresh, whose onRefresh
 * asks for the main info. mainInfoBack fills the counts and the chart and then asks for the role,
 * which RoleManager supplies when shortcuts are tapped. Nearly every action first checks that a
 * company is selected; the company-name click, which opens the picker, is the exception.
 */
package com.pelmerel.machine.fragment;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.activity.AllotActivity;
import com.pelmerel.machine.activity.DepreciateActivity;
import com.pelmerel.machine.activity.DocActivity;
import com.pelmerel.machine.activity.DoneActivity;
import com.pelmerel.machine.activity.InActivity;
import com.pelmerel.machine.activity.IngActivity;
import com.pelmerel.machine.activity.MachineActivity;
import com.pelmerel.machine.activity.MessageActivity;
import com.pelmerel.machine.activity.MyStartActivity;
import com.pelmerel.machine.activity.NewCompanyActivity;
import com.pelmerel.machine.activity.OutActivity;
import com.pelmerel.machine.activity.RentBreakActivity;
import com.pelmerel.machine.activity.RentInActivity;
import com.pelmerel.machine.activity.RentOutActivity;
import com.pelmerel.machine.activity.ReportGasActivity;
import com.pelmerel.machine.activity.ReportWorkTimeActivity;
import com.pelmerel.machine.activity.ScrapActivity;
import com.pelmerel.machine.activity.SettingActivity;
import com.pelmerel.machine.activity.StartMaintainActivity;
import com.pelmerel.machine.activity.StartRepairActivity;
import com.pelmerel.machine.activity.StatementActivity;
import com.pelmerel.machine.adapter.CardAdapter;
import com.pelmerel.machine.adapter.IndexAdapter;
import com.pelmerel.machine.adapter.SelectCompanyAdapter;
import com.pelmerel.machine.manager.CompanyManager;
import com.pelmerel.machine.manager.RoleManager;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.presenter.MachinePresenter;
import com.pelmerel.machine.mvp.view.MachineView;
import com.pelmerel.machine.proj.Company;
import com.pelmerel.machine.proj.Item;
import com.pelmerel.machine.proj.ItemSectionEntity;
import com.pelmerel.machine.proj.MainInfoBean;
import com.pelmerel.machine.utils.Event;
import com.pelmerel.machine.utils.EventCode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class MachineFragment extends BaseFragment<MachinePresenter> implements MachineView, OnItemClickListener, OnRefreshListener {

    /**
     * Pull-to-refresh container whose listener is this fragment; both presenter callbacks end its
     * refresh, with false on a null result and true otherwise.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tvComName)
    TextView tvComName;
    @BindView(R.id.cardRecycler)
    RecyclerView cardRecycler;
    @BindView(R.id.indexRecycler)
    RecyclerView indexRecycler;
    @BindView(R.id.barChart)
    BarChart mBarChart;
    @BindView(R.id.pieChart)
    PieChart mPieChart;

    /**
     * The count text views are also click targets in onClick, where each opens MachineActivity
     * with its own status extra.
     */
    @BindView(R.id.view1)
    TextView tvSpare;
    @BindView(R.id.view7)
    TextView tvLease;
    @BindView(R.id.view2)
    TextView tvUse;
    @BindView(R.id.view8)
    TextView tvRentOut;
    @BindView(R.id.view4)
    TextView tvRepair;
    @BindView(R.id.view5)
    TextView tvMaintainNum;
    @BindView(R.id.view6)
    TextView tvScrap;

    /**
     * Shortcut grid adapter; its entries are header and item sections built in initData.
     */
    IndexAdapter indexAdapter;
    /**
     * Card row adapter; it is given cardItems itself, so changes to that list show after
     * notifyDataSetChanged.
     */
    CardAdapter cardAdapter;
    /**
     * Replaced wholesale by companiesBack with whatever list the presenter returns, which can be
     * null. The company picker dialog both shows and indexes this list.
     */
    List<Company> companies = new ArrayList<>();
    /**
     * Order matters: mainInfoBack writes counts into positions 0 and 2, which hold the cards with
     * ids 1 and 3 as added in initData.
     */
    List<Item> cardItems = new ArrayList<>();
    /**
     * True means the machine info should be reloaded on the next onSupportVisible. It is set in
     * initView and by EVENT_MAIN_REFRESH.
     */
    boolean isRefresh;

    /**
     * Seven colors, one per pie slice in the order setPieChartData adds its entries, so spare gets
     * the first color and scrap the last.
     */
    public static final int[] CHART_COLORS = {
            Color.parseColor("#4FB8FF"), Color.parseColor("#68E7AD"),
            Color.parseColor("#EAABE7"), Color.parseColor("#9ACBE7"),
            Color.parseColor("#8588FF"), Color.parseColor("#FFAC40"),
            Color.parseColor("#B0B0B0")
    };

    /**
     * Supplies the presenter that the rest of the fragment calls through the presenter field.
     */
    @Override
    protected MachinePresenter createPresenter() {
        return new MachinePresenter();
    }

    /**
     * Sets isRefresh so the first onSupportVisible loads the main info if a company is already
     * chosen. Both adapters share this fragment as click listener, and onItemClick tells them
     * apart by adapter type.
     */
    @Override
    public void initView() {
        isRefresh = true;
        ImmersionBar.with(this)
                .titleBar(R.id.titleBar)
                .statusBarDarkFont(false)
                .init();
        refresh.setOnRefreshListener(this);
        indexAdapter = new IndexAdapter();
        indexRecycler.setAdapter(indexAdapter);
        cardAdapter = new CardAdapter();
        cardRecycler.setAdapter(cardAdapter);

        indexAdapter.setOnItemClickListener(this);
        cardAdapter.setOnItemClickListener(this);
        initPieChart();
    }

    /**
     * Configures the pie as a ring with percent values, no entry labels, no legend and no
     * rotation; the center text starts at 0 until real data arrives.
     */
    private void initPieChart() {
        mPieChart.setUsePercentValues(true);
        mPieChart.setDrawEntryLabels(false);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(0, 2, 0, 2);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setCenterText(generateCenterSpannableText(0));
        mPieChart.setCenterTextSize(10);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.TRANSPARENT);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(0);
        mPieChart.setHoleRadius(55f);
        mPieChart.setTransparentCircleRadius(60);
        mPieChart.setDrawCenterText(true);
        mPieChart.setRotationAngle(0);
        mPieChart.setRotationEnabled(false);
        mPieChart.setHighlightPerTapEnabled(true);
        // Plays a one-second vertical grow-in animation.
        mPieChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
        Legend legend = mPieChart.getLegend();
        legend.setEnabled(false);
        mPieChart.setEntryLabelColor(Color.BLACK);
        mPieChart.setEntryLabelTextSize(12f);
    }

    /**
     * Loads only when the data is marked stale and a company is selected. The flag is cleared only
     * when a load is actually requested, so a visit with no company keeps it set for the next
     * visit.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (isRefresh && CompanyManager.getInstance().getCompany() != null) {
            presenter.getMainInfo();
            isRefresh = false;
        }
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // EVENT_MAIN_REFRESH only marks the data stale. The reload happens the next time the fragment
        // becomes visible, not here.
        if(event.getCode() == EventCode.EVENT_MAIN_REFRESH){
            isRefresh = true;
        } else if (event.getCode() == EventCode.EVENT_COMPANY_REFRESH) {
            // Reloads the company list at once; companiesBack will then reset the selection to the
            // first company in the new list.
            presenter.getCompanies();
        }
    }

    /**
     * Builds the grid list as header entries (true plus a title) interleaved with item entries.
     * onItemClick dispatches on each Item's id rather than its position, so entries can be
     * reordered, but every id must match a case there.
     */
    @Override
    public void initData() {
        List<ItemSectionEntity> list = new ArrayList<>();
        list.add(new ItemSectionEntity(true, "设备管理"));
        list.add(new ItemSectionEntity(false, new Item(1, "入库", R.drawable.ic_work1)));
        list.add(new ItemSectionEntity(false, new Item(3, "调拨", R.drawable.ic_work3)));
        list.add(new ItemSectionEntity(false, new Item(5, "报废", R.drawable.ic_work5)));
        list.add(new ItemSectionEntity(false, new Item(2, "注销", R.drawable.ic_work2)));
        list.add(new ItemSectionEntity(false, new Item(6, "数据管理", R.drawable.ic_work6)));
        list.add(new ItemSectionEntity(true, "设备租赁"));
        list.add(new ItemSectionEntity(false, new Item(8, "租入", R.drawable.ic_rent1)));
        list.add(new ItemSectionEntity(false, new Item(9, "租出", R.drawable.ic_rent2)));
        list.add(new ItemSectionEntity(false, new Item(10, "结算", R.drawable.ic_rent3)));
        list.add(new ItemSectionEntity(false, new Item(11, "退租", R.drawable.ic_rent4)));

        list.add(new ItemSectionEntity(true, "协同办公"));
        list.add(new ItemSectionEntity(false, new Item(12, "申报维修", R.drawable.ic_work5)));
        list.add(new ItemSectionEntity(false, new Item(13, "申报保养", R.drawable.ic_work2)));
        list.add(new ItemSectionEntity(false, new Item(15, "工时上报", R.drawable.ic_rent3)));
        list.add(new ItemSectionEntity(false, new Item(14, "加油上报", R.drawable.ic_rent1)));
        indexAdapter.setNewInstance(list);

        // The card ids match the card cases in onItemClick. The order of the add calls below fixes
        // the positions that mainInfoBack writes to.
        Item item1 = new Item(1, "待审批", R.drawable.ic_card1);
        Item item2 = new Item(2, "已审批", R.drawable.ic_card2);
        Item item3 = new Item(4, "我发起", R.drawable.ic_card8);
        Item item4 = new Item(3, "消息", R.drawable.ic_card3);
        cardItems.add(item1);
        cardItems.add(item2);
        cardItems.add(item4);
        cardAdapter.setNewInstance(cardItems);
        // The loading indicator stays up until companiesBack dismisses it.
        showLoading();
        presenter.getCompanies();
    }

    /**
     * Builds the center label as the fixed title, a newline and the count. The first four
     * characters are the title; everything from index 4 onward, the newline included, is the
     * number. For 25 the string is 7 characters long, so the second group of spans covers indices
     * 4 to 7. Changing the title's length requires changing the 4.
     */
    private SpannableString generateCenterSpannableText(int machineNum) {
        SpannableString s = new SpannableString("设备列表\n" + machineNum);
        // Title at double size, normal weight and black.
        s.setSpan(new RelativeSizeSpan(2f), 0, 4, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, 4, 0);
        s.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 4, 0);

        // Count at triple size, bold and red.
        s.setSpan(new RelativeSizeSpan(3f), 4, s.length(), 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), 4, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.RED), 4, s.length(), 0);
        return s;
    }

    /**
     * Handles the settings icon, the company name and the count views. Every branch except the
     * company name returns with a toast when no company is selected.
     */
    @OnClick({R.id.ivSetting, R.id.tvComName, R.id.view1, R.id.view2, R.id.view7, R.id.view8, R.id.view4, R.id.view5, R.id.view6, R.id.view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSetting:
                if (CompanyManager.getInstance().getCompany() == null) {
                    showToast("未选择公司，无法操作");
                    return;
                }
                startActivity(new Intent(context, SettingActivity.class));
                break;
            // Opens a bottom sheet listing the companies. Picking one makes it current and reloads
            // the dashboard right away, since the fragment stays visible while the sheet is open.
            case R.id.tvComName:
                AnyLayer.dialog(context)
                        .gravity(Gravity.BOTTOM)
                        .contentAnimator(new Layer.AnimatorCreator() {
                            @Nullable
                            @Override
                            public Animator createInAnimator(@NonNull View target) {
                                return AnimatorHelper.createBottomInAnim(target);
                            }

                            @Nullable
                            @Override
                            public Animator createOutAnimator(@NonNull View target) {
                                return AnimatorHelper.createBottomOutAnim(target);
                            }
                        })
                        .contentView(R.layout.dialog_select_company)
                        .cancelableOnClickKeyBack(true)
                        .backgroundColorRes(R.color.colorAnyLayer)
                        .cancelableOnTouchOutside(true)
                        .bindData(new Layer.DataBinder() {
                            @Override
                            public void bindData(@NonNull Layer layer) {
                                TextView tvTitle = layer.getView(R.id.tvTitle);
                                tvTitle.setText("请选择公司");
                                RecyclerView recycler = layer.getView(R.id.recycler);
                                SelectCompanyAdapter adapter = new SelectCompanyAdapter();
                                adapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                                        // Position indexes the same companies list given to the
                                        // adapter below, so the two must stay the same list.
                                        tvComName.setText(companies.get(position).getName());
                                        CompanyManager.getInstance().setCompany(companies.get(position));
                                        // Calls the presenter directly instead of setting
                                        // isRefresh, because onSupportVisible would not fire while
                                        // the fragment is already showing.
                                        presenter.getMainInfo();
                                        layer.dismiss();
                                    }
                                });
                                recycler.setAdapter(adapter);
                                adapter.setNewInstance(companies);
                            }
                        })
                        .onClick(new Layer.OnClickListener() {
                            @Override
                            public void onClick(@NonNull Layer layer, @NonNull View v) {
                                switch (v.getId()) {
                                    case R.id.tvAddCompany:
                                        layer.dismiss();
                                        startActivity(new Intent(context, NewCompanyActivity.class));
                                        break;
                                }
                            }
                        }, R.id.tvAddCompany)
                        .show();
                break;
            // Opens the machine list with no status extra.
            case R.id.view:
                if (CompanyManager.getInstance().getCompany() == null) {
                    showToast("未选择公司，无法操作");
                    return;
                }
                startActivity(new Intent(context, MachineActivity.class));
                break;

            case R.id.view1:
                if (CompanyManager.getInstance().getCompany() == null) {
                    showToast("未选择公司，无法操作");
                    return;
                }
                // Status extras by view: view1 gives 1, view2 gives 2, view7 gives 3, view8 gives
                // 7, view4 gives 4, view5 gives 5 and view6 gives 6. The numbers do not follow the
                // view id suffixes, so check this mapping when changing either side.
                Intent intent = new Intent(context, MachineActivity.class);
                intent.putExtra("status", 1);
                startActivity(intent);
                break;
            case R.id.view2:
                if (CompanyManager.getInstance().getCompany() == null) {
                    showToast("未选择公司，无法操作");
                    return;
                }
                Intent intent1 = new Intent(context, MachineActivity.class);
                intent1.putExtra("status", 2);
                startActivity(intent1);
                break;
            case R.id.view7:
                if (CompanyManager.getInstance().getCompany() == null) {
                    showToast("未选择公司，无法操作");
                    return;
                }
                Intent intent2 = new Intent(context, MachineActivity.class);
                intent2.putExtra("status", 3);
                startActivity(intent2);
                break;
            case R.id.view8:
                if (CompanyManager.getInstance().getCompany() == null) {
                    showToast("未选择公司，无法操作");
                    return;
                }
                Intent intent3 = new Intent(context, MachineActivity.class);
                intent3.putExtra("status", 7);
                startActivity(intent3);
                break;
            case R.id.view4:
                if (CompanyManager.getInstance().getCompany() == null) {
                    showToast("未选择公司，无法操作");
                    return;
                }
                Intent intent4 = new Intent(context, MachineActivity.class);
                intent4.putExtra("status", 4);
                startActivity(intent4);
                break;
            case R.id.view5:
                if (CompanyManager.getInstance().getCompany() == null) {
                    showToast("未选择公司，无法操作");
                    return;
                }
                Intent intent5 = new Intent(context, MachineActivity.class);
                intent5.putExtra("status", 5);
                startActivity(intent5);
                break;
            case R.id.view6:
                if (CompanyManager.getInstance().getCompany() == null) {
                    showToast("未选择公司，无法操作");
                    return;
                }
                Intent intent6 = new Intent(context, MachineActivity.class);
                intent6.putExtra("status", 6);
                startActivity(intent6);
                break;
        }
    }

    /**
     * The company check comes before the adapter test, so both the grid and the cards are blocked
     * when no company is selected.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        if (CompanyManager.getInstance().getCompany() == null) {
            showToast("未选择公司，无法操作");
            return;
        }
        if (baseQuickAdapter instanceof IndexAdapter) {
            List<ItemSectionEntity> list = indexAdapter.getData();
            // Headers take positions in the same list, so position counts them. A tap on a header does
            // nothing.
            if (list.get(position).isHeader()) return;
            // Non-header entries wrap an Item, so the cast holds once headers are filtered out.
            switch (((Item) list.get(position).getObject()).getId()) {
                case 1://入库
                    // Only roles 1 and 2 pass this check. Ids 6 and 12 to 15 open their screens
                    // without a role check.
                    if (RoleManager.getInstance().getRole() != 1 && RoleManager.getInstance().getRole() != 2) {
                        showToast("您没有该功能操作权限");
                        return;
                    }
                    startActivity(new Intent(context, InActivity.class));
                    break;
                case 2://注销
                    if (RoleManager.getInstance().getRole() != 1 && RoleManager.getInstance().getRole() != 2) {
                        showToast("您没有该功能操作权限");
                        return;
                    }
                    startActivity(new Intent(context, OutActivity.class));
                    break;
                case 3://调拨
                    if (RoleManager.getInstance().getRole() != 1 && RoleManager.getInstance().getRole() != 2) {
                        showToast("您没有该功能操作权限");
                        return;
                    }
                    startActivity(new Intent(context, AllotActivity.class));
                    break;
                case 4:// 报表
                    if (RoleManager.getInstance().getRole() != 1 && RoleManager.getInstance().getRole() != 2) {
                        showToast("您没有该功能操作权限");
                        return;
                    }
                    startActivity(new Intent(context, StatementActivity.class));
                    break;
                case 5:// 报废
                    if (RoleManager.getInstance().getRole() != 1 && RoleManager.getInstance().getRole() != 2) {
                        showToast("您没有该功能操作权限");
                        return;
                    }
                    startActivity(new Intent(context, ScrapActivity.class));
                    break;
                case 6:// 档案
                    startActivity(new Intent(context, DocActivity.class));
                    break;
                case 8:// 租入
                    if (RoleManager.getInstance().getRole() != 1 && RoleManager.getInstance().getRole() != 2) {
                        showToast("您没有该功能操作权限");
                        return;
                    }
                    startActivity(new Intent(context, RentInActivity.class));
                    break;
                case 9://租出
                    if (RoleManager.getInstance().getRole() != 1 && RoleManager.getInstance().getRole() != 2) {
                        showToast("您没有该功能操作权限");
                        return;
                    }
                    startActivity(new Intent(context, RentOutActivity.class));
                    break;
                case 10://结算
                    if (RoleManager.getInstance().getRole() != 1 && RoleManager.getInstance().getRole() != 2) {
                        showToast("您没有该功能操作权限");
                        return;
                    }
                    startActivity(new Intent(context, DepreciateActivity.class));
                    break;
                case 11://退租
                    if (RoleManager.getInstance().getRole() != 1 && RoleManager.getInstance().getRole() != 2) {
                        showToast("您没有该功能操作权限");
                        return;
                    }
                    startActivity(new Intent(context, RentBreakActivity.class));
                    break;
                case 12://申报维修
                    startActivity(new Intent(context, StartRepairActivity.class));
                    break;
                case 13://申报保养
                    startActivity(new Intent(context, StartMaintainActivity.class));
                    break;
                case 14://申报加油
                    startActivity(new Intent(context, ReportGasActivity.class));
                    break;
                case 15://申报工时
                    startActivity(new Intent(context, ReportWorkTimeActivity.class));
                    break;
            }
        } else if (baseQuickAdapter instanceof CardAdapter) {
            // Cards have no headers, so position maps straight to the card list.
            Item card = cardAdapter.getData().get(position);
            switch (card.getId()) {
                case 1://待审批
                    startActivity(new Intent(context, IngActivity.class));
                    break;
                case 2://已审批
                    startActivity(new Intent(context, DoneActivity.class));
                    break;
                case 3://消息
                    startActivity(new Intent(context, MessageActivity.class));
                    break;
                case 4://我发起
                    startActivity(new Intent(context, MyStartActivity.class));
                    break;
            }
        }
    }

    /**
     * With no company selected no request is sent, and nothing in this method ends the refresh
     * animation.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (CompanyManager.getInstance().getCompany() != null) {
            presenter.getMainInfo();
        }
    }

    /**
     * A null mainInfo marks the refresh as failed and leaves the old numbers on screen. The role
     * is requested after every response, success or not.
     */
    @Override
    public void mainInfoBack(MainInfoBean.MainInfo mainInfo) {
        presenter.getRole();
        if (mainInfo == null) {
            refresh.finishRefresh(false);
        } else {
            refresh.finishRefresh(true);
            // Position 0 is the card with id 1 and position 2 is the card with id 3, matching the
            // order in initData.
            cardItems.get(0).setNum(mainInfo.getExamineNum());
            cardItems.get(2).setNum(mainInfo.getMsgNum());
            cardAdapter.notifyDataSetChanged();
            // Index 0 is the total and indices 1 to 7 are the status counts, in exactly the order
            // setPieChartData reads them.
            int[] status = {mainInfo.getEquipmentNum(), mainInfo.getSpareNum(), mainInfo.getUseNum(), mainInfo.getLeaseNum(), mainInfo.getRentNum(), mainInfo.getRepairNum(), mainInfo.getMaintainNum(), mainInfo.getScrapNum()};
            tvSpare.setText(String.valueOf(mainInfo.getSpareNum()));
            tvUse.setText(String.valueOf(mainInfo.getUseNum()));
            tvLease.setText(String.valueOf(mainInfo.getLeaseNum()));
            tvRentOut.setText(String.valueOf(mainInfo.getRentNum()));
            tvRepair.setText(String.valueOf(mainInfo.getRepairNum()));
            tvMaintainNum.setText(String.valueOf(mainInfo.getMaintainNum()));
            tvScrap.setText(String.valueOf(mainInfo.getScrapNum()));
            setPieChartData(status);
        }
    }

    // index 0 is the total, the rest: 空闲 调拨 租入 租出 维修 保养 报废
    private void setPieChartData(int... machineStatusNum) {
        // Reads indices 1 to 7 and uses index 0 only for the center text, so the array needs at
        // least eight values. Slice angles come from each entry's share of the sum of the seven
        // entries, not from the total. For counts 5, 3, 0, 2, 0, 0, 0 the spare slice covers 5/10
        // of the circle, or 180 degrees. Zero counts still add an entry.
        ArrayList<PieEntry> entries = new ArrayList<>();

        entries.add(new PieEntry(machineStatusNum[1], "空闲", 1));
        entries.add(new PieEntry(machineStatusNum[2], "调拨", 2));
        entries.add(new PieEntry(machineStatusNum[3], "租入", 3));
        entries.add(new PieEntry(machineStatusNum[4], "租出", 4));
        entries.add(new PieEntry(machineStatusNum[5], "维修", 5));
        entries.add(new PieEntry(machineStatusNum[6], "保养", 6));
        entries.add(new PieEntry(machineStatusNum[7], "报废", 7));

        // The dataset label is empty because the legend is disabled in initPieChart.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(5f);
        // Colors are applied to the entries in order, one per slice.
        dataSet.setColors(CHART_COLORS);

        PieData data = new PieData(dataSet);
        // Slice values are not drawn, so the formatter and text settings below take effect only if
        // value drawing is turned on.
        data.setDrawValues(false);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(12f);
        data.setValueTextColor(Color.BLACK);
        mPieChart.setData(data);
        // The center shows the total from index 0, which may differ from the sum of the slices.
        mPieChart.setCenterText(generateCenterSpannableText(machineStatusNum[0]));
        // Forces a redraw so the new data and center text show at once.
        mPieChart.invalidate();
    }

    /**
     * Ends the loading started in initData and the pull refresh. A non-empty list makes its first
     * company current, which overwrites any earlier choice, then auto-refreshes so onRefresh loads
     * the main info. A null or empty list only shows the placeholder and leaves CompanyManager's
     * current company unchanged.
     */
    @Override
    public void companiesBack(List<Company> companies) {
        dismissLoading();
        this.companies = companies;
        if (companies == null) {
            refresh.finishRefresh(false);
            tvComName.setText("暂无公司");
        } else {
            refresh.finishRefresh(true);
            if (companies.size() > 0) {
                tvComName.setText(companies.get(0).getName());
                CompanyManager.getInstance().setCompany(companies.get(0));
                refresh.autoRefresh();
            } else {
                tvComName.setText("暂无公司");
            }
        }
    }


    /**
     * Takes nothing from the arguments bundle.
     */
    @Override
    public void bundleData(Bundle bundle) {

    }

    /**
     * Layout that supplies every view bound above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_machine;
    }

    /**
     * Returns 0; the title bar itself is styled through ImmersionBar in initView.
     */
    @Override
    protected int titleBarType() {
        return 0;
    }

    /**
     * Also needed for EVENT_COMPANY_REFRESH, which reloads the company list.
     */
    @Override
    protected boolean isRegisterEventBus() {
        // This must stay true, or receiveEvent never sees EVENT_MAIN_REFRESH and the dashboard stops reloading
        // on return.
        return true;
    }
}
