/*
 * Small static helpers: one shared Gson instance, hiding the soft keyboard when a touch lands
 * outside a focused text field, and formatting a time given in milliseconds.
 */
package com.alvolio.music.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alvolio.music.base.BaseActivity;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 通用工具：Gson 实例、点击输入框以外时收起键盘、时间格式化。
 */
public class CommonUtils {

    /**
     * One shared instance; Gson is thread-safe, so all callers can use it.
     */
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    /**
     * 焦点在输入框上而按下的位置在输入框外时，收起软键盘。
     */
    public static void hideKeyboard(MotionEvent event, View view, BaseActivity activity) {
        if (view instanceof EditText && activity != null) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            // Raw coordinates are screen-based, like the global visible rect. For example, a touch
            // at (500,900) outside a field spanning (0,100)-(1080,200) hides the keyboard.
            if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Clears focus as well, so the field stops showing as active once the keyboard is
                // gone.
                view.clearFocus();
            }
        }
    }

    /**
     * 毫秒时间转成 "MM/dd HH:mm"（日期和时间用空格分开）
     */
    public static String parseDateTime5(long millis) {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe; it uses the
        // device locale and time zone.
        return new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
