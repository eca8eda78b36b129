/*
 * Ranking data for the PK games. The outer class has no members of its own and serves only as the
 * namespace for SchoolRankingBean, which PanioGameAdapter renders and PanioGameBillBean lists.
 * Every field of a row is private and reached through a getter and setter pair.
 */
package com.alvolio.music.modules.pk.bean;

/**
 * 排行榜数据。SchoolRankingBean 是榜单的一行。
 */
public class PKBillboradBean {

    /**
     * 榜单的一行：名次、学生、班级、答对个数与用时（秒）。没有学生 id 的行显示为"更多"。
     */
    public static class SchoolRankingBean {
        /**
         * Kept as text; a null or missing id is the case the rendering code treats specially.
         */
        private String m_student_id;
        /**
         * The only numeric field of a row, so it reads 0 when never set.
         */
        private int ranking;
        private String student_name;
        private String room_name;
        /**
         * Answer count and time are strings, so they must be parsed before any comparison or
         * arithmetic.
         */
        private String correct_num;
        private String used_time;

        public String getM_student_id() {
            return m_student_id;
        }

        public void setM_student_id(String m_student_id) {
            this.m_student_id = m_student_id;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public String getStudent_name() {
            return student_name;
        }

        public void setStudent_name(String student_name) {
            this.student_name = student_name;
        }

        public String getRoom_name() {
            return room_name;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public String getCorrect_num() {
            return correct_num;
        }

        public void setCorrect_num(String correct_num) {
            this.correct_num = correct_num;
        }

        public String getUsed_time() {
            return used_time;
        }

        public void setUsed_time(String used_time) {
            this.used_time = used_time;
        }
    }
}
