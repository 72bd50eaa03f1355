/*
 * Market tab showing a fixed list of five cards: initData builds them with ids 1, 2, 4, 5 and 8,
 * and the fragment itself, as the adapter's click listener, maps a tapped card's id to the release
 * or list activity to open. Nothing is fetched from the network here.
 */
package com.pelmerel.machine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.activity.JobListActivity;
import com.pelmerel.machine.activity.ReleaseActivity;
import com.pelmerel.machine.activity.RentListActivity;
import com.pelmerel.machine.activity.SellListActivity;
import com.pelmerel.machine.activity.TransportListActivity;
import com.pelmerel.machine.adapter.WorldCardAdapter;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.presenter.WorldPresenter;
import com.pelmerel.machine.mvp.view.WorldView;
import com.pelmerel.machine.proj.Item;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 市场：发布信息与出租、出售、货运、招聘列表的入口卡片
 */
public class WorldFragment extends BaseFragment<WorldPresenter> implements WorldView, OnItemClickListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Filled once in initData; the click handler reads cards back from it by position.
     */
    WorldCardAdapter cardAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_world;
    }

    @Override
    protected int titleBarType() {
        return 0;
    }

    @Override
    protected WorldPresenter createPresenter() {
        return new WorldPresenter();
    }

    @Override
    public void bundleData(Bundle bundle) {
    }

    @Override
    public void initView() {
        // ImmersionBar fits the titleBar view under the status bar and uses dark status bar icons.
        ImmersionBar.with(this).titleBar(R.id.titleBar).statusBarDarkFont(true).init();
        tvTitle.setText("市场");
        cardAdapter = new WorldCardAdapter();
        cardAdapter.setOnItemClickListener(this);
        recycler.setAdapter(cardAdapter);
    }

    @Override
    public void initData() {
        // Card ids are not consecutive; onItemClick switches on these ids, not on list positions,
        // so cards can be reordered without touching the switch, but a new card needs a case with
        // its id.
        List<Item> cards = new ArrayList<>();
        cards.add(new Item(1, "发布信息", R.drawable.ic_card8));
        cards.add(new Item(2, "设备出租", R.drawable.ic_card4));
        cards.add(new Item(4, "设备出售", R.drawable.ic_card5));
        cards.add(new Item(5, "货运信息", R.drawable.ic_card6));
        cards.add(new Item(8, "人才招聘", R.drawable.ic_card7));
        // setNewInstance replaces the adapter's data with this list.
        cardAdapter.setNewInstance(cards);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Reads the card from cardAdapter and dispatches on its id.
        switch (cardAdapter.getItem(position).getId()) {
            case 1:
                startActivity(new Intent(context, ReleaseActivity.class));
                break;
            case 2:
                startActivity(new Intent(context, RentListActivity.class));
                break;
            case 4:
                startActivity(new Intent(context, SellListActivity.class));
                break;
            case 5:
                startActivity(new Intent(context, TransportListActivity.class));
                break;
            case 8:
                startActivity(new Intent(context, JobListActivity.class));
                break;
            // An id with no case does nothing.
            default:
                break;
        }
    }
}
