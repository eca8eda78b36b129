/*
 * Image-click event carrying the clicked position and the id of the question the image belongs to.
 */
package com.dalvovel.presentation.common.rxevents;

/**
 * Descriptions : 选择图片的点击事件
 */

public class ClickImageEvent {

    public int position;

    public String questionId;

    public ClickImageEvent(int position, String questionId) {
        this.position = position;
        this.questionId = questionId;
    }
}
