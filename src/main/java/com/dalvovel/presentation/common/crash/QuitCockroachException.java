/*
 * Package-private unchecked exception holding just a message, so only this package can name it.
 */
package com.dalvovel.presentation.common.crash;

/**
 * 用于crash后退出程序
 *
 */

final class QuitCockroachException extends RuntimeException {

    public QuitCockroachException(String message) {
        super(message);
    }

}
