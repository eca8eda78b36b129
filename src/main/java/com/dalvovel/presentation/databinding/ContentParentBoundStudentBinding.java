/*
 * Binds a layout holding a button and two text fields to a ParentBoundStudentVm. Only the button
 * is wired: a tap calls vm.addChild() when a vm is set. mDirtyFlags uses 0x1 for a vm change and
 * 0x2 for the full pass that attaches the click listener. executeBindings copies and clears these
 * bits under the object lock, and only bit 0x2 changes a view.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dalvovel.presentation.R;

public class ContentParentBoundStudentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * et_no and et_name fill slots 2 and 3 of the four-entry array, after the tagged root at 0 and
     * the button at 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_no, 2);
        sViewsWithIds.put(R.id.et_name, 3);
    }
    // views
    public final android.widget.Button button;
    public final com.dalvovel.presentation.common.views.ClearEditText etName;
    public final com.dalvovel.presentation.common.views.ClearEditText etNo;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private com.dalvovel.presentation.modules.login.vms.ParentBoundStudentVm mVm;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1;
    private final android.view.View.OnClickListener mCallback7;
    /**
     * The single listener carries this id, and _internalCallbackOnClick does not check it.
     */
    private static final int REBIND_CALLBACK_0 = 1;


    public ContentParentBoundStudentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observation slot, slot 0, is reserved for the vm.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.button = (android.widget.Button) bindings[1];
        this.button.setTag(null);
        this.etName = (com.dalvovel.presentation.common.views.ClearEditText) bindings[3];
        // etName and etNo are located by id and have no bindings, so their tags are not cleared
        // here.
        this.etNo = (com.dalvovel.presentation.common.views.ClearEditText) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, REBIND_CALLBACK_0);
        // Called after mCallback7 is created, because the 0x2 pass attaches it to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        switch (variableId) {
        // 28 is the id of the vm variable, the same value passed to notifyPropertyChanged; any
        // other id returns false.
        case 28 :
            setVm((com.dalvovel.presentation.modules.login.vms.ParentBoundStudentVm) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setVm(com.dalvovel.presentation.modules.login.vms.ParentBoundStudentVm vm) {
        // Slot 0 follows the new vm, so its change notifications reach onChangeVm.
        updateRegistration(0, vm);
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public com.dalvovel.presentation.modules.login.vms.ParentBoundStudentVm getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.dalvovel.presentation.modules.login.vms.ParentBoundStudentVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.dalvovel.presentation.modules.login.vms.ParentBoundStudentVm Vm, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the vm dirty; any other field id returns false.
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
        // localize variables for thread safety
        // vm
        com.dalvovel.presentation.modules.login.vms.ParentBoundStudentVm vm = mVm;

        // Only the full pass attaches the listener. A vm change sets 0x1, which changes no view
        // here, and the listener reads mVm at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.dalvovel.presentation.modules.login.vms.ParentBoundStudentVm vm = mVm;


        // A tap made while no vm is set is ignored.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.addChild();
        }
    }
    /**
     * The overloads without a component use DataBindingUtil's default component. The parentless
     * variant inflates detached and then validates the root through bind.
     */
    public static ContentParentBoundStudentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentParentBoundStudentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ContentParentBoundStudentBinding>inflate(inflater, com.dalvovel.presentation.R.layout.content_parent_bound_student, root, attachToRoot, bindingComponent);
    }
    public static ContentParentBoundStudentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentParentBoundStudentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dalvovel.presentation.R.layout.content_parent_bound_student, null, false), bindingComponent);
    }
    public static ContentParentBoundStudentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentParentBoundStudentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/content_parent_bound_student_0" is accepted; any other tag,
        // including none, throws a RuntimeException.
        if (!"layout/content_parent_bound_student_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentParentBoundStudentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
