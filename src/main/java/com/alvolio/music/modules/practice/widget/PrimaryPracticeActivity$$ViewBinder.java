/*
 * Connects the activity's tab layout and view pager fields to its layout for ButterKnife. bind
 * finds each required view by id, casts it to TabLayout or ViewPager and stores it on the target.
 * unbind sets both fields to null, so the activity no longer holds the views.
 */
package com.alvolio.music.modules.practice.widget;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dalvovel.presentation.R;

public class PrimaryPracticeActivity$$ViewBinder<T extends PrimaryPracticeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'mTablayout'");
        target.mTablayout = (TabLayout) finder.castView(view, R.id.tab_layout, "field 'mTablayout'");
        View view2 = (View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) finder.castView(view2, R.id.viewpager, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.mTablayout = null;
        target.mViewPager = null;
    }
}
