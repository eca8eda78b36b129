package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Variant used under the w800dp qualifier. Its layout has the same slots, so it binds exactly as
 * the default variant does.
 */
public class ItemHomeGridLayoutBindingW800dpImpl extends ItemHomeGridLayoutBindingImpl {

    public ItemHomeGridLayoutBindingW800dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
