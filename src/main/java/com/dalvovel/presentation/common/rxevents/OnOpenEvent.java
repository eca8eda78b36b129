/*
 * Event carrying the SwipeView that opened, so subscribers can tell which swipe view it came from.
 */
package com.dalvovel.presentation.common.rxevents;

import com.dalvovel.presentation.common.views.SwipeView;

public class OnOpenEvent {

    public SwipeView swipeView;

    public OnOpenEvent(SwipeView swipeView) {
        this.swipeView = swipeView;
    }
}
