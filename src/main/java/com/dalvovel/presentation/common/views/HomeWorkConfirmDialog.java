/*
 * Confirmation dialog for homework with a message and two buttons, assembled through the nested
 * Builder. create inflates the layout, sets the message, and wires each button to call its
 * listener with the dialog and button constant, or to dismiss the dialog when no listener is set.
 * The dialog is not cancelable, so only the two buttons close it.
 */
package com.dalvovel.presentation.common.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalvovel.presentation.R;

/**
 * 作业的确认对话框：一段提示文字，“取消”和“确定”两个按钮。
 */
public class HomeWorkConfirmDialog extends Dialog {

    /**
     * The theme is passed in by Builder.create, which always uses R.style.HomeWorkDialog.
     */
    public HomeWorkConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Collects the message and listeners; nothing is built until create is called.
     */
    public static class Builder {
        private final Context context;
        private String message;
        /**
         * Read when a button is clicked, not when create runs, so setting a listener after create
         * still affects that dialog.
         */
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        public HomeWorkConfirmDialog create() {
            // Each call to create builds a new dialog from the current builder values.
            final HomeWorkConfirmDialog dialog = new HomeWorkConfirmDialog(context, R.style.HomeWorkDialog);
            // Inflated with no parent, so the root's layout params from XML are dropped and the
            // dialog window sizes the content.
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_homework_confirm, null);
            ((TextView) layout.findViewById(R.id.text_dialog_message)).setText(message);
            // When a listener is set it is called instead of dismissing, so that listener must
            // dismiss the dialog itself.
            layout.findViewById(R.id.text_dialog_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveButtonClickListener != null) {
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            // The cancel button follows the same rule, passing BUTTON_NEGATIVE.
            layout.findViewById(R.id.text_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativeButtonClickListener != null) {
                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            dialog.setContentView(layout);
            // Back key and outside touches do not close the dialog, so a button is the only exit.
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
