/*
 * Declares the typed view holder for the main activity layout: final references to the toolbar,
 * photo, name text, content frame and three tab rows with their icon and label, plus the handler
 * object that tab clicks are sent to. Subclasses pass in the already resolved views through the
 * constructor and implement setHandlers. The static inflate and bind helpers build an instance
 * from the layout resource through DataBindingUtil, and fall back to the default binding component
 * when the caller gives none.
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

import com.dalvovel.presentation.modules.main.vms.DalvovelMainVm;

/**
 * Callers only see this type, and never the concrete class that DataBindingUtil returns for the
 * inflated layout.
 */
public abstract class ActivityDalvovelMainActivityBinding extends ViewDataBinding  {

    @NonNull
    public final android.widget.FrameLayout flContent;
    @NonNull
    public final android.widget.ImageView imageExam;
    @NonNull
    public final android.widget.ImageView imageHomework;
    @NonNull
    public final android.widget.ImageView imagePersonal;
    @NonNull
    public final android.widget.LinearLayout llExam;
    @NonNull
    public final android.widget.LinearLayout llHomework;
    @NonNull
    public final android.widget.LinearLayout llPersonal;
    @NonNull
    public final widget.CircleImageView photo;
    @NonNull
    public final android.widget.TextView textExam;
    @NonNull
    public final android.widget.TextView textHomework;
    @NonNull
    public final android.widget.TextView textName;
    @NonNull
    public final android.widget.TextView textPersonal;
    @NonNull
    public final com.dalvovel.presentation.common.views.MyToolBar toolbar;
    /**
     * Handler that tab clicks are routed to; null until a subclass's setHandlers stores one, and
     * getHandlers returns it as it stands.
     */
    protected DalvovelMainVm mHandlers;

    /**
     * localFieldCount tells the base class how many observable fields a subclass watches. The
     * views come in already looked up from the inflated hierarchy.
     */
    protected ActivityDalvovelMainActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        android.widget.FrameLayout flContent, android.widget.ImageView imageExam, android.widget.ImageView imageHomework,
        android.widget.ImageView imagePersonal, android.widget.LinearLayout llExam,
        android.widget.LinearLayout llHomework, android.widget.LinearLayout llPersonal,
        widget.CircleImageView photo, android.widget.TextView textExam, android.widget.TextView textHomework,
        android.widget.TextView textName, android.widget.TextView textPersonal,
        com.dalvovel.presentation.common.views.MyToolBar toolbar) {
        // The base class must be set up first, because it keeps the root and the observable-field
        // slots that the subclasses use later.
        super(bindingComponent, root, localFieldCount);
        // Each view field is final, so it is assigned exactly once, here, and stays tied to this
        // root for the life of the binding.
        this.flContent = flContent;
        this.imageExam = imageExam;
        this.imageHomework = imageHomework;
        this.imagePersonal = imagePersonal;
        this.llExam = llExam;
        this.llHomework = llHomework;
        this.llPersonal = llPersonal;
        this.photo = photo;
        this.textExam = textExam;
        this.textHomework = textHomework;
        this.textName = textName;
        this.textPersonal = textPersonal;
        this.toolbar = toolbar;
    }
    /**
     * Subclasses implement this. The shown ones register the handler for change tracking, store it
     * and schedule a rebind.
     */
    public abstract void setHandlers(@Nullable DalvovelMainVm handlers);
    @Nullable
    public DalvovelMainVm getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static ActivityDalvovelMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDalvovelMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDalvovelMainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDalvovelMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout resource and returns whichever concrete binding
        // matches it; the cast narrows its generic result to this type.
        return (ActivityDalvovelMainActivityBinding)DataBindingUtil.<ActivityDalvovelMainActivityBinding>inflate(inflater, com.dalvovel.presentation.R.layout.activity_dalvovel_main_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDalvovelMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDalvovelMainActivityBinding)DataBindingUtil.<ActivityDalvovelMainActivityBinding>inflate(inflater, com.dalvovel.presentation.R.layout.activity_dalvovel_main_activity, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityDalvovelMainActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to the base class helper, which looks up the binding for this layout id on the
        // given view.
        return (ActivityDalvovelMainActivityBinding)bind(bindingComponent, view, com.dalvovel.presentation.R.layout.activity_dalvovel_main_activity);
    }
}
