/*
 * Sets up a snippet singing question on BaseTestingFragment. initData parses the question JSON
 * into BaseSingAnswer, and the base class drives listening, recording and submitting. The type
 * constant 3 appears both in getPracticeTypeConstants and in the DownloadBean, so the two must
 * stay equal. Only background_file is given for download; getBanzouUrl returns null.
 */
package com.alvolio.music.modules.practice.widget;

import com.squareup.otto.Subscribe;
import com.alvolio.music.base.BaseTestingFragment;
import com.alvolio.music.event.SubmitEvent;
import com.alvolio.music.modules.practice.beans.BaseSingAnswer;
import com.alvolio.music.modules.practice.beans.DownloadBean;
import com.alvolio.music.utils.JsonUtils;
import com.alvolio.music.utils.StringUtils;
import com.dalvovel.presentation.R;

/**
 * 片段演唱：听两遍background_file后，跟着它从start秒唱到end秒并录音。
 */
public class SnippetFragment extends BaseTestingFragment<BaseSingAnswer> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_snippet;
    }

    @Override
    public void initData() {
        super.initData();
        if (StringUtils.isPerformance(mActivity.getType())) {
            // In review mode the question JSON is in question_answer, otherwise in answer.
            mAnswer = JsonUtils.deserialize(practiceBean.question_answer, BaseSingAnswer.class);
        } else {
            mAnswer = JsonUtils.deserialize(practiceBean.answer, BaseSingAnswer.class);
        }
    }

    @Override
    protected void initPerformanceBySubClass() {
    }

    @Override
    protected int getPracticeTypeConstants() {
        return 3;
    }

    @Override
    protected String getDownloadUrl() {
        return mAnswer.background_file;
    }

    @Override
    protected String getBanzouUrl() {
        return null;
    }

    @Override
    protected void generateDownloadBean(String url) {
        downloadBean = new DownloadBean(url, fileName, 3);
    }

    @Subscribe
    @Override
    public void subscribeSubmitEvent(SubmitEvent event) {
        super.subscribeSubmitEvent(event);
    }
}
