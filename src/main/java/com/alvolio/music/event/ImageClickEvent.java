/*
 * Pairs the clicked ImageBean with its list position, so a receiver knows which cell was tapped
 * without a lookup.
 */
package com.alvolio.music.event;

import com.alvolio.music.modules.archive.beans.ImageBean;

/**
 * 点击了第position张图片。
 */
public class ImageClickEvent {
    public ImageBean imageBean;
    public int position;

    public ImageClickEvent(ImageBean imageBean, int position) {
        this.imageBean = imageBean;
        this.position = position;
    }
}
