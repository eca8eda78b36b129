/*
 * Binds the required recyclerView from the layout to a MusicPracticeFragment's field when bind is
 * called, and sets it back to null on unbind.
 */
package com.alvolio.music.modules.practice.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.evlavo.EasyRecyclerView;
import com.dalvovel.presentation.R;

public class MusicPracticeFragment$$ViewBinder<T extends MusicPracticeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
