/*
 * Holds only a string id, which ParentEntityDao uses as the key.
 */
package com.dalvovel.data.db.entity;

/**
 * 家长 (greenDAO 实体)
 */
public class ParentEntity {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
