/*
 * Declares the shared base for the grid item binding of item_home_grid_layout: the image and red
 * text views plus a HomeGridModel. The model setter is abstract, so the binding logic belongs to a
 * subclass. The static helpers pass the default component when none is given, route to
 * DataBindingUtil.inflate or ViewDataBinding.bind, and cast the result to this type. Callers set
 * the model through setModel and read it back with getModel; nothing in this class writes to the
 * views.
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
import com.dalvovel.presentation.modules.main.models.HomeGridModel;

public abstract class ItemHomeGridLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageItem;
    @NonNull
    public final TextView textRed;
    /**
     * Holds the model last given to a subclass's setModel, and is null until that happens.
     */
    @Bindable
    protected HomeGridModel mModel;

    /**
     * The two views come from the subclass's own lookup, and extend is passed unchanged to
     * ViewDataBinding.
     */
    protected ItemHomeGridLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int extend, ImageView imageItem, TextView textRed) {
        super(bindingComponent, root, extend);
        this.imageItem = imageItem;
        this.textRed = textRed;
    }

    public abstract void setModel(@Nullable HomeGridModel HomeGridModel);

    @Nullable
    public HomeGridModel getModel() {
        return this.mModel;
    }

    @NonNull
    public static ItemHomeGridLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeGridLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeGridLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHomeGridLayoutBinding) DataBindingUtil.<ItemHomeGridLayoutBinding>inflate(inflater, R.layout.item_home_grid_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHomeGridLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given and nothing is attached, so the caller places the returned root
        // itself.
        return (ItemHomeGridLayoutBinding) DataBindingUtil.<ItemHomeGridLayoutBinding>inflate(inflater, R.layout.item_home_grid_layout, null, false, bindingComponent);
    }

    @NonNull
    public static ItemHomeGridLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // No tag check happens here. The layout id tells ViewDataBinding.bind which binding to
        // build for the view.
        return (ItemHomeGridLayoutBinding) bind(bindingComponent, view, R.layout.item_home_grid_layout);
    }
}
