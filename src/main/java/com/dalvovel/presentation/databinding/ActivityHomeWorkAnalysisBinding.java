/*
 * Binds the homework analysis layout to a HomeWorkAnalysisVm and pushes the vm's adapter field
 * into recycleViewScore. The constructor maps seven view slots into public fields. setVm registers
 * the vm as observed local field 0, so both setVm and a field-0 change reported by the vm set
 * dirty bit 0x1 and request a rebind. executeBindings then reads vm.adapter and hands it to the
 * recycler view. The static inflate and bind methods build instances, and bind refuses a view
 * whose tag does not name this layout.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvovel.presentation.R;

public class ActivityHomeWorkAnalysisBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 2 to 6; slot 0 is the root and slot 1 is recycleViewScore, which mapBindings
     * finds without an id here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.text_student_name, 4);
        sViewsWithIds.put(R.id.verticalViewPager, 5);
        sViewsWithIds.put(R.id.image_down, 6);
    }
    // views
    public final android.widget.ImageView imageDown;
    public final android.support.design.widget.CoordinatorLayout main;
    public final com.easyrecyclerview.EasyRecyclerView recycleViewScore;
    public final android.widget.TextView textStudentName;
    public final com.dalvovel.presentation.common.views.MyToolBar toolbar;
    public final android.widget.TextView toolbarTitle;
    public final fr.castorflex.android.verticalviewpager.VerticalViewPager verticalViewPager;
    // variables
    private com.dalvovel.presentation.modules.homework.vm.HomeWorkAnalysisVm mVm;
    /**
     * Bit 0x1 marks a vm change and bit 0x2 a full rebind; -1 starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public ActivityHomeWorkAnalysisBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields, matching the single updateRegistration
        // slot 0 used by setVm.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imageDown = (android.widget.ImageView) bindings[6];
        this.main = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Only main and recycleViewScore, the slots not in sViewsWithIds, have their tags cleared.
        this.main.setTag(null);
        this.recycleViewScore = (com.easyrecyclerview.EasyRecyclerView) bindings[1];
        this.recycleViewScore.setTag(null);
        this.textStudentName = (android.widget.TextView) bindings[4];
        this.toolbar = (com.dalvovel.presentation.common.views.MyToolBar) bindings[2];
        this.toolbarTitle = (android.widget.TextView) bindings[3];
        this.verticalViewPager = (fr.castorflex.android.verticalviewpager.VerticalViewPager) bindings[5];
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 28 is accepted, and a non-HomeWorkAnalysisVm value fails the cast
            // with ClassCastException. Every other id returns false.
            case 28 :
                setVm((com.dalvovel.presentation.modules.homework.vm.HomeWorkAnalysisVm) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVm(com.dalvovel.presentation.modules.homework.vm.HomeWorkAnalysisVm Vm) {
        // Registering slot 0 with the new vm replaces the previous registration, so later changes
        // from an earlier vm stop reaching onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public com.dalvovel.presentation.modules.homework.vm.HomeWorkAnalysisVm getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registration, so every other localFieldId returns false and
            // triggers no rebind.
            case 0 :
                return onChangeVm((com.dalvovel.presentation.modules.homework.vm.HomeWorkAnalysisVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.dalvovel.presentation.modules.homework.vm.HomeWorkAnalysisVm Vm, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the vm dirty, and returning true asks for a rebind. Any other
            // field id from the vm returns false and is ignored, because this binding reads
            // nothing else from it.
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
        com.dalvovel.presentation.modules.homework.vm.HomeWorkAnalysisVm vm = mVm;
        com.dalvovel.presentation.modules.examRelated.adapters.ExamNumAdapter vmAdapter = null;

        // Mask 0x3 matches either a vm change or a full rebind. For example, setVm(null) leaves
        // dirtyFlags at 0x1, 0x1 & 0x3 is non-zero, vm is null, and vmAdapter stays null, so the
        // recycler view's adapter is cleared.
        if ((dirtyFlags & 0x3L) != 0) {


                if (vm != null) {
                    // read vm.adapter
                    vmAdapter = vm.adapter;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.recycleViewScore.setAdapter(vmAdapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityHomeWorkAnalysisBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeWorkAnalysisBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the caller's parent and attach choice.
        return (ActivityHomeWorkAnalysisBinding)DataBindingUtil.inflate(inflater, R.layout.activity_home_work_analysis, root, attachToRoot, bindingComponent);
    }
    public static ActivityHomeWorkAnalysisBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeWorkAnalysisBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind and its tag
        // check.
        return bind(inflater.inflate(R.layout.activity_home_work_analysis, null, false), bindingComponent);
    }
    public static ActivityHomeWorkAnalysisBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeWorkAnalysisBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from this layout fails here, and the exception message shows its
        // actual tag.
        if (!"layout/activity_home_work_analysis_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeWorkAnalysisBinding(bindingComponent, view);
    }
}
