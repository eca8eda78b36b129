/*
 * setVolume writes only the volatile targetAmplitude. The frame Runnable, posted through the view,
 * runs every 30 ms: it advances phase by 0.25 rad, eases amplitude toward the target and
 * invalidates. onDraw then rebuilds one Path per line from those two values. Detaching sets
 * running to false and removes the pending frame, so start() must be called again after the view
 * is reattached.
 */
package com.alvolio.music.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 音量波形线：几条相位不同的正弦线随时间向右流动，振幅跟随 setVolume 的音量（约 0~100，超出按 100 算）。
 * start() 之后持续重绘；setVolume 可以在任意线程调用。
 */
public class VoiceLineView extends View {

    /** 视作最大音量的值 */
    private static final float MAX_VOLUME = 100f;
    /** 每帧间隔 ms */
    private static final long FRAME = 30;
    private static final int LINES = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    /** 目标振幅比例 0~1 */
    private volatile float targetAmplitude;
    /** 当前振幅比例，逐帧向目标靠近 */
    private float amplitude;
    private float phase;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            phase += 0.25f;
            // Each frame closes 30% of the remaining gap. From 0 toward a target of 1 the
            // amplitude goes 0.3, 0.51, 0.657 and so on, approaching the target without reaching
            // it exactly.
            amplitude += (targetAmplitude - amplitude) * 0.3f;
            invalidate();
            postDelayed(this, FRAME);
        }
    };

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * 开始波动（已在波动时不重复开始）
     */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        removeCallbacks(frame);
        post(frame);
    }

    /**
     * 设置当前音量
     */
    public void setVolume(int volume) {
        // For example, volume 50 gives 0.5, 150 is clamped to 1 and -10 to 0.
        targetAmplitude = Math.max(0f, Math.min(1f, volume / MAX_VOLUME));
    }

    /**
     * 当前振幅比例 0~1（向音量靠近中的值）
     */
    public float getAmplitude() {
        return amplitude;
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        float mid = getHeight() / 2f;
        // 音量为 0 时仍留一点起伏
        float maxHeight = mid * Math.max(0.05f, amplitude);
        for (int line = 0; line < LINES; line++) {
            // Each later line is fainter and lower: alpha 255, 185, 115 and height scale 1, 0.7,
            // 0.4.
            paint.setColor(Color.argb(255 - line * 70, 78, 186, 111));
            float scale = 1f - line * 0.3f;
            path.reset();
            for (int x = 0; x <= w; x += 4) {
                // 两端收窄的正弦
                float t = (float) x / Math.max(1, w);
                float envelope = (float) Math.sin(Math.PI * t);
                // Two full periods span the width. Subtracting phase moves the crests toward
                // larger x as phase grows, and subtracting the line index shifts each line by one
                // radian.
                float y = mid + (float) Math.sin(2 * Math.PI * 2 * t - phase - line) * maxHeight * scale * envelope;
                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
