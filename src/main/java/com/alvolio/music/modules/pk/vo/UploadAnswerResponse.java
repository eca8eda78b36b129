/*
 * Reply to a guess-word upload; UploadAnswerPresenterImp treats a null data as an error and
 * otherwise passes its two strings on.
 */
package com.alvolio.music.modules.pk.vo;

import com.alvolio.music.base.CallbackBaseResponse;

/**
 * 猜字结果上传的回复：答案解析和击败玩家的百分比。
 */
public class UploadAnswerResponse extends CallbackBaseResponse {
    public Data data;

    public static class Data {
        public String answer_parse;
        public String over_rate;
    }
}
