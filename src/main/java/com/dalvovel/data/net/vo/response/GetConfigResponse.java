/*
 * Config response with nested study sections, each holding grade entities and id/name subject
 * pairs. Every nested bean implements Serializable so data can be written out as one object graph.
 * GradeEntity must also be serializable for that to succeed.
 */
package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;
import com.dalvovel.data.db.entity.GradeEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 应用配置（getConfig?k=study_section）：各学段包含的年级和科目。data 会缓存到 snappydb。
 */
public class GetConfigResponse extends BaseResponse {

    public DataBean data;

    public static class DataBean implements Serializable {

        public List<StudySectionBean> study_section;

        /**
         * 学段：年级列表和科目列表
         */
        public static class StudySectionBean implements Serializable {
            public List<GradeEntity> grade;
            public List<SubjectBean> subject;

            public static class SubjectBean implements Serializable {
                public int id;
                public String name;
            }
        }
    }
}
