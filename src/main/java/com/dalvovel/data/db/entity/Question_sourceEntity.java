/*
 * Holds only a string id, set and read through its accessors.
 */
package com.dalvovel.data.db.entity;

/**
 * 题目来源 (greenDAO 实体)
 */
public class Question_sourceEntity {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
