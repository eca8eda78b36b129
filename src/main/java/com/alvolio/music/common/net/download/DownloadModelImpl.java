/*
 * Forwards a download request, with its progress and completion listeners, to the
 * download-with-progress helper that the base model provides.
 */
package com.alvolio.music.common.net.download;

import com.edu.zafu.coreprogress.listener.ProgressListener;
import com.alvolio.music.base.BaseModel;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.interfaces.IDownloadModel;

public class DownloadModelImpl extends BaseModel implements IDownloadModel{
    @Override
    public void download(String url,final String fileName,ProgressListener progressListener,TransactionListener transactionListener) {

        // The progress listener receives transfer progress, and the transaction listener receives
        // the final result.
        downloadAsycProgress(url,fileName,progressListener,transactionListener);
    }
}
