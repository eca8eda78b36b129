/*
 * Binds the content_parent_set_pwd layout, whose only tracked view is its root LinearLayout. The
 * layout takes no variables and observes nothing, so a bind pass only clears the dirty flag. The
 * static inflate and bind methods create the binding either from a LayoutInflater or from an
 * existing root view whose tag is checked.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ContentParentSetPwdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;

    public ContentParentSetPwdBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable registration slots, because nothing is observed.
        super(bindingComponent, root, 0);
        // A single binding slot, holding the root view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use. hasPendingBindings reports true until the first
                // executeBindings clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registrations, every change event is ignored and no rebind is requested.
        return false;
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared, but there are no views to update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ContentParentSetPwdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ContentParentSetPwdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates content_parent_set_pwd into root and creates this binding for
        // it.
        return android.databinding.DataBindingUtil.<ContentParentSetPwdBinding>inflate(inflater, com.dalvovel.presentation.R.layout.content_parent_set_pwd, root, attachToRoot, bindingComponent);
    }

    public static ContentParentSetPwdBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ContentParentSetPwdBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dalvovel.presentation.R.layout.content_parent_set_pwd, null, false), bindingComponent);
    }

    public static ContentParentSetPwdBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ContentParentSetPwdBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; otherwise a RuntimeException reports the tag
        // it found.
        if (!"layout/content_parent_set_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentParentSetPwdBinding(bindingComponent, view);
    }
}
