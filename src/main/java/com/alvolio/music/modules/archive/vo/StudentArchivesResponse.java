/*
 * Wraps a page as data.list of ListBean rows. ListBean has only getters over private fields, so
 * its values come from reflection-based deserialization, and every field, numeric codes included,
 * is a String. data and list stay null unless filled, so callers must check each level.
 */
package com.alvolio.music.modules.archive.vo;

import com.alvolio.music.base.CallbackBaseResponse;

import java.util.List;

/**
 * 成长记录的一页，新的在前。
 */
public class StudentArchivesResponse extends CallbackBaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * 一条记录。type 1 艺术欣赏 2 艺术特长；sub_type 1 音乐 2 美术；img 为逗号分隔的图片地址；
         * create_time 为秒。
         */
        public static class ListBean {
            private String id;
            private String school_id;
            private String student_id;
            private String year;
            private String semester;
            /**
             * Kept as a string, unlike the int fields of GrawUpRecordBean, so copying it there
             * needs a parse.
             */
            private String type;
            private String sub_type;
            /**
             * Named contents here but content in GrawUpRecordBean.
             */
            private String contents;
            private String img;
            /**
             * Multiply by 1000 before building a java.util.Date; for example, 1500000000 becomes
             * 1500000000000 ms.
             */
            private String create_time;

            public String getId() {
                return id;
            }

            public String getSchool_id() {
                return school_id;
            }

            public String getStudent_id() {
                return student_id;
            }

            public String getYear() {
                return year;
            }

            public String getSemester() {
                return semester;
            }

            public String getType() {
                return type;
            }

            public String getSub_type() {
                return sub_type;
            }

            public String getContents() {
                return contents;
            }

            public String getImg() {
                return img;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
