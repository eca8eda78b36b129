/*
 * Binds the content_reset_pwd layout to a ResetPwdVm. Three ClearEditText fields edit oldPwd,
 * newPwd and rePwd of the ResetPwdModel held in vm.mModel, and the button calls vm.ensure(). setVm
 * or setVariable registers on the vm, and each executeBindings re-resolves vm.mModel, registers on
 * it, and copies its three strings into the fields. Typed text returns through one inverse
 * listener per field. Every change request becomes a bit in mDirtyFlags, which is set under the
 * object lock and cleared by executeBindings, so several changes before a frame collapse into one
 * pass.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.common.views.ClearEditText;
import com.dalvovel.presentation.modules.login.vms.ResetPwdVm;
import com.dalvovel.presentation.modules.personal.models.ResetPwdModel;

/**
 * Acts as the listener for its own click wrapper, built with source id 1, so button clicks arrive
 * in _internalCallbackOnClick.
 */
public class ContentResetPwdBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices 5 and 6 sit after the five tagged views (root, three fields, button) in the
        // mapBindings array.
        sViewsWithIds.put(R.id.iv_see_pwd, 5);
        sViewsWithIds.put(R.id.iv_see_newpwd, 6);
    }
    private ResetPwdVm mVm;
    // Inverse Binding Event Handlers
    private InverseBindingListener etNewPwdandroidTextAttrChanged = new InverseBindingListener() {
        // Called for every text change in etNewPwd. It reads the current text and stores it only
        // when vm, vm.mModel and the model inside it are all non-null; otherwise the edit stays in
        // the view alone.
        @Override
        public void onChange() {
            // Inverse of vm.mModel.newPwd
            String callbackArg0 = TextViewBindingAdapter.getTextString(etNewPwd);
            // localize variables for thread safety
            ResetPwdVm vm = mVm;
            if (vm != null) {
                ObservableField<ResetPwdModel> vmMModel = vm.mModel;
                if (vmMModel != null) {
                    ResetPwdModel vmMModelGet = vmMModel.get();
                    if (vmMModelGet != null) {
                        // Direct field assignment, so no ObservableField notification is raised
                        // and the 0x2 bit stays clear.
                        vmMModelGet.newPwd = callbackArg0;
                    }
                }
            }
        }
    };
    private InverseBindingListener etNewRePwdandroidTextAttrChanged = new InverseBindingListener() {
        // Same null-guarded path for the repeat field, which writes rePwd.
        @Override
        public void onChange() {
            // Inverse of vm.mModel.rePwd
            String callbackArg0 = TextViewBindingAdapter.getTextString(etNewRePwd);
            // localize variables for thread safety
            ResetPwdVm vm = mVm;
            if (vm != null) {
                ObservableField<ResetPwdModel> vmMModel = vm.mModel;
                if (vmMModel != null) {
                    ResetPwdModel vmMModelGet = vmMModel.get();
                    if (vmMModelGet != null) {
                        vmMModelGet.rePwd = callbackArg0;
                    }
                }
            }
        }
    };
    private InverseBindingListener etOldPwdandroidTextAttrChanged = new InverseBindingListener() {
        // Same null-guarded path for the old-password field, which writes oldPwd.
        @Override
        public void onChange() {
            // Inverse of vm.mModel.oldPwd
            String callbackArg0 = TextViewBindingAdapter.getTextString(etOldPwd);
            // localize variables for thread safety
            ResetPwdVm vm = mVm;
            if (vm != null) {
                ObservableField<ResetPwdModel> vmMModel = vm.mModel;
                if (vmMModel != null) {
                    ResetPwdModel vmMModelGet = vmMModel.get();
                    if (vmMModelGet != null) {
                        vmMModelGet.oldPwd = callbackArg0;
                    }
                }
            }
        }
    };
    /**
     * Holds pending work as bits: 0x1 for a new or changed vm, 0x2 for a change in vm.mModel, and
     * 0x4 for a full refresh that also attaches listeners.
     */
    private long mDirtyFlags = -1L;
    public final Button button;
    public final ClearEditText etNewPwd;
    public final ClearEditText etNewRePwd;
    public final ClearEditText etOldPwd;
    public final ImageView ivSeeNewpwd;
    public final ImageView ivSeePwd;
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback33;

    public ContentResetPwdBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 tracks the vm and 1 tracks vm.mModel.
        super(bindingComponent, root, 2);
        // Returns 7 views: index 0 is the root, 1 to 4 are the tagged fields and button, and 5 and
        // 6 are the two id-only icons.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.button = (Button) bindings[4];
        this.button.setTag(null);
        this.etNewPwd = (ClearEditText) bindings[2];
        this.etNewPwd.setTag(null);
        this.etNewRePwd = (ClearEditText) bindings[3];
        this.etNewRePwd.setTag(null);
        this.etOldPwd = (ClearEditText) bindings[1];
        this.etOldPwd.setTag(null);
        this.ivSeeNewpwd = (ImageView) bindings[6];
        // The icons were found by id, not by binding tag, so no tag is cleared on them.
        this.ivSeePwd = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new OnClickListener(this, 1);
        // Leaves only 0x4 in mDirtyFlags, so the first pass attaches listeners and shows empty
        // fields until a vm arrives.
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
            // Reports pending work as long as executeBindings has not yet drained every bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 28 maps to the vm; for other ids nothing changes and false is returned.
        switch (variableId) {
            case 28 :
                setVm((ResetPwdVm) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVm(ResetPwdVm Vm) {
        // Re-targets slot 0 to the new vm first, so property changes on it are observed from this
        // point on.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 28 changed, then schedules a pass in
        // which 0x1 re-reads mModel.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public ResetPwdVm getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot: 0 goes to the vm handler and 1 to the mModel handler; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ResetPwdVm) object, fieldId);
            case 1 :
                return onChangeVmMModel((ObservableField<ResetPwdModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ResetPwdVm Vm, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the vm dirty; other ids return false and cause no rebind.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeVmMModel(ObservableField<ResetPwdModel> VmMModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 counts, setting 0x2 so the next pass reads the model now in mModel.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so bits set by another thread
            // after this point are left for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ResetPwdVm vm = mVm;
        String vmMModelNewPwd = null;
        String vmMModelOldPwd = null;
        ResetPwdModel vmMModelGet = null;
        ObservableField<ResetPwdModel> vmMModel = null;
        String vmMModelRePwd = null;

        // Example: if onChangeVmMModel set 0x2, then 0x2 & 0x7 = 2 and all three strings are
        // re-read from the current model.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                vmMModel = vm.mModel;
            }
            // Called even when vmMModel is null, which removes the previous slot-1 listener
            // instead of leaving it on an old field.
            updateRegistration(1, vmMModel);
            if (vmMModel != null) {
                vmMModelGet = vmMModel.get();
            }
            // A null vm, mModel or model leaves all three strings null, so the fields are shown
            // empty.
            if (vmMModelGet != null) {
                vmMModelNewPwd = vmMModelGet.newPwd;
                vmMModelOldPwd = vmMModelGet.oldPwd;
                vmMModelRePwd = vmMModelGet.rePwd;
            }
        }
        // 0x4 is only set by invalidateAll(): attach listeners once
        if ((dirtyFlags & 0x4L) != 0) {
            // The 0x4 bit comes only from invalidateAll, so a setVm pass updates text without
            // adding these listeners again.
            this.button.setOnClickListener(mCallback33);
            TextViewBindingAdapter.setTextWatcher(this.etNewPwd, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNewPwdandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etNewRePwd, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNewRePwdandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etOldPwd, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etOldPwdandroidTextAttrChanged);
        }
        // The three setText calls share the model snapshot taken above, so all fields reflect the
        // same model object.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.etNewPwd, vmMModelNewPwd);
            TextViewBindingAdapter.setText(this.etNewRePwd, vmMModelRePwd);
            TextViewBindingAdapter.setText(this.etOldPwd, vmMModelOldPwd);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ResetPwdVm vm = mVm;
        // With no vm bound the click is dropped; sourceId needs no check because only one callback
        // id is in use.
        if (vm != null) {
            vm.ensure();
        }
    }

    public static ContentResetPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContentResetPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the matching binding, adding it to root
        // only when attachToRoot is true.
        return (ContentResetPwdBinding)DataBindingUtil.<ContentResetPwdBinding>inflate(inflater, R.layout.content_reset_pwd, root, attachToRoot, bindingComponent);
    }

    public static ContentResetPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContentResetPwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then binds through the tag check below.
        return bind(inflater.inflate(R.layout.content_reset_pwd, null, false), bindingComponent);
    }

    public static ContentResetPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContentResetPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout with a RuntimeException that shows the tag found.
        if (!"layout/content_reset_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentResetPwdBinding(bindingComponent, view);
    }
}
