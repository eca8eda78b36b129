/*
 * Declares audio handling for question screens: start or cancel a tagged download, and check local
 * storage either on the calling thread or asynchronously.
 */
package com.alvolio.music.modules.practice.presenter;

import com.alvolio.music.common.net.BaseTag;
import com.alvolio.music.common.net.OkHttpNetCenter;
import com.alvolio.music.modules.practice.beans.DownloadBean;
import com.alvolio.music.modules.practice.vo.request.LoadMp3Request;

/**
 * 题目音频的下载和本地查询
 */
public interface IPracticeDownloadPresenter {
    /**
     * 下载到G.APP_MUSIC，tag用于区分回调和取消
     */
    void downloadMp3New(String url, BaseTag tag);

    /**
     * Pass the tag that was used for downloadMp3New.
     */
    void cancleTag(OkHttpNetCenter.OnTagCalcelListener onTagCalcelListener, BaseTag tag);

    /**
     * 本地已有该音频时返回它，否则返回null
     */
    DownloadBean mp3existsSync(LoadMp3Request loadMp3Request, String url);

    /**
     * 在后台查询本地音频，结果经loadMp3Callback交回
     */
    void mp3exists(LoadMp3Request loadMp3Request, String url);
}
