/*
 * Downloads question audio through the model and checks G.APP_MUSIC for files already fetched.
 * Lookups run on a fresh thread and post their result back through a main-looper Handler; download
 * results go from the model's listener straight to the view.
 */
package com.alvolio.music.modules.practice.presenter;

import android.os.Handler;
import android.os.Looper;

import com.alvolio.music.base.BasePresenter;
import com.alvolio.music.common.constants.G;
import com.alvolio.music.common.exception.NetWorkException;
import com.alvolio.music.common.net.BaseTag;
import com.alvolio.music.common.net.OkHttpNetCenter;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.modules.practice.beans.DownloadBean;
import com.alvolio.music.modules.practice.model.IPracticeModel;
import com.alvolio.music.modules.practice.model.PracticeModelImpl;
import com.alvolio.music.modules.practice.view.IPracticeDownloadView;
import com.alvolio.music.modules.practice.vo.request.LoadMp3Request;
import com.alvolio.music.utils.StringUtils;

import java.io.File;

/**
 * 题目音频存放在G.APP_MUSIC下，文件名取自网络地址。
 */
public class PracticeDownloadPresenterImpl extends BasePresenter<IPracticeDownloadView> implements IPracticeDownloadPresenter {
    private IPracticeModel iPracticeModel;
    /**
     * Bound to the main looper, so the view callbacks from mp3exists run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public PracticeDownloadPresenterImpl(IPracticeDownloadView view) {
        super(view);
    }

    @Override
    public void initModel() {
        // Built with the no-view constructor of PracticeModelImpl.
        iPracticeModel = new PracticeModelImpl();
    }

    @Override
    public void downloadMp3New(String url, BaseTag tag) {
        iPracticeModel.downloadMp3(url, new TransactionListener() {
            @Override
            public void onSuccess(String path, Object tag) {
                mView.downloadMp3Callback(((BaseTag) tag).url, tag);
            }

            @Override
            public void onFailure(NetWorkException e, Object tag) {
                mView.downloadMp3ErrorCallback(tag);
            }
        }, tag);
    }

    @Override
    public void cancleTag(OkHttpNetCenter.OnTagCalcelListener onTagCalcelListener, BaseTag tag) {
        iPracticeModel.cancleTag(onTagCalcelListener, tag);
    }

    @Override
    public DownloadBean mp3existsSync(LoadMp3Request loadMp3Request, String url) {
        // If getHttpFileName yields an empty name, there is no disk lookup and the result is null.
        String fileName = StringUtils.getHttpFileName(url);
        if (!StringUtils.isEmpty(fileName) && new File(G.APP_MUSIC + File.separator + fileName).exists()) {
            // A found file is returned with the original url and the request's type.
            return new DownloadBean(url, fileName, loadMp3Request.type);
        }
        return null;
    }

    @Override
    public void mp3exists(final LoadMp3Request loadMp3Request, final String url) {
        // Each call starts its own thread, so many lookups at once mean as many threads.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DownloadBean found = mp3existsSync(loadMp3Request, url);
                // A miss becomes a bean with a null fileName, so the view always gets a non-null
                // bean and must check fileName instead.
                final DownloadBean result = found != null ? found : new DownloadBean(url, null, loadMp3Request.type);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The url is passed as the second argument, which the view interface names
                        // tag.
                        mView.loadMp3Callback(result, url);
                    }
                });
            }
        }).start();
    }
}
