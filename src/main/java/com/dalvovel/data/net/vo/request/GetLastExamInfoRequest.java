/*
 * A request with no parameters of its own. It declares no fields, so whatever it sends comes from
 * BaseRequest.
 */
package com.dalvovel.data.net.vo.request;

import com.dalvovel.data.base.BaseRequest;

/**
 * 最近一次考试信息：没有自己的参数，学生由登录身份（家长时由 BaseRequest 带上的 student_id）确定。
 */
public class GetLastExamInfoRequest extends BaseRequest {

    public GetLastExamInfoRequest() {
    }
}
