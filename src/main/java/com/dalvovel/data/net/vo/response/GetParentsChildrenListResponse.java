/*
 * Children linked to a parent account: data is a public list with one DataBean per child, and each
 * bean is read through getters only. A child carries identity fields, contact numbers, state and
 * creation time as strings. It also has school and room sub-beans, each with its own id and name;
 * room also carries a grade.
 */
package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;

import java.util.List;

/**
 * 家长的孩子列表（getParentsChildrenList）
 */
public class GetParentsChildrenListResponse extends BaseResponse {

    /**
     * A public list held directly, unlike the exam responses here, whose data is a bean that holds
     * a list.
     */
    public List<DataBean> data;

    /**
     * 一个孩子：学生信息加上所在学校和班级
     */
    public static class DataBean {
        private String id;
        private String uid;
        private String name;
        private String sex;
        private String head_img;
        private String student_no;
        private String system_no;
        private String bind_phone;
        private String home_mobile;
        private String state;
        private String create_time;
        private String tag_id;
        /**
         * Object fields stay null unless filled in, so check school and room before calling their
         * getters.
         */
        private SchoolBean school;
        private RoomBean room;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getStudent_no() {
            return student_no;
        }

        public String getSystem_no() {
            return system_no;
        }

        public String getBind_phone() {
            return bind_phone;
        }

        public String getHome_mobile() {
            return home_mobile;
        }

        public String getState() {
            return state;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTag_id() {
            return tag_id;
        }

        public SchoolBean getSchool() {
            return school;
        }

        public RoomBean getRoom() {
            return room;
        }

        /**
         * Minimal school reference: an id plus a display name.
         */
        public static class SchoolBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * grade is text here, so convert it before using it as a number.
         */
        public static class RoomBean {
            private String id;
            private String name;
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
    }
}
