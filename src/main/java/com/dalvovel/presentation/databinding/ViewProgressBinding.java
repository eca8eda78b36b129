/*
 * Binds the view_progress layout to a BaseLoadingViewModel. Its root LinearLayout is shown while
 * the model's showLoading flag is true and set to GONE otherwise. setViewModel or setVariable
 * stores the model and watches it as observed slot 1. executeBindings then reads showLoading,
 * watches that ObservableBoolean as slot 0 and applies the visibility. Change notices in
 * onFieldChange only set bits in mDirtyFlags, which executeBindings reads and clears under the
 * object lock, so several notices merge into one later rebind. The static inflate and bind methods
 * build the binding from the layout or from a view that is already inflated.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseLoadingViewModel;

public class ViewProgressBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, guarded by synchronized(this): 1 means showLoading changed, 2 means the
     * view model or the model as a whole changed, and 4 means every binding must be reapplied.
     */
    private long mDirtyFlags;
    private BaseLoadingViewModel mViewModel;
    private final LinearLayout mboundView0;

    public ViewProgressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 tells the base class how many observed slots this binding tracks, matching local
        // field ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // Gathers the one bound view of the layout into an array, where index 0 is the root
        // LinearLayout.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout put on this view once the view has been found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to set visibility even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 4 lies inside the mask 7 that
            // executeBindings tests, so everything is reapplied.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            // Only variable id 27 is accepted. Any other id returns false, so the caller knows
            // this layout has no such variable.
            case 27:
                setViewModel((BaseLoadingViewModel) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setViewModel(BaseLoadingViewModel ViewModel) {
        // Puts the new model in observed slot 1 in place of any earlier one, so its change notices
        // reach onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public BaseLoadingViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModel((BaseLoadingViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 sets bit 1. Other ids return false and schedule no rebind.
     */
    private boolean onChangeViewModelShowLoading(ObservableBoolean ViewModelShowLoading, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 sets bit 2. Any other id on the model is ignored here.
     */
    private boolean onChangeViewModel(BaseLoadingViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        int ViewViewModelShowLoadingViewGONEViewVISIBLE;
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock. Notices that arrive
            // while the views are being updated then set new bits for a later pass instead of
            // being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseLoadingViewModel viewModel = this.mViewModel;
        boolean viewModelShowLoadingGet = false;
        ObservableBoolean viewModelShowLoading = null;
        // Mask 7 covers all three bits. With nothing pending, no view is touched.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                viewModelShowLoading = viewModel.showLoading;
            }
            // Re-registering on every pass moves the watch to whatever ObservableBoolean the
            // current model holds, or drops it when the model or the field is null.
            updateRegistration(0, viewModelShowLoading);
            if (viewModelShowLoading != null) {
                // A null model or a null showLoading leaves the flag false, so the layout ends up
                // hidden.
                viewModelShowLoadingGet = viewModelShowLoading.get();
            }
            if ((dirtyFlags & 7) != 0) {
                if (viewModelShowLoadingGet) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (viewModelShowLoadingGet) {
                // 0 is View.VISIBLE and 8 is View.GONE. For example, showLoading true gives 0 and
                // the root layout shows.
                ViewViewModelShowLoadingViewGONEViewVISIBLE = 0;
            } else {
                ViewViewModelShowLoadingViewGONEViewVISIBLE = 8;
            }
        } else {
            // This value is never used, because the setVisibility below is guarded by the same
            // mask.
            ViewViewModelShowLoadingViewGONEViewVISIBLE = 0;
        }
        if ((dirtyFlags & 7) != 0) {
            this.mboundView0.setVisibility(ViewViewModelShowLoadingViewGONEViewVISIBLE);
        }
    }

    public static ViewProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, and casts the result of inflating the
        // view_progress layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ViewProgressBinding) DataBindingUtil.inflate(inflater, R.layout.view_progress, root, attachToRoot, bindingComponent);
    }

    public static ViewProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewProgressBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // parent.
        return bind(inflater.inflate(R.layout.view_progress, null, false), bindingComponent);
    }

    public static ViewProgressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewProgressBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the view_progress tag. A view from any other layout throws a
        // RuntimeException that shows the tag it found.
        if ("layout/view_progress_0".equals(view.getTag())) {
            return new ViewProgressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
