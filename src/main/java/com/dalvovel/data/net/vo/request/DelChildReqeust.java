/*
 * Carries one field, set only through the constructor.
 */
package com.dalvovel.data.net.vo.request;

import com.dalvovel.data.base.BaseRequest;

/**
 * 家长删除关联学生
 */
public class DelChildReqeust extends BaseRequest {

    /** 要删除的学生id */
    private String id;

    public DelChildReqeust(String id) {
        this.id = id;
    }
}
