/*
 * Binds the content_parent_setting layout to a ParentSettingVm. Two ClearEditText fields show and
 * edit the pwd and pwdRe strings of the model held in vm.mField, and the button forwards clicks to
 * vm.ensure(). Setting a vm registers a listener on it. executeBindings then resolves vm.mField,
 * listens to that field too, and pushes its strings into the views. Typed text flows back through
 * two inverse listeners that write into the current model. Pending work is kept as bits in
 * mDirtyFlags: setters and change callbacks set them under the object lock, and executeBindings
 * drains them.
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
import com.dalvovel.presentation.modules.login.models.ParentSettingModel;
import com.dalvovel.presentation.modules.login.vms.ParentSettingVm;

public class ContentParentSettingBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; the stored number is their index in the
     * mapBindings array, so iv_see_pwd ends up at index 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_see_pwd, 4);
    }
    private ParentSettingVm mVm;
    // Inverse Binding Event Handlers
    private InverseBindingListener etNewPwdandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in etNewPwd. The text is stored only if vm, vm.mField and its
        // current model are all non-null; otherwise the typed text is dropped.
        @Override
        public void onChange() {
            // Inverse of vm.mField.pwd
            String callbackArg0 = TextViewBindingAdapter.getTextString(etNewPwd);
            // localize variables for thread safety
            ParentSettingVm vm = mVm;
            if (vm != null) {
                ObservableField<ParentSettingModel> vmMField = vm.mField;
                if (vmMField != null) {
                    ParentSettingModel vmMFieldGet = vmMField.get();
                    if (vmMFieldGet != null) {
                        // A plain field write rather than ObservableField.set, so it raises no 0x2
                        // bit and does not by itself trigger a rebind.
                        vmMFieldGet.pwd = callbackArg0;
                    }
                }
            }
        }
    };
    private InverseBindingListener etNewRePwdandroidTextAttrChanged = new InverseBindingListener() {
        // Same path for the confirmation field, writing into pwdRe.
        @Override
        public void onChange() {
            // Inverse of vm.mField.pwdRe
            String callbackArg0 = TextViewBindingAdapter.getTextString(etNewRePwd);
            // localize variables for thread safety
            ParentSettingVm vm = mVm;
            if (vm != null) {
                ObservableField<ParentSettingModel> vmMField = vm.mField;
                if (vmMField != null) {
                    ParentSettingModel vmMFieldGet = vmMField.get();
                    if (vmMFieldGet != null) {
                        vmMFieldGet.pwdRe = callbackArg0;
                    }
                }
            }
        }
    };
    /**
     * Bit 0x1 marks a changed vm, 0x2 a change in vm.mField, and 0x4 a full refresh. The -1L start
     * value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public final Button button;
    public final ClearEditText etNewPwd;
    public final ClearEditText etNewRePwd;
    public final ImageView ivSeePwd;
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback4;

    public ContentParentSettingBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves two observable slots: slot 0 for the vm and slot 1 for vm.mField, the ids used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Walks the view tree once and returns 5 views, indexed by binding tag or sViewsWithIds;
        // index 0 is the root LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.button = (Button) bindings[3];
        this.button.setTag(null);
        this.etNewPwd = (ClearEditText) bindings[1];
        this.etNewPwd.setTag(null);
        this.etNewRePwd = (ClearEditText) bindings[2];
        this.etNewRePwd.setTag(null);
        this.ivSeePwd = (ImageView) bindings[4];
        // ivSeePwd is found by id rather than by a binding tag, so its tag is not cleared.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Schedules the first pass with only 0x4 set. That pass attaches the listeners and pushes
        // the model text, which is null (empty fields) while no vm is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment replaces any pending bits, but 0x4 lies inside the 0x7 mask, so the
            // next pass still re-reads every value.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 28 is the only variable id this layout accepts; any other id leaves state unchanged and
        // returns false.
        switch (variableId) {
            case 28 :
                setVm((ParentSettingVm) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVm(ParentSettingVm Vm) {
        // Moves the slot-0 listener to the new vm before storing it, so later changes on that vm
        // reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public ParentSettingVm getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the vm and slot 1 is vm.mField; an unknown slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ParentSettingVm) object, fieldId);
            case 1 :
                return onChangeVmMField((ObservableField<ParentSettingModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ParentSettingVm Vm, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeVmMField(ObservableField<ParentSettingModel> VmMField, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets 0x2, so the next pass fetches the model now held in mField; other ids
            // are ignored.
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
            // Copies and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ParentSettingVm vm = mVm;
        String vmMFieldPwdRe = null;
        ParentSettingModel vmMFieldGet = null;
        ObservableField<ParentSettingModel> vmMField = null;
        String vmMFieldPwd = null;

        // Any of the three bits forces a re-read. Example: setVm sets 0x1, 0x1 & 0x7 = 1, so
        // mField, pwd and pwdRe are fetched again while the 0x4 block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                vmMField = vm.mField;
            }
            // Re-registers slot 1 each time, so the listener follows whichever field the current
            // vm holds; a null vm leaves vmMField null and drops the old listener.
            updateRegistration(1, vmMField);
            if (vmMField != null) {
                vmMFieldGet = vmMField.get();
            }
            if (vmMFieldGet != null) {
                vmMFieldPwdRe = vmMFieldGet.pwdRe;
                vmMFieldPwd = vmMFieldGet.pwd;
            }
        }
        // 0x4 is only set by invalidateAll(): attach listeners once
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(mCallback4);
            TextViewBindingAdapter.setTextWatcher(this.etNewPwd, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNewPwdandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etNewRePwd, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNewRePwdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.etNewPwd, vmMFieldPwd);
            TextViewBindingAdapter.setText(this.etNewRePwd, vmMFieldPwdRe);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ParentSettingVm vm = mVm;
        // Clicks do nothing while no vm is bound; sourceId is not checked because only one click
        // callback exists.
        if (vm != null) {
            vm.ensure();
        }
    }

    public static ContentParentSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContentParentSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ContentParentSettingBinding)DataBindingUtil.<ContentParentSettingBinding>inflate(inflater, R.layout.content_parent_setting, root, attachToRoot, bindingComponent);
    }

    public static ContentParentSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContentParentSettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then binds the new root view.
        return bind(inflater.inflate(R.layout.content_parent_setting, null, false), bindingComponent);
    }

    public static ContentParentSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContentParentSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not mark this layout, throwing a RuntimeException
        // that names the tag found.
        if (!"layout/content_parent_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentParentSettingBinding(bindingComponent, view);
    }
}
