/*
 * Holds the per-question analysis list of a reviewed exercise set, where each ReviewAnalysis keeps
 * one question's text, options, correct and uploaded answers, explanation, timing and favourite
 * flag.
 */
package com.alvolio.music.modules.performance.vo.response;

import com.alvolio.music.base.CallbackBaseResponse;

import java.util.ArrayList;

public class ReviewErrorAnalysisResponse extends CallbackBaseResponse {

    public ArrayList<ReviewAnalysis> data;
    /**
     * An inner, non-static class, so each ReviewAnalysis instance is tied to an enclosing response
     * instance.
     */
    public class ReviewAnalysis{
        public String id ; //分析标识
        public int stype ; //题目类型
        public String content ; //内容
        public String question_answer ; // 答案选项
        public String answer ; //正确答案
        public String answer_parse ; //答案解析
        public String answer_range ; //答案范围
        public String accuracy ; // （正确率）
        public String used_time ; // （用时）
        public String upload_answer ; //	（上传答案）
        public String correct ; // 是否正确
        public String question_type ; // 习题类型
        public String review_id ;
        public String qid ;
        public String knowledge_article ;
        public int is_favorite ;
    }
}
