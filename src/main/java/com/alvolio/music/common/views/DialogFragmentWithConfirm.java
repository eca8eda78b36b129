/*
 * Two-button confirmation dialog built from fields set by plain setters. onCreateDialog reads
 * message, button labels, tag and listeners at that moment, so the setters must be called before
 * the dialog is created. Each button click hands the stored tag to its listener, if one is set,
 * and AlertDialog then closes the dialog itself.
 */
package com.alvolio.music.common.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.alvolio.music.interfaces.OnClickCancleListener;
import com.alvolio.music.interfaces.OnClickOkListener;

/**
 * 带“确定/取消”两个按钮的确认对话框。两个按钮都把setTag设置的标识交给对应的监听。
 */
public class DialogFragmentWithConfirm extends DialogFragment {
    private String message;
    private String ok;
    private String cancel;
    /**
     * Set by this class's own setTag and unrelated to the fragment tag passed to show, which
     * Fragment.getTag returns.
     */
    private String tag;
    private OnClickOkListener onClickOkListener;
    private OnClickCancleListener onClickCancleListener;

    public DialogFragmentWithConfirm() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a listener the click only closes the dialog.
                        if (onClickOkListener != null) {
                            onClickOkListener.onCLickOk(tag);
                        }
                    }
                })
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onClickCancleListener != null) {
                            onClickCancleListener.onClickCancle(tag);
                        }
                    }
                })
                .create();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }

    public void setOnClickCancleListener(OnClickCancleListener onClickCancleListener) {
        this.onClickCancleListener = onClickCancleListener;
    }
}
