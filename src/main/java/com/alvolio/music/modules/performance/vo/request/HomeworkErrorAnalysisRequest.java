/*
 * Request fields for homework question analysis. All are public and keep their defaults until set.
 */
package com.alvolio.music.modules.performance.vo.request;

import com.alvolio.music.base.BaseRequest;

/**
 * 作业题目解析：type 1 单题（qid）、2 错题、3 全部
 */
public class HomeworkErrorAnalysisRequest extends BaseRequest {
    public String homework_id;
    public String homework_record_id;
    public int id;
    public int type;
    public int qid;
}
