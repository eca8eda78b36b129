package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;

/**
 * 上传作业答案的结果，只看 code
 */
public class UploadTaskResponse extends BaseResponse {
}
