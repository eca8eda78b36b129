/*
 * Carries a user system number and a name for a parent adding a child, both set once through the
 * constructor.
 */
package com.dalvovel.data.net.vo.request;

import com.dalvovel.data.base.BaseRequest;

public class ParentsAddChildRequest extends BaseRequest {

    /** 用户系统号 */
    private String system_no;
    /** 姓名 */
    private String name;

    public ParentsAddChildRequest(String system_no, String name) {
        this.system_no = system_no;
        this.name = name;
    }
}
