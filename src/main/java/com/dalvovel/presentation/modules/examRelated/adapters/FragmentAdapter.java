package com.dalvovel.presentation.modules.examRelated.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.List;

/**
 * Pages over a caller-owned fragment list. The list is read live, so the caller changes it and
 * calls notifyDataSetChanged; pages are then rebuilt from the list, since a reload replaces every
 * fragment.
 */
public class FragmentAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // 列表重建后旧页面不再沿用
        return PagerAdapter.POSITION_NONE;
    }
}
