/*
 * Wires the main screen's four buttons to click behaviour from two bound variables. A MainVm's
 * onClickLoadData() supplies the first button's listener, and a MainHandler's gotoChat, gotoLogin
 * and gotoTestUser back the other three. Only the vm is observed for changes. Setting either
 * variable marks its dirty bit and requests a rebind, and executeBindings reapplies only the
 * button groups whose bits are set, with bit 0x4 forcing both groups.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvovel.presentation.R;

/**
 * Binds the demo main screen's layout: button 1 takes mainVm.onClickLoadData(), buttons 2-4 call
 * the handlers' gotoChat, gotoLogin and gotoTestUser.
 */
public class ActivityMainBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.Button mboundView1;
    private final android.widget.Button mboundView2;
    private final android.widget.Button mboundView3;
    private final android.widget.Button mboundView4;
    // variables
    private com.dalvovel.presentation.modules.main.handlers.MainHandler mHandlers;
    private com.dalvovel.presentation.modules.main.vms.MainVm mMainVm;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, used by the MainVm; the handlers object is never registered.
        super(bindingComponent, root, 1);
        // Five slots: the root layout at 0 and the buttons at 1 to 4. There are no includes or
        // id-mapped views, so each is a bound view whose tag is cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first pass sets every listener even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // There are no included bindings, so only the local bits count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 13 selects the handlers and 17 the vm; any other id returns false and changes
            // nothing.
            case 13 :
                setHandlers((com.dalvovel.presentation.modules.main.handlers.MainHandler) variable);
                break;
            case 17 :
                setMainVm((com.dalvovel.presentation.modules.main.vms.MainVm) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setMainVm(com.dalvovel.presentation.modules.main.vms.MainVm MainVm) {
        // Registers the vm in observation slot 0, so its change notices reach onFieldChange.
        updateRegistration(0, MainVm);
        this.mMainVm = MainVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public com.dalvovel.presentation.modules.main.vms.MainVm getMainVm() {
        return mMainVm;
    }
    public void setHandlers(com.dalvovel.presentation.modules.main.handlers.MainHandler Handlers) {
        // Unlike the vm, the handlers are not registered, so only calling this setter again
        // rebinds buttons 2 to 4.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public com.dalvovel.presentation.modules.main.handlers.MainHandler getHandlers() {
        return mHandlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainVm((com.dalvovel.presentation.modules.main.vms.MainVm) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 from the vm sets bit 0x1, so button 1's listener is asked for again; other field
     * ids return false.
     */
    private boolean onChangeMainVm(com.dalvovel.presentation.modules.main.vms.MainVm MainVm, int fieldId) {
        switch (fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and reset in one locked step; setters racing with this pass leave
            // their bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Final snapshots: the lambdas below capture this handlers value, so replacing mHandlers
        // has no effect on clicks until the next rebind.
        final com.dalvovel.presentation.modules.main.handlers.MainHandler handlers = mHandlers;
        com.dalvovel.presentation.modules.main.vms.MainVm mainVm = mMainVm;
        View.OnClickListener mainVmOnClickLoadData = null;

        // 0x5: mainVm (0x1) | rebind-all (0x4)
        if ((dirtyFlags & 0x5L) != 0) {
            if (mainVm != null) {
                // The listener is fetched once per rebind, not once per click; a null vm leaves it
                // null and clears button 1's listener.
                mainVmOnClickLoadData = mainVm.onClickLoadData();
            }
            this.mboundView1.setOnClickListener(mainVmOnClickLoadData);
        }
        // 0x6: handlers (0x2) | rebind-all (0x4); a null handler clears the listeners
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: after setHandlers alone the flags are 0x2. Then 0x2 & 0x5 is 0, so button 1
            // keeps its listener, while 0x2 & 0x6 is 0x2, so buttons 2 to 4 get fresh lambdas.
            this.mboundView2.setOnClickListener(handlers == null ? null : v -> handlers.gotoChat(v));
            this.mboundView3.setOnClickListener(handlers == null ? null : v -> handlers.gotoLogin(v));
            this.mboundView4.setOnClickListener(handlers == null ? null : v -> handlers.gotoTestUser(v));
        }
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The parent-less path inflates detached and goes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views not inflated from activity_main, throwing with the tag that was found.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainVm
        flag 1 (0x2L): handlers
        flag 2 (0x4L): null
    flag mapping end*/
}
