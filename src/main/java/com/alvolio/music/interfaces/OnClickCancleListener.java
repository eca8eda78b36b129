/*
 * The tag lets one listener serve several dialogs.
 */
package com.alvolio.music.interfaces;

/**
 * 确认对话框的“取消”按钮，tag为对话框的标识。
 */
public interface OnClickCancleListener {
    void onClickCancle(String tag);
}
