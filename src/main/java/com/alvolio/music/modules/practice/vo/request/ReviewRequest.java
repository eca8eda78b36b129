/*
 * Review submission body carrying only the review id and the encoded result, with no student id.
 */
package com.alvolio.music.modules.practice.vo.request;

import com.alvolio.music.base.BaseRequest;

/**
 * 提交复习答案
 */
public class ReviewRequest extends BaseRequest {
    public int review_id;
    public String result;

    public ReviewRequest(int review_id, String result) {
        this.review_id = review_id;
        this.result = result;
    }
}
