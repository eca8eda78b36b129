/*
 * Declares the shared base for the everyday item binding of item_home_everyday_layout. It holds
 * the left image view, the right-hand text view and the HomeEverydayModel, and leaves the model
 * setter and the binding work to subclasses. The static inflate and bind helpers pass the default
 * component when none is given and route through DataBindingUtil or ViewDataBinding.bind. The
 * caller therefore gets whichever concrete subclass that lookup creates.
 * ItemHomeEverydayLayoutBindingImpl and ItemHomeEverydayLayoutBindingW800dpImpl both extend this
 * class and hand in the views from their own binding arrays.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.main.models.HomeEverydayModel;

public abstract class ItemHomeEverydayLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final TextView textRight;
    /**
     * Written by the subclass setters and read back by getEverydaymodel. It stays null until a
     * setter runs.
     */
    @Bindable
    protected HomeEverydayModel mEverydaymodel;

    /**
     * extend goes unchanged to ViewDataBinding, and both subclasses in this package pass 0. The
     * two views come from the subclass's own view lookup.
     */
    protected ItemHomeEverydayLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int extend, ImageView imageLeft, TextView textRight) {
        super(bindingComponent, root, extend);
        this.imageLeft = imageLeft;
        this.textRight = textRight;
    }

    public abstract void setEverydaymodel(@Nullable HomeEverydayModel HomeEverydayModel);

    @Nullable
    public HomeEverydayModel getEverydaymodel() {
        return this.mEverydaymodel;
    }

    @NonNull
    public static ItemHomeEverydayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeEverydayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeEverydayLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeEverydayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHomeEverydayLayoutBinding) DataBindingUtil.<ItemHomeEverydayLayoutBinding>inflate(inflater, R.layout.item_home_everyday_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHomeEverydayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller has to add the returned root to
        // a hierarchy.
        return (ItemHomeEverydayLayoutBinding) DataBindingUtil.<ItemHomeEverydayLayoutBinding>inflate(inflater, R.layout.item_home_everyday_layout, null, false, bindingComponent);
    }

    @NonNull
    public static ItemHomeEverydayLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // No tag check is done here. The view and this layout id go to ViewDataBinding.bind, which
        // picks and builds the concrete binding.
        return (ItemHomeEverydayLayoutBinding) bind(bindingComponent, view, R.layout.item_home_everyday_layout);
    }
}
