/*
 * Feeds a pager a fixed list of fragments with matching tab titles. The page count comes from the
 * titles array, so the fragments list must hold at least as many entries or getItem throws for the
 * extra pages.
 */
package com.pelmerel.machine.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmerel.machine.mvp.base.BaseFragment;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private List<BaseFragment> mFragments;
    private String[] mTitles;

    public TabFragmentAdapter(List<BaseFragment> fragments, String[] titles, FragmentManager manager, Context context) {
        // With this behavior only the page on screen is resumed, while the other pages' fragments
        // stop at STARTED.
        super(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
        this.mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public BaseFragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
