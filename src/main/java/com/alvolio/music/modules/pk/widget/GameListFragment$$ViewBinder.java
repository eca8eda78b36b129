/*
 * Binds the fragment's game list and its empty-state image by resource id, and unbind clears both
 * references so the fragment no longer holds the views.
 */
package com.alvolio.music.modules.pk.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.evlavo.EasyRecyclerView;
import com.alvolio.music.common.views.LongClickImageView;
import com.dalvovel.presentation.R;

public class GameListFragment$$ViewBinder<T extends GameListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.recyclerView_pk, "field 'recyclerView_pk'");
    target.recyclerView_pk = finder.castView(view, R.id.recyclerView_pk, "field 'recyclerView_pk'");
    view = finder.findRequiredView(source, R.id.iv_no_data, "field 'iv_no_data'");
    target.iv_no_data = finder.castView(view, R.id.iv_no_data, "field 'iv_no_data'");
  }

  @Override public void unbind(T target) {
    target.recyclerView_pk = null;
    target.iv_no_data = null;
  }
}
