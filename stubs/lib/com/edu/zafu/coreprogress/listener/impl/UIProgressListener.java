/*
 * Stand-in for the coreprogress library's UI listener (not served by any repository): only the
 * members this project calls. It moves progress reports onto the main thread.
 */
package com.edu.zafu.coreprogress.listener.impl;

import android.os.Handler;
import android.os.Looper;

import com.edu.zafu.coreprogress.listener.ProgressListener;

/**
 * 在主线程回调的进度监听：第一次回调 onUIStart，每次 onUIProgress，完成时 onUIFinish；
 * 传输出错时 onFailed(tag)。
 */
public abstract class UIProgressListener implements ProgressListener {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isFirst = false;

    /** 构造时传入的标记，出错时交回 */
    protected Object tag;

    public UIProgressListener() {
    }

    public UIProgressListener(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    @Override
    public void onProgress(final long bytesRead, final long contentLength, final boolean done) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isFirst) {
                    isFirst = true;
                    onUIStart(bytesRead, contentLength, done);
                }
                onUIProgress(bytesRead, contentLength, done);
                if (done) {
                    onUIFinish(bytesRead, contentLength, done);
                }
            }
        });
    }

    public abstract void onUIProgress(long bytesRead, long contentLength, boolean done);

    public void onUIStart(long bytesRead, long contentLength, boolean done) {
    }

    public void onUIFinish(long bytesRead, long contentLength, boolean done) {
    }

    /**
     * 传输出错（在调用线程）
     */
    public void onFailed(Object tag) {
    }
}
