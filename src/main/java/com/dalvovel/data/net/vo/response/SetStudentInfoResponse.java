package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;

/**
 * 修改学生资料（性别、头像）的结果，只看 code
 */
public class SetStudentInfoResponse extends BaseResponse {
}
