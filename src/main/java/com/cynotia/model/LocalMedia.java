/*
 * Describes one chosen local image by its original path and an optional thumbnail path, which
 * stays null until set. It is Serializable so lists of it can travel in Intent extras, as the
 * selector's result does.
 */
package com.cynotia.model;

import java.io.Serializable;

/**
 * 图片选择器里的一张本地图片：原图路径，以及压缩后缩略图的路径（上传前由调用方填写）。
 */
public class LocalMedia implements Serializable {

    private String path;
    private String thumbnailpath;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getThumbnailpath() {
        return thumbnailpath;
    }

    public void setThumbnailpath(String thumbnailpath) {
        this.thumbnailpath = thumbnailpath;
    }
}
