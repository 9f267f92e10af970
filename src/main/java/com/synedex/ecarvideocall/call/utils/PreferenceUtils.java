package com.synedex.ecarvideocall.call.utils;

import android.content.Context;

/**
 * Static string setter on the same file as PreferenceUtil, for callers that hold a context.
 */
public class PreferenceUtils {

    public static void setPrefString(Context context, String key, String value) {
        context.getSharedPreferences(SharePreferenceTools.FILE_NAME, Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }
}
