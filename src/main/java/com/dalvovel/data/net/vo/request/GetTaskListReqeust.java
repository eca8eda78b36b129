/*
 * Paged task-list request. The constructor fixes status and page, and afterwards only page can
 * change, through setPage, so one instance can step through successive pages.
 */
package com.dalvovel.data.net.vo.request;

import com.dalvovel.data.base.BaseRequest;

/**
 * 作业列表请求：status "0" 为待完成，"1,2" 为作业记录；page 从 1 开始。
 */
public class GetTaskListReqeust extends BaseRequest {

    /** 作业状态 */
    private String status;
    /** 页码 */
    private int page;

    public GetTaskListReqeust(String status, int page) {
        this.status = status;
        this.page = page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
