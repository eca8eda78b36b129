/*
 * Parsed from JSON. questions keeps the subject and type keys in JSON order, because LinkedHashMap
 * preserves insertion order, matching LoadPracticesResponse.Data.
 */
package com.alvolio.music.modules.simulation.vo.response;

import com.alvolio.music.base.CallbackBaseResponse;
import com.alvolio.music.modules.practice.beans.PracticeBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 一套试卷的题目：科目(stype) -> 题型 -> 题目
 */
public class LoadPracticeBeanResponse extends CallbackBaseResponse {
    public int paper_id;
    public LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> questions = new LinkedHashMap<>();
}
