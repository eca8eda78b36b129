/*
 * Carries a result code, a message and a nested data object that holds student_id as text; data is
 * null when the response has none.
 */
package com.alvolio.music.vo;

/**
 * 兼容账号检查（/api2/compatibleStudentAccount）的结果：code 为 0 且 student_id 大于 0 时账号可用。
 */
public class CompatibleStudentAccountResponse {

    public int code;
    public String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as a String, so callers must parse it before comparing it with 0.
         */
        private String student_id;

        public String getStudent_id() {
            return student_id;
        }
    }
}
