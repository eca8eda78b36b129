/*
 * Microphone check screen. initView starts the wave view, then either records right away or asks
 * for the RECORD_AUDIO permission, and the permission result starts recording too. startRecord
 * opens an AudioRecord and runs a background loop that turns each buffer's peak into a level for
 * VoiceLineView. stopRecord clears the shared volatile flag and waits for that loop to release the
 * recorder. The two buttons and onPause call stopRecord before they finish the screen or start a
 * new recording.
 */
package com.dalvovel.presentation.modules.personal.views;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.alvolio.music.base.StudentBaseFragment;
import com.alvolio.music.common.views.VoiceLineView;
import com.dalvovel.presentation.R;

/**
 * 麦克风检测：录音并把音量实时画成声波。能看到波动点“能看到”结束检测，看不到点“看不到”重新录音。
 */
public class CheckMicrophoneFragment extends StudentBaseFragment {

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_RECORD_AUDIO = 1;
    /**
     * 8000 Hz mono, 16-bit.
     */
    private static final int SAMPLE_RATE = 8000;

    private TextView tv_hint;
    private TextView tv_can;
    private TextView tv_cannot;
    private VoiceLineView voicLine;

    /**
     * Written on the UI thread and read by the recording loop, so it is volatile, which lets the
     * loop see the change to false.
     */
    private volatile boolean recording;
    private Thread recordThread;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_check_microphone;
    }

    @Override
    public void initView() {
        tv_hint = (TextView) rootView.findViewById(R.id.tv_hint);
        tv_can = (TextView) rootView.findViewById(R.id.tv_can);
        tv_cannot = (TextView) rootView.findViewById(R.id.tv_cannot);
        voicLine = (VoiceLineView) rootView.findViewById(R.id.voicLine);
        // The wave view is started even when there is no permission yet, so it is already drawing
        // once levels arrive.
        voicLine.start();
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            startRecord();
        } else {
            // Uses the fragment's requestPermissions, so the answer comes back to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
        }
    }

    @Override
    public void initEvent() {
        // 能看到声波：检测完成
        tv_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recorder is released before the activity finishes.
                stopRecord();
                showToast("检测完成");
                mActivity.finish();
            }
        });
        // 看不到声波：重新录音
        tv_cannot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stopRecord joins the old thread, so the old recorder is released before
                // startRecord opens a new one.
                stopRecord();
                voicLine.setVolume(0);
                startRecord();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_RECORD_AUDIO) {
            // grantResults can be empty when the request is cancelled; that case falls through to
            // the hint.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecord();
            } else {
                tv_hint.setText("没有录音权限,请到设置->应用管理 添加本应用的相关权限");
            }
        }
    }

    /**
     * 在后台线程录音，每读一段就把峰值换成分贝（峰值 6000 约为 80）交给声波线
     */
    private void startRecord() {
        // At least 8000 / 5 * 2 = 3200 bytes, i.e. 1600 samples or 0.2 s of audio, even when the
        // platform minimum is smaller.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE / 5 * 2);
        final AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // A recorder that failed to initialise is released right away, the hint is shown and no
        // thread is started.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            tv_hint.setText("麦克风不可用，请检查后重试");
            return;
        }
        tv_hint.setText("请对着麦克风说话，看声波是否随声音起伏");
        recording = true;
        audioRecord.startRecording();
        // Two bytes per 16-bit sample, so a 3200-byte buffer holds 1600 shorts.
        final short[] buffer = new short[bufferSize / 2];
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (recording) {
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    // A negative read is an error code, which ends the loop.
                    if (read < 0) {
                        break;
                    }
                    int max = 0;
                    for (int i = 0; i < read; i++) {
                        // The int cast comes before abs, so a sample of -32768 gives 32768 and
                        // does not overflow.
                        max = Math.max(max, Math.abs((int) buffer[i]));
                    }
                    // For example, a peak of 600 gives 20 * log10(1000) = 60, and silence (peak 0)
                    // is sent as 0 to avoid log of zero.
                    voicLine.setVolume(max > 0 ? (int) (20 * Math.log10(max / 0.6)) : 0);
                }
                // Stop and release happen on this thread after the loop ends, so stopRecord's join
                // returns only once the recorder is released.
                audioRecord.stop();
                audioRecord.release();
            }
        });
        recordThread.start();
    }

    private void stopRecord() {
        recording = false;
        if (recordThread != null) {
            try {
                recordThread.join();
            } catch (InterruptedException e) {
                // Sets the interrupt flag again so callers further up can still see it.
                Thread.currentThread().interrupt();
            }
            recordThread = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen frees the microphone.
        stopRecord();
    }
}
