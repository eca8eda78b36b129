/*
 * Alert dialog with one confirm button whose message travels in the fragment arguments. Once
 * shown, the button's click handler is replaced so a click no longer closes the dialog: with a
 * listener, the fragment tag is handed over and closing is left to the listener; without one, the
 * fragment dismisses itself.
 */
package com.alvolio.music.common.views;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * 只有一个“确定”按钮的提示框；点确定时把显示时用的 tag 回调给 OnSingleConfirmClickListener，
 * 由监听方决定何时 dismiss。
 */
public class DialogFragmentWithSingleConfirm extends DialogFragment {

    private static final String MESSAGE = "message";

    public interface OnSingleConfirmClickListener {
        void onConfirmClick(String tag);
    }

    private OnSingleConfirmClickListener onSingleConfirmClickListener;

    public static DialogFragmentWithSingleConfirm newInstance(String message) {
        DialogFragmentWithSingleConfirm fragment = new DialogFragmentWithSingleConfirm();
        Bundle bundle = new Bundle();
        bundle.putString(MESSAGE, message);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnSingleConfirmClickListener(OnSingleConfirmClickListener listener) {
        this.onSingleConfirmClickListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString(MESSAGE))
                .setPositiveButton("确定", null)
                .create();
        // 点确定不自动关闭，交给监听方处理
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (onSingleConfirmClickListener != null) {
                // getTag() is the tag given to show, which lets one listener tell several dialogs
                // apart.
                onSingleConfirmClickListener.onConfirmClick(getTag());
            } else {
                dismiss();
            }
        }));
        return dialog;
    }
}
