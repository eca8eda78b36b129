/*
 * Downloads url to fileName, reporting progress to progressListener and the outcome to
 * transactionListener.
 */
package com.alvolio.music.interfaces;

import com.edu.zafu.coreprogress.listener.ProgressListener;
import com.alvolio.music.common.net.TransactionListener;

/**
 * 带进度的文件下载
 */
public interface IDownloadModel {
    void download(String url, String fileName, ProgressListener progressListener, TransactionListener transactionListener);
}
