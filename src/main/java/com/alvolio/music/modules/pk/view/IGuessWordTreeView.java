/*
 * Callbacks for the level list screen; GuessWordTreePresenterImp calls the error method on failure
 * or when data is missing.
 */
package com.alvolio.music.modules.pk.view;

import com.alvolio.music.base.IBaseView;
import com.alvolio.music.modules.pk.vo.GetWordLevelListResponse;

public interface IGuessWordTreeView extends IBaseView {
    /**
     * 收到猜字游戏的关卡列表
     */
    void getWordLevelListCallBack(GetWordLevelListResponse response);

    void getWordLevelListError();
}
