/*
 * Plain data holder for one SUBJECT_ENTITY row; its only field is the key.
 */
package com.dalvovel.data.db.entity;

/**
 * 科目 (greenDAO 实体)
 */
public class SubjectEntity {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
