/*
 * Mirrors IUploadModel without the TransactionListener parameters; the tag given to uploadWithTag
 * is the key that cancleUploadTag uses to cancel that upload.
 */
package com.alvolio.music.interfaces;

import com.edu.zafu.coreprogress.listener.ProgressListener;
import com.alvolio.music.common.net.OkHttpNetCenter;

import java.io.File;

/**
 * 文件上传，带标记的上传结果按标记回调
 */
public interface IUploadPresenter {
    void upload(File file, ProgressListener progressListener);

    void uploadWithTag(File file, ProgressListener progressListener, Object tag);

    void cancleUploadTag(OkHttpNetCenter.OnTagCalcelListener onTagCalcelListener, Object tag);
}
