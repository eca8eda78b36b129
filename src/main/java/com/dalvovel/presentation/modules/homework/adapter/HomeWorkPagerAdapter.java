/*
 * Pages over a caller-owned fragment list that is read live on every call; the list must not be
 * null, since getCount reads its size directly, and FragmentPagerAdapter keeps the fragments it
 * has created for reuse.
 */
package com.dalvovel.presentation.modules.homework.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 做作业界面的题目分页，每题一个 Fragment
 */
public class HomeWorkPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public HomeWorkPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
