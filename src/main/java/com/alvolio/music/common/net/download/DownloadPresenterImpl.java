/*
 * Presenter that builds its download model in initModel and forwards each download call to that
 * model. On completion, it only logs a message. The file name and progress listener pass through
 * unchanged.
 */
package com.alvolio.music.common.net.download;

import com.edu.zafu.coreprogress.listener.ProgressListener;
import com.alvolio.music.base.BasePresenter;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.interfaces.IDownloadModel;
import com.alvolio.music.interfaces.IDownloadPersenter;
import com.alvolio.music.interfaces.IDownloadView;
import com.dalvovel.utils.MyLogUtil;

public class DownloadPresenterImpl extends BasePresenter<IDownloadView> implements IDownloadPersenter{

    /**
     * This field is assigned only in initModel. download dereferences it, so initModel must have
     * run before any download call.
     */
    private IDownloadModel iDownloadModel;
    public DownloadPresenterImpl(IDownloadView iDownloadView) {
        super(iDownloadView);
    }

    @Override
    public void download(String url, final String fileName,ProgressListener progressListener) {
        // The anonymous listener keeps the base success handling through super and then adds a log
        // line.
        iDownloadModel.download(url, fileName,progressListener,new TransactionListener() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                MyLogUtil.e(TAG, "onSuccess: 下载完成");
            }
        });
    }

    @Override
    public void initModel() {
        iDownloadModel = new DownloadModelImpl();
    }

}
