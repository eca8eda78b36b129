/*
 * Receives the dialog's tag, so one listener can handle several dialogs.
 */
package com.alvolio.music.interfaces;

/**
 * 确认对话框的“确定”按钮，tag为对话框的标识。
 */
public interface OnClickOkListener {
    void onCLickOk(String tag);
}
