/*
 * Fills TutorialActivity's rl_main from the view tree, throwing if the id is missing or the view
 * is not a RelativeLayout; unbind sets the field back to null.
 */
package com.alvolio.music.modules.practice.widget;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalvovel.presentation.R;

public class TutorialActivity$$ViewBinder<T extends TutorialActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_main, "field 'rl_main'");
    target.rl_main = finder.castView(view, R.id.rl_main, "field 'rl_main'");
  }

  @Override
  public void unbind(T target) {
    target.rl_main = null;
  }
}
