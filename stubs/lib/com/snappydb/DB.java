package com.snappydb;

import java.io.Serializable;

/**
 * Stand-in for SnappyDB's key-value store (its native library can't load on a desktop JVM): the
 * members the app calls.
 */
public interface DB {
    void put(String key, Serializable value) throws SnappydbException;

    /** Throws when the key is absent, as the library does. */
    <T extends Serializable> T get(String key, Class<T> className) throws SnappydbException;

    boolean isOpen() throws SnappydbException;

    void close() throws SnappydbException;

    void destroy() throws SnappydbException;
}
