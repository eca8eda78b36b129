/*
 * Keeps an EditText in two-way sync with the realName of the EnsureNameModel held in an
 * EnsureNameVm's observable field, and forwards Button clicks to that view model's onEnsureClick.
 * Setting the view model, or a change signal from it or from its field, ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the object lock
 * and reapplies only what they cover. Typing in the EditText flows back through
 * realNameInverseListener, which writes the text into the model. The inflate and bind factories
 * build an instance over the content_ensure_name layout.
 */
package com.dalvovel.presentation.databinding;

import android.view.View;

import com.dalvovel.presentation.modules.login.models.EnsureNameModel;
import com.dalvovel.presentation.modules.login.vms.EnsureNameVm;

/**
 * Acts as its own click target: the shared OnClickListener in mCallback2 routes button clicks back
 * to _internalCallbackOnClick.
 */
public class ContentEnsureNameBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.EditText etRealName;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.Button mboundView2;
    // variables
    private EnsureNameVm mEnsureNameVm;
    /**
     * Created once in the constructor with source id 1, and attached to the button only when the
     * 0x4 flag is processed, that is on the first or a full rebind.
     */
    private final android.view.View.OnClickListener mCallback2;
    // listeners
    private android.databinding.InverseBindingListener realNameInverseListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ensureNameVm.mEnsureNameModel.get().realName
            //         is ensureNameVm.mEnsureNameModel.get().realName = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etRealName);
            // localize variables for thread safety
            // ensureNameVm
            EnsureNameVm ensureNameVm = mEnsureNameVm;
            // ensureNameVm != null
            boolean ensureNameVmJavaLangObjectNull = false;
            // ensureNameVm.mEnsureNameModel != null
            boolean ensureNameVmEnsureNameModelJavaLangObjectNull = false;
            // ensureNameVm.mEnsureNameModel
            android.databinding.ObservableField<EnsureNameModel> ensureNameVmEnsureNameModel = null;
            // ensureNameVm.mEnsureNameModel.get() != null
            boolean ensureNameVmEnsureNameModelRealNameJavaLangObjectNull = false;
            // ensureNameVm.mEnsureNameModel.get()
            EnsureNameModel ensureNameVmEnsureNameModel1 = null;



            // Walks view model, field and model in turn; if any link is null, the typed text is
            // dropped without error.
            ensureNameVmJavaLangObjectNull = (ensureNameVm) != (null);
            if (ensureNameVmJavaLangObjectNull) {


                ensureNameVmEnsureNameModel = ensureNameVm.mEnsureNameModel;

                ensureNameVmEnsureNameModelJavaLangObjectNull = (ensureNameVmEnsureNameModel) != (null);
                if (ensureNameVmEnsureNameModelJavaLangObjectNull) {




                    ensureNameVmEnsureNameModel1 = ensureNameVmEnsureNameModel.get();

                    ensureNameVmEnsureNameModelRealNameJavaLangObjectNull = (ensureNameVmEnsureNameModel1) != (null);
                    if (ensureNameVmEnsureNameModelRealNameJavaLangObjectNull) {




                        // realName is assigned directly rather than through ObservableField.set,
                        // so no change event is raised and executeBindings does not write the text
                        // back into the EditText.
                        ensureNameVmEnsureNameModel1.realName = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };

    public ContentEnsureNameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observation slots: slot 0 for the view model and slot 1 for its
        // mEnsureNameModel field, matching the localFieldId values in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the layout's three tagged views by index: 0 is the root LinearLayout, 1 the
        // EditText, 2 the Button; each tag is then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etRealName = (android.widget.EditText) bindings[1];
        this.etRealName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with 0x4 alone. The first
        // executeBindings therefore installs the text watcher and click listener, and also sets
        // the text, since 0x4 lies inside the 0x7 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from invalidation, a new view model or a field change, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only this one id is accepted; any other id returns false and leaves the binding
            // unchanged.
            case 8 :
                setEnsureNameVm((EnsureNameVm) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setEnsureNameVm(EnsureNameVm ensureNameVm) {
        // Moves observation slot 0 to the new view model before the field is stored.
        updateRegistration(0, ensureNameVm);
        this.mEnsureNameVm = ensureNameVm;
        synchronized(this) {
            // Bit 0x1 forces the text to be reread through the new view model on the next
            // executeBindings. The listeners are not reinstalled because 0x4 stays clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public EnsureNameVm getEnsureNameVm() {
        return mEnsureNameVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 is the view model, 1 is
        // its observable model field.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((EnsureNameVm) object, fieldId);
            case 1 :
                return onChangeModelField((android.databinding.ObservableField<EnsureNameModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(EnsureNameVm Vm, int fieldId) {
        // Only property id 0 sets a dirty bit and returns true. Other ids from the view model
        // return false, so they do not refresh the EditText.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelField(android.databinding.ObservableField<EnsureNameModel> ModelField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Bit 0x2 marks that the model inside the field was replaced or signalled,
                        // so realName is reread on the next pass.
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
            // Flags are copied and cleared in one locked step. A change that arrives while
            // bindings run then sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // ensureNameVm
        EnsureNameVm ensureNameVm = mEnsureNameVm;
        // ensureNameVm.mEnsureNameModel
        android.databinding.ObservableField<EnsureNameModel> ensureNameVmEnsureNameModel = null;
        // ensureNameVm.mEnsureNameModel.get().realName
        java.lang.String ensureNameVmEnsureNameModelRealName = null;
        // ensureNameVm.mEnsureNameModel.get()
        EnsureNameModel ensureNameVmEnsureNameModel1 = null;




        // Bits 0x1, 0x2 and 0x4 all fall inside 0x7, so any dirty state rereads the chain from
        // view model to realName. For example, flags 0x2 after a field change give 0x2 & 0x7 = 2,
        // so the text is refreshed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (ensureNameVm != null) {
                    // read ensureNameVm.mEnsureNameModel
                    ensureNameVmEnsureNameModel = ensureNameVm.mEnsureNameModel;
                }
                // Re-registers slot 1 on each pass so the observed field follows the current view
                // model; this runs even when the field is null.
                updateRegistration(1, ensureNameVmEnsureNameModel);


                if (ensureNameVmEnsureNameModel != null) {
                    // read ensureNameVm.mEnsureNameModel.get()
                    ensureNameVmEnsureNameModel1 = ensureNameVmEnsureNameModel.get();

                    if (ensureNameVmEnsureNameModel1 != null) {
                        // read ensureNameVm.mEnsureNameModel.get().realName
                        ensureNameVmEnsureNameModelRealName = ensureNameVmEnsureNameModel1.realName;
                    }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null anywhere in the chain leaves ensureNameVmEnsureNameModelRealName null, and
            // that null is what gets set as the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etRealName, ensureNameVmEnsureNameModelRealName);
        }
        // Only the full-invalidation bit reinstalls the listeners. For example, flags 0x1 from
        // setEnsureNameVm give 0x1 & 0x4 = 0, so the watcher and click listener from the first
        // pass stay in place.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the inverse listener is wired; the before, on and after text callbacks are
            // passed as null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRealName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, realNameInverseListener);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ensureNameVm != null
        boolean ensureNameVmJavaLangObjectNull = false;
        // ensureNameVm
        EnsureNameVm ensureNameVm = mEnsureNameVm;



        ensureNameVmJavaLangObjectNull = (ensureNameVm) != (null);
        // sourceId is not checked because mCallback2 is the only click callback. With no view
        // model set, a click does nothing.
        if (ensureNameVmJavaLangObjectNull) {



            ensureNameVm.onEnsureClick();
        }
    }
    public static ContentEnsureNameBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentEnsureNameBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ContentEnsureNameBinding)android.databinding.DataBindingUtil.<ContentEnsureNameBinding>inflate(inflater, com.dalvovel.presentation.R.layout.content_ensure_name, root, attachToRoot, bindingComponent);
    }
    public static ContentEnsureNameBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentEnsureNameBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting view, which must
        // carry the expected layout tag.
        return bind(inflater.inflate(com.dalvovel.presentation.R.layout.content_ensure_name, null, false), bindingComponent);
    }
    public static ContentEnsureNameBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentEnsureNameBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view's tag must equal this layout marker exactly; any other tag, or none,
        // throws a RuntimeException instead of binding the views.
        if (!"layout/content_ensure_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentEnsureNameBinding(bindingComponent, view);
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ensureNameVm
        flag 1 (0x2L): ensureNameVm.mEnsureNameModel
        flag 2 (0x4L): null
    flag mapping end*/
}
