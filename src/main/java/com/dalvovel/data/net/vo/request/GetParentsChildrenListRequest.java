/*
 * A BaseRequest that adds no fields of its own.
 */
package com.dalvovel.data.net.vo.request;

import com.dalvovel.data.base.BaseRequest;

public class GetParentsChildrenListRequest extends BaseRequest {
}
