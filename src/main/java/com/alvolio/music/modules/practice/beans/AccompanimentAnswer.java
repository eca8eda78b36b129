package com.alvolio.music.modules.practice.beans;

import android.os.Parcel;

/**
 * 伴奏演唱：背景音乐background_file，伴奏banzou_file，从start秒唱到end秒。
 */
public class AccompanimentAnswer extends BaseSingAnswer {
    protected AccompanimentAnswer(Parcel in) {
        super(in);
    }

    public String banzou_file;
}
