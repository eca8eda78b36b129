/*
 * Carries no data; subscribers react to the event type alone.
 */
package com.dalvovel.presentation.common.rxevents;

/**
 * Description: 成功添加孩子
 */

public class AddChildSuccessEvent {

    public AddChildSuccessEvent() {
    }
}
