/*
 * Response model for the homework list, in which data wraps a list of ListBean rows, one per task.
 * Each row keeps every value as a String, including ids, status, counts and timestamps, so callers
 * must parse numbers themselves.
 */
package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;

import java.util.List;

/**
 * 作业列表
 */
public class GetTaskListResponse extends BaseResponse {

    /**
     * Null until filled, and getData() returns it without a check, so callers must handle a
     * missing data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * May be null or empty when there are no tasks; getList() hands back this same reference.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One task row; status is a String such as "0", "1" or "2", so compare it with equals
         * rather than as a number.
         */
        public static class ListBean {
            private String student_id;
            private String subject_id;
            /** 作业id */
            private String task_id;
            /** 正确率 */
            private String correct_rate;
            /** 0 待完成，1 已提交待批改，2 已批改 */
            private String status;
            /** 状态文字 */
            private String show_status;
            /** 科目名称 */
            private String subject;
            /** 作业名称 */
            private String name;
            /**
             * Number of questions as a String; parse before doing arithmetic or showing a count.
             */
            private String question_count;
            /** 截止时间（秒） */
            private String deadline;
            /** 布置时间（秒） */
            private String created_at;

            public String getStudent_id() {
                return student_id;
            }

            public String getSubject_id() {
                return subject_id;
            }

            public String getTask_id() {
                return task_id;
            }

            public String getCorrect_rate() {
                return correct_rate;
            }

            public String getStatus() {
                return status;
            }

            public String getShow_status() {
                return show_status;
            }

            public String getSubject() {
                return subject;
            }

            public String getName() {
                return name;
            }

            public String getQuestion_count() {
                return question_count;
            }

            /**
             * Seconds as a String, while the CommonUtils formatters take milliseconds, so parse
             * and multiply by 1000 first; the value "60" becomes 60000 ms.
             */
            public String getDeadline() {
                return deadline;
            }

            /**
             * Also seconds, so it needs the same times-1000 conversion as getDeadline() before it
             * is formatted.
             */
            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
