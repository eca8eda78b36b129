/*
 * Abstract Rx subscriber for requests whose emitted item is a Retrofit Result of T. On start it
 * checks the network through the view: when there is none it shows an error banner, notifies the
 * listener and unsubscribes; otherwise it shows a progress dialog. Completion and error both hide
 * the progress again.
 */
package com.dalvovel.presentation.common;

import android.content.Context;

import com.dalvovel.data.net.DefaultSubscribe;
import com.dalvovel.data.net.NetUtils;
import com.dalvovel.data.net.exception.ApiException;
import com.dalvovel.presentation.base.IBaseView;

import retrofit2.adapter.rxjava.Result;

/**
 * 与 DefaultSubscriberOnView 相同（网络判断、进度框），泛型参数直接是响应类型 T，
 * 订阅的是 Result&lt;T&gt;。
 */
public abstract class DefaultSubscriberOnView1<T> extends DefaultSubscribe<Result<T>> {

    /**
     * Null when built with the no-argument constructor, and then every UI step is skipped.
     */
    protected IBaseView mView;

    /**
     * Set only when the view also implements OnNetUnAccessableListener; BaseActivity and
     * BaseFragment both do.
     */
    private DefaultSubscriberOnView.OnNetUnAccessableListener onNetUnAccessableListener;

    public DefaultSubscriberOnView1() {
    }

    /**
     * 如果 pView 同时实现了 OnNetUnAccessableListener，它就是默认的监听者。
     */
    public DefaultSubscriberOnView1(IBaseView pView) {
        mView = pView;
        if (pView instanceof DefaultSubscriberOnView.OnNetUnAccessableListener) {
            onNetUnAccessableListener = (DefaultSubscriberOnView.OnNetUnAccessableListener) pView;
        }
    }

    /**
     * 没有网络时提示并取消订阅，否则显示进度框。
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mView != null) {
            // mView is cast to Context here, so a view that is not a Context, such as a fragment,
            // throws ClassCastException.
            if (!NetUtils.isNetworkAvailable((Context) mView)) {
                mView.showErrorAlert("网络错误", "请连接网络");
                if (onNetUnAccessableListener != null) {
                    onNetUnAccessableListener.onNetUnAccessable();
                }
                // Unsubscribing in onStart drops the request, so onNext, onError and onCompleted
                // are not delivered.
                unsubscribe();
            } else {
                // Shown only when the network is up; onCompleted or onError hides it.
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

    @Override
    public void onError(Throwable e) {
        // Hides the progress even on failure, so a failed request does not leave the dialog on
        // screen.
        super.onError(e);
        if (mView != null) {
            mView.hideProgress();
        }
    }

    @Override
    public void onNext(Result<T> t) {
        // Adds nothing to the parent's handling of each Result.
        super.onNext(t);
    }

    /**
     * Empty, so ApiException errors show nothing to the user unless a subclass overrides this.
     */
    @Override
    protected void onError(ApiException ex) {

    }
}
