/*
 * The constructor sets only data; fileName stays null unless the sender assigns it afterwards.
 */
package com.alvolio.music.event;

import com.alvolio.music.base.BaseEvent;
import com.alvolio.music.modules.myLibrary.vo.response.SingleTestResultResponse;

/**
 * 单题提交（错题库/收藏夹）后服务器的判分结果，fileName为本题上传录音的文件名。
 */
public class SubmitEvent extends BaseEvent {
    public SingleTestResultResponse.Data data;
    public String fileName;

    public SubmitEvent(SingleTestResultResponse.Data data) {
        this.data = data;
    }
}
