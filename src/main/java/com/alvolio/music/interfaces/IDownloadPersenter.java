/*
 * Unlike the model, this takes no TransactionListener; only the progress listener is passed in.
 */
package com.alvolio.music.interfaces;

import com.edu.zafu.coreprogress.listener.ProgressListener;

/**
 * 下载文件到指定路径并报告进度
 */
public interface IDownloadPersenter {
    void download(String url, String fileName, ProgressListener progressListener);
}
