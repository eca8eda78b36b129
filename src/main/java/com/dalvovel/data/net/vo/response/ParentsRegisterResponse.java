package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;

/**
 * 家长注册（parentsRegister）的结果，只看 code/msg
 */
public class ParentsRegisterResponse extends BaseResponse {
}
