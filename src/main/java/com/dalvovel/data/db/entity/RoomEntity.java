/*
 * Plain data holder for one ROOM_ENTITY row, mapped by RoomEntityDao. name and grade are free text
 * and may be null, while id is the table's required primary key.
 */
package com.dalvovel.data.db.entity;

/**
 * 班级 (greenDAO 实体)
 */
public class RoomEntity {
    private String id;
    private String name;
    private String grade;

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

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
