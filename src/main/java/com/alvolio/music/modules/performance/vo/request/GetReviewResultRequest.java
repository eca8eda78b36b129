/*
 * Request carrying only the review id, which the constructor sets.
 */
package com.alvolio.music.modules.performance.vo.request;

import com.alvolio.music.base.BaseRequest;

/**
 * 查询一次复习的成绩
 */
public class GetReviewResultRequest extends BaseRequest {
    public int review_id;

    public GetReviewResultRequest(int review_id) {
        this.review_id = review_id;
    }
}
