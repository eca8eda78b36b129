/*
 * Carries feedback content, device system and model, and app version, with client fixed at 2 under
 * either constructor.
 */
package com.dalvovel.data.net.vo.request;

import com.dalvovel.data.base.BaseRequest;

public class AddIdeaRequest extends BaseRequest {

    private int client = 2;
    /** 内容 */
    private String content;
    /** 系统和型号 */
    private String mobile_info;
    /** 当前客户端版本 */
    private String version;

    /**
     * Leaves content, mobile_info and version null.
     */
    public AddIdeaRequest() {
    }

    public AddIdeaRequest(String content, String mobile_info, String version) {
        this.content = content;
        this.mobile_info = mobile_info;
        this.version = version;
    }

}
