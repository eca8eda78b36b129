/*
 * Binds ClearMemoryActivity's two views, tv_clear by its own id and cleanView from the view with
 * id sinking, and casts each into the target's field. unbind sets both fields to null so the
 * activity stops holding them.
 */
package com.dalvovel.presentation.modules.personal.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvolio.music.common.views.CleanView;
import com.dalvovel.presentation.R;

public class ClearMemoryActivity$$ViewBinder<T extends com.dalvovel.presentation.modules.personal.views.ClearMemoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear'");
        target.tv_clear = finder.castView(view, R.id.tv_clear, "field 'tv_clear'");
        // The field name differs from the view id here; the description string names the field.
        view = finder.findRequiredView(source, R.id.sinking, "field 'cleanView'");
        target.cleanView = finder.castView(view, R.id.sinking, "field 'cleanView'");
    }

    @Override public void unbind(T target) {
        target.tv_clear = null;
        target.cleanView = null;
    }
}
