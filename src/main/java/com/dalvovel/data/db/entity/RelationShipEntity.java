/*
 * Plain data holder for one RELATION_SHIP_ENTITY row, read and written through
 * RelationShipEntityDao, which links a patent_id to a student_id under a string id.
 */
package com.dalvovel.data.db.entity;

/**
 * 家长与孩子的关系, binded 标记当前选中的孩子 (greenDAO 实体)
 */
public class RelationShipEntity {
    private String id;
    private String patent_id;
    private String student_id;
    /**
     * This is a primitive, so it is never null and is stored as 1 or 0.
     */
    private boolean binded;
    /**
     * Defaults to 0 when never set, and is stored in a NOT NULL INTEGER column.
     */
    private long cteatTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatent_id() {
        return patent_id;
    }

    public void setPatent_id(String patent_id) {
        this.patent_id = patent_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public boolean getBinded() {
        return binded;
    }

    public void setBinded(boolean binded) {
        this.binded = binded;
    }

    public long getCteatTime() {
        return cteatTime;
    }

    public void setCteatTime(long cteatTime) {
        this.cteatTime = cteatTime;
    }
}
