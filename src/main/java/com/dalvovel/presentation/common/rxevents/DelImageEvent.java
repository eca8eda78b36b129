/*
 * Delete-image event carrying the position to remove and the id of the question it belongs to.
 */
package com.dalvovel.presentation.common.rxevents;

/**
 * Descriptions : 删除图片的事件
 */

public class DelImageEvent {

    public int position;

    public String questionId;

    public DelImageEvent(int position, String questionId) {
        this.position = position;
        this.questionId = questionId;
    }
}
