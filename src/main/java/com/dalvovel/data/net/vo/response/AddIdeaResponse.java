package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;

/**
 * 意见反馈的结果，只看 code
 */
public class AddIdeaResponse extends BaseResponse {
}
