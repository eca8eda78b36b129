/*
 * Binds the activity_parent_setting layout: the root CoordinatorLayout, the included
 * content_parent_setting binding, the toolbar and its title, plus a ParentSettingVm that is handed
 * on to the included binding. setVm, the observed-field callbacks and invalidateAll each mark bits
 * in mDirtyFlags and request a rebind. executeBindings takes those bits in one locked step and
 * pushes the vm into the content binding only when the vm bit or the invalidate bit is present. It
 * then always runs the content binding's pass. Each static factory ends in the constructor, which
 * invalidates everything at once.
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
import com.dalvovel.presentation.modules.login.vms.ParentSettingVm;

public class ActivityParentSettingBinding extends ViewDataBinding {
    /**
     * Puts content_parent_setting at slot 1 as an include on the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ContentParentSettingBinding content;
    /**
     * Bit 1 is the vm, bit 2 the content binding, bit 4 full invalidation; guarded by the object
     * lock.
     */
    private long mDirtyFlags;

    private ParentSettingVm mVm;
    private final CoordinatorLayout mboundView0;
    public final MyToolBar toolbar;
    public final TextView toolbarTitle;

    public ActivityParentSettingBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 observes the vm and slot 1 the content binding, which is why the count is 2.
        super(bindingComponent, root, 2);
        // All bits set at first; invalidateAll at the end replaces them with 4.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.content = (ContentParentSettingBinding) bindings[1];
        setContainedBinding(this.content);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // The matched layout tag is cleared; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        this.toolbar = (MyToolBar) bindings[2];
        this.toolbarTitle = (TextView) bindings[3];
        setRootTag(root);
        // Forces a first pass even if setVm is never called, so the content binding receives a
        // null vm.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Makes the included binding rebind fully as well.
        this.content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own dirty bits win; otherwise the content binding decides.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.content.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 28 is the only variable id handled; it is sent to setVm.
            case 28:
                setVm((ParentSettingVm) variable);
                return true;
            default:
                return false;
        }
    }

    public void setVm(ParentSettingVm Vm) {
        // Observes the new vm in slot 0 so its later changes come back through onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses the same id as setVariable so listeners on this binding learn of the new vm.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public ParentSettingVm getVm() {
        return this.mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((ParentSettingVm) object, fieldId);
            case 1:
                return onChangeContent((ContentParentSettingBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVm(ParentSettingVm Vm, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the vm bit; any other id returns false without marking anything.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeContent(ContentParentSettingBinding Content, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 2, which triggers a rebind but not a fresh vm push.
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
            // Clearing inside the lock means a change that arrives during binding is kept for the
            // next pass.
            this.mDirtyFlags = 0;
        }
        ParentSettingVm Vm = this.mVm;
        // Example: setVm plus invalidateAll gives flags 5, 5 & 5 = 5, so the vm is pushed once;
        // flags 2 gives 0, so it is not pushed.
        if ((dirtyFlags & 5) != 0) {
            this.content.setVm(Vm);
        }
        // Always lets the content binding apply its own pending changes.
        executeBindingsOn(this.content);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"content_parent_setting"}, new int[]{1},
                new int[]{R.layout.content_parent_setting});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
    }

    public static ActivityParentSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityParentSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                       DataBindingComponent bindingComponent) {
        return (ActivityParentSettingBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_parent_setting, root, attachToRoot, bindingComponent);
    }

    public static ActivityParentSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityParentSettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_parent_setting, null, false), bindingComponent);
    }

    public static ActivityParentSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityParentSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only views tagged for this layout are bound; any other tag, or none, throws.
        if ("layout/activity_parent_setting_0".equals(view.getTag())) {
            return new ActivityParentSettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
