/*
 * Response whose nested Data holds the score and the correct answer for one submitted question.
 */
package com.alvolio.music.modules.myLibrary.vo.response;

import com.alvolio.music.base.CallbackBaseResponse;

/**
 * 单道题的判分结果：得分（满分100）和正确答案
 */
public class SingleTestResultResponse extends CallbackBaseResponse {
    public Data data;

    public static class Data {
        public int score;
        public String correct;
    }
}
