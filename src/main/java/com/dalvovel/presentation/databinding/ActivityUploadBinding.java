/*
 * Connects the activity_upload layout to an UploadVm by keeping its root, toolbar and title views
 * and the binding of the included content layout. Setting the model through setVm or setVariable
 * id 28 records it, marks bit 0x1 dirty and requests a rebind; a later executeBindings consumes
 * the bits and forwards the model to the content binding. Observer notifications enter through
 * onFieldChange, keyed by the slot passed to updateRegistration. The inflate overloads and bind
 * are the entry points, and bind refuses views lacking this layout's tag.
 */
package com.dalvovel.presentation.databinding;

import android.view.View;

public class ActivityUploadBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size is 4, matching mapBindings below: the root is slot 0, the content include
        // is slot 1 inside it, and the toolbar and title are slots 2 and 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"content_upload"},
            new int[] {1},
            new int[] {com.dalvovel.presentation.R.layout.content_upload});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvovel.presentation.R.id.toolbar, 2);
        sViewsWithIds.put(com.dalvovel.presentation.R.id.toolbar_title, 3);
    }
    // views
    public final com.dalvovel.presentation.databinding.ContentUploadBinding content;
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    public final com.dalvovel.presentation.common.views.MyToolBar toolbar;
    public final android.widget.TextView toolbarTitle;
    // variables
    private com.dalvovel.presentation.modules.demo.vms.UploadVm mVm;

    public ActivityUploadBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observer slots: slot 0 for the view model and slot 1 for the
        // content binding.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.content = (com.dalvovel.presentation.databinding.ContentUploadBinding) bindings[1];
        setContainedBinding(this.content);
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the layout marker tag that bind checked before calling this constructor.
        this.rootLayout.setTag(null);
        this.toolbar = (com.dalvovel.presentation.common.views.MyToolBar) bindings[2];
        this.toolbarTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flags with 0x4, so the first pass pushes the
        // current model, which is still null here, to the child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR-ing drops any earlier bits, because 0x4 already forces
                // every binding in executeBindings.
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
        // Work still waiting in the included binding counts as pending for this one.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // The cast fails if a value of another type is passed under id 28. Other ids leave the
            // model untouched and return false.
            case 28 :
                setVm((com.dalvovel.presentation.modules.demo.vms.UploadVm) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVm(com.dalvovel.presentation.modules.demo.vms.UploadVm Vm) {
        // Registers the model in observer slot 0 so that its notifications come back through
        // onFieldChange case 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public com.dalvovel.presentation.modules.demo.vms.UploadVm getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.dalvovel.presentation.modules.demo.vms.UploadVm) object, fieldId);
            case 1 :
                return onChangeContent((com.dalvovel.presentation.databinding.ContentUploadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.dalvovel.presentation.modules.demo.vms.UploadVm Vm, int fieldId) {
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
    private boolean onChangeContent(com.dalvovel.presentation.databinding.ContentUploadBinding Content, int fieldId) {
        switch (fieldId) {
            case 0: {
                // A content change sets 0x2, which executeBindings never tests, so it alone does
                // not resend the model.
                synchronized(this) {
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
            // The bits are copied and zeroed atomically; anything set afterwards waits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvovel.presentation.modules.demo.vms.UploadVm vm = mVm;
        // 0x5 covers a new model (0x1) or a full refresh (0x4). For example, flags 0x3 give 0x3 &
        // 0x5 = 0x1, so setVm runs.
        if ((dirtyFlags & 0x5L) != 0) {
            this.content.setVm(vm);
        }
        executeBindingsOn(content);
    }

    public static ActivityUploadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUploadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityUploadBinding) android.databinding.DataBindingUtil.inflate(inflater, com.dalvovel.presentation.R.layout.activity_upload, root, attachToRoot, bindingComponent);
    }
    public static ActivityUploadBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUploadBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then goes through bind, so the
        // tag check applies here as well.
        return bind(inflater.inflate(com.dalvovel.presentation.R.layout.activity_upload, null, false), bindingComponent);
    }
    public static ActivityUploadBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUploadBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or foreign tag throws before any field is mapped.
        if (!"layout/activity_upload_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUploadBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): content
    flag mapping end*/
}
