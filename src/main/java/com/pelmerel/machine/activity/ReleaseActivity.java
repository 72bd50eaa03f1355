/*
 * Hub screen for publishing listings. It shows a two-image banner, four pager tabs of fragments,
 * and four cards that each open a publish form. initView sets up the views and adapters, creates
 * the card adapter and asks the presenter for the user's publish count, which comes back in
 * releaseNumBack. initData fills the card adapter, so it depends on initView having created it
 * first. Card taps are dispatched by each item's numeric id to the matching form activity.
 */
package com.pelmerel.machine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.ImageBanner2Adapter;
import com.pelmerel.machine.adapter.TabFragmentAdapter;
import com.pelmerel.machine.adapter.WorldCardAdapter;
import com.pelmerel.machine.fragment.JobFragment;
import com.pelmerel.machine.fragment.RentFragment;
import com.pelmerel.machine.fragment.SellFragment;
import com.pelmerel.machine.fragment.TransportFragment;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.presenter.ReleasePresenter;
import com.pelmerel.machine.mvp.view.ReleaseView;
import com.pelmerel.machine.proj.Item;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class ReleaseActivity extends BaseActivity<ReleasePresenter> implements ReleaseView, OnItemClickListener {

    @BindView(R.id.tvReleaseNum)
    TextView tvReleaseNum;
    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Tab titles in page order; they must stay aligned with the fragments added in initView.
     */
    private String[] tabs = {"出租", "出售", "货运", "岗位"};
    private List<BaseFragment> tabFragments = new ArrayList<>();

    /**
     * Drawable resource ids shown by the banner, in display order.
     */
    ArrayList<Integer> banners = new ArrayList<>();
    WorldCardAdapter cardAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_release;
    }

    @Override
    protected int titleBarType() {
        return 2;
    }

    @Override
    protected ReleasePresenter createPresenter() {
        return new ReleasePresenter();
    }

    @Override
    public void initView() {
        setTitle("发布信息");
        // The line break places the label on two lines in the title bar.
        tvRight.setText("我的\n发布");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ReleaseActivity.this, MyReleaseActivity.class));
            }
        });

        //初始化banner
        banners.add(R.drawable.banner2);
        banners.add(R.drawable.banner3);
        // Ties the banner's looping to this activity's lifecycle so it pauses and stops with the
        // screen.
        banner.addBannerLifecycleObserver(this);//添加生命周期观察者
        banner.setAdapter(new ImageBanner2Adapter(banners)).setIndicator(new CircleIndicator(this));

        //初始化tab
        tabFragments.add(new RentFragment());
        tabFragments.add(new SellFragment());
        tabFragments.add(new TransportFragment());
        tabFragments.add(new JobFragment());
        viewPager.setAdapter(new TabFragmentAdapter(tabFragments, tabs, getSupportFragmentManager(), this));
        // A limit of 4 with only four pages keeps every tab's fragment alive while switching.
        viewPager.setOffscreenPageLimit(4);
        // Tab labels come from the titles given to the pager adapter.
        tabLayout.setupWithViewPager(viewPager);

        //卡片列表初始化
        cardAdapter = new WorldCardAdapter();
        cardAdapter.setOnItemClickListener(this);
        recycler.setAdapter(cardAdapter);

        // The count arrives later in releaseNumBack.
        presenter.getReleaseNum();
    }

    @Override
    public void initData() {
        // 创建List
        ArrayList<Item> cards = new ArrayList<>();

        // The first argument is the id that onItemClick switches on, so it must match a case
        // there.
        cards.add(new Item(2, "发布出租", R.drawable.ic_card4));
        cards.add(new Item(4, "发布出售", R.drawable.ic_card5));
        cards.add(new Item(5, "发布货运", R.drawable.ic_card6));
        cards.add(new Item(8, "发布岗位", R.drawable.ic_card7));

        cardAdapter.setNewInstance(cards);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // An id with no matching case falls to default and the tap does nothing.
        switch (cardAdapter.getItem(position).getId()) {
            case 2:
                startActivity(new Intent(ReleaseActivity.this, ReleaseRentActivity.class));
                break;
            case 4:
                startActivity(new Intent(ReleaseActivity.this, ReleaseSellActivity.class));
                break;
            case 5:
                startActivity(new Intent(ReleaseActivity.this, ReleaseTransportActivity.class));
                break;
            case 8:
                startActivity(new Intent(ReleaseActivity.this, ReleaseJobActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void releaseNumBack(int number) {
        // Converted to text because setText with an int would be taken as a string resource id.
        tvReleaseNum.setText(String.valueOf(number));
    }


}
