/*
 * Binds the activity_parent_set_pwd layout, which declares no variables. It maps the root
 * CoordinatorLayout, the included content_parent_set_pwd binding, the toolbar and its title, and
 * otherwise only forwards invalidation and rebinding to the included binding. The constructor
 * starts with a full invalidation, and each static inflate and bind factory ends in the
 * constructor.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.common.views.MyToolBar;

public class ActivityParentSetPwdBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * Holds the included content binding from slot 1; the root view is kept in mboundView01.
     */
    private final ContentParentSetPwdBinding mboundView0;
    private final CoordinatorLayout mboundView01;
    public final MyToolBar toolbar;
    public final TextView toolbarTitle;

    public ActivityParentSetPwdBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields, so onFieldChange never gets a real change to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four slots: root 0, included content 1, toolbar 2, title 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (ContentParentSetPwdBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (CoordinatorLayout) bindings[0];
        // Removes the layout tag that bind matched, before setRootTag stores this binding on the
        // root.
        this.mboundView01.setTag(null);
        this.toolbar = (MyToolBar) bindings[2];
        this.toolbarTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices because the only work is the included binding's pass.
            this.mDirtyFlags = 1;
        }
        // Cascades so the included layout rebinds too.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Clear own flags still mean pending work if the included binding has some.
        return this.mboundView0.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so this returns false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every callback returns false and sets no flags.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock; the included binding then executes without any check
        // on them.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.mboundView0);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"content_parent_set_pwd"}, new int[]{1},
                new int[]{R.layout.content_parent_set_pwd});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
    }

    public static ActivityParentSetPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityParentSetPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                      DataBindingComponent bindingComponent) {
        return (ActivityParentSetPwdBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_parent_set_pwd, root, attachToRoot, bindingComponent);
    }

    public static ActivityParentSetPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityParentSetPwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the tag through bind.
        return bind(inflater.inflate(R.layout.activity_parent_set_pwd, null, false), bindingComponent);
    }

    public static ActivityParentSetPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityParentSetPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this layout's tag, including an untagged one, is rejected with a
        // RuntimeException.
        if ("layout/activity_parent_set_pwd_0".equals(view.getTag())) {
            return new ActivityParentSetPwdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
