package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;

/**
 * 家长删除关联学生的结果，只看 code
 */
public class DelChildResponse extends BaseResponse {
}
