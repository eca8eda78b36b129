/*
 * Base view model for screens that show either a loading indicator or a retry prompt, held as two
 * bindable flags; subclasses supply the retry click handler.
 */
package com.dalvovel.presentation.base;

import android.databinding.ObservableBoolean;
import android.view.View;

public abstract class BaseLoadingViewModel<T extends BaseActivity> extends BaseViewModel {

    public final ObservableBoolean showRetry;

    public final ObservableBoolean showLoading;

    public BaseLoadingViewModel(T view) {
        super(view);
        showRetry = new ObservableBoolean(false);
        showLoading = new ObservableBoolean(false);
    }

    public abstract View.OnClickListener onRetryClick();

    /**
     * Each switch clears the other flag before setting its own, so a bound layout never sees both
     * true from these calls.
     */
    public void showLoading() {
        showRetry.set(false);
        showLoading.set(true);
    }

    public void showRetry() {
        showLoading.set(false);
        showRetry.set(true);
    }
}
