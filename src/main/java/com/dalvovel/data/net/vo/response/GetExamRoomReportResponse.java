/*
 * Exam-room report with public fields. exam identifies the exam, all_subject holds whole-exam
 * figures for the class, and subjects holds one entry per subject keyed by subject_id. Every
 * number arrives as a string, so arithmetic such as comparing my_score with avg_score needs
 * parsing first.
 */
package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;

import java.util.List;

/**
 * 考场报告：全科与各科的我的得分、班级平均/最高/最低分和各等级人数。
 */
public class GetExamRoomReportResponse extends BaseResponse {

    public DataBean data;

    public static class DataBean {
        public List<SubjectsBean> subjects;
        public ExamBean exam;
        public AllSubjectBean all_subject;

        public static class ExamBean {
            public String id;
            public String name;
            public String grade;
        }

        public static class AllSubjectBean {
            /** 班级人数 */
            public String room_number;
            /** 满分 */
            public String subject_score;
            public String max_score;
            public String min_score;
            public String avg_score;
            /** A/B/C/D 各等级人数 */
            public String a_cnt;
            public String b_cnt;
            public String c_cnt;
            public String d_cnt;
            public String my_score;
        }

        /**
         * The same figures as AllSubjectBean except room_number, plus subject_id to say which
         * subject the row is for.
         */
        public static class SubjectsBean {
            public String subject_id;
            public String subject_score;
            public String max_score;
            public String min_score;
            public String avg_score;
            public String a_cnt;
            public String b_cnt;
            public String c_cnt;
            public String d_cnt;
            public String my_score;
        }
    }
}
