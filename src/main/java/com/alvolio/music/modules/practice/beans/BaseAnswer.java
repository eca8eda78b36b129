/*
 * Holds the numbered-notation and staff score image paths and moves them through a Parcel, reading
 * them in the same order they are written.
 */
package com.alvolio.music.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 所有题目答案（题目素材）的基类：简谱图和五线谱图。由题目的answer字段（JSON）解析而来。
 */
public class BaseAnswer implements Parcelable {
    /**
     * 简谱图片
     */
    public String jp_music_pic;
    /**
     * 五线谱图片
     */
    public String wx_music_pic;

    protected BaseAnswer(Parcel in) {
        // jp_music_pic must come first here, as it does in writeToParcel.
        jp_music_pic = in.readString();
        wx_music_pic = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jp_music_pic);
        dest.writeString(this.wx_music_pic);
    }
}
