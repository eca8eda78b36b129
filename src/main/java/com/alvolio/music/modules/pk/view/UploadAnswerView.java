/*
 * Callbacks for a guess-word upload, receiving only the two strings unpacked from the reply's
 * data.
 */
package com.alvolio.music.modules.pk.view;

import com.alvolio.music.base.IBaseView;

public interface UploadAnswerView extends IBaseView {
    /**
     * 收到这一关的答案解析和击败玩家的百分比
     */
    void getAnswerParseCallBack(String answer_parse, String over_rate);

    void getAnswerParseError();
}
