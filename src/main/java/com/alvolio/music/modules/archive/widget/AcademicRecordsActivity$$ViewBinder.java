/*
 * Connects `AcademicRecordsActivity` to its layout. It looks up each of the six annotated views by
 * resource ID, casts it to the field's type and stores it, then clears those fields on unbind.
 */
package com.alvolio.music.modules.archive.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvolio.music.common.views.MyEasyRecycleView;
import com.dalvovel.presentation.R;

public class AcademicRecordsActivity$$ViewBinder<T extends AcademicRecordsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * `findRequiredView` is given a field description to use if the ID is missing from `source`, and
   * `castView` checks that the found view matches the field's type. The order of lookups has no
   * effect on the result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recyclerView2, "field 'recyclerView2'");
    target.recyclerView2 = finder.castView(view, R.id.recyclerView2, "field 'recyclerView2'");
    view = finder.findRequiredView(source, R.id.rl_max, "field 'rl_max'");
    target.rl_max = finder.castView(view, R.id.rl_max, "field 'rl_max'");
    view = finder.findRequiredView(source, R.id.text_c, "field 'text_c'");
    target.text_c = finder.castView(view, R.id.text_c, "field 'text_c'");
    view = finder.findRequiredView(source, R.id.text_b, "field 'text_b'");
    target.text_b = finder.castView(view, R.id.text_b, "field 'text_b'");
    view = finder.findRequiredView(source, R.id.text_a, "field 'text_a'");
    target.text_a = finder.castView(view, R.id.text_a, "field 'text_a'");
  }

  /**
   * Setting each bound field back to null drops the activity's references to its views once the
   * binding is released.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.rl_max = null;
    target.text_c = null;
    target.text_b = null;
    target.text_a = null;
  }
}
