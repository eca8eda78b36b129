/*
 * Holds only a string id, which QuestionLevelEntityDao stores as the key.
 */
package com.dalvovel.data.db.entity;

/**
 * 题目难度 (greenDAO 实体)
 */
public class QuestionLevelEntity {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
