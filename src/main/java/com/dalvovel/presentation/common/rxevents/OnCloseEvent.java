/*
 * Event carrying the SwipeView that closed, so subscribers can tell which swipe view it came from.
 */
package com.dalvovel.presentation.common.rxevents;

import com.dalvovel.presentation.common.views.SwipeView;

public class OnCloseEvent {

    public SwipeView swipeView;

    public OnCloseEvent(SwipeView swipeView) {
        this.swipeView = swipeView;
    }
}
