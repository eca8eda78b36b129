/*
 * Connects `GrawUpRecordActivity` to its list view and its publish button by resource ID, and
 * clears both fields on unbind.
 */
package com.alvolio.music.modules.archive.widget;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.evlavo.EasyRecyclerView;
import com.dalvovel.presentation.R;

public class GrawUpRecordActivity$$ViewBinder<T extends GrawUpRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing ID or a view of the wrong type fails here, with the quoted field name in the
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.image_publish, "field 'image_publish'");
    target.image_publish = finder.castView(view, R.id.image_publish, "field 'image_publish'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.image_publish = null;
  }
}
