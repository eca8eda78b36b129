/*
 * Cooperation singing material; the Parcel constructor only delegates to BaseSingAnswer and reads
 * nothing of its own.
 */
package com.alvolio.music.modules.practice.beans;

import android.os.Parcel;

/**
 * 合作演唱：背景音乐background_file，伴奏banzou_file，从start秒唱到end秒。
 */
public class CooperationAnswer extends BaseSingAnswer {
    protected CooperationAnswer(Parcel in) {
        super(in);
    }

    public String banzou_file;
}
