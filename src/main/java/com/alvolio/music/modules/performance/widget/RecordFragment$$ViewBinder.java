/*
 * Links RecordFragment's recyclerView field to the view with id recyclerView in the given source
 * on bind, and clears that field on unbind so the fragment no longer holds the view.
 */
package com.alvolio.music.modules.performance.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.evlavo.EasyRecyclerView;
import com.dalvovel.presentation.R;

public class RecordFragment$$ViewBinder<T extends RecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
