/*
 * Has no fields, so receivers learn only that the avatar changed.
 */
package com.dalvovel.presentation.common.rxevents;

/**
 * Descriptions : 修改头像
 */

public class ChangeHeadEvent {
    public ChangeHeadEvent() {
    }

}
