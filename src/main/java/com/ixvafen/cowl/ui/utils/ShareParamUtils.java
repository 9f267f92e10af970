/*
 * Wraps the private preferences file share_param. Each put opens an editor, writes one key and
 * applies it; each get reads the key back with the caller's default.
 */
package com.ixvafen.cowl.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value storage of the app in one SharedPreferences file. Values are written with apply().
 */
public class ShareParamUtils {

    private static final String FILE_NAME = "share_param";

    private static SharedPreferences getSp(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putStringParam(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk later, so a get straight after sees
        // the new value.
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getStringParam(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void putIntParam(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static int getIntParam(Context context, String key, int defValue) {
        // Preferences throw ClassCastException when the key holds a different type.
        return getSp(context).getInt(key, defValue);
    }

    public static void putBooleanParam(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanParam(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }
}
