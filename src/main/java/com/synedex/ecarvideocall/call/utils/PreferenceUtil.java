package com.synedex.ecarvideocall.call.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.synedex.ecarvideocall.call.logging.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The rescue part's stored values, in the SharePreferenceTools file of the context that
 * VideoSettingsManager holds. Objects (such as the logged-in JiaDaMaUserBean) are kept as the
 * Base64 text of their Java serialization.
 */
public class PreferenceUtil {
    private static PreferenceUtil instance;

    private PreferenceUtil() {
    }

    public static synchronized PreferenceUtil getInstance() {
        if (instance == null) {
            instance = new PreferenceUtil();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return VideoSettingsManager.getInstance().getContext()
                .getSharedPreferences(SharePreferenceTools.FILE_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBooleanValue(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void setBooleanValue(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void setObjectToString(String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            prefs().edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            Logger.error("PreferenceUtil", "保存对象失败：" + e);
        }
    }

    /**
     * The object stored under the key, or null when there is none or it cannot be read.
     */
    public Object getObjectFromString(String key) {
        String text = prefs().getString(key, null);
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Logger.error("PreferenceUtil", "读取对象失败：" + e);
            return null;
        }
    }
}
