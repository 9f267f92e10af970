// Stand-in for the Zego AVKit SDK's native-library loader (com.zego.zegoavkit2.utils.SoLoadUtil).
// There is no native library here: it loads nothing, says so in the log and answers false.
package com.zego.zegoavkit2.utils;

import android.content.Context;
import android.util.Log;

public class SoLoadUtil {
    private static final String TAG = "SoLoadUtil";

    public static boolean loadSpecialLibrary(String path, Context context) {
        Log.w(TAG, "stand-in: no native library is loaded (" + path + ")");
        return false;
    }

    public static boolean loadSoFile(String fileName, Context context) {
        Log.w(TAG, "stand-in: no native library is loaded (" + fileName + ")");
        return false;
    }
}
