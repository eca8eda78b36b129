/*
 * Choice and true-false material: the options are kept in a list, and correct holds the answer
 * indices as strings, not ints.
 */
package com.alvolio.music.modules.practice.beans;

import android.os.Parcel;

import java.util.List;

/**
 * 选择题和判断题：选项（文字、图片或音频之一），题目音频为background_file（可以没有）。
 * 解析时correct为正确选项的序号（从1开始）。
 */
public class SingleAnswer extends BaseSingAnswer {
    protected SingleAnswer(Parcel in) {
        super(in);
    }

    public List<Item> options;
    public List<String> correct;

    public static class Item {
        public String text;
        public String image;
        public String audio;
    }
}
