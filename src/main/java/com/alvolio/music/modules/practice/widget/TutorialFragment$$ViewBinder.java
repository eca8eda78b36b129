/*
 * Fills TutorialFragment's fl_main from the view tree, throwing if the id is missing or the view
 * is not a FrameLayout; unbind sets the field back to null.
 */
package com.alvolio.music.modules.practice.widget;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dalvovel.presentation.R;

public class TutorialFragment$$ViewBinder<T extends TutorialFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_main, "field 'fl_main'");
    target.fl_main = finder.castView(view, R.id.fl_main, "field 'fl_main'");
  }

  @Override
  public void unbind(T target) {
    target.fl_main = null;
  }
}
