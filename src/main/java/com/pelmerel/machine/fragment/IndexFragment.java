/*
 * Home screen. initView sets up the status bar, then fills an image banner from two drawables with
 * a circle indicator. Four tappable areas lead elsewhere: two open web pages in WebActivity and
 * two open the sell and rent listing activities, all dispatched by id in onClick. No data is
 * loaded, since initData is empty.
 */
package com.pelmerel.machine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.activity.RentListActivity;
import com.pelmerel.machine.activity.SellListActivity;
import com.pelmerel.machine.activity.WebActivity;
import com.pelmerel.machine.adapter.ImageBanner2Adapter;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.presenter.IndexPresenter;
import com.pelmerel.machine.mvp.view.IndexView;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;

/**
 * 功能：首页
 */
public class IndexFragment extends BaseFragment<IndexPresenter> implements IndexView {

    /**
     * Holds drawable resource ids, not images. The adapter receives this list in initView.
     */
    ArrayList<Integer> banners=new ArrayList<>();

    @BindView(R.id.banner)
    Banner banner;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    private boolean isRefresh;

    @Override
    public void initView() {
        // Fits the view with id titleBar below the status bar and uses light status bar text.
        ImmersionBar.with(this).titleBar(R.id.titleBar).statusBarDarkFont(false).init();
        isRefresh=true;
        banners.add(R.drawable.banner1);
        banners.add(R.drawable.banner4);
        // Registering the fragment as lifecycle owner ties the banner's playback to the fragment's
        // lifecycle.
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new ImageBanner2Adapter(banners))
                .setIndicator(new CircleIndicator(context));
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.view3, R.id.view4, R.id.view5, R.id.view6})
    public void onClick(View view) {
        // Each id maps to one destination. Ids other than the four bound in
        // IndexFragment_ViewBinding fall through with no action.
        switch (view.getId()) {
            case R.id.view3:
                WebActivity.startWebActivity(context, "https://m.d1cm.com/news/");
                break;
            case R.id.view4:
                startActivity(new Intent(context, SellListActivity.class));
                break;
            case R.id.view5:
                WebActivity.startWebActivity(context, "https://www.company.example/sj");
                break;
            case R.id.view6:
                startActivity(new Intent(context, RentListActivity.class));
                break;
        }
    }

    @Override
    public void bundleData(Bundle data) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected int titleBarType() {
        return 0;
    }
}
