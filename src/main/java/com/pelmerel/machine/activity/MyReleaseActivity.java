/*
 * Hosts the user's four kinds of postings as tabs over a ViewPager. initData builds one fragment
 * per tab and hands them with the tab labels to a TabFragmentAdapter. It then links the TabLayout
 * to the pager so the tabs and the pages switch together.
 */
package com.pelmerel.machine.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.TabFragmentAdapter;
import com.pelmerel.machine.fragment.MyJobFragment;
import com.pelmerel.machine.fragment.MyRentFragment;
import com.pelmerel.machine.fragment.MySellFragment;
import com.pelmerel.machine.fragment.MyTransportFragment;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyReleaseActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab labels, in the same order as the fragments added in initData.
     */
    private String[] tabs = {"出租", "出售", "货运", "岗位"};
    private List<BaseFragment> tabFragments = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitle("我的发布");
    }

    @Override
    public void initData() {
        // Fragments are added in the order of the labels in tabs, so the first tab shows
        // MyRentFragment and the last shows MyJobFragment.
        tabFragments.add(new MyRentFragment());
        tabFragments.add(new MySellFragment());
        tabFragments.add(new MyTransportFragment());
        tabFragments.add(new MyJobFragment());
        viewPager.setAdapter(new TabFragmentAdapter(tabFragments, tabs, getSupportFragmentManager(), this));
        // With four pages, a limit of 4 keeps every other page alive, so switching tabs does not
        // rebuild fragments.
        viewPager.setOffscreenPageLimit(4);
        // Linking after the adapter is set lets the TabLayout build one tab per page from the
        // adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int titleBarType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_release;
    }
}
