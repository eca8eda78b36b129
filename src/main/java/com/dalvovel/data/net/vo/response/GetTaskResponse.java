/*
 * Response model for one homework's detail: data holds the ordered question list. Each
 * QuestionsBean carries the question id, HTML stem, type and, for choice questions, whether
 * several answers are allowed and how many options there are.
 */
package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 作业详情（题目列表）
 */
public class GetTaskResponse extends BaseResponse {

    /**
     * Null until filled; getData() returns it unchecked.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Questions in the order they are listed; may be null or empty.
         */
        private List<QuestionsBean> questions;

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        /**
         * Serializable, and every field is a String, boolean or int, so a question can be put into
         * a Bundle or Intent extra as a whole.
         */
        public static class QuestionsBean implements Serializable {
            /** 题目id */
            private String id;
            /** 题干（html） */
            private String title;
            /** 题型id */
            private String question_type;
            /** 题型名称 */
            private String question_type_name;
            /** 是否客观题（选择题） */
            private boolean question_type_is_objective;
            /** 是否多选 */
            private boolean is_multi_choice;
            /** 选项个数 */
            private int option_num;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getQuestion_type() {
                return question_type;
            }

            public String getQuestion_type_name() {
                return question_type_name;
            }

            public boolean isQuestion_type_is_objective() {
                return question_type_is_objective;
            }

            /**
             * The getter keeps the field's own name instead of an isXxx form.
             */
            public boolean is_multi_choice() {
                return is_multi_choice;
            }

            public int getOption_num() {
                return option_num;
            }
        }
    }
}
