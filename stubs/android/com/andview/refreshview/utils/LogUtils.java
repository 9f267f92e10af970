// Stand-in for com.andview.refreshview.utils.LogUtils (XRefreshView library, not served by any
// registry): log lines under the tag "XRefreshView" via android.util.Log.
package com.andview.refreshview.utils;

import android.util.Log;

public final class LogUtils {

    private static final String TAG = "XRefreshView";

    private LogUtils() {
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
