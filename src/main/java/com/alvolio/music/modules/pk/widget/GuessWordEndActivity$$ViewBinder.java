/*
 * Looks up the six views of the guess-word end screen by id and stores them in the activity's
 * fields; unbind nulls the same six.
 */
package com.alvolio.music.modules.pk.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvovel.presentation.R;

public class GuessWordEndActivity$$ViewBinder<T extends GuessWordEndActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws an error naming the quoted field if the id is missing from the
    // layout. castView then returns the view as the field's declared type, for example
    // RelativeLayout for rl_guess_word.
    view = finder.findRequiredView(source, R.id.rl_guess_word, "field 'rl_guess_word'");
    target.rl_guess_word = finder.castView(view, R.id.rl_guess_word, "field 'rl_guess_word'");
    view = finder.findRequiredView(source, R.id.image_back, "field 'image_back'");
    target.image_back = finder.castView(view, R.id.image_back, "field 'image_back'");
    view = finder.findRequiredView(source, R.id.text_analysis, "field 'text_analysis'");
    target.text_analysis = finder.castView(view, R.id.text_analysis, "field 'text_analysis'");
    view = finder.findRequiredView(source, R.id.text_guan, "field 'text_guan'");
    target.text_guan = finder.castView(view, R.id.text_guan, "field 'text_guan'");
    view = finder.findRequiredView(source, R.id.text_share, "field 'text_share'");
    target.text_share = finder.castView(view, R.id.text_share, "field 'text_share'");
    view = finder.findRequiredView(source, R.id.text_next, "field 'text_next'");
    target.text_next = finder.castView(view, R.id.text_next, "field 'text_next'");
  }

  /**
   * Mirrors bind: every field set there is cleared here, so any new binding needs its matching
   * null assignment.
   */
  @Override public void unbind(T target) {
    target.rl_guess_word = null;
    target.image_back = null;
    target.text_analysis = null;
    target.text_guan = null;
    target.text_share = null;
    target.text_next = null;
  }
}
