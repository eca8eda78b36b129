/*
 * Holds only a string id, which QuestionTypeEntityDao stores as the key.
 */
package com.dalvovel.data.db.entity;

/**
 * 题型 (greenDAO 实体)
 */
public class QuestionTypeEntity {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
