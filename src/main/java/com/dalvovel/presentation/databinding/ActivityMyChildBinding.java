/*
 * Shows a MyChildVM's adapter in the screen's EasyRecyclerView. The binding watches two objects:
 * the vm in slot 0 and the ObservableField it exposes as field in slot 1. Any dirty bit makes
 * executeBindings read vm.field again, move the slot-1 registration to that field object and set
 * the list's adapter to its current value. So both replacing the vm and setting a new adapter on
 * the field reach the list. The toolbar, its title and the content layout are exposed as public
 * views and take no bound values.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.common.views.MyToolBar;
import com.dalvovel.presentation.modules.personal.adapter.MyChildAdapter;
import com.dalvovel.presentation.modules.personal.vms.MyChildVM;
import com.easyrecyclerview.EasyRecyclerView;

/**
 * Binds activity_my_child to a MyChildVM: the list's adapter comes from vm.field. Dirty bits: 0x1
 * the vm, 0x2 vm.field, 0x4 invalidate all.
 */
public class ActivityMyChildBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views looked up by id take slots 2 to 4, after the root at 0 and the bound recycler at
        // 1.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
    }
    // views
    public final LinearLayout llContent;
    private final CoordinatorLayout mboundView0;
    public final EasyRecyclerView recycleView;
    public final MyToolBar toolbar;
    public final TextView toolbarTitle;
    // variables
    private MyChildVM mVm;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityMyChildBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed slots: 0 is the vm, 1 is vm.field.
        super(bindingComponent, root, 2);
        // Five slots in total; llContent, toolbar and toolbarTitle come from the id map above and
        // keep their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.llContent = (LinearLayout) bindings[4];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Only the two views that take bound values have their tags cleared.
        this.mboundView0.setTag(null);
        this.recycleView = (EasyRecyclerView) bindings[1];
        this.recycleView.setTag(null);
        this.toolbar = (MyToolBar) bindings[2];
        this.toolbarTitle = (TextView) bindings[3];
        setRootTag(root);
        // A full rebind at start means the adapter is set once even before any vm arrives, in
        // which case it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            // 28 is the vm variable id; any other id returns false.
            case 28 :
                setVm((MyChildVM) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setVm(MyChildVM Vm) {
        // Only the vm is registered here; its field is registered during executeBindings, once it
        // can be read.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public MyChildVM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((MyChildVM) object, fieldId);
            case 1 :
                // The object arrives untyped; slot 1 is only ever registered with vm.field, so the
                // cast matches what executeBindings registered.
                return onChangeVmField((ObservableField<MyChildAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(MyChildVM Vm, int fieldId) {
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
    private boolean onChangeVmField(ObservableField<MyChildAdapter> VmField, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Bit 0x2 means the field's value changed, for example a new adapter was set on
                // it.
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
            // Read and reset under the lock, so changes made during the pass stay pending for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyChildAdapter vmFieldGet = null;
        ObservableField<MyChildAdapter> vmField = null;
        MyChildVM vm = mVm;

        // Mask 0x7 covers every bit, so any change leads to a full re-read. A field-only change
        // (0x2) still re-reads vm.field, which keeps the registration current.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.field
                    vmField = vm.field;
                }
                // Moves observation to the current field object: when the vm was swapped, this
                // stops tracking the old vm's field and starts tracking the new one. With a null
                // vm, null is passed.
                updateRegistration(1, vmField);


                // A null vm, field or value leads to setAdapter(null) below.
                if (vmField != null) {
                    // read vm.field.get()
                    vmFieldGet = vmField.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: field.set(adapter) triggers onChangeVmField and the flags become 0x2. Since
            // 0x2 & 0x7 is non-zero, this call installs the new adapter; a null vm, field or value
            // installs null instead.
            this.recycleView.setAdapter(vmFieldGet);
        }
    }

    public static ActivityMyChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyChildBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_child, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyChildBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyChildBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_child, null, false), bindingComponent);
    }
    public static ActivityMyChildBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyChildBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views whose tag does not name activity_my_child.
        if (!"layout/activity_my_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyChildBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.field
        flag 2 (0x4L): null
    flag mapping end*/
}
