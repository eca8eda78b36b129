/*
 * Names one config key, k, which stays study_section unless the one-argument constructor or setK
 * replaces it.
 */
package com.dalvovel.data.net.vo.request;

import com.dalvovel.data.base.BaseRequest;

//获取配置信息
public class GetConfigRequest extends BaseRequest {

    private String k = "study_section";

    public GetConfigRequest() {
    }

    public GetConfigRequest(String k) {
        this.k = k;
    }

    public void setK(String k) {
        this.k = k;
    }
}
