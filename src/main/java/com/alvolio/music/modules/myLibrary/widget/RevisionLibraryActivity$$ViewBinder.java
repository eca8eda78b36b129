/*
 * Connects RevisionLibraryActivity's toolbar_title field to the view with id toolbar_title in the
 * given source, and sets the field back to null on unbind.
 */
package com.alvolio.music.modules.myLibrary.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvovel.presentation.R;

// Generated code from Butter Knife. Do not modify!
public class RevisionLibraryActivity$$ViewBinder<T extends com.alvolio.music.modules.myLibrary.widget.RevisionLibraryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The required lookup makes binding fail when the layout has no toolbar_title view.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
  }

  @Override public void unbind(T target) {
    target.toolbar_title = null;
  }
}
