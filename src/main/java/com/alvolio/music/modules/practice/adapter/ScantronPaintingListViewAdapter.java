/*
 * Supplies the painting-question answer sheet by overriding two hooks of ScantronListViewAdapter:
 * one gives each row's grouping key and one gives each row's title. The constructor passes the
 * context and the type-to-questions map straight to that base class.
 */
package com.alvolio.music.modules.practice.adapter;

import android.content.Context;

import com.alvolio.music.modules.practice.beans.PracticeBean;
import com.alvolio.music.modules.practice.beans.PracticeTypeConstants;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 绘画题答题卡：题型编号1至4（单选、多选、判断、连线）各一行，题型不合并。
 */
public class ScantronPaintingListViewAdapter extends ScantronListViewAdapter {

    public ScantronPaintingListViewAdapter(Context context, LinkedHashMap<Integer, ArrayList<PracticeBean>> questions) {
        super(context, questions);
    }

    /**
     * The key is the question type itself, so no two types ever share a row key.
     */
    @Override
    protected int rowKey(int questionType) {
        return questionType;
    }

    /**
     * Any type other than the four painting constants gets an empty title rather than null.
     */
    @Override
    protected String rowTitle(int rowKey) {
        switch (rowKey) {
            case PracticeTypeConstants.PAINTING_SINGLE:
                return PracticeTypeConstants.PAINTING_SINGLE_STR;
            case PracticeTypeConstants.PAINTING_MULTI:
                return PracticeTypeConstants.PAINTING_MULTI_STR;
            case PracticeTypeConstants.PAINTING_JUDGE:
                return PracticeTypeConstants.PAINTING_JUDGE_STR;
            case PracticeTypeConstants.PAINTING_LIGATURE:
                return PracticeTypeConstants.PAINTING_LIGATURE_STR;
            default:
                return "";
        }
    }
}
