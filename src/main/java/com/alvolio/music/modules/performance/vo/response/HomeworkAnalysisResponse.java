package com.alvolio.music.modules.performance.vo.response;

/**
 * 作业成绩分析，结构与考试成绩分析相同
 */
public class HomeworkAnalysisResponse extends PerformanceAnalysisResponse {
}
