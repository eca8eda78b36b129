/*
 * Harmonica rhythm material with the same extra fields as RhythmAnswer, though each of the two
 * extends only BaseSingAnswer.
 */
package com.alvolio.music.modules.practice.beans;

import android.os.Parcel;

/**
 * 口琴节奏题：背景音乐background_file，节奏谱rhythm_file，速度bpm（每分钟拍数）。
 */
public class RhythmMonicaAnswer extends BaseSingAnswer {
    protected RhythmMonicaAnswer(Parcel in) {
        super(in);
    }

    public String rhythm_file;
    public String bpm;
}
