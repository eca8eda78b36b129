/*
 * Records 16 kHz mono 16-bit audio through one shared instance. Start and stop are synchronized
 * and share the record, thread and path fields. A background thread keeps reading while the
 * volatile isRecording flag is true, and closeRecord clears the flag and waits for that thread
 * before the raw file is wrapped in a WAV header. The headset and permission setters take effect
 * on the next start.
 */
package com.alvolio.music.utils.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 录音：startRecordAndFile开始把麦克风的PCM数据写入临时文件，每块数据同时交给OnRecordListener；
 * stopRecordAndFile结束录音，停止类型不为0时把数据存成WAV文件并回调OnRecordCloseCallback，
 * 类型为0时丢弃本次录音。
 */
public class AudioRecordFunc {
    /**
     * 16 kHz, mono and 16-bit together give 32000 bytes of PCM per second, which the WAV header
     * later records as its byte rate.
     */
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * Created lazily by getInstance; all callers share its state and listeners.
     */
    private static AudioRecordFunc mInstance;

    /**
     * Volatile because the recording thread polls it while the caller's thread clears it.
     */
    private volatile boolean isRecording = false;
    private boolean afterAndroidM = false;
    private boolean headSetOn = false;
    private AudioRecord audioRecord;
    private Thread recordThread;
    private String rawPath;
    private String wavPath;
    private OnRecordListener onRecordListener;
    private OnRecordCloseCallback onRecordCloseCallback;

    public interface OnRecordListener {
        /**
         * 录到一块数据（在录音线程调用）
         */
        void recordBytes(byte[] bytes, int bufferReadResult);
    }

    public interface OnRecordCloseCallback {
        /**
         * 录音已存成WAV文件
         *
         * @param stopType 停止类型
         * @param index    题目序号
         */
        void onClose(int stopType, int index);
    }

    private AudioRecordFunc() {
    }

    /**
     * Synchronized so two threads calling for the first time at once cannot create two instances.
     */
    public static synchronized AudioRecordFunc getInstance() {
        if (mInstance == null) {
            mInstance = new AudioRecordFunc();
        }
        return mInstance;
    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    public void setOnRecordCloseCallback(OnRecordCloseCallback onRecordCloseCallback) {
        this.onRecordCloseCallback = onRecordCloseCallback;
    }

    /**
     * Android 6.0起录音权限可能被拒绝，此时录音机初始化失败就不开始录音
     */
    public void setAfterAndroidM(boolean afterAndroidM) {
        this.afterAndroidM = afterAndroidM;
    }

    /**
     * 插着耳机时直接用麦克风；否则用通话音源，消除外放伴奏的回声
     */
    public void setHeadSetOn(boolean headSetOn) {
        this.headSetOn = headSetOn;
    }

    public boolean isRecording() {
        return isRecording;
    }

    /**
     * 设为false时录音线程停止读取，文件在stopRecordAndFile时保存
     */
    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    /**
     * 开始录音，正在进行的录音先被丢弃
     *
     * @param dir      保存目录（以分隔符结尾）
     * @param fileName WAV文件名
     */
    public synchronized void startRecordAndFile(String dir, String fileName) {
        // Stopping first means only one AudioRecord holds the microphone. The previous raw file is
        // not converted and no close callback fires for it.
        closeRecord();
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // dir is concatenated directly, so it needs a trailing separator. For example,
        // "/sdcard/rec/" and "q1.wav" give "/sdcard/rec/q1.wav", and the PCM is first written to
        // "/sdcard/rec/q1.wav.raw".
        wavPath = dir + fileName;
        rawPath = wavPath + ".raw";
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        // getMinBufferSize returns a negative error code for unsupported parameters. The fallback
        // is 16000*2/10 = 3200 bytes, one tenth of a second of audio.
        if (bufferSize <= 0) {
            bufferSize = SAMPLE_RATE * 2 / 10;
        }
        int source = headSetOn ? MediaRecorder.AudioSource.MIC : MediaRecorder.AudioSource.VOICE_COMMUNICATION;
        audioRecord = new AudioRecord(source, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        // The initialization check applies only when afterAndroidM is set. On failure the method
        // returns without starting a thread, so a later stopRecordAndFile does nothing.
        if (afterAndroidM && audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            audioRecord = null;
            return;
        }
        audioRecord.startRecording();
        isRecording = true;
        // Local copies fix the record, path and size for this thread, so a later start that
        // replaces the fields cannot redirect an older writer.
        final int size = bufferSize;
        final AudioRecord record = audioRecord;
        final String path = rawPath;
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                writeRaw(record, path, size);
            }
        }, "AudioRecordFunc");
        recordThread.start();
    }

    /**
     * Runs on the recording thread until isRecording turns false or read reports an error;
     * try-with-resources closes the raw file when the loop ends.
     */
    private void writeRaw(AudioRecord record, String path, int size) {
        byte[] buffer = new byte[size];
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(path))) {
            while (isRecording) {
                int read = record.read(buffer, 0, size);
                // A zero-byte read simply polls again; negative values are AudioRecord error codes
                // and end the loop.
                if (read > 0) {
                    out.write(buffer, 0, read);
                    if (onRecordListener != null) {
                        // A copy is passed because the next read overwrites the shared buffer
                        // while the listener may still hold it; listeners run on this thread.
                        onRecordListener.recordBytes(buffer.clone(), read);
                    }
                } else if (read < 0) {
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束录音。没有录音时什么也不做。
     *
     * @param type  停止类型，0表示丢弃本次录音
     * @param index 题目序号，随回调交回
     */
    public synchronized void stopRecordAndFile(int type, int index) {
        // recordThread is null when nothing was started or the start failed, so this returns
        // without a callback.
        if (recordThread == null) {
            return;
        }
        String raw = rawPath;
        String wav = wavPath;
        // closeRecord waits for the writer first, so the raw file is closed before it is copied.
        closeRecord();
        File rawFile = new File(raw);
        if (type != 0) {
            try {
                // If writing the WAV fails, the raw file is kept and the callback is skipped.
                copyWaveFile(rawFile, new File(wav));
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            rawFile.delete();
            if (onRecordCloseCallback != null) {
                // Called on the thread that called stopRecordAndFile, with type and index passed
                // back unchanged.
                onRecordCloseCallback.onClose(type, index);
            }
        } else {
            rawFile.delete();
        }
    }

    private void closeRecord() {
        isRecording = false;
        if (recordThread != null) {
            try {
                // Waits up to two seconds for the writer to leave its loop and close the raw file;
                // the record is stopped and released only after that.
                recordThread.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            recordThread = null;
        }
        if (audioRecord != null) {
            try {
                // stop throws IllegalStateException on a record that never started; the exception
                // is logged and release still happens.
                audioRecord.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            audioRecord.release();
            audioRecord = null;
        }
    }

    /**
     * 给PCM数据加上44字节的WAV文件头
     */
    private void copyWaveFile(File raw, File wav) throws IOException {
        // A missing raw file yields a header-only WAV whose data length is 0.
        long dataLength = raw.exists() ? raw.length() : 0;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(wav))) {
            writeWaveFileHeader(out, dataLength, SAMPLE_RATE, 1, 16);
            if (dataLength > 0) {
                try (InputStream in = new FileInputStream(raw)) {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    private void writeWaveFileHeader(OutputStream out, long dataLength, int sampleRate, int channels, int bits) throws IOException {
        // For this fixed format the byte rate is 16000*1*16/8 = 32000, and the block align at
        // offset 32 is 1*16/8 = 2.
        long byteRate = (long) sampleRate * channels * bits / 8;
        // The RIFF size leaves out the 8 bytes of "RIFF" and the size field itself, so it is
        // dataLength plus the 36 remaining header bytes; 32000 bytes of audio give 32036.
        long riffLength = dataLength + 36;
        byte[] header = new byte[44];
        header[0] = 'R';
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        putInt(header, 4, riffLength);
        header[8] = 'W';
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        header[12] = 'f';
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        // The fmt chunk is 16 bytes long, and format tag 1 marks uncompressed PCM.
        putInt(header, 16, 16);
        header[20] = 1;
        header[21] = 0;
        header[22] = (byte) channels;
        header[23] = 0;
        putInt(header, 24, sampleRate);
        putInt(header, 28, byteRate);
        header[32] = (byte) (channels * bits / 8);
        header[33] = 0;
        header[34] = (byte) bits;
        header[35] = 0;
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        putInt(header, 40, dataLength);
        out.write(header, 0, 44);
    }

    /**
     * Writes the low four bytes in little-endian order, as WAV requires; for example, 32000 =
     * 0x7D00 becomes 00 7D 00 00.
     */
    private void putInt(byte[] b, int offset, long v) {
        b[offset] = (byte) (v & 0xff);
        b[offset + 1] = (byte) ((v >> 8) & 0xff);
        b[offset + 2] = (byte) ((v >> 16) & 0xff);
        b[offset + 3] = (byte) ((v >> 24) & 0xff);
    }
}
