/*
 * Binds the W800dp variant of the new home layout with the same slots and flags as the other
 * subclass. Only the two EasyRecyclerViews are driven by data, each getting an adapter read from
 * NewHomeVm. setVm registers the vm for change callbacks, marks bit 0 and requests a rebind, and
 * invalidateAll marks bit 1. executeBindings takes and clears both bits under the lock and then
 * pushes gridAdapter and everyDayAdapter onto the lists. hasPendingBindings stays true from any
 * mark until that pass runs.
 */
package com.dalvovel.presentation.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalvovel.presentation.R;

public class FragmentNewHomeFragmentBindingW800dpImpl extends FragmentNewHomeFragmentBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.page_indicator, 4);
        sViewsWithIds.put(R.id.image_guanggao_zhanwei, 5);
        sViewsWithIds.put(R.id.image_rocket, 6);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNewHomeFragmentBindingW800dpImpl(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNewHomeFragmentBindingW800dpImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the id table: bindings[3] is the pager and bindings[4] the indicator, while
        // bindings[1] and bindings[2] are the grid and the everyday list.
        super(bindingComponent, root, 1
            , (com.easyrecyclerview.EasyRecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.dalvovel.presentation.common.views.CirclePageIndicator) bindings[4]
            , (com.easyrecyclerview.EasyRecyclerView) bindings[2]
            , (com.alvolio.music.common.views.AutoScrollViewPager) bindings[3]
            );
        // Drops the tags that located the lists and the root, now that they are mapped.
        this.gridRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with bit 1 alone. That still triggers a full pass, since mask 0x3
            // accepts either bit.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.dalvovel.presentation.modules.main.vms.NewHomeVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.dalvovel.presentation.modules.main.vms.NewHomeVm Vm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 28:
                setVm((com.dalvovel.presentation.modules.main.vms.NewHomeVm) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dalvovel.presentation.modules.main.vms.NewHomeVm Vm) {
        // Slot 0 is the single observable slot declared by passing 1 to the base constructor; vm
        // changes come back through onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        // Uses the same id, 28, that setVariable maps to this setter.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvovel.presentation.modules.main.vms.NewHomeVm vm = mVm;
        com.dalvovel.presentation.modules.main.adapter.HomeGridAdapter vmGridAdapter = null;
        com.dalvovel.presentation.modules.main.adapter.HomeEveryDayAdapter vmEveryDayAdapter = null;

        // After setVm the flags hold at least 0x1, and 0x1 & 0x3 is non-zero, so both adapters are
        // read and applied. With no bit set the views are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {



                // One null check covers both reads. With no vm both adapters stay null, and both
                // lists have their adapter set to null.
                if (vm != null) {
                    // read vm.gridAdapter
                    vmGridAdapter = vm.gridAdapter;
                    // read vm.everyDayAdapter
                    vmEveryDayAdapter = vm.everyDayAdapter;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.gridRecyclerView.setAdapter(vmGridAdapter);
            this.recyclerView.setAdapter(vmEveryDayAdapter);
        }
    }
}
