/*
 * Upload model that sends files to the single URLs.UPLOAD endpoint through the base model's upload
 * helpers. The tagged variant attaches a tag to the request, and cancleTag later uses that tag to
 * cancel that specific request and report the result through the listener.
 */
package com.alvolio.music.common.net.upload;

import com.edu.zafu.coreprogress.listener.ProgressListener;
import com.alvolio.music.base.BaseModel;
import com.alvolio.music.common.net.OkHttpNetCenter;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.common.net.URLs;
import com.alvolio.music.interfaces.IUploadModel;

import java.io.File;

public class UploadModelImpl extends BaseModel implements IUploadModel {
    @Override
    public void upload(File file, ProgressListener progressListener, TransactionListener transactionListener) {
        // This overload passes no tag, so it cannot be cancelled by tag later.
        upload(file, URLs.UPLOAD,progressListener,transactionListener);
    }

    @Override
    public void uploadWithTag(File file, ProgressListener progressListener, TransactionListener transactionListener,Object tag) {
        upload(file,URLs.UPLOAD,progressListener,transactionListener,tag);
    }

    @Override
    public void cancleTag(OkHttpNetCenter.OnTagCalcelListener onTagCalcelListener, Object tag) {
        // The tag must be the same object that was passed to uploadWithTag.
        cancleSpecifiedRequestTag(onTagCalcelListener, tag);
    }
}
