/*
 * Feeds a ViewPager from two parallel lists, where index i holds both the fragment and its tab
 * title.
 */
package com.alvolio.music.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：按加入顺序显示 Fragment，标题供 TabLayout 使用。
 */
public class BaseViewPagerFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public BaseViewPagerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Both lists grow together, so positions stay paired; add every page before the pager asks for
     * the count.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the added pages throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
