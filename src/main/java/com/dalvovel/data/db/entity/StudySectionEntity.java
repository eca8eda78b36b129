/*
 * Plain data holder for one STUDY_SECTION_ENTITY row, whose only field is its key.
 */
package com.dalvovel.data.db.entity;

/**
 * 学段 (greenDAO 实体)
 */
public class StudySectionEntity {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
