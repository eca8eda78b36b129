/*
 * Answer for a matching question: correct holds the expected answers and options holds groups of
 * choices, each choice given as text, image or audio.
 */
package com.alvolio.music.modules.practice.beans;

import android.os.Parcel;

import java.util.List;

public class LigatureAnswer extends BaseAnswer {
    protected LigatureAnswer(Parcel in) {
        super(in);
    }

    public List<String> correct;
    public List<List<OptionsBean>> options;

    public static class OptionsBean {
        public String text;
        public String image;
        public String audio;

    }
}
