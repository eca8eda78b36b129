/*
 * High-pitch imitation material with no fields beyond those of BaseSingAnswer.
 */
package com.alvolio.music.modules.practice.beans;

import android.os.Parcel;

/**
 * 高音模唱：范唱background_file，从start秒唱到end秒。
 */
public class TheHighAnswer extends BaseSingAnswer {
    protected TheHighAnswer(Parcel in) {
        super(in);
    }
}
