/*
 * OkHttp callback that writes a download to one fixed file and reports the outcome to a
 * TransactionListener on the main thread. It shares TransactionOkHttpDownloadHandler.writeTo, so a
 * temp file is renamed onto the target and removed on failure. Unlike that class, the request tag
 * is ignored and only the tag-less listener methods are called. Each path first drops the
 * request's string form from BaseNetCenter.reqs.
 */
package com.alvolio.music.common.net;

import android.os.Handler;
import android.os.Looper;

import com.alvolio.music.base.BaseNetCenter;
import com.alvolio.music.common.constants.G;
import com.alvolio.music.common.exception.NetWorkException;
import com.dalvovel.utils.MyLogUtil;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;

/**
 * 带进度下载的 OkHttp Callback：响应体写到 filePath（相对路径在 G.APP_MUSIC 下），
 * 完成后在主线程回调 onSuccess(文件路径)，失败回调 onFailure(-1)。进度由 OkHttpNetCenter 报告。
 */
public class TransactionOkHttpProgressDownloadHandler implements Callback {

    public static final String TAG = "TransactionOkHttpProgressDownloadHandler";

    private final Handler mDelivery = new Handler(Looper.getMainLooper());

    private final TransactionListener mTransactionListener;

    private final File file;

    public TransactionOkHttpProgressDownloadHandler(TransactionListener transactionListener, String filePath) {
        mTransactionListener = transactionListener;
        File f = new File(filePath);
        // Resolved once here: "a/b.mp3" becomes G.APP_MUSIC/a/b.mp3, while an absolute path is
        // used as given.
        file = f.isAbsolute() ? f : new File(G.APP_MUSIC, filePath);
    }

    @Override
    public void onFailure(Request request, final IOException e) {
        MyLogUtil.e(TAG, e.getLocalizedMessage() + "\n" + request.toString());
        BaseNetCenter.reqs.remove(request.toString());
        // An IOException that is already a NetWorkException is passed through unchanged; any other
        // is wrapped with code -1.
        deliverFailure(e instanceof NetWorkException ? (NetWorkException) e : new NetWorkException(-1, e));
    }

    @Override
    public void onResponse(Response response) throws IOException {
        BaseNetCenter.reqs.remove(response.request().toString());
        // A non-2xx reply closes the body unread and reports -1 with the HTTP status in the cause.
        if (!response.isSuccessful()) {
            response.body().close();
            deliverFailure(new NetWorkException(-1, new IOException("HTTP " + response.code())));
            return;
        }
        try {
            TransactionOkHttpDownloadHandler.writeTo(response.body().byteStream(), file);
        } catch (IOException e) {
            deliverFailure(new NetWorkException(-1, e));
            return;
        }
        // Taken after a successful rename, so the listener always gets the absolute path of a
        // complete file.
        final String path = file.getAbsolutePath();
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                mTransactionListener.onSuccess(path);
            }
        });
    }

    private void deliverFailure(final NetWorkException e) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                mTransactionListener.onFailure(e);
            }
        });
    }
}
