package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;

/**
 * 教师登录（checkLogin）结果，只看 code/msg
 */
public class TeacherLoginResponse extends BaseResponse {
}
