/*
 * Connects the fragment's iv_high image field to its layout for ButterKnife. bind finds the
 * required view by id and casts it, and unbind clears it to null.
 */
package com.alvolio.music.modules.practice.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalvovel.presentation.R;

public class RhythmFragment$$ViewBinder<T extends RhythmFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.iv_high, "field 'iv_high'");
        target.iv_high = (ImageView) finder.castView(view, R.id.iv_high, "field 'iv_high'");
    }

    @Override
    public void unbind(T target) {
        target.iv_high = null;
    }
}
