/*
 * Binds the item_layout_analyze_report layout: mapBindings fills three slots, the root
 * RelativeLayout in slot 0 and the two TextViews whose ids sViewsWithIds maps to slots 1 and 2. A
 * dirty-flag word, read and written only under synchronized(this), tracks pending work: the
 * constructor's invalidateAll sets it and requests a rebind, and executeBindings clears it.
 * setVariable accepts variable id 18 only and routes it to setModel. The static inflate and bind
 * overloads fall back to the default component and end in a check of the root's tag.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvovel.data.net.vo.response.GetStudentExamListResponse;
import com.dalvovel.presentation.R;

/**
 * Holds the views of one paper-analysis / original-paper item. The model is only stored and nothing
 * from it reaches the views, so callers fill textTitle and time directly.
 */
public class ItemLayoutAnalyzeReportBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root, and
     * sIncludes is null because the layout includes no other layouts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.time, 2);
    }
    // views
    public final TextView textTitle;
    public final TextView time;
    private final RelativeLayout rootLayout;
    // variables
    private GetStudentExamListResponse.DataBean.ListBean mModel;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any caller sees the binding.
     */
    private long mDirtyFlags = -1;

    public ItemLayoutAnalyzeReportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two id-mapped views. Only the root's tag is cleared,
        // because the others were not found by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textTitle = (TextView) bindings[1];
        this.time = (TextView) bindings[2];
        setRootTag(root);
        // Runs last, after every view field is assigned, so a rebind never finds a null view.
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
            // Any nonzero flag counts as pending; only executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding does not hold that variable.
        switch(variableId) {
            case 18 :
                setModel((com.dalvovel.data.net.vo.response.GetStudentExamListResponse.DataBean.ListBean) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setModel(GetStudentExamListResponse.DataBean.ListBean Model) {
        // Marks nothing dirty and requests no rebind, since no view reads the model.
        this.mModel = Model;
    }
    public GetStudentExamListResponse.DataBean.ListBean getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes zero observed fields, so nothing is ever registered and no change
        // can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock is the whole effect: hasPendingBindings turns
        // false and no view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemLayoutAnalyzeReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLayoutAnalyzeReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemLayoutAnalyzeReportBinding)DataBindingUtil.inflate(inflater, R.layout.item_layout_analyze_report, root, attachToRoot, bindingComponent);
    }
    public static ItemLayoutAnalyzeReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLayoutAnalyzeReportBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root's tag is checked as for any
        // other view.
        return bind(inflater.inflate(R.layout.item_layout_analyze_report, null, false), bindingComponent);
    }
    public static ItemLayoutAnalyzeReportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLayoutAnalyzeReportBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries the tag for item_layout_analyze_report.
        if (!"layout/item_layout_analyze_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLayoutAnalyzeReportBinding(bindingComponent, view);
    }
}
