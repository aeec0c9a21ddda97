/*
 * Wraps android.util.Log's debug and error calls with a fixed tag; the Throwable overload passes
 * the exception, so its stack trace is logged too.
 */
package fr.torrolix.izneo.player.util;

import android.util.Log;

/**
 * The player's log, under one tag.
 */
public class Logger {

    private static final String TAG = "IzneoPlayer";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, throwable.getMessage(), throwable);
    }
}
