package com.alvolio.music.utils;

/**
 * 监听Home键（答题界面持有它的引用）。
 */
public class HomeWatcherUtil {
}
