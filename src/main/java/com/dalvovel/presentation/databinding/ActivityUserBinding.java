/*
 * Binds the activity_user layout, which holds a root, a toolbar and an included content layout, to
 * a UserVm forwarded into the content binding. Here the flag order differs from the sibling
 * bindings: content is bit 0x1, the model is bit 0x2 and a full refresh is 0x4. The model is
 * registered in observer slot 1 and the content binding in slot 0. setUserVm or setVariable id 26
 * marks the model dirty, and executeBindings clears the bits under the lock, passes the model to
 * the child and runs the child's bindings.
 */
package com.dalvovel.presentation.databinding;

import android.view.View;

public class ActivityUserBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are only three slots, because this layout has no title view: the root is 0, the
        // include is 1 and the toolbar is 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"content_user"},
            new int[] {1},
            new int[] {com.dalvovel.presentation.R.layout.content_user});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvovel.presentation.R.id.toolbar, 2);
    }
    // views
    public final com.dalvovel.presentation.databinding.ContentUserBinding content;
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private com.dalvovel.presentation.modules.user.vms.UserVm mUserVm;

    public ActivityUserBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves observer slots 0 and 1; in onFieldChange, slot 0 is the content binding
        // and slot 1 is the user model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.content = (com.dalvovel.presentation.databinding.ContentUserBinding) bindings[1];
        setContainedBinding(this.content);
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        // This sets the flags to the full-refresh bit and schedules the first pass, which sends
        // the still-null model to the child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above both mapped flags and forces a full update; the child binding is
                // invalidated too.
                mDirtyFlags = 0x4L;
        }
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
        // The binding reports pending work when either it or the included content binding still
        // has bits set.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 26 is the only one accepted here; any other id returns false without
            // change.
            case 26 :
                setUserVm((com.dalvovel.presentation.modules.user.vms.UserVm) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUserVm(com.dalvovel.presentation.modules.user.vms.UserVm UserVm) {
        // The model uses observer slot 1, not 0, which is why onFieldChange routes case 1 to
        // onChangeUserVm.
        updateRegistration(1, UserVm);
        this.mUserVm = UserVm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public com.dalvovel.presentation.modules.user.vms.UserVm getUserVm() {
        return mUserVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers follow the updateRegistration calls; an unknown slot returns false.
                return onChangeContent((com.dalvovel.presentation.databinding.ContentUserBinding) object, fieldId);
            case 1 :
                return onChangeUserVm((com.dalvovel.presentation.modules.user.vms.UserVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.dalvovel.presentation.databinding.ContentUserBinding Content, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the content bit 0x1, which no mask in executeBindings reads.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUserVm(com.dalvovel.presentation.modules.user.vms.UserVm UserVm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A whole-model notification sets 0x2, the same bit setUserVm sets, so the
                        // model is resent on the next pass.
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
            // The flags are taken and reset together under the lock, so concurrent setters mark
            // the next pass instead.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvovel.presentation.modules.user.vms.UserVm userVm = mUserVm;
        // Mask 0x6 is the model bit 0x2 plus the full-refresh bit 0x4. Flags of 0x1 from a content
        // change give 0x1 & 0x6 = 0, so setUserVm is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.content.setUserVm(userVm);
        }
        // The child's pending bindings always run here, whether or not the model was resent.
        executeBindingsOn(content);
    }

    public static ActivityUserBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityUserBinding) android.databinding.DataBindingUtil.inflate(inflater, com.dalvovel.presentation.R.layout.activity_user, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // This inflates with a null parent and no attach, then relies on bind, so the tag check
        // still guards the result.
        return bind(inflater.inflate(com.dalvovel.presentation.R.layout.activity_user, null, false), bindingComponent);
    }
    public static ActivityUserBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Unless the view carries exactly this layout's tag, the binding throws; an untagged view
        // reports ":null" in the message.
        if (!"layout/activity_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): userVm
    flag mapping end*/
}
