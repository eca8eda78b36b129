/*
 * Base class for data-layer models that wraps the OkHttpNetCenter singleton. Every call wraps the
 * caller's TransactionListener in a handler: a string handler for get, post and upload, and a
 * download handler that is given a path for downloads. Only get and post show a progress dialog on
 * the optional IBaseView first, and this class never hides it. Headers are set on the shared
 * singleton, so they affect requests from every model.
 */
package com.alvolio.music.base;

import com.edu.zafu.coreprogress.listener.ProgressListener;
import com.alvolio.music.common.net.OkHttpNetCenter;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.common.net.TransactionOkHttpDownloadHandler;
import com.alvolio.music.common.net.TransactionOkHttpProgressDownloadHandler;
import com.alvolio.music.common.net.TransactionOkHttpStringHandler;
import com.dalvovel.utils.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseModel {

    protected final String TAG = getClass().getSimpleName();

    /**
     * Ui interaction callback interface, through use The Ui layer can update Progress Bar, dialog and so on
     */
    protected IBaseView iBaseView;


    /**
     * With no view attached, get and post run without showing a progress dialog.
     */
    protected BaseModel() {

    }

    protected BaseModel(IBaseView iBaseView) {
        this.iBaseView = iBaseView;
    }

    /**
     * A GET without parameters, sent with an empty map.
     */
    public void get(String url, TransactionListener transactionListener) {
        get(url, new HashMap<>(), transactionListener);
    }

    public <T extends BaseRequest> void get(String url, T t, TransactionListener transactionListener) {
        if (null != iBaseView) {
            // Shows a fixed waiting message before dispatch; hiding it is left to the listener or
            // the view.
            iBaseView.showProgress("网络请求中...请稍等");
        }
        OkHttpNetCenter.getInstance().get(url, t, new TransactionOkHttpStringHandler(transactionListener));
    }

    public void get(String url, Map<String, String> params, TransactionListener transactionListener) {
        if (null != iBaseView) {
            iBaseView.showProgress("网络请求中...请稍等");
        }
        OkHttpNetCenter.getInstance().get(url, params, new TransactionOkHttpStringHandler(transactionListener));
    }

    public <T extends BaseRequest> void post(String url, T t, TransactionListener transactionListener) {
        if (null != iBaseView) {
            iBaseView.showProgress("网络请求中...请稍等");
        }
        OkHttpNetCenter.getInstance().post(url, t, new TransactionOkHttpStringHandler
                (transactionListener));
    }

    /**
     * Downloads and uploads show no progress dialog; the handler receives the folder path where
     * the other overloads pass a file path or file name.
     */
    public void download(String url, String folderPath, TransactionListener transactionListener) {
        OkHttpNetCenter.getInstance().downloadAsyn(url,
                new TransactionOkHttpDownloadHandler(transactionListener, folderPath));
    }

    public void downloadWithTag(String url, String folderPath, TransactionListener transactionListener, Object
            tag) {
        OkHttpNetCenter.getInstance().downloadAsynWithTag(url,
                new TransactionOkHttpDownloadHandler(transactionListener, folderPath), tag);
    }

    /**
     * Passes the file name taken from the URL's last path segment in the position where the other
     * overload passes folderPath.
     */
    public void downloadWithTag(String url, TransactionListener transactionListener, Object
            tag) {
        OkHttpNetCenter.getInstance().downloadAsynWithTag(url,
                new TransactionOkHttpDownloadHandler(transactionListener, StringUtils.getHttpFileName(url)), tag);
    }

    /**
     * Byte progress goes to progressListener through the net center, and completion goes through
     * the handler built with filePath.
     */
    public void downloadAsycProgress(String url, String filePath, ProgressListener
            progressListener, TransactionListener
                                             transactionListener) {
        OkHttpNetCenter.getInstance().download(url, progressListener, new TransactionOkHttpProgressDownloadHandler
                (transactionListener, filePath));
    }


    /**
     * The header sits on the singleton, so it applies to later requests from every model until
     * removeHeader is called.
     */
    public void setHeader(String header, String value) {
        OkHttpNetCenter.getInstance().setHeader(header, value);
    }

    public void removeHeader(String header) {
        OkHttpNetCenter.getInstance().removeHeader(header);
    }

    public void upload(File file, String uploadUrl, ProgressListener progressListerner, TransactionListener
            transactionListener) {
        OkHttpNetCenter.getInstance().upload(file, uploadUrl, progressListerner, new
                TransactionOkHttpStringHandler(transactionListener));
    }

    public void upload(File file, String uploadUrl, ProgressListener progressListerner, TransactionListener
            transactionListener, Object tag) {
        OkHttpNetCenter.getInstance().upload(file, uploadUrl, progressListerner, new
                TransactionOkHttpStringHandler(transactionListener), tag);
    }

    /**
     * Cancels requests registered under the tag, such as those from downloadWithTag or the tagged
     * upload, and reports through the given listener.
     */
    public void cancleSpecifiedRequestTag(OkHttpNetCenter.OnTagCalcelListener onTagCalcelListener, Object
            tag) {
        OkHttpNetCenter.getInstance().cancleTag(onTagCalcelListener, tag);
    }
}
