/*
 * Shows a short platform toast with the given message.
 */
package com.alvolio.music.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 界面提示的静态方法
 */
public class UIHelper {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
