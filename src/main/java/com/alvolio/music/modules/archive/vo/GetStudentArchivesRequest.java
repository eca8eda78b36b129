package com.alvolio.music.modules.archive.vo;

import com.alvolio.music.base.BaseRequest;

/**
 * 取成长记录的一页。last_id 为 0 取最新一页，否则取 id 小于 last_id 的更早记录。
 */
public class GetStudentArchivesRequest extends BaseRequest {
    public int last_id;
}
