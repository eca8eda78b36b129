/*
 * Asks a homework list to refresh the item at item_position, optionally tagged with HOMEWORK_BACK
 * (100) or HOMEWORK_DONE (101).
 */
package com.dalvovel.presentation.common.rxevents;

/**
 * Descriptions : 刷新作业列表
 */

public class RefreshHomeWorkListEvent {

    public static int HOMEWORK_BACK = 100;
    public static int HOMEWORK_DONE = 101;

    public int item_position;
    public int status;

    public RefreshHomeWorkListEvent(int item_position,int status) {
        this.item_position = item_position;
        this.status = status;
    }
    /**
     * Leaves status at its default 0, which matches neither status constant.
     */
    public RefreshHomeWorkListEvent(int item_position) {
        this.item_position = item_position;
    }

}
