/*
 * Binds the fragment's four views by id. The two MyListView fields lv_scantron_music and
 * lv_scantron_painting are looked up and cast, while fl_music and fl_painting are stored as plain
 * View objects without a cast. Each lookup is required, and unbind resets all four fields to null.
 */
package com.alvolio.music.modules.practice.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.alvolio.music.common.views.MyListView;
import com.dalvovel.presentation.R;

public class ScantronFragment$$ViewBinder<T extends ScantronFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_scantron_music, "field 'lv_scantron_music'");
    target.lv_scantron_music = finder.castView(view, R.id.lv_scantron_music, "field 'lv_scantron_music'");
    view = finder.findRequiredView(source, R.id.lv_scantron_painting, "field 'lv_scantron_painting'");
    target.lv_scantron_painting = finder.castView(view, R.id.lv_scantron_painting, "field 'lv_scantron_painting'");
    view = finder.findRequiredView(source, R.id.fl_music, "field 'fl_music'");
    target.fl_music = view;
    view = finder.findRequiredView(source, R.id.fl_painting, "field 'fl_painting'");
    target.fl_painting = view;
  }

  @Override public void unbind(T target) {
    target.lv_scantron_music = null;
    target.lv_scantron_painting = null;
    target.fl_music = null;
    target.fl_painting = null;
  }
}
