/*
 * Score of one practice session, with accuracy, time and evaluation kept as strings and questions
 * grouped by type in insertion order.
 */
package com.alvolio.music.modules.performance.vo.response;

import com.alvolio.music.base.CallbackBaseResponse;
import com.alvolio.music.modules.performance.beans.PracticeAnalysisBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 一次练习的成绩：正确率、用时、评价，题目按题型分组（未批改完时题目为空）
 */
public class LoadPracticeRecordResponse extends CallbackBaseResponse {
    /**
     * Has no initializer, unlike questions inside Data, so it stays null unless assigned.
     */
    public Data data;

    public static class Data {
        public String used_time;
        public String practice_accuracy;
        public String analytical;
        // 题型 -> 题目
        public LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> questions = new LinkedHashMap<>();
    }
}
