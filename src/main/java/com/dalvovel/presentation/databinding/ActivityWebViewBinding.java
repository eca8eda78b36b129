/*
 * Holds the web view screen's views: the root coordinator, the toolbar, its title text and the
 * WebView, each found once from the inflated hierarchy. A view model can be passed through
 * setVariable or setVm, but it is only stored, and executeBindings clears the dirty flags without
 * touching any view. Instances come from the static inflate and bind helpers. The local bind
 * refuses any view whose tag does not mark it as the root of this layout.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.main.vms.WebViewVm;

public class ActivityWebViewBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts to resolve.
        sIncludes = null;
        // The toolbar, its title and the WebView go to slots 1 to 3; slot 0, the root, is found by
        // its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }
    // views
    public final android.support.design.widget.CoordinatorLayout main;
    public final com.dalvovel.presentation.common.views.MyToolBar toolbar;
    public final android.widget.TextView toolbarTitle;
    public final android.webkit.WebView webView;
    // variables
    private WebViewVm mVm;
    /**
     * Starting at -1 makes every bit set, so the binding reports pending work from construction
     * on.
     */
    private long mDirtyFlags = -1L;


    public ActivityWebViewBinding(DataBindingComponent bindingComponent, View root) {
        // 1 reserves a single observable slot, local field 0, which onFieldChange maps to the view
        // model.
        super(bindingComponent, root, 1);
        // 4 slots: the root plus the three views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.main = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The root's binding tag is cleared once it has been found.
        this.main.setTag(null);
        this.toolbar = (com.dalvovel.presentation.common.views.MyToolBar) bindings[1];
        this.toolbarTitle = (android.widget.TextView) bindings[2];
        this.webView = (android.webkit.WebView) bindings[3];
        // Stores this binding on the root view for later lookups.
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 28 is the only variable id accepted; any other id returns false.
            case 28 :
                setVm((WebViewVm) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVm(WebViewVm Vm) {
        // Stores the reference without registering it or scheduling a rebind; onChangeVm runs only
        // for an object registered as local field 0.
        this.mVm = Vm;
    }
    public WebViewVm getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((WebViewVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(WebViewVm Vm, int fieldId) {
        switch (fieldId) {
            // A notification for property 0 sets bit 0x1 and returns true; other property ids
            // return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset under the lock; no view is updated afterwards, so this only
        // marks the pending work as done.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityWebViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout resource and returns the binding it maps to that
        // layout.
        return (ActivityWebViewBinding)DataBindingUtil.<ActivityWebViewBinding>inflate(inflater, com.dalvovel.presentation.R.layout.activity_web_view, root, attachToRoot, bindingComponent);
    }
    public static ActivityWebViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebViewBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through the local bind, so this path always runs
        // the tag check below.
        return bind(inflater.inflate(com.dalvovel.presentation.R.layout.activity_web_view, null, false), bindingComponent);
    }
    public static ActivityWebViewBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebViewBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Calling equals on the literal keeps a null tag from throwing NullPointerException. For
        // example, a view with a null or different tag gets the RuntimeException, and its message
        // shows the actual tag.
        if (!"layout/activity_web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Builds a fresh binding, which maps the views again and schedules a rebind.
        return new ActivityWebViewBinding(bindingComponent, view);
    }
}
