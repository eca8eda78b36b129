/*
 * Wraps the score table as data.list. Each ListBean row has only getters over private String
 * fields, filled by reflection-based deserialization, and data and list stay null unless filled. A
 * row is identified by its grade and semester pair.
 */
package com.alvolio.music.modules.archive.vo;

import com.alvolio.music.base.CallbackBaseResponse;

import java.util.List;

/**
 * 艺术档案成绩：每个学期一行，grade 为 "7"-"9"，semester 为 "1"（上）或 "2"（下）。
 */
public class StudentArchivesScoreResponse extends CallbackBaseResponse {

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

        public static class ListBean {
            private String grade;
            private String semester;
            /**
             * Held as text, so comparing or summing scores needs a parse first.
             */
            private String score;

            public String getGrade() {
                return grade;
            }

            public String getSemester() {
                return semester;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
