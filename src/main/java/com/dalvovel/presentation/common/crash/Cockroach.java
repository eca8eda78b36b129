/*
 * Keeps the app alive after uncaught exceptions. install posts a task to the main thread that runs
 * Looper.loop() in an endless try/catch, so a crash in any later main-thread message goes to the
 * handler and the loop starts again. A default uncaught handler does the same for other threads.
 * uninstall posts a QuitCockroachException that ends the nested loop and removes the default
 * handler.
 */
package com.dalvovel.presentation.common.crash;

import android.os.Handler;
import android.os.Looper;

/**
 * 崩溃拦截: install 后主线程的异常交给 ExceptionHandler, 主线程继续运行; uninstall 用
 * QuitCockroachException 结束拦截.
 */
public final class Cockroach {

    public interface ExceptionHandler {
        void handlerException(Thread thread, Throwable throwable);
    }

    /**
     * Guarded by the class lock through the synchronized install and uninstall, so repeated calls
     * do not nest a second loop.
     */
    private static boolean sInstalled = false;

    private Cockroach() {
    }

    public static synchronized void install(final ExceptionHandler exceptionHandler) {
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        // Runs inside a main-thread message; the nested Looper.loop() then handles all later
        // messages, so their exceptions land in the catch below.
        new Handler(Looper.getMainLooper()).post(() -> {
            while (true) {
                try {
                    Looper.loop();
                } catch (Throwable e) {
                    // Returning leaves the nested loop and hands control back to the main looper's
                    // normal loop.
                    if (e instanceof QuitCockroachException) {
                        return;
                    }
                    if (exceptionHandler != null) {
                        exceptionHandler.handlerException(Looper.getMainLooper().getThread(), e);
                    }
                }
            }
        });
        // Covers exceptions thrown on other threads; a null handler still swallows them.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            if (exceptionHandler != null) {
                exceptionHandler.handlerException(t, e);
            }
        });
    }

    public static synchronized void uninstall() {
        if (!sInstalled) {
            return;
        }
        sInstalled = false;
        // Restores the system default, so crashes off the main thread are no longer caught.
        Thread.setDefaultUncaughtExceptionHandler(null);
        new Handler(Looper.getMainLooper()).post(() -> {
            // Thrown on the main thread, so the catch in the install loop returns and stops
            // intercepting.
            throw new QuitCockroachException("Quit Cockroach.....");
        });
    }
}
