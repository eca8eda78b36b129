/*
 * Subclass of BaseTag that adds only a distinct type and hands the url straight to BaseTag's
 * constructor.
 */
package com.alvolio.music.common.net;

/**
 * 演唱题伴奏的下载 tag
 */
public class SingTag extends BaseTag {

    public SingTag(String url) {
        super(url);
    }
}
