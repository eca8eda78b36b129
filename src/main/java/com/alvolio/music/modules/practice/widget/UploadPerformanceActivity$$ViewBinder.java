/*
 * Binds the three text views of UploadPerformanceActivity by id through the ButterKnife finder,
 * which fails if any required view is missing from the source, and clears those same fields on
 * unbind.
 */
package com.alvolio.music.modules.practice.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvovel.presentation.R;

public class UploadPerformanceActivity$$ViewBinder<T extends UploadPerformanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_done, "field 'tv_done'");
    target.tv_done = finder.castView(view, R.id.tv_done, "field 'tv_done'");
    view = finder.findRequiredView(source, R.id.tv_look_detail, "field 'tv_look_detail'");
    target.tv_look_detail = finder.castView(view, R.id.tv_look_detail, "field 'tv_look_detail'");
    view = finder.findRequiredView(source, R.id.tv_0, "field 'tv_0'");
    target.tv_0 = finder.castView(view, R.id.tv_0, "field 'tv_0'");
  }

  /**
   * Nulls exactly the fields set in bind, so the target keeps no view references once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.tv_done = null;
    target.tv_look_detail = null;
    target.tv_0 = null;
  }
}
