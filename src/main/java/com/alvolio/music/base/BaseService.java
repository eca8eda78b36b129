/*
 * Logs each service's creation and destruction under the class's own name.
 */
package com.alvolio.music.base;

import android.app.Service;

import com.dalvovel.utils.MyLogUtil;

/**
 * 服务基类：记录服务的创建与销毁，子类覆写生命周期方法时调用 super。
 */
public abstract class BaseService extends Service {

    /**
     * Uses the runtime subclass's simple name.
     */
    protected final String TAG = getClass().getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        MyLogUtil.d(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        MyLogUtil.d(TAG, "onDestroy");
        super.onDestroy();
    }
}
