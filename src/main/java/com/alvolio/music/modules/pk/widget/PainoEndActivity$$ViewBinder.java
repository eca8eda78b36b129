/*
 * Looks up the ten views of the game-end screen by resource id and stores each one in the matching
 * field of the activity. It also sets those fields back to null when unbound. The activity's @Bind
 * fields get their values here, not through their own declarations.
 */
package com.alvolio.music.modules.pk.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvovel.presentation.R;

public class PainoEndActivity$$ViewBinder<T extends PainoEndActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view in source and then casts it to the field's declared type.
   * findRequiredView throws if the id is missing from the layout, so a field is never left null
   * after bind. The quoted field name only appears in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The root layout is bound first because the activity's onCreate reads it to set the system UI
    // flags.
    view = finder.findRequiredView(source, R.id.activity_paino_end, "field 'activity_paino_end'");
    target.activity_paino_end = finder.castView(view, R.id.activity_paino_end, "field 'activity_paino_end'");
    view = finder.findRequiredView(source, R.id.rl_paiming, "field 'rl_paiming'");
    target.rl_paiming = finder.castView(view, R.id.rl_paiming, "field 'rl_paiming'");
    view = finder.findRequiredView(source, R.id.iv_click, "field 'iv_click'");
    target.iv_click = finder.castView(view, R.id.iv_click, "field 'iv_click'");
    view = finder.findRequiredView(source, R.id.image_play_again, "field 'image_play_again'");
    target.image_play_again = finder.castView(view, R.id.image_play_again, "field 'image_play_again'");
    view = finder.findRequiredView(source, R.id.image_share, "field 'image_share'");
    target.image_share = finder.castView(view, R.id.image_share, "field 'image_share'");
    view = finder.findRequiredView(source, R.id.image_music, "field 'image_music'");
    target.image_music = finder.castView(view, R.id.image_music, "field 'image_music'");
    view = finder.findRequiredView(source, R.id.text_max_score, "field 'text_max_score'");
    target.text_max_score = finder.castView(view, R.id.text_max_score, "field 'text_max_score'");
    view = finder.findRequiredView(source, R.id.text_current_score, "field 'text_current_score'");
    target.text_current_score = finder.castView(view, R.id.text_current_score, "field 'text_current_score'");
    view = finder.findRequiredView(source, R.id.text_current_bill, "field 'text_current_bill'");
    target.text_current_bill = finder.castView(view, R.id.text_current_bill, "field 'text_current_bill'");
    view = finder.findRequiredView(source, R.id.text_music_name, "field 'text_music_name'");
    target.text_music_name = finder.castView(view, R.id.text_music_name, "field 'text_music_name'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds its views; touching a view
   * after this gives a null reference.
   */
  @Override public void unbind(T target) {
    target.activity_paino_end = null;
    target.rl_paiming = null;
    target.iv_click = null;
    target.image_play_again = null;
    target.image_share = null;
    target.image_music = null;
    target.text_max_score = null;
    target.text_current_score = null;
    target.text_current_bill = null;
    target.text_music_name = null;
  }
}
