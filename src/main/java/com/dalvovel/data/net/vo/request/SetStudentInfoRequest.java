/*
 * Carries a student's name, sex as an int, and head image string, set through the full constructor
 * or field by field through setters and read back through getters.
 */
package com.dalvovel.data.net.vo.request;

import com.dalvovel.data.base.BaseRequest;

public class SetStudentInfoRequest extends BaseRequest {

    private String name;
    private int sex;
    private String head_img;

    /**
     * Leaves name and head_img null and sex 0 until the setters fill them.
     */
    public SetStudentInfoRequest() {
    }

    public SetStudentInfoRequest(String name, int sex, String head_img) {
        this.name = name;
        this.sex = sex;
        this.head_img = head_img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getHead_img() {
        return head_img;
    }
}
