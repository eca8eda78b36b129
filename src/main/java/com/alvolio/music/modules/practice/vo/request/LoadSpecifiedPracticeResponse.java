/*
 * Parsed result of a practice fetch; questions starts as an empty LinkedHashMap, so it is non-null
 * unless the parser replaces it, and it iterates in insertion order.
 */
package com.alvolio.music.modules.practice.vo.request;

import com.alvolio.music.base.CallbackBaseResponse;
import com.alvolio.music.modules.practice.beans.PracticeBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 按题型取到的练习：练习编号和按题型分组的题目
 */
public class LoadSpecifiedPracticeResponse extends CallbackBaseResponse {
    public Data data;

    public static class Data {
        public String practice_id;
        /**
         * 题型 -> 该题型的题目
         */
        public LinkedHashMap<Integer, ArrayList<PracticeBean>> questions = new LinkedHashMap<>();
    }
}
