/*
 * Connects a layout of a pick button, a filename label and an upload button to an UploadVm: the
 * label shows vm.name and the buttons call pickFile and doUpload on the current view model.
 * Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits under the lock, clears them and updates only the views
 * whose bits were set. Clicks go through two OnClickListener objects that report back to
 * _internalCallbackOnClick with source id 1 or 2.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.dalvovel.presentation.modules.demo.vms.UploadVm;

public class ContentUploadBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    // views
    public final android.widget.Button btnPick;
    public final android.widget.Button btnUpload;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvFilename;
    // variables
    private UploadVm mVm;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private OnClickListener mCallback49;
    private OnClickListener mCallback50;

    public ContentUploadBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observable slots: slot 0 watches the view model
        // itself and slot 1 watches vm.name, matching the updateRegistration calls.
        super(bindingComponent, root, 2);
        // Collects the 4 bound views, indices 0 to 3, from the inflated tree; each tag is then
        // cleared because it only served to find the view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnPick = (android.widget.Button) bindings[1];
        this.btnPick.setTag(null);
        this.btnUpload = (android.widget.Button) bindings[3];
        this.btnUpload.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFilename = (android.widget.TextView) bindings[2];
        this.tvFilename.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 1);
        // Id 1 is attached to btnPick and id 2 to btnUpload in executeBindings; each click comes
        // back as _internalCallbackOnClick with that id.
        mCallback50 = new OnClickListener(this, 2);
        // Sets the invalidate-all bit so the first executeBindings pass also attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: 0x4 alone matches every mask in executeBindings, so
                // pending vm or name bits need not be kept.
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
            // Only variable id 28 belongs to this layout; any other id returns false so the caller
            // knows the value was not taken.
            if (28 == variableId) {
                setVm((UploadVm) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }

    public void setVm(UploadVm Vm) {
        // Moves slot 0 to the new view model and drops the listener on the old one; a null model
        // just removes the registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public UploadVm getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((UploadVm) object, fieldId);
            case 1 :
                return onChangeVmName((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the view model dirty; a change reported for any other property id
     * returns false and requests no rebind.
     */
    private boolean onChangeVm(UploadVm Vm, int fieldId) {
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
    private boolean onChangeVmName(android.databinding.ObservableField<String> VmName, int fieldId) {
        switch (fieldId) {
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
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // updated sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmNameGet = null;
        android.databinding.ObservableField<String> vmName = null;
        com.dalvovel.presentation.modules.demo.vms.UploadVm vm = mVm;

        // 0x7 covers vm, vm.name and invalidate all, so any of them re-reads the name; with a null
        // vm the label text becomes null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.name
                    vmName = vm.name;
                }
                // Runs even when vmName is null, so a replaced or removed name field stops
                // reporting changes to this binding.
                updateRegistration(1, vmName);


                if (vmName != null) {
                    // read vm.name.get()
                    vmNameGet = vmName.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on an invalidate-all pass; a later vm or name change
            // (0x1 or 0x2) leaves them in place, which works because they read mVm at click time.
            this.btnPick.setOnClickListener(mCallback49);
            this.btnUpload.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilename, vmNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.dalvovel.presentation.modules.demo.vms.UploadVm vm = mVm;



                // mVm is read once into a local, so a concurrent setVm cannot change it between
                // the null check and the call; with no view model the click does nothing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.pickFile();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.dalvovel.presentation.modules.demo.vms.UploadVm vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.doUpload();
                }
                break;
            }
        }
    }
    public static ContentUploadBinding inflate(android.view.LayoutInflater inflater,
          android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentUploadBinding inflate(android.view.LayoutInflater inflater,
          android.view.ViewGroup root, boolean attachToRoot,
          android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ContentUploadBinding>inflate(inflater, com.dalvovel.presentation.R.layout.content_upload, root, attachToRoot, bindingComponent);
    }
    public static ContentUploadBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentUploadBinding inflate(android.view.LayoutInflater inflater,
          android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dalvovel.presentation.R.layout.content_upload, null, false), bindingComponent);
    }
    public static ContentUploadBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentUploadBinding bind(android.view.View view,
          android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, null included, throws
        // before a binding is built.
        if (!"layout/content_upload_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentUploadBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): vm
    flag 1 (0x2L): vm.name
    flag 2 (0x4L): invalidate all
flag mapping end*/
}
