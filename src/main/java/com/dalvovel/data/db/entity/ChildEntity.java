/*
 * Holds one CHILD_ENTITY row as plain strings: ChildEntityDao reads each column into the matching
 * setter, and writes back each getter value that is not null into its bind slot. Every field is a
 * String, including dates and ids, so nothing is parsed or checked here, and a null field is
 * stored as SQL NULL. The id field is the table's text primary key, so it must be set before an
 * insert.
 */
package com.dalvovel.data.db.entity;

/**
 * 一个家长名下的孩子 (greenDAO 实体)
 */
public class ChildEntity {
    /**
     * Primary key. ChildEntityDao neither generates it nor overwrites it after an insert, so the
     * caller supplies it, and the NOT NULL column rejects a null value.
     */
    private String id;
    private String uid;
    /**
     * The order of the fields here does not matter for storage. The column order that counts is
     * fixed by the ordinals in ChildEntityDao.Properties.
     */
    private String name;
    private String sex;
    private String head_img;
    private String student_no;
    private String system_no;
    private String bind_phone;
    private String home_mobile;
    private String state;
    /**
     * Stored as text, so SQLite compares and sorts this column as strings. Any date arithmetic
     * must parse the value first.
     */
    private String create_time;
    private String tag_id;
    private String grade;
    private String school_id;
    private String school_name;
    private String room_id;
    private String room_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getStudent_no() {
        return student_no;
    }

    public void setStudent_no(String student_no) {
        this.student_no = student_no;
    }

    public String getSystem_no() {
        return system_no;
    }

    public void setSystem_no(String system_no) {
        this.system_no = system_no;
    }

    public String getBind_phone() {
        return bind_phone;
    }

    public void setBind_phone(String bind_phone) {
        this.bind_phone = bind_phone;
    }

    public String getHome_mobile() {
        return home_mobile;
    }

    public void setHome_mobile(String home_mobile) {
        this.home_mobile = home_mobile;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }
}
