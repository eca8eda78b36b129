/*
 * Copies each of the eight layout views of PublishGrawRecordActivity into its matching field when
 * bind runs, and sets the same eight fields back to null when unbind runs. Every lookup goes
 * through the ButterKnife finder. The finder resolves the view by id inside source and casts it to
 * the field's type.
 */
package com.alvolio.music.modules.archive.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvolio.music.common.views.MyEasyRecycleView;
import com.dalvovel.presentation.R;

/**
 * Connects the activity's annotated fields to its layout and later releases them, so the activity
 * keeps no view references after unbind.
 */
public class PublishGrawRecordActivity$$ViewBinder<T extends PublishGrawRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same find-then-cast pair repeats for each field, and every view is looked up as
        // required. The quoted field name is the text used in the error when the id cannot be
        // found or cast.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.text_music, "field 'text_music'");
        target.text_music = finder.castView(view, R.id.text_music, "field 'text_music'");
        view = finder.findRequiredView(source, R.id.text_paint, "field 'text_paint'");
        target.text_paint = finder.castView(view, R.id.text_paint, "field 'text_paint'");
        view = finder.findRequiredView(source, R.id.text_xinshang, "field 'text_xinshang'");
        target.text_xinshang = finder.castView(view, R.id.text_xinshang, "field 'text_xinshang'");
        view = finder.findRequiredView(source, R.id.text_techang, "field 'text_techang'");
        target.text_techang = finder.castView(view, R.id.text_techang, "field 'text_techang'");
        view = finder.findRequiredView(source, R.id.text_num, "field 'text_num'");
        target.text_num = finder.castView(view, R.id.text_num, "field 'text_num'");
        view = finder.findRequiredView(source, R.id.text_publish, "field 'text_publish'");
        target.text_publish = finder.castView(view, R.id.text_publish, "field 'text_publish'");
        view = finder.findRequiredView(source, R.id.edit_content, "field 'edit_content'");
        target.edit_content = finder.castView(view, R.id.edit_content, "field 'edit_content'");
    }

    /**
     * Mirrors bind field for field, so any field added to bind needs a matching null assignment
     * here.
     */
    @Override public void unbind(T target) {
        target.recyclerView = null;
        target.text_music = null;
        target.text_paint = null;
        target.text_xinshang = null;
        target.text_techang = null;
        target.text_num = null;
        target.text_publish = null;
        target.edit_content = null;
    }
}
