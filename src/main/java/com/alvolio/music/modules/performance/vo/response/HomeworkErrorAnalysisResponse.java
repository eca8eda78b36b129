package com.alvolio.music.modules.performance.vo.response;

/**
 * 作业的错题或单题解析，结构与练习的题目解析相同
 */
public class HomeworkErrorAnalysisResponse extends PracticeErrorQuestionAnalyzeResponse {
}
