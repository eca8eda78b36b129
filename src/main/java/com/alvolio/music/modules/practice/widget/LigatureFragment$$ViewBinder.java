/*
 * Binds the required lll_ligature view from the layout to the field of a LigatureFragment when
 * bind is called, and clears that field on unbind.
 */
package com.alvolio.music.modules.practice.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.alvolio.music.common.views.LigatureRelativeLayout;
import com.dalvovel.presentation.R;

public class LigatureFragment$$ViewBinder<T extends LigatureFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lll_ligature, "field 'lll_ligature'");
    target.lll_ligature = finder.castView(view, R.id.lll_ligature, "field 'lll_ligature'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the field stops the fragment from holding the view after its layout is released.
    target.lll_ligature = null;
  }
}
