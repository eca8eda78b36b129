/*
 * Declares the shared view fields and static factories for the fragment_new_home_fragment layout,
 * while subclasses supply the view lookup and the binding logic. The constructor receives views
 * that a subclass has already resolved and stores them. mVm is protected so that a subclass's
 * setVm can assign it and its executeBindings can read it. The factories inflate or bind through
 * DataBindingUtil and ViewDataBinding with this layout id and cast the result to this base type,
 * so callers use one type whichever subclass is built.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.main.vms.NewHomeVm;

public abstract class FragmentNewHomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.easyrecyclerview.EasyRecyclerView gridRecyclerView;
    @NonNull
    public final android.widget.ImageView imageGuanggaoZhanwei;
    @NonNull
    public final android.widget.ImageView imageRocket;
    @NonNull
    public final com.dalvovel.presentation.common.views.CirclePageIndicator pageIndicator;
    @NonNull
    public final com.easyrecyclerview.EasyRecyclerView recyclerView;
    @NonNull
    public final com.alvolio.music.common.views.AutoScrollViewPager viewpager;
    protected NewHomeVm mVm;

    /**
     * Views arrive in a fixed parameter order, which subclasses fill from their own binding
     * arrays. localFieldCount is the number of observable slots passed on to ViewDataBinding.
     */
    protected FragmentNewHomeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_,
        int localFieldCount, com.easyrecyclerview.EasyRecyclerView gridRecyclerView, android.widget.ImageView imageGuanggaoZhanwei,
        android.widget.ImageView imageRocket, com.dalvovel.presentation.common.views.CirclePageIndicator pageIndicator,
        com.easyrecyclerview.EasyRecyclerView recyclerView, com.alvolio.music.common.views.AutoScrollViewPager viewpager) {
        super(bindingComponent, root_, localFieldCount);
        this.gridRecyclerView = gridRecyclerView;
        this.imageGuanggaoZhanwei = imageGuanggaoZhanwei;
        this.imageRocket = imageRocket;
        this.pageIndicator = pageIndicator;
        this.recyclerView = recyclerView;
        this.viewpager = viewpager;
    }
    /**
     * Abstract, so each subclass registers the vm and schedules its own rebind.
     */
    public abstract void setVm(@Nullable NewHomeVm Vm);
    @Nullable
    public NewHomeVm getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentNewHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNewHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNewHomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNewHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentNewHomeFragmentBinding)DataBindingUtil.<FragmentNewHomeFragmentBinding>inflate(inflater, R.layout.fragment_new_home_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNewHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with no parent and without attaching. The bind-by-view
        // path, by contrast, needs a root that has already been inflated.
        return (FragmentNewHomeFragmentBinding)DataBindingUtil.<FragmentNewHomeFragmentBinding>inflate(inflater, R.layout.fragment_new_home_fragment, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentNewHomeFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets the library decide which subclass wraps the view; the result is cast
        // back to this base type.
        return (FragmentNewHomeFragmentBinding)bind(bindingComponent, view, R.layout.fragment_new_home_fragment);
    }
}
