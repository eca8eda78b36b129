/*
 * Receives OkHttp call results and passes them to a TransactionListener on the main thread. Each
 * result first removes its request from BaseNetCenter.reqs, keyed by request.toString(). The
 * request tag then picks the listener overloads: a BaseActivity tag gets the untagged calls, and
 * any other tag is passed back to the listener. An empty body, or a JsonSyntaxException thrown
 * from onSuccess, becomes NetWorkException(-3). An IOException becomes -4 for timeouts or refused
 * connections and -1 otherwise, while a NetWorkException is passed through as is.
 */
package com.alvolio.music.common.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.alvolio.music.base.BaseActivity;
import com.alvolio.music.base.BaseNetCenter;
import com.alvolio.music.common.exception.NetWorkException;
import com.dalvovel.utils.MyLogUtil;
import com.dalvovel.utils.StringUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * OkHttpClient Callback
 */
public class TransactionOkHttpStringHandler implements Callback {
    /**
     * Handler，用于线程间通信
     */
    private Handler mDelivery;

    TransactionListener mTransactionListener;

    public static final String TAG = "TransactionOkHttpStringHandler";

    public TransactionOkHttpStringHandler(TransactionListener transactionListener) {
        // Bound to the main looper, so every listener call runs on the UI thread, whichever OkHttp
        // worker thread delivered the result.
        mDelivery = new Handler(Looper.getMainLooper());

        mTransactionListener = transactionListener;
    }

    /**
     * Used when the request tag is a BaseActivity, so the listener gets no tag.
     */
    void sendResponse(final String responseString) {
        mDelivery.post(new Runnable() {
            public void run() {
                try {
                    if (StringUtils.isEmpty(responseString)) {
                        // A null or empty body never reaches onSuccess and is reported as code -3.
                        mTransactionListener.onFailure(new NetWorkException(-3));
                    } else {
                        mTransactionListener.onSuccess(responseString);
                    }
                } catch (JsonSyntaxException tr) {
                    // The catch surrounds the listener's own onSuccess, so a parse error inside
                    // the listener is turned into a -3 failure that carries the cause.
                    mTransactionListener.onFailure(new NetWorkException(-3, tr));
                }
            }
        });
    }

    void sendResponse(final String responseString, final Object tag) {
        mDelivery.post(new Runnable() {
            public void run() {
                MyLogUtil.d(TAG, "run: " + "\n" + responseString + "\ntag=" + tag);
                try {
                    if (StringUtils.isEmpty(responseString)) {
                        mTransactionListener.onFailure(new NetWorkException(-3), tag);
                    } else {
                        mTransactionListener.onSuccess(responseString, tag);
                    }
                } catch (JsonSyntaxException tr) {
                    // Unlike the untagged variant, this failure does not carry the
                    // JsonSyntaxException as its cause.
                    mTransactionListener.onFailure(new NetWorkException(-3), tag);
                }
            }
        });
    }

    @Override
    public void onFailure(final Request request, final IOException e) {
        MyLogUtil.e(TAG, e.getLocalizedMessage() + "\n" + request.toString());

        // Runs on the OkHttp thread before the post, so the request is already gone from reqs when
        // the listener is called.
        removeCurrentUrlReuest(request.toString());

        mDelivery.post(new Runnable() {
            public void run() {
                // Both branches map errors the same way and differ only in whether request.tag()
                // is passed to the listener.
                if (request.tag() instanceof BaseActivity) {
                    if (e instanceof NetWorkException) {
                        mTransactionListener.onFailure((NetWorkException) e);
                    } else {
                        Throwable localThrowable = e.getCause();
                        // A SocketTimeoutException passed directly as e, or set as its cause,
                        // maps to -4.
                        if (e instanceof SocketTimeoutException
                                || (localThrowable != null && localThrowable instanceof SocketTimeoutException)) {
                            // A SocketTimeoutException thrown directly, or set as the cause, gives
                            // -4. An IOException whose message contains "failed to connect to"
                            // also gives -4. Any other IOException gives -1.
                            mTransactionListener.onFailure(new NetWorkException(-4, e));
                        } else if (e.getLocalizedMessage() != null
                                && e.getLocalizedMessage().contains("failed to connect to")) {
                            // 服务器未响应时,同超时处理
                            mTransactionListener.onFailure(new NetWorkException(-4, e));
                        } else {
                            mTransactionListener.onFailure(new NetWorkException(-1, e));
                        }
                    }
                } else {
                    if (e instanceof NetWorkException) {
                        mTransactionListener.onFailure((NetWorkException) e, request.tag());
                    } else {
                        Throwable localThrowable = e.getCause();
                        if (e instanceof SocketTimeoutException
                                || (localThrowable != null && localThrowable instanceof SocketTimeoutException)) {
                            mTransactionListener.onFailure(new NetWorkException(-4, e),
                                    request.tag());
                        } else if (e.getLocalizedMessage() != null
                                && e.getLocalizedMessage().contains("failed to connect to")) {
                            // 服务器未响应时,同超时处理
                            mTransactionListener.onFailure(new NetWorkException(-4, e),
                                    request.tag());
                        } else {
                            mTransactionListener.onFailure(new NetWorkException(-1, e),
                                    request.tag());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResponse(Response response) throws IOException {
        removeCurrentUrlReuest(response.request().toString());

        // Reads the whole body on the worker thread, since body().string() must not run on the UI
        // thread. The HTTP status is not checked, so any non-empty body goes to onSuccess.
        String string = response.body().string();
        Log.d("XingzhionResponse", string);
        if (response.request().tag() instanceof BaseActivity) {
            sendResponse(string);
        } else {
            sendResponse(string, response.request().tag());
        }
    }

    /**
     * 移除请求，仅限在onResponse()和onFailure()中使用
     */
    private void removeCurrentUrlReuest(String object) {
        // reqs is static and shared, so this removal affects every caller that checks it for
        // pending requests.
        BaseNetCenter.reqs.remove(object);
    }
}
