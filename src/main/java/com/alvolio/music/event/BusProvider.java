/*
 * Every getBusInstance call returns the same Bus, created once when the class loads.
 */
package com.alvolio.music.event;

import com.squareup.otto.Bus;

/**
 * 全局事件总线（Otto），在主线程上投递事件。
 */
public final class BusProvider {

    private static final Bus BUS = new Bus();

    private BusProvider() {
    }

    public static Bus getBusInstance() {
        return BUS;
    }
}
