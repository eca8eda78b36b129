/*
 * Connects LibraryActivity's mTablayout and mViewPager fields to the views with ids tab_layout and
 * viewpager in the given source, and clears both fields on unbind.
 */
package com.alvolio.music.modules.myLibrary.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvovel.presentation.R;

// Generated code from Butter Knife. Do not modify!
public class LibraryActivity$$ViewBinder<T extends com.alvolio.music.modules.myLibrary.widget.LibraryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required, so a layout missing either id fails during binding rather than
    // leaving a field null.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTablayout'");
    target.mTablayout = finder.castView(view, R.id.tab_layout, "field 'mTablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mTablayout = null;
    target.mViewPager = null;
  }
}
