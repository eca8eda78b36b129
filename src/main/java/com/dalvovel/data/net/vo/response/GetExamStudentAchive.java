/*
 * Classmates' scores for one exam, read through getters only: data holds a list of entries, each
 * with a student id, a name and a score. total_score is a string, so any ranking done on the
 * client needs it parsed. Nothing here sorts the list, so its order is the order in which it was
 * filled.
 */
package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;

import java.util.List;

/**
 * 同学成绩：一次考试（全科或单科）全班学生的得分，按名次排列。
 */
public class GetExamStudentAchive extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String student_id;
            private String name;
            /** 得分 */
            private String total_score;

            public String getStudent_id() {
                return student_id;
            }

            public String getName() {
                return name;
            }

            public String getTotal_score() {
                return total_score;
            }
        }
    }
}
