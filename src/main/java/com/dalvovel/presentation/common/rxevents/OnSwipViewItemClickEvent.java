/*
 * Event carrying the position of the clicked item in a swipe-view list.
 */
package com.dalvovel.presentation.common.rxevents;

public class OnSwipViewItemClickEvent {
    public int position;

    public OnSwipViewItemClickEvent(int position) {
        this.position = position;
    }
}
