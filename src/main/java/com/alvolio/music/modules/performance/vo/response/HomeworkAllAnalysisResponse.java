/*
 * Response holding every question of a homework, nested by subject and then question type.
 * LinkedHashMap keeps keys in insertion order, and data starts as an empty map.
 */
package com.alvolio.music.modules.performance.vo.response;

import com.alvolio.music.base.CallbackBaseResponse;
import com.alvolio.music.modules.practice.beans.PracticeBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 作业全部题目的解析：科目(stype) -> 题型 -> 题目
 */
public class HomeworkAllAnalysisResponse extends CallbackBaseResponse {
    public LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> data = new LinkedHashMap<>();
}
