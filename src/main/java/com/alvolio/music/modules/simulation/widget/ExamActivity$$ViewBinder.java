/*
 * Binds ExamActivity's recyclerView and toolbar_title fields to views found by id in source, and
 * sets both to null again on unbind.
 */
package com.alvolio.music.modules.simulation.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evlavo.EasyRecyclerView;
import com.dalvovel.presentation.R;

public class ExamActivity$$ViewBinder<T extends com.alvolio.music.modules.simulation.widget.ExamActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the id is absent, so both
        // views must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
        target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views.
        target.recyclerView = null;
        target.toolbar_title = null;
    }

}
