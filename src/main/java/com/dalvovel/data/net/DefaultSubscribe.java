/*
 * Base RxJava subscriber for network calls. Subclasses override onNext to receive results and
 * implement onError(ApiException), which gets each failure already converted.
 */
package com.dalvovel.data.net;

import com.dalvovel.data.net.exception.ApiException;
import com.dalvovel.data.net.exception.ExceptionEngine;

import rx.Subscriber;

/**
 * 默认的订阅者：onStart/onCompleted/onNext 为空实现，onError 把任何异常经 ExceptionEngine
 * 统一转换成 ApiException 后交给 {@link #onError(ApiException)}。
 */
public abstract class DefaultSubscribe<T> extends Subscriber<T> {

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // An ApiException is passed on as it is, and anything else goes through ExceptionEngine
        // first, so the callback sees a single exception type.
        if (e instanceof ApiException) {
            onError((ApiException) e);
        } else {
            onError(ExceptionEngine.handleException(e));
        }
    }

    @Override
    public void onNext(T t) {
    }

    /**
     * 统一后的错误回调
     */
    protected abstract void onError(ApiException ex);
}
