/*
 * Connects AnalysisActicity's view fields to the views in its layout. bind looks up each of twelve
 * ids in source through the ButterKnife finder, casts each view to its field's type and stores it
 * on the target. unbind clears the same twelve fields to null. Every lookup is required, so bind
 * must run only after the layout holding all twelve ids has been set.
 */
package com.alvolio.music.modules.performance.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.circleprogress.DonutProgress;
import com.alvolio.music.common.views.MyEasyRecycleView;
import com.dalvovel.presentation.R;

/**
 * Binds the view fields of AnalysisActicity or of any subclass of it passed as the target.
 */
public class AnalysisActicity$$ViewBinder<T extends com.alvolio.music.modules.performance.widget.AnalysisActicity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // and castView uses the same description when the found view does not match the field's type.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recyclerView_painting, "field 'recyclerView_painting'");
    target.recyclerView_painting = finder.castView(view, R.id.recyclerView_painting, "field 'recyclerView_painting'");
    view = finder.findRequiredView(source, R.id.sdv_analysis_music, "field 'sdv_analysis_music'");
    target.sdv_analysis_music = finder.castView(view, R.id.sdv_analysis_music, "field 'sdv_analysis_music'");
    view = finder.findRequiredView(source, R.id.sdv_analysis_painting, "field 'sdv_analysis_painting'");
    target.sdv_analysis_painting = finder.castView(view, R.id.sdv_analysis_painting, "field 'sdv_analysis_painting'");
    // v_divide is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_divide, "field 'v_divide'");
    target.v_divide = view;
    view = finder.findRequiredView(source, R.id.dp_progress, "field 'dp_progress'");
    target.dp_progress = finder.castView(view, R.id.dp_progress, "field 'dp_progress'");
    view = finder.findRequiredView(source, R.id.tv_time_used, "field 'tv_time_used'");
    target.tv_time_used = finder.castView(view, R.id.tv_time_used, "field 'tv_time_used'");
    view = finder.findRequiredView(source, R.id.tv_continue, "field 'tv_continue'");
    target.tv_continue = finder.castView(view, R.id.tv_continue, "field 'tv_continue'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tv_evaluate'");
    target.tv_evaluate = finder.castView(view, R.id.tv_evaluate, "field 'tv_evaluate'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
  }

  @Override
  public void unbind(T target) {
    // After this, every bound field is null, so the activity must not touch its views again until
    // bind runs once more.
    target.recyclerView = null;
    target.recyclerView_painting = null;
    target.sdv_analysis_music = null;
    target.sdv_analysis_painting = null;
    target.v_divide = null;
    target.dp_progress = null;
    target.tv_time_used = null;
    target.tv_continue = null;
    target.tv_score = null;
    target.tv_evaluate = null;
    target.tv_error = null;
    target.tv_all = null;
  }
}
