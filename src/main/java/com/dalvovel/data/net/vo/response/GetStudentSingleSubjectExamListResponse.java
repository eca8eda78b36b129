/*
 * Single-subject exam list read through getData().getList(), with getters only. Each ListBean is
 * one exam carrying that subject's score and a miss flag. The answer_sheet and zoom strings sit
 * directly on each entry rather than in a nested sheet bean as in the all-exam list.
 */
package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;

import java.util.List;

/**
 * 学生某一科目的考试列表，一场考试一条，带该科答题卡。
 */
public class GetStudentSingleSubjectExamListResponse extends BaseResponse {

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
            private int room_number;
            /**
             * room_number and subject_id are ints here, while the all-exam list keeps them as
             * strings. Values from the two responses need converting before they can be compared.
             */
            private int subject_id;
            /** 该科得分 */
            private double score;
            /** 是否缺考：1 缺考 */
            private int miss;
            private String answer_sheet;
            private String zoom;

            public String getExam_id() {
                return exam_id;
            }

            public String getName() {
                return name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getRoom_number() {
                return room_number;
            }

            public int getSubject_id() {
                return subject_id;
            }

            public double getScore() {
                return score;
            }

            public int getMiss() {
                return miss;
            }

            public String getAnswer_sheet() {
                return answer_sheet;
            }

            public String getZoom() {
                return zoom;
            }
        }
    }
}
