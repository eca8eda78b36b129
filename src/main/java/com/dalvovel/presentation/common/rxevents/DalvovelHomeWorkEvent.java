/*
 * Homework event whose status holds PUBLISH_WORK (1) or CHECK_WORK (2) to choose which screen to
 * open.
 */
package com.dalvovel.presentation.common.rxevents;

/**
 * Descriptions : 作业相关操作的事件
 */

public class DalvovelHomeWorkEvent {

    /**
     * 发布作业
     */
    public static int PUBLISH_WORK = 1;

    /**
     * 查看作业
     */
    public static int CHECK_WORK = 2;

    /**
     * PUBLISH_WORK -- 发布作业跳转
     * CHECK_WORK -- 查看作业跳转
     */
    public int status;

    /**
     * Any int is stored unchecked; other values match neither constant.
     */
    public DalvovelHomeWorkEvent(int status) {
        this.status = status;
    }

}
