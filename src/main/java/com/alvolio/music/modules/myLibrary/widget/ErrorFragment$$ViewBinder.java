/*
 * Connects ErrorFragment's recyclerView field to the view with id recyclerView in the given
 * source, and sets the field back to null on unbind.
 */
package com.alvolio.music.modules.myLibrary.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvovel.presentation.R;

// Generated code from Butter Knife. Do not modify!
public class ErrorFragment$$ViewBinder<T extends com.alvolio.music.modules.myLibrary.widget.ErrorFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so binding fails if the layout has no recyclerView id instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
