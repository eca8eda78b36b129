/*
 * Binds the activity_ensure_name layout to an EnsureNameVm by way of an included content layout.
 * The static tables place the root, the include and the two toolbar views in a four-slot array
 * that the constructor unpacks. Setting the model, or a whole-object change it reports, sets bit 1
 * of mDirtyFlags. executeBindings then snapshots the bits, passes the model to the content binding
 * when bit 1 or the invalidation bit 2 is set, and runs the content's bindings. The content
 * binding is private, so only the toolbar views are exposed.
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
import com.dalvovel.presentation.modules.login.vms.EnsureNameVm;

public class ActivityEnsureNameBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final MyToolBar toolbar;
    public final TextView toolbarTitle;
    private final CoordinatorLayout main;
    private final ContentEnsureNameBinding content;
    private EnsureNameVm mEnsureNameVm;
    /**
     * Bit 1 marks the model as changed and bit 2 a full invalidation; changes in the content
     * binding are not tracked here.
     */
    private long mDirtyFlags;

    public ActivityEnsureNameBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local id, 0, for the model; the content binding is not observed, so
        // onFieldChange handles only id 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // 4 slots: the root at 0, the include at 1, the toolbar at 2 and its title at 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.content = (ContentEnsureNameBinding) bindings[1];
        // Makes the include part of this binding's rebind and invalidation flow.
        setContainedBinding(this.content);
        this.main = (CoordinatorLayout) bindings[0];
        // Clears the tag that bind() matched; setRootTag then stores this binding on the root.
        this.main.setTag(null);
        this.toolbar = (MyToolBar) bindings[2];
        this.toolbarTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Also invalidates the content so its own views are redone on the next pass.
        this.content.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has bits set; otherwise the answer is whatever the content
        // binding reports.
        return this.content.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 8:
                setEnsureNameVm((EnsureNameVm) variable);
                return true;
            default:
                return false;
        }
    }

    public void setEnsureNameVm(EnsureNameVm EnsureNameVm) {
        // Observes the new model under local id 0 so its callbacks reach onChangeEnsureNameVm.
        updateRegistration(0, EnsureNameVm);
        this.mEnsureNameVm = EnsureNameVm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners on variable id 8, the same id setVariable dispatches on.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public EnsureNameVm getEnsureNameVm() {
        return this.mEnsureNameVm;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEnsureNameVm((EnsureNameVm) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEnsureNameVm(EnsureNameVm EnsureNameVm, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Any field id other than 0 is ignored and returns false.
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
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing under one lock keeps a change that lands mid-pass for the next
            // pass.
            this.mDirtyFlags = 0;
        }
        EnsureNameVm EnsureNameVm = this.mEnsureNameVm;
        // Mask 3 covers both bits. A pass with only the invalidation bit set (2 & 3 = 2) still
        // hands over the current model, which is null if none was set.
        if ((dirtyFlags & 3) != 0L) {
            this.content.setEnsureNameVm(EnsureNameVm);
        }
        // Runs even when no bit was set here, so the content's own pending changes are applied.
        executeBindingsOn(this.content);
    }

    public static ActivityEnsureNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEnsureNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityEnsureNameBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ensure_name, root, attachToRoot, bindingComponent);
    }

    public static ActivityEnsureNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEnsureNameBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_ensure_name, null, false), bindingComponent);
    }

    public static ActivityEnsureNameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEnsureNameBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views with no tag fail as well, since equals on the literal is false for null.
        if ("layout/activity_ensure_name_0".equals(view.getTag())) {
            return new ActivityEnsureNameBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // 4 matches the slot count passed to mapBindings; the include sits under the root at slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"content_ensure_name"}, new int[]{1}, new int[]{R.layout.content_ensure_name});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
    }
}
