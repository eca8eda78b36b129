/*
 * Binds a login layout to a LoginVm. The username and password fields show the strings held in
 * vm.loginModel.get(), and edits flow back into that model through two inverse listeners. Taps on
 * the forgot-password text, the register text and the login button reach one dispatcher, which
 * calls the matching vm method. The mDirtyFlags bit set is raised by setLoginVm, by observed
 * changes and by invalidateAll. executeBindings reads and clears it under the object lock, then
 * pushes values to the views.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dalvovel.presentation.R;

public class ContentLoginBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have no binding expression are found by id and placed after the six tagged views
     * (indexes 0–5): imageView goes to index 6 and ivSeePwd to index 7 of the array that
     * mapBindings fills.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.iv_see_pwd, 7);
    }
    // views
    public final com.dalvovel.presentation.common.views.ClearEditText etPassword;
    public final com.dalvovel.presentation.common.views.ClearEditText etUsername;
    public final android.widget.ImageView imageView;
    public final android.widget.ImageView ivSeePwd;
    private final android.support.v4.widget.NestedScrollView rootScrollView;
    private final android.widget.TextView tvRegister;
    private final android.widget.Button btnLogin;
    public final android.widget.TextView tvForgotPwd;
    // variables
    private com.dalvovel.presentation.modules.login.vms.LoginVm mLoginVm;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener passwordAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when etPassword's text changes and stores that text into
        // vm.loginModel.get().password.
        @Override
        public void onChange() {
            // Inverse of vm.loginModel.password
            //         is etPassword.setText((String) newValue)
            java.lang.String newValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.dalvovel.presentation.modules.login.vms.LoginVm vm = mLoginVm;
            // vm.loginModel.get() != null
            boolean vmLoginModelJavaLangObjectNull = false;
            // vm.loginModel
            android.databinding.ObservableField<com.dalvovel.presentation.modules.login.models.LoginModel> vmLoginModel = null;
            // vm.loginModel != null
            boolean vmLoginModelJavaLangObjectNull_1 = false;
            // vm.loginModel.get()
            com.dalvovel.presentation.modules.login.models.LoginModel vmLoginModelGet = null;


            // Each link of vm.loginModel.get() is checked in turn, and if any link is null the
            // edit is dropped and nothing is stored.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLoginModel = vm.loginModel;

                vmLoginModelJavaLangObjectNull_1 = (vmLoginModel) != (null);
                if (vmLoginModelJavaLangObjectNull_1) {


                    vmLoginModelGet = vmLoginModel.get();

                    vmLoginModelJavaLangObjectNull = (vmLoginModelGet) != (null);
                    if (vmLoginModelJavaLangObjectNull) {




                        // The field is assigned directly instead of through ObservableField.set,
                        // so no change notification fires and executeBindings does not write this
                        // text back into etPassword.
                        vmLoginModelGet.password = ((java.lang.String) (newValue));
                    }
                }
            }
        }
    };
    private android.databinding.InverseBindingListener usernameAttrChanged = new android.databinding.InverseBindingListener() {
        // Follows the same null-checked path as passwordAttrChanged, but reads etUsername and
        // stores into the username field.
        @Override
        public void onChange() {
            // Inverse of vm.loginModel.username
            //         is etUsername.setText((String) newValue)
            java.lang.String newValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(etUsername);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.dalvovel.presentation.modules.login.vms.LoginVm vm = mLoginVm;
            // vm.loginModel.get() != null
            boolean vmLoginModelJavaLangObjectNull = false;
            // vm.loginModel
            android.databinding.ObservableField<com.dalvovel.presentation.modules.login.models.LoginModel> vmLoginModel = null;
            // vm.loginModel != null
            boolean vmLoginModelJavaLangObjectNull_1 = false;
            // vm.loginModel.get()
            com.dalvovel.presentation.modules.login.models.LoginModel vmLoginModelGet = null;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLoginModel = vm.loginModel;

                vmLoginModelJavaLangObjectNull_1 = (vmLoginModel) != (null);
                if (vmLoginModelJavaLangObjectNull_1) {


                    vmLoginModelGet = vmLoginModel.get();

                    vmLoginModelJavaLangObjectNull = (vmLoginModelGet) != (null);
                    if (vmLoginModelJavaLangObjectNull) {




                        vmLoginModelGet.username = ((java.lang.String) (newValue));
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x4. The bits are 0x1 for a loginModel change, 0x2 for
     * a vm change and 0x4 for the full pass.
     */
    private long mDirtyFlags = -1;
    /**
     * Names and source ids do not follow the same order: mCallback12 carries id 1 (forgot
     * password), mCallback13 carries id 2 (register) and mCallback14 carries id 3 (login).
     */
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;
    /**
     * These source ids are matched by the switch in _internalCallbackOnClick, so changing a value
     * here requires changing its case there.
     */
    private static final int REBIND_CALLBACK_0 = 1;
    private static final int REBIND_CALLBACK_1 = 2;
    private static final int REBIND_CALLBACK_2 = 3;


    public ContentLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observation slots are reserved: slot 0 for vm.loginModel and slot 1 for the vm
        // itself. These numbers are the localFieldId values that reach onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etPassword = (com.dalvovel.presentation.common.views.ClearEditText) bindings[2];
        // Bound views have the layout tag that mapBindings used to locate them cleared.
        this.etPassword.setTag(null);
        this.etUsername = (com.dalvovel.presentation.common.views.ClearEditText) bindings[1];
        this.etUsername.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[6];
        this.ivSeePwd = (android.widget.ImageView) bindings[7];
        this.rootScrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.tvRegister = (android.widget.TextView) bindings[4];
        this.tvRegister.setTag(null);
        this.btnLogin = (android.widget.Button) bindings[5];
        this.btnLogin.setTag(null);
        this.tvForgotPwd = (android.widget.TextView) bindings[3];
        this.tvForgotPwd.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new android.databinding.generated.callback.OnClickListener(this, REBIND_CALLBACK_1);
        mCallback14 = new android.databinding.generated.callback.OnClickListener(this, REBIND_CALLBACK_2);
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, REBIND_CALLBACK_0);
        // Called after the callbacks exist, because the 0x4 pass of executeBindings attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed. Since executeBindings tests 0x7 for the
                // text and 0x4 for the listeners, this single bit drives both.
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
        // 16 is the id of the loginVm variable, the same value passed to notifyPropertyChanged.
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout.
        switch (variableId) {
        case 16 :
            setLoginVm((com.dalvovel.presentation.modules.login.vms.LoginVm) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setLoginVm(com.dalvovel.presentation.modules.login.vms.LoginVm loginVm) {
        // Moves observation slot 1 onto the new vm, so its later notifications reach
        // onChangeLoginVm.
        updateRegistration(1, loginVm);
        this.mLoginVm = loginVm;
        synchronized(this) {
            // Setting bit 0x2 alone is enough, because any bit within 0x7 makes executeBindings
            // re-read the whole vm.loginModel.get() chain.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public com.dalvovel.presentation.modules.login.vms.LoginVm getLoginVm() {
        return mLoginVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // localFieldId is the observation slot. 0 is the loginModel field and 1 is the vm; any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                result = onChangeLoginVmLoginModel((android.databinding.ObservableField<com.dalvovel.presentation.modules.login.models.LoginModel>) object, fieldId);
                break;
            case 1 :
                result = onChangeLoginVm((com.dalvovel.presentation.modules.login.vms.LoginVm) object, fieldId);
                break;
        }
        return result;
    }
    private boolean onChangeLoginVmLoginModel(android.databinding.ObservableField<com.dalvovel.presentation.modules.login.models.LoginModel> LoginVmLoginModel, int fieldId) {
        // Only fieldId 0 marks the model dirty; notifications with any other field id are ignored
        // and return false.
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
    private boolean onChangeLoginVm(com.dalvovel.presentation.modules.login.vms.LoginVm LoginVm, int fieldId) {
        switch (fieldId) {
            // As with loginModel, only fieldId 0 on the vm triggers a rebind.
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.loginModel.get()
        com.dalvovel.presentation.modules.login.models.LoginModel vmLoginModel = null;
        // vm.loginModel.password
        java.lang.String vmLoginModelPassword = null;
        // vm.loginModel.username
        java.lang.String vmLoginModelUsername = null;
        // vm
        com.dalvovel.presentation.modules.login.vms.LoginVm vm = mLoginVm;
        // vm.loginModel
        android.databinding.ObservableField<com.dalvovel.presentation.modules.login.models.LoginModel> vmLoginModelGet = null;

        // For example, setLoginVm (0x2) and loginModel.set (0x1) both pass this test and re-read
        // the model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.loginModel
                    vmLoginModelGet = vm.loginModel;
                }
                // Slot 0 is re-registered on every pass, so after a vm swap the observer follows
                // the new vm's loginModel field. When vm is null, the slot is registered with
                // null.
                updateRegistration(0, vmLoginModelGet);


                if (vmLoginModelGet != null) {
                    // read vm.loginModel.get()
                    vmLoginModel = vmLoginModelGet.get();
                }


                // If any link is null, both strings stay null and the text fields are set from
                // null.
                if (vmLoginModel != null) {
                    // read vm.loginModel.password
                    vmLoginModelPassword = vmLoginModel.password;
                    // read vm.loginModel.username
                    vmLoginModelUsername = vmLoginModel.username;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, vmLoginModelPassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etUsername, vmLoginModelUsername);
        }
        // Only the full pass attaches the watchers and click listeners. A vm change does not
        // repeat it, but the listeners read mLoginVm at event time, so they reach the current vm.
        if ((dirtyFlags & 0x4L) != 0) {

            // The only non-null hook in this watcher is the inverse listener, so each text change
            // runs passwordAttrChanged.onChange.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUsername, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameAttrChanged);
            this.tvRegister.setOnClickListener(mCallback13);
            this.btnLogin.setOnClickListener(mCallback14);
            this.tvForgotPwd.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.dalvovel.presentation.modules.login.vms.LoginVm vm = mLoginVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // mLoginVm is read once into vm. Id 1 calls forgotPwd, id 2 calls toParentReg and id 3
        // calls onLoginClick; a tap made while no vm is set does nothing.
        switch(sourceId) {
            case 1: {

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.forgotPwd();
                }
                break;
            }
            case 2: {

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.toParentReg();
                }
                break;
            }
            case 3: {

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onLoginClick();
                }
                break;
            }
        }
    }
    /**
     * The overloads without a component fall back to DataBindingUtil's default component. This one
     * inflates into an optional parent, while the parentless overload below inflates detached and
     * then goes through bind.
     */
    public static ContentLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ContentLoginBinding>inflate(inflater, com.dalvovel.presentation.R.layout.content_login, root, attachToRoot, bindingComponent);
    }
    public static ContentLoginBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentLoginBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dalvovel.presentation.R.layout.content_login, null, false), bindingComponent);
    }
    public static ContentLoginBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentLoginBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/content_login_0" is accepted; any other tag, including none,
        // throws a RuntimeException.
        if (!"layout/content_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm.loginModel
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
