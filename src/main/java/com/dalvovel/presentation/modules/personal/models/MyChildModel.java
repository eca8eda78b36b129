package com.dalvovel.presentation.modules.personal.models;

/**
 * One row of the parent's child list: the child's id, name, head image, sex and whether it is the
 * current (checked) child.
 */
public class MyChildModel {
    public String id;
    public String uid;
    public String child_name;
    public String head_url;
    public String sex;
    public boolean checked;

    public String getId() {
        return id;
    }

    public String getChild_name() {
        return child_name;
    }

    public String getHead_url() {
        return head_url;
    }
}
