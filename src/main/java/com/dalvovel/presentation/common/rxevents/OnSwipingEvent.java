/*
 * Event carrying the SwipeView that is currently being swiped, for subscribers to identify it.
 */
package com.dalvovel.presentation.common.rxevents;

import com.dalvovel.presentation.common.views.SwipeView;

public class OnSwipingEvent {

    public SwipeView swipeView;

    public OnSwipingEvent(SwipeView swipeView) {
        this.swipeView = swipeView;
    }
}
