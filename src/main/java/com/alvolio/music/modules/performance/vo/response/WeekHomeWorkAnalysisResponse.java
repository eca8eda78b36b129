/*
 * Weekend homework score with each question's response, nested by subject, then question type,
 * then question.
 */
package com.alvolio.music.modules.performance.vo.response;

import com.alvolio.music.base.CallbackBaseResponse;
import com.alvolio.music.modules.performance.beans.PracticeAnalysisBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 周末作业成绩：各题作答情况，科目(stype) -> 题型 -> 题目
 */
public class WeekHomeWorkAnalysisResponse extends CallbackBaseResponse {
    /**
     * This outer field is null unless assigned, while the map inside Data starts empty; callers
     * reach the questions through data.data.
     */
    public Data data;

    public static class Data {
        public LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> data = new LinkedHashMap<>();
    }
}
