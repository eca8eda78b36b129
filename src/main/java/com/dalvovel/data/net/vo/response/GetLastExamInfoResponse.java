/*
 * Latest-exam response read through getters only. data combines the exam's identity and
 * all_report, which holds the student's total against the full mark. It also holds report, a list
 * whose entries pair a subject id (ReportBeanX.report) with that subject's answer-sheet images and
 * zoom (ReportBeanX.answer). subject_cnt is a separate int, so nothing here ties it to the size of
 * report.
 */
package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;

import java.util.List;

/**
 * 最近一次考试：考试信息、总分、各科报告及答题卡。
 */
public class GetLastExamInfoResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ExamBean exam;
        /** 全科总分 */
        private AllReportBean all_report;
        /** 各科报告，一科一条 */
        private List<ReportBeanX> report;
        /** 科目数 */
        private int subject_cnt;

        public ExamBean getExam() {
            return exam;
        }

        public AllReportBean getAll_report() {
            return all_report;
        }

        public List<ReportBeanX> getReport() {
            return report;
        }

        public int getSubject_cnt() {
            return subject_cnt;
        }

        public static class ExamBean {
            private String id;
            private String name;
            /** 年级 1~12 */
            private String grade;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getGrade() {
                return grade;
            }
        }

        /**
         * Both values are strings. Showing something like 86 of 100 needs no parsing, but any
         * ratio does.
         */
        public static class AllReportBean {
            /** 我的总分 */
            private String score;
            /** 满分 */
            private String total_score;

            public String getScore() {
                return score;
            }

            public String getTotal_score() {
                return total_score;
            }
        }

        /**
         * Wrapper pairing two beans: report names the subject and answer supplies the images for
         * it. Finding a subject's sheet therefore goes through report.getSubject_id().
         */
        public static class ReportBeanX {
            private ReportBean report;
            private AnswerBean answer;

            public ReportBean getReport() {
                return report;
            }

            public AnswerBean getAnswer() {
                return answer;
            }

            public static class ReportBean {
                private String subject_id;

                public String getSubject_id() {
                    return subject_id;
                }
            }

            /**
             * The same answer_sheet and zoom pair as in the other exam responses. Both are
             * strings, so zoom must be parsed before scaling sheet coordinates.
             */
            public static class AnswerBean {
                /** 答题卡图片，多页时以逗号分隔 */
                private String answer_sheet;
                /** 答题卡坐标到图片像素的缩放 */
                private String zoom;

                public String getAnswer_sheet() {
                    return answer_sheet;
                }

                public String getZoom() {
                    return zoom;
                }
            }
        }
    }
}
