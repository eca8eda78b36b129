/*
 * Callbacks a screen implements to learn the results of question audio downloads and local
 * lookups.
 */
package com.alvolio.music.modules.practice.view;

import com.alvolio.music.base.IBaseView;
import com.alvolio.music.modules.practice.beans.DownloadBean;

/**
 * 题目音频的下载结果
 */
public interface IPracticeDownloadView extends IBaseView {
    /**
     * 下载完成，文件在G.APP_MUSIC下，tag的isDownloaded已为true
     */
    void downloadMp3Callback(String url, Object tag);

    /**
     * Receives only the tag, so the screen must identify the failed download from it.
     */
    void downloadMp3ErrorCallback(Object tag);

    /**
     * 查询本地音频的结果；本地没有时downloadBean.fileName为null
     */
    void loadMp3Callback(DownloadBean downloadBean, String tag);
}
