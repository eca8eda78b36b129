/*
 * Binds the view_retry layout to a BaseLoadingViewModel. The root RelativeLayout rlRetry is shown
 * only while the model's showRetry flag is true, and the TextView at index 1 gets the listener
 * returned by the model's onRetryClick. Setting the model watches it as observed slot 1, and each
 * executeBindings watches the current showRetry ObservableBoolean as slot 0. Change notices only
 * set bits in mDirtyFlags. executeBindings takes a snapshot of those bits, clears them under the
 * lock and recomputes only what they affect, so a showRetry toggle updates visibility without
 * fetching the listener again. The static inflate and bind methods create the binding from the
 * layout or from a view that is already inflated.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseLoadingViewModel;

public class ViewRetryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout rlRetry;
    /**
     * Bit 1 is showRetry, bit 2 is the view model, and bit 4 means a full rebind. The field starts
     * at -1, and the constructor's invalidateAll sets it to 4.
     */
    private long mDirtyFlags = -1;
    private BaseLoadingViewModel mViewModel;
    private final TextView mboundView1;

    public ViewRetryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed slots, matching local field ids 0 and 1 handled in onFieldChange.
        super(bindingComponent, root, 2);
        // Two bound views: index 0 is the root RelativeLayout and index 1 is the TextView.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlRetry = (RelativeLayout) bindings[0];
        this.rlRetry.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so visibility and the click listener are applied even when no
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 lies inside both masks 7 and 6, so visibility and the listener are both reapplied.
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
            // Id 27 is the only variable this binding accepts. Any other id returns false.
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
        // Watches the model itself in slot 1, so notices on the model set bit 2.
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
                return onChangeViewModelShowRetry((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModel((BaseLoadingViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 sets bit 1. Any other id is reported as not handled and schedules nothing.
     */
    private boolean onChangeViewModelShowRetry(ObservableBoolean ViewModelShowRetry, int fieldId) {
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
     * A fieldId of 0 sets bit 2, which makes executeBindings refresh both the visibility and the
     * click listener.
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
        long dirtyFlags = 0;
        View.OnClickListener viewModelOnRetryClickAndroidViewViewOnClickListener = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Because the flags are cleared while the lock is held, notices that arrive during a
            // pass set new bits for the next pass instead of being wiped.
            this.mDirtyFlags = 0;
        }
        BaseLoadingViewModel viewModel = this.mViewModel;
        boolean viewModelShowRetryGet = false;
        ObservableBoolean viewModelShowRetry = null;
        int viewVISIBLEViewGONE = 0;
        // Mask 7 means that anything pending causes visibility to be recomputed.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                viewModelShowRetry = viewModel.showRetry;
            }
            // Moves the slot 0 watch to the current model's showRetry, or releases it if there is
            // none.
            updateRegistration(0, viewModelShowRetry);
            if (viewModelShowRetry != null) {
                viewModelShowRetryGet = viewModelShowRetry.get();
            }
            if ((dirtyFlags & 7) != 0) {
                if (viewModelShowRetryGet) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (viewModelShowRetryGet) {
                // 0 is View.VISIBLE and 8 is View.GONE. A null model leaves showRetry false, so
                // rlRetry is hidden.
                viewVISIBLEViewGONE = 0;
            } else {
                viewVISIBLEViewGONE = 8;
            }
            // Mask 6 leaves out bit 1. For example, when only showRetry changed (flags equal 1),
            // onRetryClick is not called and the current listener stays.
            if ((dirtyFlags & 6) != 0) {
                if (viewModel != null) {
                    viewModelOnRetryClickAndroidViewViewOnClickListener = viewModel.onRetryClick();
                }
            }
        }
        if ((dirtyFlags & 6) != 0) {
            // With a null model this sets a null listener, which removes any earlier one.
            this.mboundView1.setOnClickListener(viewModelOnRetryClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 7) != 0) {
            this.rlRetry.setVisibility(viewVISIBLEViewGONE);
        }
    }

    public static ViewRetryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewRetryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Casts the binding that DataBindingUtil builds for the view_retry layout, using the given
        // component.
        return (ViewRetryBinding) DataBindingUtil.inflate(inflater, R.layout.view_retry, root, attachToRoot, bindingComponent);
    }

    public static ViewRetryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewRetryBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root stays unattached.
        return bind(inflater.inflate(R.layout.view_retry, null, false), bindingComponent);
    }

    public static ViewRetryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewRetryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for view_retry is accepted. Otherwise a RuntimeException reports the
        // tag it found.
        if ("layout/view_retry_0".equals(view.getTag())) {
            return new ViewRetryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
