/*
 * Question analysis for a practice or exam: a flat list of questions with answers and responses.
 * data starts as an empty list, and HomeworkErrorAnalysisResponse reuses this shape by extending
 * the class.
 */
package com.alvolio.music.modules.performance.vo.response;

import com.alvolio.music.base.CallbackBaseResponse;
import com.alvolio.music.modules.practice.beans.PracticeBean;

import java.util.ArrayList;

/**
 * 练习/考试的题目解析：带答案、解析和作答情况的题目列表
 */
public class PracticeErrorQuestionAnalyzeResponse extends CallbackBaseResponse {
    public ArrayList<PracticeBean> data = new ArrayList<>();
}
