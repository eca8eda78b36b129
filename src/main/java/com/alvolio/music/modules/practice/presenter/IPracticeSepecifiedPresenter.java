/*
 * Single entry point for fetching a practice set; the result arrives through
 * IPracticeView.loadPracticeCallback.
 */
package com.alvolio.music.modules.practice.presenter;

import com.alvolio.music.modules.practice.vo.request.LoadSpecifiedPracticeRequest;

/**
 * 按题型取练习题
 */
public interface IPracticeSepecifiedPresenter {
    void loadSpecifiedPractice(LoadSpecifiedPracticeRequest loadSpecifiedPracticeRequest);
}
