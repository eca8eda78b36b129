/*
 * Per-question analysis of a student's homework: data is a list with one DataBean per question,
 * pairing the student's score and answer with the class average, the correct answer and the HTML
 * explanation.
 */
package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 学生作业分析：每题一条
 */
public class StudentTaskAnalyzeResponse extends BaseResponse {

    /**
     * Declared as ArrayList rather than List, so the list itself is Serializable and can go
     * straight into a Bundle; may be null.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    /**
     * Serializable so a single question's analysis can be passed between screens.
     */
    public static class DataBean implements Serializable {
        /** 题目id */
        private String question_id;
        /** 题干（html） */
        private String title;
        private String question_type_name;
        /**
         * Selects how my_answer reads: option letters when true, comma-separated image URLs
         * otherwise.
         */
        private boolean question_type_is_objective;
        /** 我的得分率 0-100，未批改为空 */
        private String score;
        /** 班级平均得分率 */
        private String class_score;
        /** 我的答案：选择题为选项，其它为图片地址（逗号分隔） */
        private String my_answer;
        /** 正确答案 */
        private String answer;
        /** 解析（html） */
        private String analysis;

        public String getQuestion_id() {
            return question_id;
        }

        public String getTitle() {
            return title;
        }

        public String getQuestion_type_name() {
            return question_type_name;
        }

        public boolean isQuestion_type_is_objective() {
            return question_type_is_objective;
        }

        public String getScore() {
            return score;
        }

        public String getClass_score() {
            return class_score;
        }

        public String getMy_answer() {
            return my_answer;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAnalysis() {
            return analysis;
        }
    }
}
