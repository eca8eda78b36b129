/*
 * Login result model with public fields and no getters: data holds the account id, role type and
 * avatar, and, for student accounts, the nested student and school records. Every nested class is
 * Serializable, so the whole result can be kept in BaseApplication.sStudentLoginResponse or passed
 * in a Bundle.
 */
package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;

import java.io.Serializable;

/**
 * 登录（newLogin）结果。data.type 是账号角色（2 学生、4 家长），data.id 是账号 id；
 * 学生账号带 student 和 school，家长登录后由当前选中的孩子填充它们。
 */
public class StudentLoginResponse extends BaseResponse {

    /**
     * Public and mutable; per the class comment, a parent login overwrites student and school with
     * the selected child.
     */
    public DataBean data;

    public static class DataBean implements Serializable {
        public String id;
        /**
         * Role kept as a String ("2" or "4"), while BaseApplication.loginRole holds the same role
         * as an int, so it must be converted when copied.
         */
        public String type;
        public String head_img;
        /**
         * Can be null for a parent until a child is chosen, so check it before reading fields.
         */
        public StudentBean student;
        public SchoolBean school;

        public static class StudentBean implements Serializable {
            public String id;
            public String uid;
            public String name;
            public String sex;
            public String head_img;
            public String student_no;
            public String system_no;
            public String bind_phone;
            public String home_mobile;
            public String state;
            public String create_time;
            public String grade;
            public String school_id;
            public String room_id;
            public String room_name;
        }

        /**
         * Its school_id can be compared with StudentBean.school_id.
         */
        public static class SchoolBean implements Serializable {
            public String school_id;
            public String name;
        }
    }
}
