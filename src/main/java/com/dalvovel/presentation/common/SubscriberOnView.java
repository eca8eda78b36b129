/*
 * Generic RxJava subscriber that ties a request to an IBaseView: onStart checks connectivity, then
 * either alerts, notifies the offline listener and unsubscribes, or shows a progress dialog.
 * Completion and error both hide that dialog.
 */
package com.dalvovel.presentation.common;

import android.content.Context;

import com.dalvovel.data.net.DefaultSubscribe;
import com.dalvovel.data.net.NetUtils;
import com.dalvovel.data.net.exception.ApiException;
import com.dalvovel.presentation.base.IBaseView;

/**
 * Description: 支持网络可用状态判断和ProgressDialog显示
 */
public abstract class SubscriberOnView<E> extends DefaultSubscribe<E> {

    protected IBaseView mView;

    private OnNetUnAccessableListener onNetUnAccessableListener;

    /**
     * With no view, no connectivity check, dialog or alert happens; only the DefaultSubscribe
     * behaviour runs.
     */
    public SubscriberOnView() {
    }

    /**
     * The view is also cast to the offline listener, so it must implement that interface or
     * construction throws ClassCastException.
     */
    public SubscriberOnView(IBaseView pView) {
        mView = pView;
        onNetUnAccessableListener = (OnNetUnAccessableListener) pView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mView != null) {
            // mView is cast to Context here, so the view passed in must itself be a Context or
            // this throws.
            if (!NetUtils.isNetworkAvailable((Context) mView)) {
                mView.showErrorAlert("网络错误", "请连接网络");
                if (onNetUnAccessableListener != null) {
                    onNetUnAccessableListener.onNetUnAccessable();
                }
                // Unsubscribing ends the subscription while offline; no progress dialog is opened
                // in this branch.
                unsubscribe();
            } else {
                mView.showProgress("正在请求...");
            }
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        if (mView != null) {
            mView.hideProgress();
        }
    }

    /**
     * The error path also closes the dialog, so it does not stay open after a failed request.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (mView != null) {
            mView.hideProgress();
        }
    }

    @Override
    public void onNext(E e) {
        super.onNext(e);
    }

    /**
     * Empty: an ApiException passed here does nothing unless a subclass overrides this method.
     */
    @Override
    protected void onError(ApiException ex) {

    }

    public interface OnNetUnAccessableListener {

        void onNetUnAccessable();

    }

    /**
     * Replaces the listener taken from the view, or clears it when passed null.
     */
    public void setOnNetUnAccessableListener(OnNetUnAccessableListener onNetUnAccessableListener) {
        this.onNetUnAccessableListener = onNetUnAccessableListener;
    }

}
