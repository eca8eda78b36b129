/*
 * Wraps one Bundle, stored as passed; receivers must test it for null before reading its keys.
 */
package com.alvolio.music.event;

import android.os.Bundle;

/**
 * 节奏题打击结束后发出。bundle为null表示没有完成打击；否则带有"flag"（每次打击的毫秒时间）、
 * "index"、"type"和"id"。
 */
public class RhythmDataEvent {
    public Bundle bundle;

    public RhythmDataEvent(Bundle bundle) {
        this.bundle = bundle;
    }
}
