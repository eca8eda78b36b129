/*
 * Binds the activity_parent_regist layout, wiring the root CoordinatorLayout, the included
 * content_parent_regist binding, the toolbar and its title, and forwarding a ParentRegVm to the
 * included binding. Changes are recorded as bits in mDirtyFlags by setVm, by the two
 * observed-field callbacks and by invalidateAll, each followed by a rebind request.
 * executeBindings consumes those bits in one locked snapshot, pushes the vm into the content
 * binding when the vm bit or the invalidate bit is set, and always runs the content binding's
 * pass. The static factories inflate or validate a view and end in the constructor.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.common.views.MyToolBar;
import com.dalvovel.presentation.modules.login.vms.ParentRegVm;

public class ActivityParentRegistBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the toolbar and its title fixed slots 2 and 3 in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ContentParentRegistBinding content;
    /**
     * Bits: 1 for the vm, 2 for the content binding, 4 for full invalidation.
     */
    private long mDirtyFlags;

    private ParentRegVm mVm;
    private final CoordinatorLayout mboundView0;
    public final MyToolBar toolbar;
    public final TextView toolbarTitle;

    public ActivityParentRegistBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed fields, vm in slot 0 and content in slot 1, as dispatched in onFieldChange.
        super(bindingComponent, root, 2);
        // Starts with every bit set; invalidateAll below overwrites this with 4.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.content = (ContentParentRegistBinding) bindings[1];
        // Registers the included binding so it is treated as part of this one.
        setContainedBinding(this.content);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Drops the layout tag once bind has checked it; setRootTag then puts this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.toolbar = (MyToolBar) bindings[2];
        this.toolbarTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Also invalidates the included binding so both layers rebind on the next pass.
        this.content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the included one has some.
        return this.content.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 28 goes to setVm; other ids return false so callers know the variable
            // was not taken.
            case 28:
                setVm((ParentRegVm) variable);
                return true;
            default:
                return false;
        }
    }

    public void setVm(ParentRegVm Vm) {
        // Registers the new vm in observed slot 0 before storing it, so its property changes reach
        // onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        // The bit set just above makes the next executeBindings push this vm into the content
        // binding.
        super.requestRebind();
    }

    public ParentRegVm getVm() {
        return this.mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((ParentRegVm) object, fieldId);
            case 1:
                return onChangeContent((ContentParentRegistBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVm(ParentRegVm Vm, int fieldId) {
        // A change with field id 0 marks the vm dirty; other field ids are ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeContent(ContentParentRegistBinding Content, int fieldId) {
        // Field id 0 from the content binding sets bit 2; other ids are ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing inside one lock keeps bits set by concurrent calls for the
            // following pass.
            this.mDirtyFlags = 0;
        }
        ParentRegVm Vm = this.mVm;
        // With flags 1 (only setVm since the last pass) 1 & 5 = 1, so the content gets the vm;
        // with flags 2 the result is 0 and it is skipped.
        if ((dirtyFlags & 5) != 0) {
            this.content.setVm(Vm);
        }
        // The included binding's pass runs every time, independent of the mask above.
        executeBindingsOn(this.content);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"content_parent_regist"}, new int[]{1},
                new int[]{R.layout.content_parent_regist});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
    }

    public static ActivityParentRegistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityParentRegistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                      DataBindingComponent bindingComponent) {
        return (ActivityParentRegistBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_parent_regist, root, attachToRoot, bindingComponent);
    }

    public static ActivityParentRegistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityParentRegistBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_parent_regist, null, false), bindingComponent);
    }

    public static ActivityParentRegistBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityParentRegistBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views whose tag does not match this layout, throwing with the tag found.
        if ("layout/activity_parent_regist_0".equals(view.getTag())) {
            return new ActivityParentRegistBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
