/*
 * Holds a single Long id, which GradeEntityDao maps to one table row.
 */
package com.dalvovel.data.db.entity;

/**
 * 年级 (greenDAO 实体)
 */
public class GradeEntity implements java.io.Serializable {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
