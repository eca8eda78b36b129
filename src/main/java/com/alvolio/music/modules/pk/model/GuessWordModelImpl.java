/*
 * Network calls for the guess-word game. Each method picks an endpoint and passes any request
 * object and the listener to BaseModel unchanged. The level list takes no request, the question
 * fetch and the result upload take request objects, and only the upload uses POST.
 */
package com.alvolio.music.modules.pk.model;

import com.alvolio.music.base.BaseModel;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.common.net.URLs;
import com.alvolio.music.modules.pk.vo.GetWordQuestionRequest;
import com.alvolio.music.modules.pk.vo.UploadAnswerRequest;

/**
 * 猜字游戏的请求：关卡列表、一关的题目、上传一关的结果。
 */
public class GuessWordModelImpl extends BaseModel {

    public void getWordLevelList(TransactionListener transactionListener) {
        get(URLs.PLAY_WORD_GAME, transactionListener);
    }

    public void getWordLevelQuestion(GetWordQuestionRequest request, TransactionListener transactionListener) {
        get(URLs.GET_GUESS_OPTION, request, transactionListener);
    }

    public void uploadWordGameResult(UploadAnswerRequest request, TransactionListener transactionListener) {
        post(URLs.GET_ANSWER_PARSE, request, transactionListener);
    }
}
