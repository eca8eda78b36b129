/*
 * Request for practice or exam question analysis, carrying a type, a target id and an optional
 * question id.
 */
package com.alvolio.music.modules.performance.vo.request;

import com.alvolio.music.base.BaseRequest;
import com.alvolio.music.common.enums.PracticeType;

/**
 * 练习/考试题目解析：type 为错题、全部或单题（qid），id 为练习id或试卷id
 */
public class PracticeErrorQuestionAnalyzeRequest extends BaseRequest {
    public int student_id;
    public int type;
    public String id;
    /**
     * -1 表示不指定题目
     */
    public int qid = -1;
    /**
     * 练习或模拟考试，只用来选接口，不作为参数发送
     */
    public PracticeType reqType;
}
