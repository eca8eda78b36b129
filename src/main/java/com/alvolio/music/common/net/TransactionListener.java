/*
 * Receives the result of a network call: success gets the response text and failure gets a
 * NetWorkException. Each tag-taking overload forwards to its tag-less twin, so a subclass that
 * overrides only the tag-less methods still receives every call. When built with a view, the
 * default bodies manage that view's progress and error display. Subclasses override only the
 * outcomes they care about.
 */
package com.alvolio.music.common.net;

import com.alvolio.music.base.IBaseView;
import com.alvolio.music.common.exception.NetWorkException;

/**
 * 网络请求结果回调（在主线程）。
 * 带 tag 的方法默认转给不带 tag 的方法；有 view 时默认关闭进度框，失败时再提示错误。
 */
public abstract class TransactionListener {

    /**
     * Computed per instance from the runtime class, so an anonymous subclass gets an empty simple
     * name here.
     */
    protected final String TAG = getClass().getSimpleName();

    /** 私有，免得遮住匿名子类外层的同名字段 */
    private IBaseView baseView;

    public TransactionListener() {
    }

    public TransactionListener(IBaseView view) {
        baseView = view;
    }

    public void onSuccess(String response) {
        if (baseView != null) {
            baseView.hideProgress();
        }
    }

    public void onSuccess(String response, Object tag) {
        onSuccess(response);
    }

    /**
     * With no view the default failure handling does nothing at all, so a listener built without a
     * view must override this to report errors.
     */
    public void onFailure(NetWorkException e) {
        if (baseView != null) {
            baseView.hideProgress();
            baseView.showToast(e.getMessage());
        }
    }

    public void onFailure(NetWorkException e, Object tag) {
        onFailure(e);
    }
}
