/*
 * Carries the image to remove together with its position, so a receiver can act on either.
 */
package com.alvolio.music.event;

import com.alvolio.music.modules.archive.beans.ImageBean;

/**
 * 删除第position张图片。
 */
public class ImageDelEvent {
    public ImageBean imageBean;
    public int position;

    public ImageDelEvent(ImageBean imageBean, int position) {
        this.imageBean = imageBean;
        this.position = position;
    }
}
