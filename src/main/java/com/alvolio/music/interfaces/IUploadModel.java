/*
 * Sends a file with progress and outcome callbacks. uploadWithTag attaches a tag object, and
 * cancleTag later uses that tag to cancel the upload, answering through the given cancel listener.
 */
package com.alvolio.music.interfaces;

import com.edu.zafu.coreprogress.listener.ProgressListener;
import com.alvolio.music.common.net.OkHttpNetCenter;
import com.alvolio.music.common.net.TransactionListener;

import java.io.File;

/**
 * 文件上传，可带标记以便之后取消
 */
public interface IUploadModel {
    void upload(File file, ProgressListener progressListener, TransactionListener transactionListener);

    void uploadWithTag(File file, ProgressListener progressListener, TransactionListener transactionListener, Object tag);

    void cancleTag(OkHttpNetCenter.OnTagCalcelListener onTagCalcelListener, Object tag);
}
