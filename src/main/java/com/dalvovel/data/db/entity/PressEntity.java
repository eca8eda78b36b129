/*
 * Holds only a string id, which PressEntityDao stores as the key.
 */
package com.dalvovel.data.db.entity;

/**
 * 出版社 (greenDAO 实体)
 */
public class PressEntity {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
