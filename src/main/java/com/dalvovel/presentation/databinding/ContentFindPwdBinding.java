/*
 * Binds a form layout to a FindPwdVm. Two EditTexts and two RadioButtons mirror the telphone, yam,
 * parentChecked and studentChecked fields of the BindPhoneModel held in vm.mPhoneField, and a
 * CountDownButton, btnBind and the student button forward events to the view model. Changes come
 * in through setVm and the observer callbacks in onFieldChange, which set bits in mDirtyFlags and
 * request a rebind. executeBindings then snapshots and clears those bits, reads the model chain
 * and pushes its values into the views. Edits go back out through four InverseBindingListener
 * fields that write each view's value straight into the model, and the numbered callback stubs
 * carry clicks and checked changes to the view model.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnCheckedChangeListener;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

/**
 * Implements both callback Listener interfaces so the OnClickListener and OnCheckedChangeListener
 * stubs built in the constructor route each event back into _internalCallbackOnClick or
 * _internalCallbackOnCheckedChanged, tagged with the source id each stub was created with.
 */
public class ContentFindPwdBinding extends ViewDataBinding implements OnClickListener.Listener, OnCheckedChangeListener.Listener  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by resource id rather than by binding tag, with the slot each takes in the
     * bindings array; slots 7 and 8 follow the tagged views 0 to 6, within the count of 9 passed
     * to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.dalvovel.presentation.R.id.ll_role, 7);
        sViewsWithIds.put(com.dalvovel.presentation.R.id.text_des, 8);
    }
    // views
    public final android.widget.Button btnBind;
    public final android.widget.EditText etPhone;
    public final android.widget.LinearLayout llRole;
    public final android.widget.RadioButton parent;
    public final android.widget.RadioButton student;
    public final android.widget.TextView textDes;
    /**
     * Reverse half of the two-way text binding on etPhone, attached in executeBindings as the text
     * watcher's after-change hook. If vm, mPhoneField or its held value is null, the edit is
     * dropped without error.
     */
    private android.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to vm.mPhoneField.get().telphone
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // vm
            com.dalvovel.presentation.modules.login.vms.FindPwdVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // vm.mPhoneField
                android.databinding.ObservableField<com.dalvovel.presentation.modules.personal.models.BindPhoneModel> vmMPhoneField = vm.mPhoneField;
                // vm.mPhoneField != null
                boolean vmMPhoneFieldJavaLangObjectNull = (vmMPhoneField) != (null);
                if (vmMPhoneFieldJavaLangObjectNull) {
                    // vm.mPhoneField.get()
                    com.dalvovel.presentation.modules.personal.models.BindPhoneModel vmMPhoneFieldGet = vmMPhoneField.get();
                    // vm.mPhoneField.get() != null
                    boolean vmMPhoneFieldGetJavaLangObjectNull = (vmMPhoneFieldGet) != (null);
                    if (vmMPhoneFieldGetJavaLangObjectNull) {
                        // This is a plain field assignment with no notification to mPhoneField, so
                        // no dirty bit is set and the edit does not cause a rebind.
                        vmMPhoneFieldGet.telphone = callbackArg_0;
                    }
                }
            }
        }
    };
    /**
     * Same reverse path for the second EditText, mboundView4, with yam as the target.
     */
    private android.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to vm.mPhoneField.get().yam
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // vm
            com.dalvovel.presentation.modules.login.vms.FindPwdVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // vm.mPhoneField
                android.databinding.ObservableField<com.dalvovel.presentation.modules.personal.models.BindPhoneModel> vmMPhoneField = vm.mPhoneField;
                // vm.mPhoneField != null
                boolean vmMPhoneFieldJavaLangObjectNull = (vmMPhoneField) != (null);
                if (vmMPhoneFieldJavaLangObjectNull) {
                    // vm.mPhoneField.get()
                    com.dalvovel.presentation.modules.personal.models.BindPhoneModel vmMPhoneFieldGet = vmMPhoneField.get();
                    // vm.mPhoneField.get() != null
                    boolean vmMPhoneFieldGetJavaLangObjectNull = (vmMPhoneFieldGet) != (null);
                    if (vmMPhoneFieldGetJavaLangObjectNull) {
                        vmMPhoneFieldGet.yam = callbackArg_0;
                    }
                }
            }
        }
    };
    /**
     * Reverse half of the checked binding on the parent RadioButton;
     * CompoundButtonBindingAdapter.setListeners runs it on each checked change.
     */
    private android.databinding.InverseBindingListener parentandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the checked state back to vm.mPhoneField.get().parentChecked
            boolean callbackArg_0 = parent.isChecked();
            // localize variables for thread safety
            // vm
            com.dalvovel.presentation.modules.login.vms.FindPwdVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // vm.mPhoneField
                android.databinding.ObservableField<com.dalvovel.presentation.modules.personal.models.BindPhoneModel> vmMPhoneField = vm.mPhoneField;
                // vm.mPhoneField != null
                boolean vmMPhoneFieldJavaLangObjectNull = (vmMPhoneField) != (null);
                if (vmMPhoneFieldJavaLangObjectNull) {
                    // vm.mPhoneField.get()
                    com.dalvovel.presentation.modules.personal.models.BindPhoneModel vmMPhoneFieldGet = vmMPhoneField.get();
                    // vm.mPhoneField.get() != null
                    boolean vmMPhoneFieldGetJavaLangObjectNull = (vmMPhoneFieldGet) != (null);
                    if (vmMPhoneFieldGetJavaLangObjectNull) {
                        vmMPhoneFieldGet.parentChecked = callbackArg_0;
                    }
                }
            }
        }
    };
    /**
     * Reverse half for the student RadioButton. That button also carries mCallback51, so one
     * checked change both updates studentChecked and calls vm.onStudentChecked.
     */
    private android.databinding.InverseBindingListener studentandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the checked state back to vm.mPhoneField.get().studentChecked
            boolean callbackArg_0 = student.isChecked();
            // localize variables for thread safety
            // vm
            com.dalvovel.presentation.modules.login.vms.FindPwdVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // vm.mPhoneField
                android.databinding.ObservableField<com.dalvovel.presentation.modules.personal.models.BindPhoneModel> vmMPhoneField = vm.mPhoneField;
                // vm.mPhoneField != null
                boolean vmMPhoneFieldJavaLangObjectNull = (vmMPhoneField) != (null);
                if (vmMPhoneFieldJavaLangObjectNull) {
                    // vm.mPhoneField.get()
                    com.dalvovel.presentation.modules.personal.models.BindPhoneModel vmMPhoneFieldGet = vmMPhoneField.get();
                    // vm.mPhoneField.get() != null
                    boolean vmMPhoneFieldGetJavaLangObjectNull = (vmMPhoneFieldGet) != (null);
                    if (vmMPhoneFieldGetJavaLangObjectNull) {
                        vmMPhoneFieldGet.studentChecked = callbackArg_0;
                    }
                }
            }
        }
    };
    // variables
    private com.dalvovel.presentation.modules.login.vms.FindPwdVm mVm;
    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback51;
    /**
     * mCallback52 (source id 2) is set on the CountDownButton and mCallback53 (source id 3) on
     * btnBind; these ids select the case in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback52;
    private final View.OnClickListener mCallback53;
    /**
     * The root LinearLayout and the bound views that are not exposed as public fields.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.EditText mboundView4;
    private final com.dalvovel.presentation.common.views.CountDownButton mboundView5;

    /**
     * Bit 0x1 means vm was replaced or reported a change, 0x2 means the value held by mPhoneField
     * changed, and 0x4 means a full pass that also attaches listeners. The -1L start value is
     * overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ContentFindPwdBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observation slots, 0 for the view model and 1 for its mPhoneField,
        // matching the localFieldId cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Fills a 9-element array: tagged views go to the index given in their tag, and id-only
        // views go to the indices from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnBind = (android.widget.Button) bindings[6];
        // Clears the tag mapBindings used to find each bound view; llRole and textDes were found
        // by id, so their tags are left alone.
        this.btnBind.setTag(null);
        this.etPhone = (android.widget.EditText) bindings[3];
        this.etPhone.setTag(null);
        this.llRole = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.dalvovel.presentation.common.views.CountDownButton) bindings[5];
        this.mboundView5.setTag(null);
        this.parent = (android.widget.RadioButton) bindings[1];
        this.parent.setTag(null);
        this.student = (android.widget.RadioButton) bindings[2];
        this.student.setTag(null);
        this.textDes = (android.widget.TextView) bindings[8];
        // Marks the root view so it can be matched back to this binding.
        setRootTag(root);
        // listeners
        mCallback52 = new OnClickListener(this, 2);
        mCallback53 = new OnClickListener(this, 3);
        mCallback51 = new OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 already triggers everything that 0x1 and
                // 0x2 would.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is accepted. Any other id returns false, which tells the caller the
        // variable was not taken, and no rebind is requested.
        switch (variableId) {
            case 28 :
                setVm((com.dalvovel.presentation.modules.login.vms.FindPwdVm) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setVm(com.dalvovel.presentation.modules.login.vms.FindPwdVm Vm) {
        // Moves the slot 0 observer to Vm, so later change reports from Vm arrive through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Only 0x1 is set, so the rebind re-reads the model chain but does not attach
            // listeners again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public com.dalvovel.presentation.modules.login.vms.FindPwdVm getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observation slot: 0 is the view model and 1 is its mPhoneField. The
        // boolean result says whether the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.dalvovel.presentation.modules.login.vms.FindPwdVm) object, fieldId);
            case 1 :
                return onChangeVmMPhoneField((android.databinding.ObservableField<com.dalvovel.presentation.modules.personal.models.BindPhoneModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.dalvovel.presentation.modules.login.vms.FindPwdVm Vm, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks vm dirty. Any other id returns false, so that report alone
            // causes no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmMPhoneField(android.databinding.ObservableField<com.dalvovel.presentation.modules.personal.models.BindPhoneModel> VmMPhoneField, int fieldId) {
        switch (fieldId) {
            // A change in the value held by mPhoneField sets 0x2; other field ids are ignored.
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
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a change that arrives during the pass
        // sets fresh bits and leads to another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvovel.presentation.modules.login.vms.FindPwdVm vm = mVm;
        // These defaults stay in place when any link in vm.mPhoneField.get() is null, so the views
        // get null text and unchecked buttons; setting a null vm blanks the form.
        android.databinding.ObservableField<com.dalvovel.presentation.modules.personal.models.BindPhoneModel> vmMPhoneField = null;
        com.dalvovel.presentation.modules.personal.models.BindPhoneModel vmMPhoneFieldGet = null;
        java.lang.String vmMPhoneFieldTelphone = null;
        java.lang.String vmMPhoneFieldYam = null;
        boolean vmMPhoneFieldParentChecked = false;
        boolean vmMPhoneFieldStudentChecked = false;

        // Any of the three bits causes a re-read. Example: after setVm the flags are 0x1, and 0x1
        // & 0x7 = 1, so values are reloaded; 0x1 & 0x4 = 0, so listeners are not attached again.
        if ((dirtyFlags & 0x7L) != 0) {
                    // read vm.mPhoneField
                    if (vm != null) {
                        vmMPhoneField = vm.mPhoneField;
                    }
                    // Runs on every read, even when vmMPhoneField is null, so the slot 1 observer
                    // follows whichever mPhoneField the current vm holds.
                    updateRegistration(1, vmMPhoneField);

                    if (vmMPhoneField != null) {
                        // read vm.mPhoneField.get()
                        vmMPhoneFieldGet = vmMPhoneField.get();
                    }
                    if (vmMPhoneFieldGet != null) {
                        vmMPhoneFieldTelphone = vmMPhoneFieldGet.telphone;
                        vmMPhoneFieldParentChecked = vmMPhoneFieldGet.parentChecked;
                        vmMPhoneFieldYam = vmMPhoneFieldGet.yam;
                        vmMPhoneFieldStudentChecked = vmMPhoneFieldGet.studentChecked;
                    }
        }
        // listeners are attached only on the first (full) binding
        if ((dirtyFlags & 0x4L) != 0) {
            // Listener attachment happens only on passes where 0x4 is set, and in this class only
            // invalidateAll sets that bit.
            this.btnBind.setOnClickListener(mCallback53);
            // Only the after-change hook is supplied, carrying the inverse listener that copies
            // the text back to the model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback52);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.parent, (android.widget.CompoundButton.OnCheckedChangeListener)null, parentandroidCheckedAttrChanged);
            // The student button gets both the view model callback and the inverse listener; the
            // parent button gets only the inverse listener.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.student, mCallback51, studentandroidCheckedAttrChanged);
        }
        // Listeners are attached before this point, so a model value that flips the student
        // button's state also reaches vm.onStudentChecked through mCallback51.
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, vmMPhoneFieldTelphone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmMPhoneFieldYam);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.parent, vmMPhoneFieldParentChecked);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.student, vmMPhoneFieldStudentChecked);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener stub was built with: 2 for the
        // CountDownButton and 3 for btnBind.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.dalvovel.presentation.modules.login.vms.FindPwdVm vm = mVm;

                // A click that arrives while no vm is set is ignored.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // The cast holds because only mboundView5, a CountDownButton, carries source
                    // id 2.
                    vm.getYzm(((com.dalvovel.presentation.common.views.CountDownButton) callbackArg_0));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.dalvovel.presentation.modules.login.vms.FindPwdVm vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.checkYzm();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked here, because mCallback51 (id 1), installed on the student button,
     * is the only checked-change stub.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.dalvovel.presentation.modules.login.vms.FindPwdVm vm = mVm;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            // Forwards textDes along with the button so the view model can act on that TextView;
            // the new checked boolean itself is not passed on.
            vm.onStudentChecked((android.widget.RadioButton) callbackArg_0, textDes);
        }
    }
    /**
     * This overload and the other convenience overloads below fall back to the default
     * DataBindingComponent.
     */
    public static ContentFindPwdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentFindPwdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates content_find_pwd under root and returns its binding typed as this class.
        return android.databinding.DataBindingUtil.<ContentFindPwdBinding>inflate(inflater, com.dalvovel.presentation.R.layout.content_find_pwd, root, attachToRoot, bindingComponent);
    }
    public static ContentFindPwdBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentFindPwdBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the detached root to bind, which
        // checks its tag.
        return bind(inflater.inflate(com.dalvovel.presentation.R.layout.content_find_pwd, null, false), bindingComponent);
    }
    public static ContentFindPwdBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentFindPwdBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The layout's root view carries the tag layout/content_find_pwd_0. A view from another
        // layout, or one with no tag, fails here with its tag in the message instead of being
        // mis-cast in the constructor.
        if (!"layout/content_find_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentFindPwdBinding(bindingComponent, view);
    }

}
