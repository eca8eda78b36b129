/*
 * Request parameters for the PK game list on top of BaseRequest's fields.
 */
package com.alvolio.music.modules.pk.vo;

import com.alvolio.music.base.BaseRequest;

public class GetPkGameListRequest extends BaseRequest {
    /**
     * The page to fetch, starting at 1 unless the caller changes it.
     */
    public int page = 1;
}
