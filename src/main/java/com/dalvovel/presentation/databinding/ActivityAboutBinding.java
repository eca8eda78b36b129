/*
 * Wraps the about-screen layout: it finds the eight views once, when the binding is constructed,
 * and keeps a view model and a handler that it stores but never writes into any view. The static
 * inflate and bind methods all end in the constructor, which fills the view fields from the index
 * table built in the static block. mDirtyFlags records pending work and executeBindings clears it,
 * but executeBindings applies nothing else, so the views show only what the layout itself defines.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvovel.presentation.R;

public class ActivityAboutBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each exposed view id to its slot in the array from mapBindings; slot 0 is the root, so
     * the ids use 1 through 7, which fits the array size of 8 passed in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.rl_logo, 3);
        sViewsWithIds.put(R.id.iv_logo, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_version, 6);
        sViewsWithIds.put(R.id.text_jieshao, 7);
    }
    // views
    public final android.widget.ImageView ivLogo;
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    public final android.widget.RelativeLayout rlLogo;
    public final android.widget.TextView textJieshao;
    public final com.dalvovel.presentation.common.views.MyToolBar toolbar;
    public final android.widget.TextView toolbarTitle;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvVersion;
    // variables
    private com.dalvovel.presentation.modules.personal.handles.AboutHandler mAboutHandle;
    private com.dalvovel.presentation.modules.personal.vms.AboutVm mAboutVm;

    public ActivityAboutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observable slots given to the superclass;
        // onFieldChange reacts to slot 0 only.
        super(bindingComponent, root, 1);
        // Each cast below depends on its index matching sViewsWithIds, e.g. bindings[4] must be
        // the view with id iv_logo or the ImageView cast fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivLogo = (android.widget.ImageView) bindings[4];
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the layout marker tag that bind checked on this root before setRootTag stores the
        // binding on the root.
        this.rootLayout.setTag(null);
        this.rlLogo = (android.widget.RelativeLayout) bindings[3];
        this.textJieshao = (android.widget.TextView) bindings[7];
        this.toolbar = (com.dalvovel.presentation.common.views.MyToolBar) bindings[1];
        this.toolbarTitle = (android.widget.TextView) bindings[2];
        this.tvName = (android.widget.TextView) bindings[5];
        this.tvVersion = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Leaves the binding pending, so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so any earlier bits are dropped and only 0x4
                // remains, a bit beyond the aboutVm flag 0x1.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers take; any nonzero value counts as pending,
            // including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
        
            case 2 :
                setAboutHandle((com.dalvovel.presentation.modules.personal.handles.AboutHandler) variable);
                break;
            case 3 :
                setAboutVm((com.dalvovel.presentation.modules.personal.vms.AboutVm) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setAboutVm(com.dalvovel.presentation.modules.personal.vms.AboutVm aboutVm) {
        // Only stores the reference: no dirty bit, no rebind request and no registration in
        // observable slot 0.
        this.mAboutVm = aboutVm;
    }
    public com.dalvovel.presentation.modules.personal.vms.AboutVm getAboutVm() {
        return mAboutVm;
    }
    public void setAboutHandle(com.dalvovel.presentation.modules.personal.handles.AboutHandler aboutHandle) {
        this.mAboutHandle = aboutHandle;
    }
    public com.dalvovel.presentation.modules.personal.handles.AboutHandler getAboutHandle() {
        return mAboutHandle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAboutVm((com.dalvovel.presentation.modules.personal.vms.AboutVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAboutVm(com.dalvovel.presentation.modules.personal.vms.AboutVm AboutVm, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the aboutVm bit 0x1; any other field id is ignored and returns
            // false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAboutBinding) DataBindingUtil.inflate(inflater, R.layout.activity_about, root, attachToRoot, bindingComponent);
    }
    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAboutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then goes through the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_about, null, false), bindingComponent);
    }
    public static ActivityAboutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAboutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag does not name this layout, including a null tag, before the
        // constructor casts its views.
        if (!"layout/activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aboutVm
    flag mapping end*/
}
