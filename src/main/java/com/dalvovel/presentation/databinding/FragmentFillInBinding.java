/*
 * Binds the fragment_fill_in layout, whose root LinearLayout is the only mapped view, to a
 * FillInVm held in mVm. The static inflate and bind methods build the object only after the root
 * view carries the tag this layout expects. The constructor then maps the root and calls
 * invalidateAll so that a rebind is requested. mDirtyFlags is the state shared under the object's
 * lock: invalidateAll and onChangeVm set bits, hasPendingBindings reads them and executeBindings
 * clears them.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.homework.vm.FillInVm;

public class FragmentFillInBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private FillInVm mVm;
    /**
     * Bit 0 marks the vm as changed and bit 1 is the invalidate-all bit, as the flag mapping at
     * the end lists. The all-ones start value is replaced by 0x2 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final LinearLayout mboundView0;

    public FragmentFillInBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // A binding array of size 1, with no ids or includes, holds only the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been mapped; setRootTag then ties this binding
        // to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                // Id 28 is the only id routed here; any other id returns false, so the caller
                // knows the variable was not taken.
                case 28 :
                    setVm((FillInVm) variable);
                    break;
                default :
                    variableSet = false;
            }
            return variableSet;
    }

    public void setVm(@Nullable FillInVm Vm) {
        // Only stores the reference: no observer is registered and no flag is set by this call.
        this.mVm = Vm;
    }
    @Nullable
    public FillInVm getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((FillInVm) object, fieldId);
        }
        return false;
    }
    /**
     * Reached for local field 0. Only fieldId 0 sets bit 0 and returns true; any other field id
     * leaves the flags as they are and returns false.
     */
    private boolean onChangeVm(FillInVm Vm, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step, so a bit set by another thread
            // afterwards stays pending for the next pass. No view is written from the copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentFillInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFillInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentFillInBinding)DataBindingUtil.<FragmentFillInBinding>inflate(inflater, R.layout.fragment_fill_in, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFillInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFillInBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_fill_in, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFillInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFillInBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_fill_in_0. Otherwise a RuntimeException
        // naming the actual tag is thrown, and a null tag fails the same way.
        if (!"layout/fragment_fill_in_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFillInBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
