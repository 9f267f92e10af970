package com.synedex.ecarvideocall.call.logging;

import android.util.Log;

/**
 * Log lines of the rescue part, written to the Android log under the caller's tag.
 */
public class Logger {

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
