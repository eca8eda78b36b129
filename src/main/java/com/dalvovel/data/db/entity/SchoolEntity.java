/*
 * Plain data holder for one SCHOOL_ENTITY row, mapped by SchoolEntityDao; id is the required key
 * and name may be null.
 */
package com.dalvovel.data.db.entity;

/**
 * 学校 (greenDAO 实体)
 */
public class SchoolEntity {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
