// Stand-in for cn.jpush.android.api.JPushInterface (JPush Android client, not served by any registry).
// A plain push stand-in: it keeps the alias it is given and connects to nothing.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public final class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static boolean sDebug;
    private static String sAlias;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context) {
        if (sDebug) {
            Log.d(TAG, "init (stand-in, no push service)");
        }
    }

    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
        if (sDebug) {
            Log.d(TAG, "setAlias " + sequence + " " + alias);
        }
    }

    public static void deleteAlias(Context context, int sequence) {
        sAlias = null;
        if (sDebug) {
            Log.d(TAG, "deleteAlias " + sequence);
        }
    }
}
