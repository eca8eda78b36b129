/*
 * Builds and shows confirmation dialogs. getConfirmDialog returns an AlertDialog builder with OK
 * and cancel buttons. newInstance fills in a DialogFragmentWithConfirm with texts, listeners and a
 * tag. showSpecifiedFragmentDialog adds a DialogFragment under a tag, replacing any fragment
 * already under it.
 */
package com.alvolio.music.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.alvolio.music.common.views.DialogFragmentWithConfirm;
import com.alvolio.music.interfaces.OnClickCancleListener;
import com.alvolio.music.interfaces.OnClickOkListener;

/**
 * 对话框辅助类：AlertDialog 确认框和 DialogFragment 的创建、显示
 */
public class DialogHelp {

    /**
     * 带“确定”“取消”两个按钮的确认框，由调用方 show()
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String message,
                                                       DialogInterface.OnClickListener onOkClickListener,
                                                       DialogInterface.OnClickListener onCancleClickListener) {
        // Returned unshown so callers can adjust it before calling show(); either button closes
        // the dialog even when its listener is null.
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", onOkClickListener)
                .setNegativeButton("取消", onCancleClickListener);
    }

    /**
     * 创建带确定、取消按钮的 DialogFragment，tag 随按钮回调传回
     */
    public static DialogFragmentWithConfirm newInstance(String message, String ok, String cancel,
                                                        OnClickOkListener okListener,
                                                        OnClickCancleListener cancleListener, String tag) {
        DialogFragmentWithConfirm dialog = new DialogFragmentWithConfirm();
        dialog.setMessage(message);
        dialog.setOk(ok);
        dialog.setCancel(cancel);
        // The tag lets one listener tell several dialogs apart.
        dialog.setTag(tag);
        dialog.setOnClickOkListener(okListener);
        dialog.setOnClickCancleListener(cancleListener);
        return dialog;
    }

    /**
     * 以 tag 显示 DialogFragment；同 tag 的旧对话框先移除，已显示的不再重复添加
     */
    public static void showSpecifiedFragmentDialog(DialogFragment dialogFragment, FragmentManager fragmentManager, String tag) {
        // An instance that is already added is skipped, so showing it twice does nothing.
        if (dialogFragment == null || fragmentManager == null || dialogFragment.isAdded()) {
            return;
        }
        // Any fragment under the same tag is removed in its own transaction before the new one is
        // added, so only one remains under that tag.
        Fragment old = fragmentManager.findFragmentByTag(tag);
        if (old != null) {
            // commitAllowingStateLoss does not throw after onSaveInstanceState, but the change can
            // be lost if the activity state is restored.
            fragmentManager.beginTransaction().remove(old).commitAllowingStateLoss();
        }
        fragmentManager.beginTransaction().add(dialogFragment, tag).commitAllowingStateLoss();
    }
}
