/*
 * Runs a rhythm tapping screen. The host TestingActivity plays the question's background audio,
 * and each tap on the tap button is stored as milliseconds since playback started. A main-thread
 * Handler schedules finishBit for the track length plus END_DELAY. finishBit closes the dialog and
 * posts a RhythmDataEvent with the tap times and the index, type and id from the arguments. The
 * finished flag is shared by the tap listener and finishBit, so taps after the end are ignored and
 * the result is posted at most once.
 */
package com.alvolio.music.modules.practice.widget;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvolio.music.event.BusProvider;
import com.alvolio.music.event.RhythmDataEvent;
import com.alvolio.music.utils.ImageLoaderUtils;
import com.alvolio.music.utils.StringUtils;
import com.dalvovel.presentation.R;

import java.util.ArrayList;

/**
 * 节奏题的打击界面：播放背景音乐（已下载好），学生跟着节奏点击“打击”，记录每次点击距音乐开始的
 * 毫秒数。音乐放完后关闭，并以RhythmDataEvent交回点击时间（"flag"）和题目的index、type、id。
 */
public class DialogBitFragment extends DialogFragment {
    /**
     * 音乐结束后再等一会，让最后一拍的点击也记下
     */
    private static final long END_DELAY = 300;

    /**
     * Bound to the main looper so finishRunnable runs on the UI thread, where dismissing the
     * dialog and posting to the bus happen.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Tap offsets as strings in tap order; they become the "flag" list of the result bundle.
     */
    private final ArrayList<String> clickTimes = new ArrayList<>();
    /**
     * Set in onActivityCreated right after playback is requested; uptimeMillis is a monotonic
     * clock, so wall-clock changes do not shift the offsets.
     */
    private long startTime;
    private boolean finished = false;
    private TextView tv_bit_count;

    private final Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            finishBit();
        }
    };

    /**
     * @param bundle "flag"为{背景音乐, 节奏谱, 速度}，以及"index"、"type"、"id"
     */
    public static DialogBitFragment newInstance(Bundle bundle) {
        DialogBitFragment fragment = new DialogBitFragment();
        fragment.setArguments(bundle);
        // Not cancelable, so the back key cannot close the dialog before the result is posted.
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bit, container, false);
        String[] flag = getArguments().getStringArray("flag");
        ImageView iv_rhythm = (ImageView) view.findViewById(R.id.iv_rhythm);
        TextView tv_bpm = (TextView) view.findViewById(R.id.tv_bpm);
        tv_bit_count = (TextView) view.findViewById(R.id.tv_bit_count);
        // flag[1] is the rhythm score image, shown only when present; the length checks keep a
        // shorter array from throwing.
        if (flag != null && flag.length > 1 && !StringUtils.isEmpty(flag[1])) {
            ImageLoaderUtils.displayImageByGlide(getContext(), flag[1], iv_rhythm);
        }
        if (flag != null && flag.length > 2 && !StringUtils.isEmpty(flag[2])) {
            // flag[2] is the tempo, shown as quarter note equals that value.
            tv_bpm.setText("♩ = " + flag[2]);
        }
        view.findViewById(R.id.tv_bit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!finished) {
                    // For example, a tap 1250 ms after startTime stores "1250" and the counter
                    // shows how many taps so far.
                    clickTimes.add(String.valueOf(SystemClock.uptimeMillis() - startTime));
                    tv_bit_count.setText(String.valueOf(clickTimes.size()));
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be TestingActivity; any other activity makes this cast throw
        // ClassCastException.
        TestingActivity activity = (TestingActivity) getActivity();
        String[] flag = getArguments().getStringArray("flag");
        // Only the file name of the flag[0] URL is passed, so playback uses the local copy.
        activity.realBitAudio(StringUtils.getHttpFileName(flag[0]));
        startTime = SystemClock.uptimeMillis();
        // Without a player the duration is 0 and the session ends after END_DELAY alone; Math.max
        // guards the -1 that MediaPlayer.getDuration returns when the length is unknown.
        long duration = activity.mTestingService.mMediaPlayer != null ? activity.mTestingService.mMediaPlayer.getDuration() : 0;
        // For example, a 30000 ms track ends the session 30300 ms after start.
        mHandler.postDelayed(finishRunnable, Math.max(duration, 0) + END_DELAY);
    }

    private void finishBit() {
        // Guards against a second run, which would post a duplicate event.
        if (finished) {
            return;
        }
        finished = true;
        Bundle args = getArguments();
        Bundle bundle = new Bundle();
        // A copy of the tap list is sent, separate from the fragment's own list.
        bundle.putStringArrayList("flag", new ArrayList<>(clickTimes));
        bundle.putInt("index", args.getInt("index"));
        bundle.putInt("type", args.getInt("type"));
        bundle.putInt("id", args.getInt("id"));
        // dismissAllowingStateLoss avoids an exception when the timer fires after the activity has
        // saved its state.
        dismissAllowingStateLoss();
        BusProvider.getBusInstance().post(new RhythmDataEvent(bundle));
    }

    @Override
    public void onDestroyView() {
        // Removes the pending finish so it cannot run after the view is gone; if the view is
        // destroyed early, no result is posted.
        mHandler.removeCallbacks(finishRunnable);
        super.onDestroyView();
    }
}
