/*
 * Copies each view TestingActivity needs from an inflated hierarchy into the activity's fields,
 * and clears them again later. bind runs one lookup-then-cast pair per field through the
 * ButterKnife Finder, writing straight into the package-visible fields of target, while unbind
 * nulls exactly the same 23 fields. The two methods must stay in step: a field set in bind but not
 * cleared in unbind keeps its view reachable after the target is unbound.
 */
package com.alvolio.music.modules.practice.widget;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.alvolio.music.common.views.TestingViewPager;
import com.alvolio.music.common.views.TimeTextView;
import com.alvolio.music.common.views.VoiceLineView;
import com.dalvovel.presentation.R;

/**
 * The type bound T lets one binder serve TestingActivity and any subclass, since only fields it
 * declares or inherits are touched.
 */
public class TestingActivity$$ViewBinder<T extends TestingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; it only carries the found view from
    // findRequiredView to the cast on the next line.
    View view;
    // findRequiredView throws if the id is absent from source, naming the quoted field in the
    // message, so bind stops at the first missing view: fields above it are already set and those
    // below stay as they were.
    view = finder.findRequiredView(source, R.id.sdv_hint_slide_right, "field 'sdv_hint_slide_right'");
    // castView converts the found view to the field's declared type, failing with the same field
    // name if the layout holds a different widget class under that id.
    target.sdv_hint_slide_right = finder.castView(view, R.id.sdv_hint_slide_right, "field 'sdv_hint_slide_right'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tv_timer, "field 'tv_timer'");
    target.tv_timer = finder.castView(view, R.id.tv_timer, "field 'tv_timer'");
    view = finder.findRequiredView(source, R.id.ll_collect, "field 'll_collect'");
    target.ll_collect = finder.castView(view, R.id.ll_collect, "field 'll_collect'");
    view = finder.findRequiredView(source, R.id.ll_finish, "field 'll_finish'");
    target.ll_finish = finder.castView(view, R.id.ll_finish, "field 'll_finish'");
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'iv_finish'");
    target.iv_finish = finder.castView(view, R.id.iv_finish, "field 'iv_finish'");
    view = finder.findRequiredView(source, R.id.tv_pause, "field 'tv_pause'");
    target.tv_pause = finder.castView(view, R.id.tv_pause, "field 'tv_pause'");
    view = finder.findRequiredView(source, R.id.practice_num, "field 'practice_num'");
    target.practice_num = finder.castView(view, R.id.practice_num, "field 'practice_num'");
    view = finder.findRequiredView(source, R.id.iv_audio_record, "field 'iv_audio_record'");
    target.iv_audio_record = finder.castView(view, R.id.iv_audio_record, "field 'iv_audio_record'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tv_collect'");
    target.tv_collect = finder.castView(view, R.id.tv_collect, "field 'tv_collect'");
    view = finder.findRequiredView(source, R.id.tv_longclick, "field 'tv_longclick'");
    target.tv_longclick = finder.castView(view, R.id.tv_longclick, "field 'tv_longclick'");
    view = finder.findRequiredView(source, R.id.tv_finish_or_scantron, "field 'tv_finish_or_scantron'");
    target.tv_finish_or_scantron = finder.castView(view, R.id.tv_finish_or_scantron, "field 'tv_finish_or_scantron'");
    view = finder.findRequiredView(source, R.id.iv_collect_or_remove, "field 'iv_collect_or_remove'");
    target.iv_collect_or_remove = finder.castView(view, R.id.iv_collect_or_remove, "field 'iv_collect_or_remove'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.fl_bottom, "field 'fl_bottom'");
    target.fl_bottom = finder.castView(view, R.id.fl_bottom, "field 'fl_bottom'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.iv_start_exam, "field 'iv_start_exam'");
    target.iv_start_exam = finder.castView(view, R.id.iv_start_exam, "field 'iv_start_exam'");
    view = finder.findRequiredView(source, R.id.ll_practice_ranking, "field 'll_practice_ranking'");
    target.ll_practice_ranking = finder.castView(view, R.id.ll_practice_ranking, "field 'll_practice_ranking'");
    view = finder.findRequiredView(source, R.id.ll_practice_pk, "field 'll_practice_pk'");
    target.ll_practice_pk = finder.castView(view, R.id.ll_practice_pk, "field 'll_practice_pk'");
    view = finder.findRequiredView(source, R.id.voiceLine, "field 'voiceLine'");
    target.voiceLine = finder.castView(view, R.id.voiceLine, "field 'voiceLine'");
    view = finder.findRequiredView(source, R.id.fl_record, "field 'fl_record'");
    target.fl_record = finder.castView(view, R.id.fl_record, "field 'fl_record'");
    view = finder.findRequiredView(source, R.id.iv_animation, "field 'iv_animation'");
    target.iv_animation = finder.castView(view, R.id.iv_animation, "field 'iv_animation'");
    // v_bg is stored as a plain View with no castView step, so any widget type under this id is
    // accepted.
    view = finder.findRequiredView(source, R.id.v_bg, "field 'v_bg'");
    target.v_bg = view;
  }

  /**
   * After this runs, every field that bind set reads null, so code in the target touching one of
   * these views afterwards gets a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    // Each assignment is independent, so the order here does not matter; it simply mirrors bind.
    target.sdv_hint_slide_right = null;
    target.viewpager = null;
    target.tv_timer = null;
    target.ll_collect = null;
    target.ll_finish = null;
    target.iv_finish = null;
    target.tv_pause = null;
    target.practice_num = null;
    target.iv_audio_record = null;
    target.tv_collect = null;
    target.tv_longclick = null;
    target.tv_finish_or_scantron = null;
    target.iv_collect_or_remove = null;
    target.toolbar_title = null;
    target.fl_bottom = null;
    target.ll_bottom = null;
    target.iv_start_exam = null;
    target.ll_practice_ranking = null;
    target.ll_practice_pk = null;
    target.voiceLine = null;
    target.fl_record = null;
    target.iv_animation = null;
    target.v_bg = null;
  }
}
