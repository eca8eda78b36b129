package com.alvolio.music.modules.practice.vo.response;

import com.alvolio.music.base.CallbackBaseResponse;

/**
 * 收藏/取消收藏的结果，code为0表示成功
 */
public class CollectionResponse extends CallbackBaseResponse {
}
