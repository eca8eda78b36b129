/*
 * Connects a parent-registration layout to a ParentRegVm and keeps its views in step with the
 * model held in vm.mField. On each bind pass, executeBindings copies mobile, yzmFromImageView and
 * yzmFromMessage into three EditTexts and hands yzmUrl to ParentRegVm.loadImageFromServer for the
 * ImageView. Three InverseBindingListeners write edited text back into those same model fields.
 * The bits of mDirtyFlags are the shared state: 0x1 is set when vm changes, 0x2 when mField
 * changes and 0x4 on a full rebind; setters and change callbacks set bits, and executeBindings
 * takes and clears them. Clicks on the image, the CountDownButton and btnBind all pass through
 * _internalCallbackOnClick to vm.clickYzmImage, vm.getYzm and vm.checkYzm.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

/**
 * Implementing OnClickListener.Listener lets the three OnClickListener objects built in the
 * constructor call back into _internalCallbackOnClick, each with its own source id.
 */
public class ContentParentRegistBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * With both tables null there are no included layouts and no extra id lookups, so mapBindings
     * fills the views array only from the views tagged in the layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * This is slot 6 of the bindings array, and its click goes to vm.checkYzm through mCallback36.
     */
    public final android.widget.Button btnBind;
    private final android.widget.EditText mboundView1;
    /**
     * Copies the current text of mboundView1 into model.mobile by direct field assignment, so no
     * setter runs and nothing here requests a rebind. If vm, vm.mField or the model is null, the
     * edit is dropped.
     */
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mField.mobile
            //         is vm.mField.get().mobile = callbackArg_0
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm
            com.dalvovel.presentation.modules.login.vms.ParentRegVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.mField
            android.databinding.ObservableField<com.dalvovel.presentation.modules.login.models.ParentRegistModel> vmMField = null;
            // vm.mField != null
            boolean vmMFieldJavaLangObjectNull = false;
            // vm.mField.get()
            com.dalvovel.presentation.modules.login.models.ParentRegistModel vmMFieldGet = null;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmMField = vm.mField;

                vmMFieldJavaLangObjectNull = (vmMField) != (null);
                if (vmMFieldJavaLangObjectNull) {

                    vmMFieldGet = vmMField.get();
                    if (vmMFieldGet != null) {
                        vmMFieldGet.mobile = callbackArg_0;
                    }
                }
            }
        }
    };
    private final android.widget.EditText mboundView2;
    /**
     * Same pattern as the mobile listener, but it reads mboundView2 and stores the text in
     * yzmFromImageView.
     */
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mField.yzmFromImageView
            //         is vm.mField.get().yzmFromImageView = callbackArg_0
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // vm
            com.dalvovel.presentation.modules.login.vms.ParentRegVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.mField
            android.databinding.ObservableField<com.dalvovel.presentation.modules.login.models.ParentRegistModel> vmMField = null;
            // vm.mField != null
            boolean vmMFieldJavaLangObjectNull = false;
            // vm.mField.get()
            com.dalvovel.presentation.modules.login.models.ParentRegistModel vmMFieldGet = null;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmMField = vm.mField;

                vmMFieldJavaLangObjectNull = (vmMField) != (null);
                if (vmMFieldJavaLangObjectNull) {

                    vmMFieldGet = vmMField.get();
                    if (vmMFieldGet != null) {
                        vmMFieldGet.yzmFromImageView = callbackArg_0;
                    }
                }
            }
        }
    };
    /**
     * Shows the image loaded from yzmUrl, and a click on it goes to vm.clickYzmImage.
     */
    private final android.widget.ImageView mboundView3;
    private final android.widget.EditText mboundView4;
    /**
     * Same pattern again, this time from mboundView4 into yzmFromMessage.
     */
    private android.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mField.yzmFromMessage
            //         is vm.mField.get().yzmFromMessage = callbackArg_0
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // vm
            com.dalvovel.presentation.modules.login.vms.ParentRegVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.mField
            android.databinding.ObservableField<com.dalvovel.presentation.modules.login.models.ParentRegistModel> vmMField = null;
            // vm.mField != null
            boolean vmMFieldJavaLangObjectNull = false;
            // vm.mField.get()
            com.dalvovel.presentation.modules.login.models.ParentRegistModel vmMFieldGet = null;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmMField = vm.mField;

                vmMFieldJavaLangObjectNull = (vmMField) != (null);
                if (vmMFieldJavaLangObjectNull) {

                    vmMFieldGet = vmMField.get();
                    if (vmMFieldGet != null) {
                        vmMFieldGet.yzmFromMessage = callbackArg_0;
                    }
                }
            }
        }
    };
    /**
     * A click on this button goes to vm.getYzm, which receives the button itself.
     */
    private final com.dalvovel.presentation.common.views.CountDownButton mboundView5;
    // variables
    private com.dalvovel.presentation.modules.login.vms.ParentRegVm mVm;
    /**
     * Starts as all bits set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any bind pass runs.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback34;

    public ContentParentRegistBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves two observable registration slots: slot 0 holds vm and slot 1 holds vm.mField.
        // These match the localFieldId cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Seven slots, indices 0 to 6, one for each view cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnBind = (android.widget.Button) bindings[6];
        // Clears the binding tags once the views have been located, so the tags no longer sit on
        // the views.
        this.btnBind.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.dalvovel.presentation.common.views.CountDownButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new OnClickListener(this, 2);
        mCallback36 = new OnClickListener(this, 3);
        mCallback34 = new OnClickListener(this, 1);
        // Schedules the first bind pass with flag 0x4, which is the only pass that attaches the
        // click listeners and text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 also satisfies the (dirtyFlags & 0x7) test in
                // executeBindings, so a full rebind refreshes the values as well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included child bindings, so this object's own flags are the only thing
            // that counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 28 is the same id that setVm passes to notifyPropertyChanged. Any other id
            // returns false, which tells the caller this binding does not hold that variable.
            case 28 :
                setVm((com.dalvovel.presentation.modules.login.vms.ParentRegVm) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setVm(com.dalvovel.presentation.modules.login.vms.ParentRegVm Vm) {
        // Moves the observation in slot 0 from the old vm to the new one before storing it;
        // passing null just drops the observation.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Marks the vm-dependent values dirty; the listener setup, guarded by 0x4, is not
            // repeated for a new vm.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public com.dalvovel.presentation.modules.login.vms.ParentRegVm getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot number passed to updateRegistration, so slot 0 always
                // carries the vm and slot 1 always carries its mField.
                return onChangeVm((com.dalvovel.presentation.modules.login.vms.ParentRegVm) object, fieldId);
            case 1 :
                return onChangeVmMField((android.databinding.ObservableField<com.dalvovel.presentation.modules.login.models.ParentRegistModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.dalvovel.presentation.modules.login.vms.ParentRegVm Vm, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-object notification, marks vm dirty. Any other property id
            // returns false and causes no rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmMField(android.databinding.ObservableField<com.dalvovel.presentation.modules.login.models.ParentRegistModel> VmMField, int fieldId) {
        switch (fieldId) {
            // A notification for the field as a whole sets 0x2, so the model is re-read on the
            // next pass.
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
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A change that arrives
            // during this pass then sets fresh bits and triggers another pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm.mField.get()
        com.dalvovel.presentation.modules.login.models.ParentRegistModel vmMFieldTemp = null;
        // localize variables for thread safety
        // vm
        com.dalvovel.presentation.modules.login.vms.ParentRegVm vm = mVm;
        // vm.mField.yzmUrl
        java.lang.String vmMFieldTempYzmUrl = null;
        // vm.mField
        android.databinding.ObservableField<com.dalvovel.presentation.modules.login.models.ParentRegistModel> vmMField = null;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.mField.mobile
        java.lang.String vmMFieldMobile = null;
        // vm.mField.yzmFromImageView
        java.lang.String vmMFieldYzmFromImageView = null;
        // vm.mField.yzmFromMessage
        java.lang.String vmMFieldYzmFromMessage = null;
        // vm.mField != null
        boolean vmMFieldJavaLangObjectNull = false;

        // Every view value comes from vm.mField.get(), so any of the three bits causes all of them
        // to be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.mField
                    vmMField = vm.mField;
                }
            // Re-points slot 1 at the current mField on every value pass, or at null when vm or
            // mField is null. A later set on a newly swapped-in mField then reaches
            // onChangeVmMField.
            updateRegistration(1, vmMField);

                // read vm.mField != null
                vmMFieldJavaLangObjectNull = (vmMField) != (null);
                if (vmMFieldJavaLangObjectNull) {
                    vmMFieldTemp = vmMField.get();
                }
                // When there is no model, all four strings stay null, and the views receive null
                // text and a null url.
                if (vmMFieldTemp != null) {
                    vmMFieldMobile = vmMFieldTemp.mobile;
                    vmMFieldYzmFromImageView = vmMFieldTemp.yzmFromImageView;
                    vmMFieldTempYzmUrl = vmMFieldTemp.yzmUrl;
                    vmMFieldYzmFromMessage = vmMFieldTemp.yzmFromMessage;
                }
        }
        // Only flag 0x4 passes this test, and it is set solely by invalidateAll. Example: setVm
        // alone gives flags 0x1, 0x1 & 0x4 is 0, so the listeners are not attached again.
        if ((dirtyFlags & 0x4L) != 0) {
            // listeners and text watchers are only set on a full rebind

            this.btnBind.setOnClickListener(mCallback36);
            // Each watcher receives only the inverse listener, so every user edit is pushed back
            // into the model through the matching mboundView...androidTextAttrChanged.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback34);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after setVm with model.mobile "123", the flags are 0x1, this block runs and
            // mboundView1 receives "123".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmMFieldMobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmMFieldYzmFromImageView);
            // A static method on ParentRegVm does the loading, receiving the view and yzmUrl,
            // which may be null.
            com.dalvovel.presentation.modules.login.vms.ParentRegVm.loadImageFromServer(this.mboundView3, vmMFieldTempYzmUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmMFieldYzmFromMessage);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor. Each case reads mVm
        // only once, and a null vm makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // vm
                com.dalvovel.presentation.modules.login.vms.ParentRegVm vm = mVm;
                // vm.clickYzmImage((android.widget.ImageView) callbackArg_0)

                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // Only mCallback34 has id 1, and it is attached to mboundView3, so
                    // callbackArg_0 here is that ImageView.
                    vm.clickYzmImage(((android.widget.ImageView) (callbackArg_0)));
                }
                break;
            }
            case 2: {
                // vm
                com.dalvovel.presentation.modules.login.vms.ParentRegVm vm = mVm;
                // vm.getYzm((com.dalvovel.presentation.common.views.CountDownButton) callbackArg_0)

                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // callbackArg_0 is mboundView5, the only view that has id 2, and it is handed
                    // to the vm as a CountDownButton.
                    vm.getYzm(((com.dalvovel.presentation.common.views.CountDownButton) (callbackArg_0)));
                }
                break;
            }
            case 3: {
                // vm
                com.dalvovel.presentation.modules.login.vms.ParentRegVm vm = mVm;
                // vm.checkYzm()

                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // This case does not pass the view, because checkYzm takes no arguments.
                    vm.checkYzm();
                }
                break;
            }
        }
    }

    /**
     * Uses the default DataBindingComponent and, like the other inflate overloads, ends up
     * creating this binding for content_parent_regist.
     */
    public static ContentParentRegistBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ContentParentRegistBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and builds the binding for it.
        return android.databinding.DataBindingUtil.<ContentParentRegistBinding>inflate(inflater, com.dalvovel.presentation.R.layout.content_parent_regist, root, attachToRoot, bindingComponent);
    }

    public static ContentParentRegistBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ContentParentRegistBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check below applies
        // here too.
        return bind(inflater.inflate(com.dalvovel.presentation.R.layout.content_parent_regist, null, false), bindingComponent);
    }

    public static ContentParentRegistBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ContentParentRegistBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry exactly this layout tag. Any other tag, including null, throws
        // a RuntimeException that shows the tag it found.
        if (!"layout/content_parent_regist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentParentRegistBinding(bindingComponent, view);
    }
}
