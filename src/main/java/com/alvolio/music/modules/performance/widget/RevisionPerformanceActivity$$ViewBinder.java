/*
 * Links RevisionPerformanceActivity's toolbar_title field to the TextView with id toolbar_title
 * found in the given source, and sets that field back to null on unbind.
 */
package com.alvolio.music.modules.performance.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvovel.presentation.R;

public class RevisionPerformanceActivity$$ViewBinder<T extends RevisionPerformanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar_title = null;
  }
}
