package com.synedex.ecarvideocall.call.data.sign;

import android.util.Base64;

public class Base64Util {

    /** Standard Base64 of the bytes, on one line. */
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
