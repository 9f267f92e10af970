/*
 * Forwards info and error messages to android.util.Log only while the public isDebug flag is true;
 * a null message is logged as "null".
 */
package com.ixvafen.cowl.ui.utils;

import android.util.Log;

/**
 * Log wrapper; isDebug false silences it.
 */
public class L {

    public static boolean isDebug = true;

    public static void i(String tag, String msg) {
        if (isDebug)
            Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (isDebug)
            Log.e(tag, String.valueOf(msg));
    }
}
