/*
 * Binds the add-child screen to an AddChildVM, and its only view work is wiring the add button so
 * that a click calls the model's addChild. setVm registers the model in observable slot 0 and
 * marks bit 0x1, and onFieldChange sets the same bit when the model reports a change.
 * executeBindings consumes the bits but installs the listener only when bit 0x2 is set, which
 * invalidateAll sets, for example right after construction. The click path reads mVm at click
 * time, so swapping the model needs no new listener.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvovel.presentation.R;

public class ActivityAddChildBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The add button is absent from this table; the constructor still reads it from slot 1, with
     * the toolbar and the text fields at 2 to 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.ed_no, 4);
        sViewsWithIds.put(R.id.ed_name, 5);
    }
    // views
    public final android.widget.EditText edName;
    public final android.widget.EditText edNo;
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    private final android.widget.Button btnAdd;
    public final com.dalvovel.presentation.common.views.MyToolBar toolbar;
    public final android.widget.TextView toolbarTitle;
    // variables
    private com.dalvovel.presentation.modules.personal.vms.AddChildVM mVm;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ActivityAddChildBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Size 6 covers the root at 0, the button at 1 and the four table entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.edName = (android.widget.EditText) bindings[5];
        this.edNo = (android.widget.EditText) bindings[4];
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnAdd = (android.widget.Button) bindings[1];
        this.btnAdd.setTag(null);
        this.toolbar = (com.dalvovel.presentation.common.views.MyToolBar) bindings[2];
        this.toolbarTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that makes executeBindings set the button's listener, and
                // this is the only place it is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        
            case 28 :
                setVm((com.dalvovel.presentation.modules.personal.vms.AddChildVM) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setVm(com.dalvovel.presentation.modules.personal.vms.AddChildVM vm) {
        // Moves slot 0's change listener to the new model before the field is stored, so later
        // changes on it reach onFieldChange.
        updateRegistration(0, vm);
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses property id 28, the same id setVariable routes to this setter.
        notifyPropertyChanged(28);
        // Schedules a binding pass; bit 0x1 alone does not reinstall the click listener there.
        super.requestRebind();
    }
    public com.dalvovel.presentation.modules.personal.vms.AddChildVM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.dalvovel.presentation.modules.personal.vms.AddChildVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.dalvovel.presentation.modules.personal.vms.AddChildVM Vm, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the vm bit; other field ids return false and trigger nothing.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvovel.presentation.modules.personal.vms.AddChildVM vm = mVm;
        // Only bit 0x2 matters here: e.g. after setVm alone the flags are 0x1, 0x1 & 0x2 is 0, and
        // the existing listener stays.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnAdd.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.dalvovel.presentation.modules.personal.vms.AddChildVM vm = mVm;


        vmJavaLangObjectNull = (vm) != (null);
        // With no model set, the click is dropped silently instead of throwing.
        if (vmJavaLangObjectNull) {



            vm.addChild();
        }
    }

    public static ActivityAddChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAddChildBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_child, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddChildBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddChildBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then applies the same layout-tag check as
        // bind.
        return bind(inflater.inflate(R.layout.activity_add_child, null, false), bindingComponent);
    }
    public static ActivityAddChildBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddChildBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails fast when the view was inflated from a different layout or carries no tag.
        if (!"layout/activity_add_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddChildBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
