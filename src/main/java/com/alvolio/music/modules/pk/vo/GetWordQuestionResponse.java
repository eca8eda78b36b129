/*
 * Question response for one level; GuessWordPresenterImp rejects it when data is null.
 */
package com.alvolio.music.modules.pk.vo;

import com.alvolio.music.base.CallbackBaseResponse;
import com.alvolio.music.modules.pk.bean.GuessWordQuestionBean;

public class GetWordQuestionResponse extends CallbackBaseResponse {
    public GuessWordQuestionBean data;
}
