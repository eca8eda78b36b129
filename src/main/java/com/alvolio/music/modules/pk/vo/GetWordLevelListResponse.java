/*
 * Level list response; data has no initializer, and GuessWordTreePresenterImp treats a null list
 * as an error.
 */
package com.alvolio.music.modules.pk.vo;

import com.alvolio.music.base.CallbackBaseResponse;
import com.alvolio.music.modules.pk.bean.GuessWordLevelBean;

import java.util.List;

/**
 * 猜字游戏的全部关卡及本人的通关情况。
 */
public class GetWordLevelListResponse extends CallbackBaseResponse {
    public List<GuessWordLevelBean> data;
}
