/*
 * Carries a download progress value; its range is not checked here.
 */
package com.dalvovel.presentation.common.rxevents;

/**
 * @描述 下载进度更新事件
 */
public class DownLoadEvent {
    public int progress;

    public DownLoadEvent(int progress) {
        this.progress = progress;
    }
}
