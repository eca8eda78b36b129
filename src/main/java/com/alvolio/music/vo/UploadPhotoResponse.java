/*
 * Holds the image path from a photo upload reply; the empty constructor leaves img_path null.
 */
package com.alvolio.music.vo;

public class UploadPhotoResponse {

    public UploadPhotoResponse(String img_path) {
        this.img_path = img_path;
    }

    public UploadPhotoResponse() {
    }

    public String img_path;
}
