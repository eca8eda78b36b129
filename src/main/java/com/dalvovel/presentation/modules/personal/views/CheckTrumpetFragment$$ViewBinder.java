/*
 * Connects the three views that CheckTrumpetFragment marks with @Bind. bind looks up each required
 * view by id in the source and casts it into the target's field. unbind sets those same fields
 * back to null, so the fragment no longer holds the views.
 */
package com.dalvovel.presentation.modules.personal.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvolio.music.common.views.VoiceLineView;
import com.dalvovel.presentation.R;

public class CheckTrumpetFragment$$ViewBinder<T extends com.dalvovel.presentation.modules.personal.views.CheckTrumpetFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup passes a description that names the field, which ButterKnife reports if the
        // id is not found.
        view = finder.findRequiredView(source, R.id.tv_can, "field 'tv_can'");
        target.tv_can = finder.castView(view, R.id.tv_can, "field 'tv_can'");
        view = finder.findRequiredView(source, R.id.tv_cannot, "field 'tv_cannot'");
        target.tv_cannot = finder.castView(view, R.id.tv_cannot, "field 'tv_cannot'");
        view = finder.findRequiredView(source, R.id.voicLine, "field 'voicLine'");
        target.voicLine = finder.castView(view, R.id.voicLine, "field 'voicLine'");
    }

    @Override public void unbind(T target) {
        target.tv_can = null;
        target.tv_cannot = null;
        target.voicLine = null;
    }
}
