/*
 * Plain holder built when a question audio is found on disk or described for download; the short
 * constructor leaves rhythm_file and bpm null.
 */
package com.alvolio.music.modules.practice.beans;

/**
 * 一个题目音频文件：网络地址、保存在G.APP_MUSIC下的文件名和所属题型；节奏题另有节奏谱和速度。
 */
public class DownloadBean {
    public String url;
    public String fileName;
    public String rhythm_file;
    public String bpm;
    public int type;

    public DownloadBean(String url, String fileName, int type) {
        this.url = url;
        this.fileName = fileName;
        this.type = type;
    }

    public DownloadBean(String url, String fileName, String rhythm_file, String bpm, int type) {
        // Chains to the three-argument constructor so that url, fileName and type are set in one
        // place.
        this(url, fileName, type);
        this.rhythm_file = rhythm_file;
        this.bpm = bpm;
    }
}
