/*
 * Binds the activity_parent_bound_student layout. It maps the root CoordinatorLayout, the included
 * content layout, the toolbar and its title from the inflated view, and passes a
 * ParentBoundStudentVm down to the included content binding. setVm, change callbacks from the
 * observed vm and content binding, and invalidateAll each set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits under the object lock, decides whether
 * to push the vm into the content binding, then runs that binding's own pass. Every static inflate
 * and bind factory ends in the constructor, which starts with a full invalidation.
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
import com.dalvovel.presentation.modules.login.vms.ParentBoundStudentVm;

public class ActivityParentBoundStudentBinding extends ViewDataBinding {
    /**
     * Declares one include on the root view (slot 0): layout content_parent_bound_student becomes
     * binding slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the toolbar and title view ids to slots 2 and 3 of the array that mapBindings builds.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ContentParentBoundStudentBinding content;
    /**
     * Bit 1 means the vm changed, bit 2 means the content binding reported a change, and bit 4
     * means full invalidation; every access is under synchronized(this).
     */
    private long mDirtyFlags;

    private ParentBoundStudentVm mVm;
    private final CoordinatorLayout mboundView0;
    public final MyToolBar toolbar;
    public final TextView toolbarTitle;

    public ActivityParentBoundStudentBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields: slot 0 is the vm and slot 1 the content
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // All bits are set here until invalidateAll below replaces them with 4.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.content = (ContentParentBoundStudentBinding) bindings[1];
        setContainedBinding(this.content);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.toolbar = (MyToolBar) bindings[2];
        this.toolbarTitle = (TextView) bindings[3];
        setRootTag(root);
        // Schedules the first pass, in which the content binding receives mVm, still null unless
        // setVm runs first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Cascades so the included layout also rebinds fully, not just this outer binding.
        this.content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first; only when they are clear does the answer come from the
            // content binding.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.content.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 28 is the variable id this binding routes to setVm; any other id is refused with
            // false.
            case 28:
                setVm((ParentBoundStudentVm) variable);
                return true;
            default:
                return false;
        }
    }

    public void setVm(ParentBoundStudentVm Vm) {
        // Moves observation to the new vm in slot 0 so its later changes arrive at onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Announces the change under the same id that setVariable accepts.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public ParentBoundStudentVm getVm() {
        return this.mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((ParentBoundStudentVm) object, fieldId);
            case 1:
                return onChangeContent((ContentParentBoundStudentBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVm(ParentBoundStudentVm Vm, int fieldId) {
        // Only field id 0 marks the vm dirty; other ids return false and leave the flags
        // unchanged.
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

    private boolean onChangeContent(ContentParentBoundStudentBinding Content, int fieldId) {
        switch (fieldId) {
            // Sets bit 2, which on its own does not re-push the vm, but a rebind still follows.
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
            // Snapshot and clear under the lock, so changes arriving during this pass set fresh
            // bits for the next one.
            this.mDirtyFlags = 0;
        }
        ParentBoundStudentVm Vm = this.mVm;
        // Mask 5 covers bits 1 and 4. For example, flags 4 after invalidateAll gives 4 & 5 = 4, so
        // the vm is pushed; flags 2 alone gives 0, so it is not pushed again.
        if ((dirtyFlags & 5) != 0) {
            this.content.setVm(Vm);
        }
        // Runs whatever the flags are, so pending changes inside the content binding are applied.
        executeBindingsOn(this.content);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"content_parent_bound_student"}, new int[]{1},
                new int[]{R.layout.content_parent_bound_student});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
    }

    public static ActivityParentBoundStudentBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                            boolean attachToRoot) {
        // Falls back to the default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityParentBoundStudentBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityParentBoundStudentBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_parent_bound_student, root, attachToRoot, bindingComponent);
    }

    public static ActivityParentBoundStudentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityParentBoundStudentBinding inflate(LayoutInflater inflater,
                                                            DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then validates the tag through bind.
        return bind(inflater.inflate(R.layout.activity_parent_bound_student, null, false), bindingComponent);
    }

    public static ActivityParentBoundStudentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityParentBoundStudentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, including none,
        // throws.
        if ("layout/activity_parent_bound_student_0".equals(view.getTag())) {
            return new ActivityParentBoundStudentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
