/*
 * ButterKnife binder for SettingsActivity. bind looks up rl_clear and rl_check in the source by
 * id, fails if either is absent, and casts each to RelativeLayout before storing it on the target.
 * unbind clears both fields so the activity no longer holds the views.
 */
package com.dalvovel.presentation.modules.personal.views;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalvovel.presentation.R;

public class SettingsActivity$$ViewBinder<T extends com.dalvovel.presentation.modules.personal.views.SettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_clear, "field 'rl_clear'");
    target.rl_clear = finder.<RelativeLayout>castView(view, R.id.rl_clear, "field 'rl_clear'");
    view = finder.findRequiredView(source, R.id.rl_check, "field 'rl_check'");
    target.rl_check = finder.<RelativeLayout>castView(view, R.id.rl_check, "field 'rl_check'");
  }

  @Override public void unbind(T target) {
    target.rl_clear = null;
    target.rl_check = null;
  }
}
