package com.synedex.ecarvideocall.call.utils;

import android.content.Context;

/**
 * Opens the rescue part's shared preferences file for the given context.
 */
public class SharePreferenceTools {
    public static final String FILE_NAME = "ecar_video_call";

    public SharePreferenceTools(Context context) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
