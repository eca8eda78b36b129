/*
 * OkHttp callback that saves a download to disk and reports the outcome to a TransactionListener
 * on the main thread. OkHttp calls onFailure or onResponse on its own thread; both first drop the
 * request's string form from BaseNetCenter.reqs. A response is streamed through writeTo into a
 * temporary file that is then renamed onto the target, and the path or a NetWorkException with
 * code -1 is posted through mDelivery. The request tag decides which listener overload runs, and a
 * BaseTag tag is marked downloaded on success.
 */
package com.alvolio.music.common.net;

import android.os.Handler;
import android.os.Looper;

import com.alvolio.music.base.BaseActivity;
import com.alvolio.music.base.BaseNetCenter;
import com.alvolio.music.common.constants.G;
import com.alvolio.music.common.exception.NetWorkException;
import com.dalvovel.utils.MyLogUtil;
import com.dalvovel.utils.StringUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 下载文件的 OkHttp Callback：把响应体写进文件，成功时在主线程把文件路径交给
 * TransactionListener.onSuccess，失败时删掉半截文件并回调 onFailure(-1)。
 * folderOrFileName 是绝对路径时当作目录（文件名取自 url），否则当作 G.APP_MUSIC 下的文件名。
 */
public class TransactionOkHttpDownloadHandler implements Callback {

    public static final String TAG = "TransactionOkHttpDownloadHandler";

    /**
     * Bound to the main looper, so every listener callback is posted to the UI thread rather than
     * run on OkHttp's worker thread.
     */
    private final Handler mDelivery = new Handler(Looper.getMainLooper());

    private final TransactionListener mTransactionListener;

    private final String folderOrFileName;

    /**
     * When set, this url rather than the request's own url supplies the file name in targetFile.
     */
    private String url;

    public TransactionOkHttpDownloadHandler(TransactionListener transactionListener, String folderOrFileName) {
        mTransactionListener = transactionListener;
        this.folderOrFileName = folderOrFileName;
    }

    /**
     * Package-private; must be called before the response arrives to affect the file name.
     */
    void setUrl(String url) {
        this.url = url;
    }

    /**
     * 下载的目标文件
     */
    File targetFile(String requestUrl) {
        // The url from setUrl wins over the request url; only the name returned by
        // StringUtils.getHttpFileName is used.
        String name = StringUtils.getHttpFileName(url != null ? url : requestUrl);
        // A leading separator means a directory: "/x/y" gives /x/y/<name>. Otherwise "song.mp3"
        // gives G.APP_MUSIC/song.mp3, and null or "" gives G.APP_MUSIC/<name>.
        if (folderOrFileName != null && folderOrFileName.startsWith(File.separator)) {
            return new File(folderOrFileName, name);
        }
        return new File(G.APP_MUSIC, StringUtils.isEmpty(folderOrFileName) ? name : folderOrFileName);
    }

    @Override
    public void onFailure(final Request request, final IOException e) {
        MyLogUtil.e(TAG, e.getLocalizedMessage() + "\n" + request.toString());
        BaseNetCenter.reqs.remove(request.toString());
        // An IOException that is already a NetWorkException is passed through unchanged; any other
        // is wrapped with code -1.
        deliverFailure(request.tag(), e instanceof NetWorkException ? (NetWorkException) e : new NetWorkException(-1, e));
    }

    @Override
    public void onResponse(Response response) throws IOException {
        Request request = response.request();
        BaseNetCenter.reqs.remove(request.toString());
        File file = targetFile(request.urlString());
        // A non-2xx reply closes the body unread and reports -1 with the HTTP status in the cause,
        // e.g. "HTTP 404".
        if (!response.isSuccessful()) {
            response.body().close();
            deliverFailure(request.tag(), new NetWorkException(-1, new IOException("HTTP " + response.code())));
            return;
        }
        try {
            writeTo(response.body().byteStream(), file);
        } catch (IOException e) {
            deliverFailure(request.tag(), new NetWorkException(-1, e));
            return;
        }
        // Reached only after writeTo finished the rename, so the path points at a complete file.
        deliverSuccess(request.tag(), file.getAbsolutePath());
    }

    /**
     * 先写临时文件，写完再改名，中途失败不会留下半截文件。
     */
    static void writeTo(InputStream in, File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // For /a/b.mp3 the bytes go to /a/b.mp3.tmp first; the target is only replaced by the
        // rename at the end.
        File tmp = new File(file.getPath() + ".tmp");
        try {
            OutputStream out = new FileOutputStream(tmp);
            try {
                // Copies in 8 KB chunks until read returns -1; both streams are closed even if a
                // read or write throws.
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            // The old file is deleted first because File.renameTo onto an existing file is
            // platform-dependent and may fail.
            if (file.exists()) {
                file.delete();
            }
            if (!tmp.renameTo(file)) {
                throw new IOException("cannot write " + file);
            }
        } finally {
            // Removes the temporary file whenever copying or renaming failed, leaving no partial
            // download behind.
            if (tmp.exists()) {
                tmp.delete();
            }
            in.close();
        }
    }

    void deliverSuccess(final Object tag, final String path) {
        // Set on the OkHttp thread before the post, so the flag is already true when the listener
        // runs; failures leave it unchanged.
        if (tag instanceof BaseTag) {
            ((BaseTag) tag).isDownloaded = true;
        }
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                // A BaseActivity tag goes to the tag-less overload; any other tag, including null,
                // is passed along with the path.
                if (tag instanceof BaseActivity) {
                    mTransactionListener.onSuccess(path);
                } else {
                    mTransactionListener.onSuccess(path, tag);
                }
            }
        });
    }

    void deliverFailure(final Object tag, final NetWorkException e) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (tag instanceof BaseActivity) {
                    mTransactionListener.onFailure(e);
                } else {
                    mTransactionListener.onFailure(e, tag);
                }
            }
        });
    }
}
