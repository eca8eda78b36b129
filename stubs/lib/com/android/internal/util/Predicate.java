package com.android.internal.util;

/**
 * Stand-in for a hidden platform interface that Android removed after API 29 and that Fresco 1.3
 * still loads at initialization; the host here runs a newer Android.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
