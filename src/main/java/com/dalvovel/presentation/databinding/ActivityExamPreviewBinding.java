/*
 * Maps the answer sheet preview layout's root and six id views into seven slots for the activity
 * to drive. It keeps only the bookkeeping the data binding runtime needs. The constructor's
 * invalidateAll schedules one binding pass, whose only work is to clear the dirty flag. The static
 * methods inflate the layout or check an existing view's tag before building the binding.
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

/**
 * Holds the views of activity_exam_preview (the original answer sheets, page by page). The layout
 * binds no variable; the activity fills the pager and the texts.
 */
public class ActivityExamPreviewBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root takes slot 0, and each id listed here gets the slot number it is put with.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.vp_preview, 3);
        sViewsWithIds.put(R.id.text_subject, 4);
        sViewsWithIds.put(R.id.text_pager_num, 5);
        sViewsWithIds.put(R.id.tv_no_item, 6);
    }
    // views
    private final LinearLayout mboundView0;
    public final TextView textPagerNum;
    public final TextView textSubject;
    public final MyToolBar toolbar;
    public final TextView toolbarTitle;
    public final TextView tvNoItem;
    public final ViewPager vpPreview;

    private long mDirtyFlags = -1;

    public ActivityExamPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, as nothing in the layout watches a model.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's lookup tag; the id views keep theirs.
        this.mboundView0.setTag(null);
        this.toolbar = (MyToolBar) bindings[1];
        this.toolbarTitle = (TextView) bindings[2];
        this.vpPreview = (ViewPager) bindings[3];
        this.textSubject = (TextView) bindings[4];
        this.textPagerNum = (TextView) bindings[5];
        this.tvNoItem = (TextView) bindings[6];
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
        // The layout declares no variables, so every id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed there is no field whose change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; hasPendingBindings then returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    public static ActivityExamPreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExamPreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The view is attached to root only when attachToRoot is true.
        return DataBindingUtil.<ActivityExamPreviewBinding>inflate(inflater, R.layout.activity_exam_preview, root, attachToRoot, bindingComponent);
    }
    public static ActivityExamPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExamPreviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.activity_exam_preview, null, false), bindingComponent);
    }
    public static ActivityExamPreviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExamPreviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's default variant is refused with a
        // RuntimeException.
        if (!"layout/activity_exam_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExamPreviewBinding(bindingComponent, view);
    }
}
