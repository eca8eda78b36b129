/*
 * Carries an accompaniment singing question's material through a Parcel, adding banzou_file after
 * the fields that BaseSingAnswer handles.
 */
package com.alvolio.music.modules.practice.beans;

import android.os.Parcel;

/**
 * 伴奏演唱：背景音乐background_file，伴奏banzou_file，从start秒唱到end秒。
 */
public class AccompanimentAnswer extends BaseSingAnswer {
    protected AccompanimentAnswer(Parcel in) {
        // The base fields are read first and banzou_file last, matching the write order in
        // writeToParcel; changing only one of the two orders would put the strings into the wrong
        // fields.
        super(in);
        banzou_file = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(banzou_file);
    }

    public static final Creator<AccompanimentAnswer> CREATOR = new Creator<AccompanimentAnswer>() {
        @Override
        public AccompanimentAnswer createFromParcel(Parcel in) {
            return new AccompanimentAnswer(in);
        }

        @Override
        public AccompanimentAnswer[] newArray(int size) {
            return new AccompanimentAnswer[size];
        }
    };

    public String banzou_file;
}
