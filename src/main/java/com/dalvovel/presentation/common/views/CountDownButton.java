/*
 * Button for requesting a verification code that, once started, disables itself for 60 seconds and
 * shows the seconds left. startCountdown saves the current text, sets remain and posts tick on the
 * view's handler; each tick decrements remain and either reposts itself after one second or calls
 * stopCountdown, which restores the saved text and enables the button. Detaching removes the
 * pending tick and reattaching reposts it, so the countdown pauses while off screen instead of
 * following wall-clock time.
 */
package com.dalvovel.presentation.common.views;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * 获取验证码按钮：startCountdown() 后 60 秒内不可点击，显示剩余秒数，结束后恢复原来的文字。
 */
public class CountDownButton extends AppCompatButton {

    /** 倒计时总秒数 */
    public static final int COUNT_DOWN_SECONDS = 60;

    private CharSequence normalText;
    /**
     * Seconds left; any value above zero means a countdown is running.
     */
    private int remain;

    /**
     * Runs once per second; starting from 60 the label shows 60 down to 1, and the tick that
     * brings remain to 0 ends the countdown after about 60 seconds.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remain--;
            if (remain <= 0) {
                stopCountdown();
            } else {
                setText(remain + "秒后重新获取");
                postDelayed(this, 1000);
            }
        }
    };

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始倒计时，期间按钮不可用
     */
    public void startCountdown() {
        // A second start while counting is ignored so the saved text is not overwritten with the
        // countdown label.
        if (isCounting()) {
            return;
        }
        // Saved so stopCountdown can restore the label, whatever it was.
        normalText = getText();
        remain = COUNT_DOWN_SECONDS;
        setEnabled(false);
        setText(remain + "秒后重新获取");
        postDelayed(tick, 1000);
    }

    private boolean isCounting() {
        return remain > 0;
    }

    private void stopCountdown() {
        // Removes any pending tick so none runs after the button is re-enabled.
        removeCallbacks(tick);
        remain = 0;
        if (normalText != null) {
            setText(normalText);
        }
        setEnabled(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a running countdown is resumed; the pending tick is removed first so at most one
        // tick is queued.
        if (isCounting()) {
            removeCallbacks(tick);
            postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the tick before detaching keeps it from running while the view is off screen.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
