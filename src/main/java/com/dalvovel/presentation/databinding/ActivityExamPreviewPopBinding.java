/*
 * Maps the pop-up preview layout's root, pager and page number text into three slots for the
 * activity. No expression is bound, so the binding passes do nothing. The constructor schedules
 * one pass, which only clears the dirty flag. The static methods inflate the layout or check an
 * existing view's tag before building the binding.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalvovel.presentation.R;

/**
 * Holds the views of activity_exam_preview_pop (full-screen, zoomable images). The layout binds no
 * variable; the activity fills the pager and the page number.
 */
public class ActivityExamPreviewPopBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0; the pager and page text take slots 1 and 2.
        sViewsWithIds.put(R.id.vp_preview, 1);
        sViewsWithIds.put(R.id.text_pager_num, 2);
    }
    // views
    private final FrameLayout mboundView0;
    public final TextView textPagerNum;
    public final ViewPager vpPreview;

    private long mDirtyFlags = -1;

    public ActivityExamPreviewPopBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, as nothing in the layout watches a model.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's lookup tag; the pager and page text keep theirs.
        this.mboundView0.setTag(null);
        this.vpPreview = (ViewPager) bindings[1];
        this.textPagerNum = (TextView) bindings[2];
        // Lets DataBindingUtil return this binding for the root view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single flag stands for a full rebind.
            mDirtyFlags = 0x1L;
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
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; hasPendingBindings then returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    public static ActivityExamPreviewPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExamPreviewPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityExamPreviewPopBinding>inflate(inflater, R.layout.activity_exam_preview_pop, root, attachToRoot, bindingComponent);
    }
    public static ActivityExamPreviewPopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExamPreviewPopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.activity_exam_preview_pop, null, false), bindingComponent);
    }
    public static ActivityExamPreviewPopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExamPreviewPopBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's default variant can be bound; any other view makes
        // this throw.
        if (!"layout/activity_exam_preview_pop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExamPreviewPopBinding(bindingComponent, view);
    }
}
