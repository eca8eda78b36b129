/*
 * Plays a bundled test sound so the user can check their headset, while a VoiceLineView animates
 * during playback. initView reads the AudioManager that initData sets, so initData must run first.
 * With no wired headset, initView shows a single-confirm dialog whose confirm callback starts
 * playback; otherwise it plays at once. A Handler reposts volumeTicker to drive the view until
 * playback completes or the fragment pauses or is destroyed. The "can" button moves on to
 * CheckMicrophoneFragment, and the "cannot" button replays the sound.
 */
package com.dalvovel.presentation.modules.personal.views;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.alvolio.music.base.StudentBaseFragment;
import com.alvolio.music.common.views.DialogFragmentWithSingleConfirm;
import com.alvolio.music.common.views.VoiceLineView;
import com.alvolio.music.utils.DialogHelp;
import com.alvolio.music.utils.MediaUtils;
import com.dalvovel.aoplibrary.annotations.DebugTrace;
import com.dalvovel.presentation.R;
import com.dalvovel.utils.LogLevel;

public class CheckTrumpetFragment extends StudentBaseFragment implements DialogFragmentWithSingleConfirm.OnSingleConfirmClickListener {


    @Bind(R.id.tv_can)
    TextView tv_can;
    @Bind(R.id.tv_cannot)
    TextView tv_cannot;
    @Bind(R.id.voicLine)
    VoiceLineView voicLine;

    /**
     * Created the first time initView finds no headset and reused after that, so its listener is
     * set only once.
     */
    DialogFragmentWithSingleConfirm dialogFragmentWithSingleConfirm;

    /**
     * Replaced by each call to play(). Every exit path passes it to MediaUtils.release before a
     * new player is made or the screen is left.
     */
    MediaPlayer mMediaPlayer;
    private AudioManager audioManager;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_check_trumpet;
    }

    @Override
    public void initEvent() {
        // This listener belongs to the player created in initData. play() attaches the same
        // stop-ticker-and-toast behaviour to each new player it creates.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(volumeTicker);
                voicLine.setVolume(0);
                showToast("音乐播放完");
            }
        });
        //去麦克风按钮
        tv_can.setOnClickListener(new ToMicrophoneClickListener());
        //重新播放按钮
        tv_cannot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replay();
            }
        });
    }

    @Override
    public void initData() {
        mMediaPlayer = MediaUtils.create(mActivity, R.raw.test1);
        audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);

    }

    @Override
    public void initView() {
       boolean isWiredHeadsetOn= audioManager.isWiredHeadsetOn();
        // Without a wired headset, playback waits: the dialog is shown under the tag "check", and
        // onConfirmClick starts playback.
        if (!isWiredHeadsetOn){
            if (dialogFragmentWithSingleConfirm==null){
                dialogFragmentWithSingleConfirm = DialogFragmentWithSingleConfirm.newInstance(getResources().getString(R.string.headset_no));
                dialogFragmentWithSingleConfirm.setOnSingleConfirmClickListener(this);
            }
            DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithSingleConfirm, getFragmentManager(), "check");
            return;
        }

        // Releases the player from initData before play() builds a fresh one.
        MediaUtils.release(mMediaPlayer);
        play();

    }

    private Handler handler = new Handler();

    /**
     * Sets the view to a fixed level of 200 and reposts itself every 200 ms. It keeps running
     * until removeCallbacks is called on completion, in onPause or in onDestroy.
     */
    private Runnable volumeTicker = new Runnable() {
        @Override
        public void run() {
            voicLine.setVolume(200);
            handler.postDelayed(volumeTicker, 200);
        }
    };

    class ToMicrophoneClickListener implements View.OnClickListener {
        @DebugTrace(lever = LogLevel.ERROR)
        @Override
        public void onClick(View v) {
            // Releases the test sound before replacing fl_content with CheckMicrophoneFragment.
            MediaUtils.release(mMediaPlayer);
            mActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new CheckMicrophoneFragment()).commit();
        }
    }

    @DebugTrace(lever = LogLevel.ERROR)
    @Override
    public void onPause() {
        super.onPause();
        // Stops the sound and the ticker when the fragment leaves the foreground; onDestroy
        // repeats both steps.
        MediaUtils.release(mMediaPlayer);
        handler.removeCallbacks(volumeTicker);
    }

    @DebugTrace(lever = LogLevel.ERROR)
    @Override
    public void onDestroy() {
        super.onDestroy();
        MediaUtils.release(mMediaPlayer);
        handler.removeCallbacks(volumeTicker);
    }

    /**
     * Starts the view, then creates a new player. If creation returns null, nothing plays and no
     * ticker is posted. The first tick comes 100 ms after start, and later ticks every 200 ms.
     */
    private void play() {
        voicLine.start();
        mMediaPlayer = MediaUtils.create(mActivity, R.raw.test1);
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            handler.postDelayed(volumeTicker,100);
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    handler.removeCallbacks(volumeTicker);
                    voicLine.setVolume(0);
                    showToast("音乐播放完");
                }
            });
        }
    }

    private void replay() {
        //1.停止播放
        MediaUtils.release(mMediaPlayer);
        // Sets the level to 0 and restarts the view before play() creates a new player; play()
        // then calls start() again.
        voicLine.setVolume(0);
        voicLine.start();
        //2.重新播放
        play();
    }

    @Override
    public void onConfirmClick(String tag) {
        // Playback starts on confirm without checking the headset again.
        dialogFragmentWithSingleConfirm.dismiss();
        MediaUtils.release(mMediaPlayer);
        play();
    }
}
