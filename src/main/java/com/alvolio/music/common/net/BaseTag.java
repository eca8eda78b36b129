/*
 * Identifies a download by its url and prints its contents for logging.
 */
package com.alvolio.music.common.net;

/**
 * 下载请求的 tag：下载地址和是否已下载完成。
 */
public class BaseTag {

    public String url;

    /** 文件已完整下载 */
    public boolean isDownloaded;

    public BaseTag(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // The simple name comes from the runtime class, so a subclass prints its own name.
        return getClass().getSimpleName() + "{url='" + url + "', isDownloaded=" + isDownloaded + "}";
    }
}
