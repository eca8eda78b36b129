/*
 * Maps the guide layout's root, pager, indicator and entry image into four slots. It holds a
 * GuideVm that callers can read back with getVm. No expression in the layout reads the view model,
 * so a binding pass only clears the dirty flags. invalidateAll, called from the constructor, sets
 * the full-rebind bit and requests that pass. The static methods inflate the layout or check a
 * view's tag before constructing the binding.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvovel.presentation.R;

/**
 * Binds the first-run guide's layout: the pager of guide pages, its page indicator and the image
 * that enters the app from the last page.
 */
public class ActivityGuideBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The root takes slot 0; these ids take slots 1 to 3.
        sViewsWithIds.put(R.id.viewpager_guide, 1);
        sViewsWithIds.put(R.id.page_indicator, 2);
        sViewsWithIds.put(R.id.image_expericece, 3);
    }
    // views
    public final android.widget.ImageView imageExpericece;
    private final android.widget.RelativeLayout mboundView0;
    public final com.dalvovel.presentation.common.views.CirclePageIndicator pageIndicator;
    public final android.support.v4.view.ViewPager viewpagerGuide;
    // variables
    private com.dalvovel.presentation.modules.login.vms.GuideVm mVm;

    public ActivityGuideBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields: the view model is never registered for change notices.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Each field is read by slot number, so the order of these assignments does not matter.
        this.imageExpericece = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's lookup tag; the id views keep theirs.
        this.mboundView0.setTag(null);
        this.pageIndicator = (com.dalvovel.presentation.common.views.CirclePageIndicator) bindings[2];
        this.viewpagerGuide = (android.support.v4.view.ViewPager) bindings[1];
        // Lets DataBindingUtil return this binding for the root view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Per the flag map at the end of the class, 0x2 is the full-rebind bit and 0x1 the
                // vm.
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
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 28 is the id of the vm variable; any other id returns false.
            case 28 :
                setVm((com.dalvovel.presentation.modules.login.vms.GuideVm) variable);
                return true;
        }
        return false;
    }

    public void setVm(com.dalvovel.presentation.modules.login.vms.GuideVm vm) {
        // Only stores the view model: no dirty bit is set and no rebind is requested, as no view
        // reads from it.
        this.mVm = vm;
    }
    public com.dalvovel.presentation.modules.login.vms.GuideVm getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is the whole pass; hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ActivityGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast narrows the ViewDataBinding that DataBindingUtil returns.
        return (ActivityGuideBinding) DataBindingUtil.inflate(inflater, R.layout.activity_guide, root, attachToRoot, bindingComponent);
    }
    public static ActivityGuideBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGuideBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's default variant can be bound; any other view makes
        // this throw.
        if (!"layout/activity_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGuideBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
