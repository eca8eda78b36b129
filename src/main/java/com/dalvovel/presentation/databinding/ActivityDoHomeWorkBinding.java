/*
 * Binds the activity_do_home_work layout, which includes no other binding layouts, and holds a
 * HomeWorkVm slot. The static id table places a toolbar, its title, a pager counter, a submit
 * text, a ViewPager and two arrow images at fixed indices, and the constructor casts each into a
 * field. The model setter only stores the reference. executeBindings takes and clears the dirty
 * bits under the lock without updating any view, so the views are reached through the public
 * fields. Change callbacks on local id 0 still set bit 1 in mDirtyFlags.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.common.views.MyToolBar;
import com.dalvovel.presentation.modules.homework.vm.HomeWorkVm;

public class ActivityDoHomeWorkBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView imageToLeft;
    public final ImageView imageToRight;
    public final TextView textPagerNum;
    public final TextView textSubmit;
    public final MyToolBar toolbar;
    public final TextView toolbarTitle;
    public final ViewPager viewpager;
    private HomeWorkVm mHomeWorkVm;
    private final CoordinatorLayout main;
    /**
     * Bit 1 is set by a model change callback and bit 2 by invalidateAll. -1 at construction sets
     * all bits until invalidateAll overwrites it.
     */
    private long mDirtyFlags;

    public ActivityDoHomeWorkBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local id, 0, the slot that onFieldChange routes to onChangeHomeWorkVm.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // 8 slots: the root at 0 and the seven id'd views at 1 to 7, as listed in the static
        // block.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imageToLeft = (ImageView) bindings[6];
        this.imageToRight = (ImageView) bindings[7];
        this.main = (CoordinatorLayout) bindings[0];
        // Clears the layout tag that bind() matched; setRootTag below stores this binding on the
        // root instead.
        this.main.setTag(null);
        this.textPagerNum = (TextView) bindings[3];
        this.textSubmit = (TextView) bindings[4];
        this.toolbar = (MyToolBar) bindings[1];
        this.toolbarTitle = (TextView) bindings[2];
        this.viewpager = (ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with 2, so hasPendingBindings reports true until the next
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included binding, the pending state is only whether any dirty bit is set.
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 15:
                setHomeWorkVm((HomeWorkVm) variable);
                return true;
            default:
                return false;
        }
    }

    public void setHomeWorkVm(HomeWorkVm HomeWorkVm) {
        // Only stores the reference: no updateRegistration, dirty bit or rebind request follows,
        // so setting the model alone schedules no binding pass.
        this.mHomeWorkVm = HomeWorkVm;
    }

    public HomeWorkVm getHomeWorkVm() {
        return this.mHomeWorkVm;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHomeWorkVm((HomeWorkVm) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHomeWorkVm(HomeWorkVm HomeWorkVm, int fieldId) {
        switch (fieldId) {
            case 0:
                // Field id 0 means the whole object changed; any other id returns false.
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
            // The pass resets the bits to 0 so hasPendingBindings turns false; no view is updated
            // from them.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityDoHomeWorkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDoHomeWorkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDoHomeWorkBinding) DataBindingUtil.inflate(inflater, R.layout.activity_do_home_work, root, attachToRoot, bindingComponent);
    }

    public static ActivityDoHomeWorkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDoHomeWorkBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_do_home_work, null, false), bindingComponent);
    }

    public static ActivityDoHomeWorkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDoHomeWorkBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check rejects the root of any other layout and a view with no tag, throwing with
        // the tag in the message.
        if ("layout/activity_do_home_work_0".equals(view.getTag())) {
            return new ActivityDoHomeWorkBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Null because the layout includes no other binding layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.text_pager_num, 3);
        sViewsWithIds.put(R.id.text_submit, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
        sViewsWithIds.put(R.id.image_to_left, 6);
        sViewsWithIds.put(R.id.image_to_right, 7);
    }
}
