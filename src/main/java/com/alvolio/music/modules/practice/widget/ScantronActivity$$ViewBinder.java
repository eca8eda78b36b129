/*
 * Binds the answer-sheet activity's finish button: bind looks up the required view with id
 * tv_finish_for_result, casts it to the field's TextView type and stores it, and unbind sets that
 * field back to null.
 */
package com.alvolio.music.modules.practice.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvovel.presentation.R;

public class ScantronActivity$$ViewBinder<T extends ScantronActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_finish_for_result, "field 'tv_finish_for_result'");
    target.tv_finish_for_result = finder.castView(view, R.id.tv_finish_for_result, "field 'tv_finish_for_result'");
  }

  @Override public void unbind(T target) {
    target.tv_finish_for_result = null;
  }
}
