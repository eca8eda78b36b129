/*
 * Binds one variant of the new home layout. The two EasyRecyclerViews take their adapters from a
 * NewHomeVm, while the pager, the page indicator and the two images are only looked up by id.
 * setVm registers the vm in observable slot 0, sets bit 0 and requests a rebind, and invalidateAll
 * sets bit 1. A change reported for the vm arrives through onFieldChange and sets bit 0 again.
 * executeBindings then reads gridAdapter and everyDayAdapter from the vm and sets them on
 * gridRecyclerView and recyclerView.
 */
package com.dalvovel.presentation.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalvovel.presentation.R;

public class FragmentNewHomeFragmentBindingImpl extends FragmentNewHomeFragmentBinding  {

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

    public FragmentNewHomeFragmentBindingImpl(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNewHomeFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is fixed: 1 is gridRecyclerView, 2 is recyclerView, 3 the pager, 4 the
        // indicator, and 5 and 6 the two images, matching the id table.
        super(bindingComponent, root, 1
            , (com.easyrecyclerview.EasyRecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.dalvovel.presentation.common.views.CirclePageIndicator) bindings[4]
            , (com.easyrecyclerview.EasyRecyclerView) bindings[2]
            , (com.alvolio.music.common.views.AutoScrollViewPager) bindings[3]
            );
        // Clears the tags on the two lists and the root once mapping has located them.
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
            // Sets only bit 1 and drops any pending bit 0. This is enough because executeBindings
            // treats both bits the same through mask 0x3.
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
        // Registering slot 0 makes later changes on the vm reach onFieldChange with localFieldId
        // 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        // 28 is the same id that setVariable routes to this method.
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

        // Mask 0x3 covers bit 0 (vm set or changed) and bit 1 (invalidateAll). After the
        // constructor the flags are 0x2, and 0x2 & 0x3 is non-zero, so the adapters are read and
        // set.
        if ((dirtyFlags & 0x3L) != 0) {



            if ((dirtyFlags & 0x3L) != 0) {
                    // read vm.gridAdapter
                    if (vm != null) {
                        vmGridAdapter = vm.gridAdapter;
                    }
                    // read vm.everyDayAdapter
                    if (vm != null) {
                        vmEveryDayAdapter = vm.everyDayAdapter;
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.gridRecyclerView.setAdapter(vmGridAdapter);
            this.recyclerView.setAdapter(vmEveryDayAdapter);
        }
    }
}
