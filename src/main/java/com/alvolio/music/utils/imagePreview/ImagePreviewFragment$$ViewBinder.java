/*
 * Binds the layout view with id pv_preview into the target fragment's pv_preview field as a
 * PhotoView. Unbinding clears that field.
 */
package com.alvolio.music.utils.imagePreview;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvovel.presentation.R;

import uk.co.senab.photoview.PhotoView;

public class ImagePreviewFragment$$ViewBinder<T extends ImagePreviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the inflated layout has no
    // pv_preview view.
    view = (View) finder.findRequiredView(source, R.id.pv_preview, "field 'pv_preview'");
    target.pv_preview = (PhotoView) finder.castView(view, R.id.pv_preview, "field 'pv_preview'");
  }

  @Override public void unbind(T target) {
    target.pv_preview = null;
  }
}
