/*
 * One callback that delivers the parsed practice set after a successful fetch.
 */
package com.alvolio.music.modules.practice.view;

import com.alvolio.music.base.IBaseView;
import com.alvolio.music.modules.practice.vo.request.LoadSpecifiedPracticeResponse;

/**
 * 按题型选择练习的界面
 */
public interface IPracticeView extends IBaseView {
    void loadPracticeCallback(LoadSpecifiedPracticeResponse loadSpecifiedPracticeResponse);
}
