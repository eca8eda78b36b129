/*
 * Parameter holder for a local audio lookup; it keeps a Context reference, and
 * PracticeDownloadPresenterImpl copies its type into the resulting DownloadBean.
 */
package com.alvolio.music.modules.practice.vo.request;

import android.content.Context;

/**
 * 查询一个题目音频是否已下载到本地
 */
public class LoadMp3Request {
    public Context context;
    public String url;
    /**
     * 题型
     */
    public int type;
    /**
     * 音频种类
     */
    public int musicType;

    public LoadMp3Request(Context context, String url, int type, int musicType) {
        this.context = context;
        this.url = url;
        this.type = type;
        this.musicType = musicType;
    }
}
