/*
 * Runs one rhythm test question inside a testing activity. initData parses the question's answer
 * JSON into mAnswer. toBit then stops playback, the timer and the animation, and either starts the
 * rhythm step at once, if the background file is already in the music folder, or asks the activity
 * to download it. The end of playback arrives as a RhythmFinishEvent on the event bus. mAnswer is
 * read by toBit, realToBit and generateDownloadBean, so initData must run before them.
 */
package com.alvolio.music.modules.practice.widget;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;

import com.squareup.otto.Subscribe;
import com.alvolio.music.base.BaseTestingFragment;
import com.alvolio.music.common.constants.G;
import com.alvolio.music.event.SubmitEvent;
import com.alvolio.music.event.functionEvent.RhythmFinishEvent;
import com.alvolio.music.modules.practice.beans.DownloadBean;
import com.alvolio.music.modules.practice.beans.RhythmAnswer;
import com.alvolio.music.modules.practice.view.IPracticeDownloadView;
import com.alvolio.music.utils.CommonUtils;
import com.alvolio.music.utils.StringUtils;
import com.dalvovel.presentation.R;

import java.io.File;

public class RhythmFragment extends BaseTestingFragment<RhythmAnswer> implements IPracticeDownloadView {
    @Bind(R.id.iv_high)
    ImageView iv_high;

    @Override
    public void toBit() {
        mTActivity.realseMediaPlayer();
        tb_time_remaining.clearTimer();
        operatingAnim.end();
        releaseRunnable();
        checkIfFileExist();
    }

    private void checkIfFileExist() {
        String src_url = mAnswer.background_file;
        // The local path is the music folder plus the file name taken from the URL. Whether that
        // file exists decides between starting now and downloading.
        File file = new File(G.APP_MUSIC + File.separator + StringUtils.getHttpFileName(src_url));
        if (file.exists()) {
            mTActivity.canPause(false);
            tb_time_remaining.setStaticText("答题中...");
            realToBit();
        } else {
            // While the download is pending the activity is allowed to pause, whereas the branch
            // above, which starts answering straight away, disallows it.
            mTActivity.canPause(true);
            waitMoment();
            tb_time_remaining.setStaticText(getString(R.string.wait_moment));
            mTActivity.setCurrStateBit();
            mTActivity.downloadMusic(src_url);
        }
    }

    private void realToBit() {
        Bundle bundle = new Bundle();
        // The "flag" array order is background file, rhythm file, then bpm.
        bundle.putStringArray("flag", new String[]{mAnswer.background_file, mAnswer.rhythm_file, mAnswer.bpm});
        bundle.putInt("index", getIndex());
        bundle.putInt("type", practiceBean.question_type);
        // Integer.parseInt throws NumberFormatException if the practice id is not a decimal
        // integer.
        bundle.putInt("id", Integer.parseInt(practiceBean.id));
        mTActivity.realToBit(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rhythm;
    }

    @Override
    protected int getPracticeTypeConstants() {
        // The same value, 8, is passed into the DownloadBean built in generateDownloadBean.
        return 8;
    }

    @Override
    protected String getBanzouUrl() {
        return null;
    }

    @Override
    protected String getDownloadUrl() {
        // Falls back to a fixed URL when mAnswer has not been set.
        return this.mAnswer != null ? this.mAnswer.background_file : "http://test.static.file1.example/2016/04/20/ca5fe5d72abc.mp3";
    }

    @Override
    protected void generateDownloadBean(String src_url) {
        this.downloadBean = new DownloadBean(src_url, this.fileName, this.mAnswer.rhythm_file, this.mAnswer.bpm, 8);
    }

    @Override
    public void initData() {
        super.initData();
        // Performance types take the answer from question_answer, and all others from answer.
        if (StringUtils.isPerformance(this.mActivity.getType())) {
            this.mAnswer = (RhythmAnswer) CommonUtils.getGson().fromJson(this.practiceBean.question_answer, RhythmAnswer.class);
        } else {
            this.mAnswer = (RhythmAnswer) CommonUtils.getGson().fromJson(this.practiceBean.answer, RhythmAnswer.class);
        }
    }

    @Override
    protected void initPerformanceBySubClass() {
    }

    @Override
    public void timeEnd() {
        super.timeEnd();
        this.tb_time_remaining.clearTimer();
    }

    @Subscribe
    public void subscribeRhythmFinishEvent(RhythmFinishEvent event) {
        // Every rhythm fragment on the bus gets this event, and only the one whose index matches
        // shows replay.
        if (this.index == event.index) {
            // 0 is View.VISIBLE.
            this.ib_replay.setVisibility(0);
            this.tb_time_remaining.setStaticText("播放结束");
        }
    }

    @Override
    @Subscribe
    public void subscribeSubmitEvent(SubmitEvent event) {
        super.subscribeSubmitEvent(event);
    }
}
