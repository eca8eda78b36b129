/*
 * Binds the activity_reset_pwd layout: a root CoordinatorLayout, two toolbar views found by id,
 * and an included content_reset_pwd layout that has its own child binding. The single ResetPwdVm
 * variable is held here and passed down to the child whenever it is set or everything is
 * invalidated. The child's own pending bindings then run in the same pass. Invalidation and
 * pending checks both reach into the child, and dirty-flag access synchronizes on this binding.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.login.vms.ResetPwdVm;

public class ActivityResetPwdBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes one layout, content_reset_pwd, whose binding lands in slot 1.
        // The table is sized to the layout's 4 binding slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"content_reset_pwd"},
            new int[] {1},
            new int[] {R.layout.content_reset_pwd});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and its title are found by id at slots 2 and 3.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
    }
    // views
    public final com.dalvovel.presentation.databinding.ContentResetPwdBinding content;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final com.dalvovel.presentation.common.views.MyToolBar toolbar;
    public final android.widget.TextView toolbarTitle;
    // variables
    private ResetPwdVm mVm;

    public ActivityResetPwdBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the vm and 1 for the included child binding.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.content = (com.dalvovel.presentation.databinding.ContentResetPwdBinding) bindings[1];
        // Makes this binding the container of the child, so rebind requests from the child are
        // handled through this binding.
        setContainedBinding(this.content);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (com.dalvovel.presentation.common.views.MyToolBar) bindings[2];
        this.toolbarTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes the next pass refresh both layouts fully.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the child counts as pending for this binding.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 28 selects the vm; any other id returns false.
            case 28 :
                setVm((ResetPwdVm) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setVm(ResetPwdVm Vm) {
        // Observes the new vm in slot 0 in place of any earlier one.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public ResetPwdVm getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ResetPwdVm) object, fieldId);
            case 1 :
                // A change reported for the child in slot 1 is handled by onChangeContent.
                return onChangeContent((com.dalvovel.presentation.databinding.ContentResetPwdBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ResetPwdVm Vm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeContent(com.dalvovel.presentation.databinding.ContentResetPwdBinding Content, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 is outside the 0x5 mask in executeBindings, so it does not
                        // resend the vm to the child.
                        mDirtyFlags |= 0x2L;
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
        ResetPwdVm vm = mVm;

        // The mask 0x5 combines the vm bit 0x1 and the full-invalidation bit 0x4. Example: after
        // setVm the flags hold 0x1, and 0x1 & 0x5 = 1, so the vm is passed on; flags of only 0x2
        // give 0 and skip this.
        if ((dirtyFlags & 0x5L) != 0) {

            // Only here does the vm reach the child; the child is never given a vm set on this
            // binding directly.
            this.content.setVm(vm);
        }
        // Runs the child's pending bindings now, in this same pass, whichever flags were set here.
        executeBindingsOn(content);
    }

    public static ActivityResetPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityResetPwdBinding) DataBindingUtil.inflate(inflater, R.layout.activity_reset_pwd, root, attachToRoot, bindingComponent);
    }

    public static ActivityResetPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetPwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_reset_pwd, null, false), bindingComponent);
    }

    public static ActivityResetPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_reset_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResetPwdBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): content
        flag 2 (0x4L): null
    flag mapping end*/
}
