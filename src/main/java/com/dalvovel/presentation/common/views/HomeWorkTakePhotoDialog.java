/*
 * Bottom sheet dialog offering take photo, choose from album and cancel, built through the nested
 * Builder. create inflates the layout, binds each row to report a TakePhotoType value as which,
 * and pins the window to the bottom of the screen at full width.
 */
package com.dalvovel.presentation.common.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.common.constants.TakePhotoType;

/**
 * 底部弹出的选图对话框：拍照、从相册选择、取消。
 * 点击后回调 OnClickListener，which 取 TakePhotoType 的值。
 */
public class HomeWorkTakePhotoDialog extends Dialog {

    public HomeWorkTakePhotoDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        /**
         * Read at click time by each bound row, so it can still be set after create.
         */
        private DialogInterface.OnClickListener takePhotoClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTakePhotoClickListener(DialogInterface.OnClickListener listener) {
            this.takePhotoClickListener = listener;
            return this;
        }

        public HomeWorkTakePhotoDialog create() {
            final HomeWorkTakePhotoDialog dialog = new HomeWorkTakePhotoDialog(context, R.style.HomeWorkDialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_homework_take_photo, null);
            // Each row is bound to the TakePhotoType constant the listener receives as which.
            bind(dialog, layout.findViewById(R.id.text_take_photo_camera), TakePhotoType.TAKE_PHOTO);
            bind(dialog, layout.findViewById(R.id.text_take_photo_album), TakePhotoType.CHOOSE_PHOTO);
            bind(dialog, layout.findViewById(R.id.text_take_photo_cancel), TakePhotoType.CANCLE_PHOTO);
            // Full width and wrap-content height so the sheet spans the screen and fits its rows.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = dialog.getWindow();
            // Gravity BOTTOM anchors the dialog window to the bottom of the screen.
            window.setGravity(Gravity.BOTTOM);
            // The window layout is set again because the window's own size otherwise follows the
            // theme rather than the content params.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        /**
         * Every row, including cancel, calls the listener and leaves dismissing to it when one is
         * set; with no listener the row only dismisses.
         */
        private void bind(final HomeWorkTakePhotoDialog dialog, View view, final int which) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (takePhotoClickListener != null) {
                        takePhotoClickListener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
