/*
 * Holds one counter row keyed by a string id. num and type are primitive ints, so unset values
 * read as 0 and are always written.
 */
package com.dalvovel.data.db.entity;

/**
 * 作业红点: 未读数 (greenDAO 实体)
 */
public class HomeWorkRedEntity {
    private String id;
    private int num;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
