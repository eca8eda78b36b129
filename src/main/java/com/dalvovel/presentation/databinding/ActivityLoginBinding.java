/*
 * Connects a LoginVm to the activity_login layout and passes it on to the included content_login
 * binding. setLoginVm registers the vm for change notices and sets dirty bit 1, and onFieldChange
 * sets the same bit when the vm reports a change. Each rebind clears the bits under the lock. If
 * bit 1 or 2 was set, it hands the vm to the content binding before running that binding's own
 * pending work. Pending state therefore spans both bindings, which is why invalidation and pending
 * checks also reach into content.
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

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.login.vms.LoginVm;

/**
 * Binds activity_login: a root holding the included content_login, which receives this binding's
 * view model.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ContentLoginBinding content;
    private final CoordinatorLayout main;
    private LoginVm mLoginVm;
    private long mDirtyFlags;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field, id 0, which is the view model.
        super(bindingComponent, root, 1);
        // Starts with every bit set, until invalidateAll below narrows them to the full-rebind
        // bit.
        this.mDirtyFlags = -1L;
        // Two slots: 0 is the root, 1 is the include.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.content = (ContentLoginBinding) bindings[1];
        setContainedBinding(this.content);
        this.main = (CoordinatorLayout) bindings[0];
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks view model changes and bit 2 marks a full rebind.
            this.mDirtyFlags = 2;
        }
        // The included binding is invalidated as well, so a full rebind redraws content_login even
        // if its own state was clean.
        this.content.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Having no local bits can still leave work, if the included binding has pending changes
        // of its own.
        return this.content.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 16 is the variable id for loginVm.
            case 16:
                setLoginVm((LoginVm) variable);
                return true;
            default:
                // Unknown ids return false, so the caller can tell that the variable does not
                // belong to this layout.
                return false;
        }
    }

    public void setLoginVm(LoginVm loginVm) {
        // Moves observation slot 0 to the new vm, so later notices from it arrive in onFieldChange
        // with local id 0.
        updateRegistration(0, loginVm);
        this.mLoginVm = loginVm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells observers of this binding that its loginVm variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public LoginVm getLoginVm() {
        return this.mLoginVm;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoginVm((LoginVm) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoginVm(LoginVm loginVm, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the vm dirty; notices for any other field id return false and
            // change no bits.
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
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so a change arriving during
            // the rebind sets new bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoginVm loginVm = this.mLoginVm;
        // Mask 3 takes either bit: after setLoginVm the flags are 1, after invalidateAll they are
        // 2, and both 1 & 3 and 2 & 3 are non-zero.
        if ((dirtyFlags & 3) != 0L) {
            this.content.setLoginVm(loginVm);
        }
        // Runs after the vm is passed down, so the included views bind against the current vm
        // within this same pass.
        executeBindingsOn(this.content);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag tells which layout the view came from; any other tag, including none,
        // throws instead of binding the wrong views.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include at root index 0 fills binding slot 1.
        sIncludes.setIncludes(0, new String[]{"content_login"}, new int[]{1}, new int[]{R.layout.content_login});
        sViewsWithIds = null;
    }
}
