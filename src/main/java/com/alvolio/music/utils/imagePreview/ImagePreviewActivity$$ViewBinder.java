/*
 * Binds the layout view with id vp_preview into the target activity's vp_preview field as a
 * ViewPager. Unbinding clears that field.
 */
package com.alvolio.music.utils.imagePreview;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dalvovel.presentation.R;

public class ImagePreviewActivity$$ViewBinder<T extends ImagePreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the layout has no vp_preview
    // view, so binding has to run after the content view is set.
    view = (View) finder.findRequiredView(source, R.id.vp_preview, "field 'vp_preview'");
    target.vp_preview = (ViewPager) finder.castView(view, R.id.vp_preview, "field 'vp_preview'");
  }

  @Override public void unbind(T target) {
    target.vp_preview = null;
  }
}
