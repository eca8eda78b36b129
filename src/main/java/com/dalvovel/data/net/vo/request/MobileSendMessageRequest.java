/*
 * Carries mobile, SMS type and an optional code for sending verification messages. Its type codes
 * differ from LoginRequest: here 4 means binding a phone, and parents use 5 at registration or 6
 * otherwise.
 */
package com.dalvovel.data.net.vo.request;

import com.dalvovel.data.base.BaseRequest;

public class MobileSendMessageRequest extends BaseRequest {

    /**学生*/
    public static final int TYPE_STUDENT  = 2;
    /**绑定手机*/
    public static final int TYPE_BIND_PHONE  = 4;
    /**家长  注册时*/
    public static final int TYPE_PARENT_REG = 5;
    /**家长*/
    public static final int TYPE_PARENT = 6;

    private String mobile;
    private int type;
    private String code;

    public MobileSendMessageRequest(String mobile, int type) {
        this.mobile = mobile;
        this.type = type;
    }

    public MobileSendMessageRequest(String mobile, int type, String code) {
        this.mobile = mobile;
        this.type = type;
        this.code = code;
    }
}
