/*
 * Pairs a local image path with its uploaded address. The one-argument constructor sets only the
 * path and leaves image_url null until setImage_url is called; the no-argument constructor leaves
 * both null.
 */
package com.dalvovel.presentation.modules.homework.models;

/**
 * 简答题的一张答案图片：本地路径和上传后的地址
 */
public class ShortAnswerQueationModel {
    public String image_path;
    public String image_url;

    public ShortAnswerQueationModel() {
    }

    public ShortAnswerQueationModel(String image_path) {
        this.image_path = image_path;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
