/*
 * Holds the answer pages' fragments in a list. addFragment appends one, and the pager reads them
 * back by position, so each question's page index equals the order in which it was added.
 */
package com.alvolio.music.modules.practice.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alvolio.music.base.BaseTestingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题页：每道题一个Fragment，按加入顺序翻页。
 */
public class PracticeFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<BaseTestingFragment> fragments = new ArrayList<>();

    public PracticeFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(BaseTestingFragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public BaseTestingFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
