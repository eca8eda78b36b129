/*
 * Delete request from a swipe item, carrying both the item position and the SwipeView instance it
 * came from.
 */
package com.dalvovel.presentation.common.rxevents;

import com.dalvovel.presentation.common.views.SwipeView;

public class OnSwipViewItemDeleteEvent {
    public int position;
    public SwipeView swipeView;

    public OnSwipViewItemDeleteEvent(int position, SwipeView swipeView) {
        this.position = position;
        this.swipeView = swipeView;
    }
}
