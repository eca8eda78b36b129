/*
 * Maps the home work list layout's root and ten id views into eleven slots for the activity to
 * drive. It stores a HomeWorklistVm and routes change notices for observed field 0 into a dirty
 * bit. No view reads the model, so a binding pass only clears the flags. The static lookup tables
 * are filled by the static block at the end of the class. The static methods inflate the layout or
 * check a view's tag before building the binding.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.common.views.MyToolBar;
import com.dalvovel.presentation.modules.homework.vm.HomeWorklistVm;

/**
 * Binds activity_home_work_list: a toolbar, the two tabs (list / record) with their underlines and
 * the record red dot, and the pager. homeWorkListVm is held but binds no expression.
 */
public class ActivityHomeWorkListBinding extends ViewDataBinding {
    /**
     * Both tables are filled by the static block at the end of the class, which runs at class
     * initialization, before any constructor reads them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView homeworkListColor;
    public final TextView homeworkRecordColor;
    public final ViewPager idViewpager;
    public final LinearLayout mTabList;
    public final LinearLayout mTabRecord;
    public final TextView mTVList;
    public final TextView mTvRecord;
    public final TextView textRecoedRed;
    public final MyToolBar toolbar;
    public final TextView toolbarTitle;
    private HomeWorklistVm mHomeWorkListVm;
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 marks a view model change and bit 0x2 a full rebind.
     */
    private long mDirtyFlags;

    public ActivityHomeWorkListBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field, slot 0, which onFieldChange routes to onChangeHomeWorkListVm.
        super(bindingComponent, root, 1);
        // All bits are set until invalidateAll below narrows them to the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Eleven slots: 0 is the root, 1 to 10 are the views listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's lookup tag; the id views keep theirs.
        this.mboundView0.setTag(null);
        this.toolbar = (MyToolBar) bindings[1];
        this.toolbarTitle = (TextView) bindings[2];
        this.mTabList = (LinearLayout) bindings[3];
        this.mTVList = (TextView) bindings[4];
        this.homeworkListColor = (TextView) bindings[5];
        this.mTabRecord = (LinearLayout) bindings[6];
        this.mTvRecord = (TextView) bindings[7];
        this.textRecoedRed = (TextView) bindings[8];
        this.homeworkRecordColor = (TextView) bindings[9];
        this.idViewpager = (ViewPager) bindings[10];
        // Lets DataBindingUtil return this binding for the root view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock the writers use.
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 14 is the variable id for homeWorkListVm.
            case 14:
                setHomeWorkListVm((HomeWorklistVm) variable);
                return true;
            default:
                // Other ids are refused so that the caller can tell the variable is not in this
                // layout.
                return false;
        }
    }

    public void setHomeWorkListVm(HomeWorklistVm HomeWorkListVm) {
        // Stores the model only, with no dirty bit or rebind, as no view reads from it.
        this.mHomeWorkListVm = HomeWorkListVm;
    }

    public HomeWorklistVm getHomeWorkListVm() {
        return this.mHomeWorkListVm;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // An object of any other type throws ClassCastException here.
                return onChangeHomeWorkListVm((HomeWorklistVm) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHomeWorkListVm(HomeWorklistVm HomeWorkListVm, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the data binding id for all properties, so only a whole-object change
            // notice sets bit 0x1; a change to one named property returns false.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Taking and clearing the flags is the whole pass; hasPendingBindings returns false
            // until the next invalidateAll or change notice.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityHomeWorkListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeWorkListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast narrows the ViewDataBinding that DataBindingUtil returns.
        return (ActivityHomeWorkListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home_work_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityHomeWorkListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeWorkListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.activity_home_work_list, null, false), bindingComponent);
    }

    public static ActivityHomeWorkListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeWorkListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's default variant is bound; any other view falls
        // through to the exception.
        if ("layout/activity_home_work_list_0".equals(view.getTag())) {
            return new ActivityHomeWorkListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        // Each id maps to the slot its field is read from in the constructor, with the root in
        // slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.mTabList, 3);
        sViewsWithIds.put(R.id.mTVList, 4);
        sViewsWithIds.put(R.id.homework_list_color, 5);
        sViewsWithIds.put(R.id.mTabRecord, 6);
        sViewsWithIds.put(R.id.mTvRecord, 7);
        sViewsWithIds.put(R.id.text_recoed_red, 8);
        sViewsWithIds.put(R.id.homework_record_color, 9);
        sViewsWithIds.put(R.id.id_viewpager, 10);
    }
}
