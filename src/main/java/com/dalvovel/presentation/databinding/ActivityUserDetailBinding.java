/*
 * Links the activity_user_detail layout to a UserDetailVm and passes that model into the binding
 * of the included content layout, kept private here. Unlike the sibling bindings, only the model
 * is observed: one observer slot, model bit 0x1, and 0x2 for a full refresh. setUserDetailVm or
 * setVariable id 24 records the model and requests a rebind. executeBindings later consumes the
 * bits and forwards the model to the child before running the child's bindings. Construction goes
 * through inflate or bind, and bind rejects views without this layout's tag.
 */
package com.dalvovel.presentation.databinding;

import android.view.View;

public class ActivityUserDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three slots are the root at 0, the content include at 1 inside the root, and the
        // toolbar at 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"content_user_detail"},
            new int[] {1},
            new int[] {com.dalvovel.presentation.R.layout.content_user_detail});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvovel.presentation.R.id.toolbar, 2);
    }
    // views
    private final com.dalvovel.presentation.databinding.ContentUserDetailBinding contentBinding;
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private com.dalvovel.presentation.modules.user.vms.UserDetailVm mUserDetailVm;

    public ActivityUserDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // A single observer slot, used by the model, means onFieldChange has no content case.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentBinding = (com.dalvovel.presentation.databinding.ContentUserDetailBinding) bindings[1];
        setContainedBinding(this.contentBinding);
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        // This replaces the all-bits initial flags with 0x2 and schedules the first pass, which
        // sends a null model to the child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is the full-refresh bit, the next bit after the one mapped flag.
                mDirtyFlags = 0x2L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work includes anything still waiting in the included content binding.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 24 is handled; other ids return false, and a wrong type under id 24 fails
            // the cast.
            case 24 :
                setUserDetailVm((com.dalvovel.presentation.modules.user.vms.UserDetailVm) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUserDetailVm(com.dalvovel.presentation.modules.user.vms.UserDetailVm UserDetailVm) {
        // Slot 0 matches the only case in onFieldChange, so this model's change notifications mark
        // it dirty.
        updateRegistration(0, UserDetailVm);
        this.mUserDetailVm = UserDetailVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public com.dalvovel.presentation.modules.user.vms.UserDetailVm getUserDetailVm() {
        return mUserDetailVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserDetailVm((com.dalvovel.presentation.modules.user.vms.UserDetailVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserDetailVm(com.dalvovel.presentation.modules.user.vms.UserDetailVm UserDetailVm, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1; other property ids return false and do not trigger a
            // pass.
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
            // Copying and zeroing under one lock keeps bits set during the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvovel.presentation.modules.user.vms.UserDetailVm userDetailVm = mUserDetailVm;
        // Mask 0x3 covers the model bit 0x1 and the full-refresh bit 0x2. With just 0x2 set after
        // invalidateAll, 0x2 & 0x3 is nonzero and the model is resent.
        if ((dirtyFlags & 0x3L) != 0) {
            this.contentBinding.setUserDetailVm(userDetailVm);
        }
        // The child's pending bindings run in this pass even when the model was not resent.
        executeBindingsOn(contentBinding);
    }

    public static ActivityUserDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityUserDetailBinding) android.databinding.DataBindingUtil.inflate(inflater, com.dalvovel.presentation.R.layout.activity_user_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // This inflates without a parent or attaching, then passes through bind, so the tag check
        // applies.
        return bind(inflater.inflate(com.dalvovel.presentation.R.layout.activity_user_detail, null, false), bindingComponent);
    }
    public static ActivityUserDetailBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is missing or belongs to another layout throws here before any binding
        // is built.
        if (!"layout/activity_user_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userDetailVm
    flag mapping end*/
}
