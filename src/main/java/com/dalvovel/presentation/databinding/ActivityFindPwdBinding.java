/*
 * Binds the find-password screen: the toolbar views plus an included ContentFindPwdBinding that
 * does the actual field bindings. The FindPwdVm set here is only passed down to that child. Dirty
 * bits record a vm change or a full rebind; each pass pushes the vm to the child when needed and
 * then runs the child's pending bindings. invalidateAll and hasPendingBindings also cover the
 * child, so the two bindings refresh together.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalvovel.presentation.R;

public class ActivityFindPwdBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has 4 slots. The view in slot 0, the root, contains the include named
        // content_find_pwd, whose binding is placed in slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"content_find_pwd"},
            new int[] {1},
            new int[] {R.layout.content_find_pwd});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
    }
    // views
    @NonNull
    public final ContentFindPwdBinding content;
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    @NonNull
    public final com.dalvovel.presentation.common.views.MyToolBar toolbar;
    @NonNull
    public final android.widget.TextView toolbarTitle;
    // variables
    private com.dalvovel.presentation.modules.login.vms.FindPwdVm mVm;
    /**
     * Bits: 0x1 vm changed, 0x2 child binding changed, 0x4 full rebind. It starts with all bits
     * set until invalidateAll assigns 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityFindPwdBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observed local fields: 0 the vm, 1 the included binding.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.content = (ContentFindPwdBinding) bindings[1];
        // Marks content as contained in this binding, so it is driven through this parent's
        // passes.
        setContainedBinding(this.content);
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (com.dalvovel.presentation.common.views.MyToolBar) bindings[2];
        this.toolbarTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Resetting only the parent would leave the child's bindings stale, so the child is
        // invalidated as well.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, even when this binding's own bits are clear.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 28 is the only variable id; any other id returns false.
            case 28 :
                setVm((com.dalvovel.presentation.modules.login.vms.FindPwdVm) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.dalvovel.presentation.modules.login.vms.FindPwdVm Vm) {
        // Observes the vm as local field 0, so its change events set 0x1 through onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public com.dalvovel.presentation.modules.login.vms.FindPwdVm getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the vm and 1 is the included binding; any other slot returns
                // false.
                return onChangeVm((com.dalvovel.presentation.modules.login.vms.FindPwdVm) object, fieldId);
            case 1 :
                return onChangeContent((ContentFindPwdBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.dalvovel.presentation.modules.login.vms.FindPwdVm Vm, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the vm dirty; other ids return false without a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeContent(ContentFindPwdBinding Content, int fieldId) {
        switch (fieldId) {
            // Same rule for the included binding, setting 0x2.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so changes made during the pass wait for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        com.dalvovel.presentation.modules.login.vms.FindPwdVm vm = mVm;

        // 0x5 is vm or full. For example, flags 0x2 alone do not re-push the vm to the child.
        if ((dirtyFlags & 0x5L) != 0) {
                    this.content.setVm(vm);
        }
        // Runs the child's pending bindings within this pass, so a vm pushed just above is applied
        // right away.
        executeBindingsOn(content);
    }
    @NonNull
    public static ActivityFindPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFindPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityFindPwdBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_find_pwd, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFindPwdBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFindPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_find_pwd, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFindPwdBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFindPwdBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag throws.
        if (!"layout/activity_find_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFindPwdBinding(bindingComponent, view);
    }
}
