/*
 * Finds the eight views of the piano game leaderboard by resource id and stores each one in the
 * matching field of PainoGameBillActivity. It sets them all back to null on unbind.
 */
package com.alvolio.music.modules.pk.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvovel.presentation.R;

public class PainoGameBillActivity$$ViewBinder<T extends PainoGameBillActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the layout lacks an id, and castView throws if the view does not
   * fit the field's declared type. After bind, every field therefore holds a view of the right
   * type. The quoted field name is used only in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The root LinearLayout is bound first, since the activity's onCreate sets the system UI flags
    // on it.
    view = finder.findRequiredView(source, R.id.activity_paino_game_bill, "field 'activity_paino_game_bill'");
    target.activity_paino_game_bill = finder.castView(view, R.id.activity_paino_game_bill, "field 'activity_paino_game_bill'");
    view = finder.findRequiredView(source, R.id.text_music_name, "field 'text_music_name'");
    target.text_music_name = finder.castView(view, R.id.text_music_name, "field 'text_music_name'");
    view = finder.findRequiredView(source, R.id.text_user_name, "field 'text_user_name'");
    target.text_user_name = finder.castView(view, R.id.text_user_name, "field 'text_user_name'");
    view = finder.findRequiredView(source, R.id.text_user_school, "field 'text_user_school'");
    target.text_user_school = finder.castView(view, R.id.text_user_school, "field 'text_user_school'");
    view = finder.findRequiredView(source, R.id.text_user_bill, "field 'text_user_bill'");
    target.text_user_bill = finder.castView(view, R.id.text_user_bill, "field 'text_user_bill'");
    view = finder.findRequiredView(source, R.id.iv_click, "field 'iv_click'");
    target.iv_click = finder.castView(view, R.id.iv_click, "field 'iv_click'");
    view = finder.findRequiredView(source, R.id.image_head, "field 'image_head'");
    target.image_head = finder.castView(view, R.id.image_head, "field 'image_head'");
    view = finder.findRequiredView(source, R.id.listview_panio_game_bill, "field 'listview_panio_game_bill'");
    target.listview_panio_game_bill = finder.castView(view, R.id.listview_panio_game_bill, "field 'listview_panio_game_bill'");
  }

  /**
   * Clears exactly the fields bind assigned, so the activity no longer keeps its view tree.
   */
  @Override public void unbind(T target) {
    target.activity_paino_game_bill = null;
    target.text_music_name = null;
    target.text_user_name = null;
    target.text_user_school = null;
    target.text_user_bill = null;
    target.iv_click = null;
    target.image_head = null;
    target.listview_panio_game_bill = null;
  }
}
