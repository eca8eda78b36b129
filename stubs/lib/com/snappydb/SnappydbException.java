package com.snappydb;

/**
 * Stand-in for SnappyDB (its native library can't load on a desktop JVM): the error of a store
 * operation, as the library throws it (a missing key included).
 */
public class SnappydbException extends Exception {
    public SnappydbException(String message) {
        super(message);
    }

    public SnappydbException(String message, Throwable cause) {
        super(message, cause);
    }
}
