/*
 * Binds the classmates-score screen: a ClassmatesScoreVm supplies the adapter for the
 * EasyRecyclerView and is also passed on to the included header binding layoutTitle. The binding
 * observes two fields, the vm and the header, and records changes to them as dirty bits. setVm
 * registers the vm for change notifications and requests a rebind, and onFieldChange turns later
 * vm notifications into the same dirty bit. executeBindings pushes the vm and adapter only when
 * the vm bit or the full-rebind bit is set, and always lets the header run its own pending
 * bindings afterwards.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.easyrecyclerview.EasyRecyclerView;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.examRelated.vms.ClassmatesScoreVm;

public class ContentClassmatesScoreBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots; the header layout is included into slot 0 (the root) and its binding object
        // lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"header_classmates_score"},
                new int[] {2}, new int[] { R.layout.header_classmates_score});
        sViewsWithIds = new android.util.SparseIntArray();
        // The refresh layout is found by id in slot 3; the recycler view in slot 1 is not listed
        // here.
        sViewsWithIds.put(R.id.refresh_layout, 3);
    }
    // views
    public final HeaderClassmatesScoreBinding layoutTitle;
    private final LinearLayout mboundView0;
    public final EasyRecyclerView recycleViewScore;
    public final BGARefreshLayout refreshLayout;
    // variables
    private ClassmatesScoreVm mVm;
    /**
     * Bits: 0x1 vm changed, 0x2 header changed, 0x4 rebind everything; invalidateAll in the
     * constructor replaces the -1 start value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ContentClassmatesScoreBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observed local fields: 0 for the vm and 1 for the header.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutTitle = (HeaderClassmatesScoreBinding) bindings[2];
        // Registers the header as a child binding of this one.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycleViewScore = (EasyRecyclerView) bindings[1];
        this.recycleViewScore.setTag(null);
        this.refreshLayout = (BGARefreshLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The full rebind is passed down to the header, so both levels redo every binding.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending work here, even when this binding's own
        // flags are zero.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 28 is this layout's variable id for vm; other ids return false.
            case 28 :
                setVm((ClassmatesScoreVm) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setVm(ClassmatesScoreVm Vm) {
        // Listens for change notifications on the new vm through local field 0, which
        // onFieldChange routes to onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public ClassmatesScoreVm getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ClassmatesScoreVm) object, fieldId);
            case 1 :
                return onChangeLayoutTitle((HeaderClassmatesScoreBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ClassmatesScoreVm Vm, int fieldId) {
        switch (fieldId) {
            // Only field id 0, which the data binding library uses for a change to every property,
            // marks the vm dirty; notices about single properties return false and cause no
            // rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutTitle(HeaderClassmatesScoreBinding LayoutTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // This bit is not in the 0x5 mask of executeBindings, so a header change
                        // only makes the header rebind itself through executeBindingsOn.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under one lock means a notice arriving during this
            // pass sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        // variables
        com.dalvovel.presentation.modules.examRelated.vms.ClassmatesScoreVm vm = mVm;
        com.dalvovel.presentation.modules.examRelated.adapters.ClassmatesScoreAdapter vmClassmatesScoreAdapter = null;
        // variable values
        if ((dirtyFlags & 0x5L) != 0) {
            // read vm.mClassmatesScoreAdapter
            vmClassmatesScoreAdapter = (vm != null) ? vm.mClassmatesScoreAdapter : null;
        }

        // Example: after setVm the flags are 0x1, and 0x1 & 0x5 is nonzero, so both calls below
        // run; with only 0x2 set, 0x2 & 0x5 is 0 and they are skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // Hands the header the same vm, which may be null, so both parts of the screen show
            // the same data.
            this.layoutTitle.setVm(vm);
            this.recycleViewScore.setAdapter(vmClassmatesScoreAdapter);
        }
        // Runs every pass, whatever the flags, so changes queued in the header are applied in the
        // same frame as this binding.
        executeBindingsOn(layoutTitle);
    }

    public static ContentClassmatesScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ContentClassmatesScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ContentClassmatesScoreBinding>inflate(inflater, R.layout.content_classmates_score, root, attachToRoot, bindingComponent);
    }
    public static ContentClassmatesScoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ContentClassmatesScoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no parent layout params, and then validates
        // the tag through bind.
        return bind(inflater.inflate(R.layout.content_classmates_score, null, false), bindingComponent);
    }
    public static ContentClassmatesScoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ContentClassmatesScoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views that were not inflated from the classmates-score layout lack this tag and are
        // rejected with a RuntimeException.
        if (!"layout/content_classmates_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentClassmatesScoreBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): layoutTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
