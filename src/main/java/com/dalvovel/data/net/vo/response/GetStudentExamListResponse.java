/*
 * All-exam list for a student, reached through getData().getList(). Each ListBean describes one
 * exam: name, time, room size, subject count, total score, the subject ids sat and a
 * missed-subject count. It also holds one AnswerSheetBean per subject, matched by subject_id.
 * Unlike the other exam responses, these beans have setters, so entries can be built or edited in
 * code; room_number and miss have setters but no getters.
 */
package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;

import java.util.List;

/**
 * 学生的全部考试列表，每场考试带所考科目和各科答题卡。
 */
public class GetStudentExamListResponse extends BaseResponse {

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
            private String exam_id;
            private String name;
            /** 考试时间（秒） */
            private String create_time;
            /** 班级人数 */
            private String room_number;
            /**
             * subject_cnt is an int while subject_id is a list, and nothing here keeps the count
             * equal to the list size.
             */
            private int subject_cnt;
            /** 总分 */
            private double score;
            /**
             * Strings, as is AnswerSheetBean.subject_id, so the two compare with equals.
             * GetStudentSingleSubjectExamListResponse uses an int for a field of the same name.
             */
            private List<String> subject_id;
            /** 缺考科目数 */
            private int miss;
            private List<AnswerSheetBean> answer_sheet;

            public String getExam_id() {
                return exam_id;
            }

            public void setExam_id(String exam_id) {
                this.exam_id = exam_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns the raw seconds as a string. Parse it and multiply by 1000 to get
             * milliseconds; for example, 100 becomes 100000.
             */
            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setRoom_number(String room_number) {
                this.room_number = room_number;
            }

            public int getSubject_cnt() {
                return subject_cnt;
            }

            public void setSubject_cnt(int subject_cnt) {
                this.subject_cnt = subject_cnt;
            }

            /**
             * A double rather than a string, so it can be summed or compared without parsing.
             */
            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public List<String> getSubject_id() {
                return subject_id;
            }

            public void setSubject_id(List<String> subject_id) {
                this.subject_id = subject_id;
            }

            public void setMiss(int miss) {
                this.miss = miss;
            }

            public List<AnswerSheetBean> getAnswer_sheet() {
                return answer_sheet;
            }

            public void setAnswer_sheet(List<AnswerSheetBean> answer_sheet) {
                this.answer_sheet = answer_sheet;
            }

            /**
             * One subject's sheet within this exam. Find the one for a subject by comparing
             * subject_id, then split answer_sheet on commas to get its pages.
             */
            public static class AnswerSheetBean {
                private String subject_id;
                /** 答题卡图片，多页时以逗号分隔 */
                private String answer_sheet;
                private String zoom;

                public String getSubject_id() {
                    return subject_id;
                }

                public void setSubject_id(String subject_id) {
                    this.subject_id = subject_id;
                }

                public String getAnswer_sheet() {
                    return answer_sheet;
                }

                public void setAnswer_sheet(String answer_sheet) {
                    this.answer_sheet = answer_sheet;
                }

                public String getZoom() {
                    return zoom;
                }

                public void setZoom(String zoom) {
                    this.zoom = zoom;
                }
            }
        }
    }
}
