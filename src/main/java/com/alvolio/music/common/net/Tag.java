/*
 * Download tag that adds a column marker to the url and download flag kept by BaseTag, and prints
 * all three fields in toString.
 */
package com.alvolio.music.common.net;

/**
 * 连线题音频的下载 tag，leftOrRight 表示该音频在左列还是右列。
 */
public class Tag extends BaseTag {

    public int leftOrRight;

    public Tag(String url, int leftOrRight) {
        super(url);
        this.leftOrRight = leftOrRight;
    }

    @Override
    public String toString() {
        return "Tag{url='" + url + "', leftOrRight=" + leftOrRight + ", isDownloaded=" + isDownloaded + "}";
    }
}
