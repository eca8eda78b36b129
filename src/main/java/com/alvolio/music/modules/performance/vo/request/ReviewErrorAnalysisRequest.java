/*
 * Request body for a review's question analysis. The two-argument constructor leaves qid null, and
 * the three-argument constructor delegates to it before setting qid.
 */
package com.alvolio.music.modules.performance.vo.request;

import com.alvolio.music.base.BaseRequest;

/**
 * 复习题目解析：type 为错题、全部或单题；qid 为空时不指定题目
 */
public class ReviewErrorAnalysisRequest extends BaseRequest {
    public int type;
    public String review_id;
    public String qid;

    public ReviewErrorAnalysisRequest(int type, String review_id) {
        this.type = type;
        this.review_id = review_id;
    }

    public ReviewErrorAnalysisRequest(int type, String review_id, String qid) {
        this(type, review_id);
        this.qid = qid;
    }
}
