/*
 * The fields are public and there is no constructor, so the sender must set both.
 */
package com.alvolio.music.event;

import java.util.ArrayList;

/**
 * 请求预览一组图片，从第curr张开始。
 */
public class PreviewEevnt {
    public ArrayList<String> imageUrls;
    public int curr;
}
