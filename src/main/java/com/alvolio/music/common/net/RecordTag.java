/*
 * Subclass of BaseTag that adds only a distinct type and hands the url straight to BaseTag's
 * constructor.
 */
package com.alvolio.music.common.net;

/**
 * 学生录音文件的下载 tag
 */
public class RecordTag extends BaseTag {

    public RecordTag(String url) {
        super(url);
    }
}
