/*
 * Result of a parent adding a child: data reuses GetParentsChildrenListResponse.DataBean for the
 * added child, so any change to that class changes this payload as well.
 */
package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;

/**
 * 家长添加孩子（postParentsAddChildren）的结果：data 是添加的孩子
 */
public class ParentsAddChildrenResponse extends BaseResponse {

    private GetParentsChildrenListResponse.DataBean data;

    public GetParentsChildrenListResponse.DataBean getData() {
        return data;
    }
}
