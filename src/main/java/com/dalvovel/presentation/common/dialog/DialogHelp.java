/*
 * Static builders for two AlertDialog types that return an unshown Builder, so callers can add
 * more settings before calling show().
 */
package com.dalvovel.presentation.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 对话框辅助类：返回配好的 AlertDialog.Builder，由调用方 show()
 */
public final class DialogHelp {

    /**
     * Private, so the class cannot be instantiated.
     */
    private DialogHelp() {
    }

    /**
     * 带“确定”“取消”两个按钮的确认框
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String message,
                                                       DialogInterface.OnClickListener onOkClickListener,
                                                       DialogInterface.OnClickListener onCancleClickListener) {
        // The button labels are fixed Chinese strings; either listener may be null, in which case
        // tapping that button only closes the dialog.
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", onOkClickListener)
                .setNegativeButton("取消", onCancleClickListener);
    }

    /**
     * 列表选择框，点中一项时回调 which 为该项的下标
     */
    public static AlertDialog.Builder getSelectDialog(Context context, String[] arrays,
                                                      DialogInterface.OnClickListener onClickListener) {
        // Tapping an item calls onClickListener with that item's index in arrays and closes the
        // dialog; "取消" has a null listener, so it only closes it.
        return new AlertDialog.Builder(context)
                .setItems(arrays, onClickListener)
                .setNegativeButton("取消", null);
    }
}
