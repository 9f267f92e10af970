// Stand-in for me.iwf.photopicker.utils.AndroidLifecycleUtils (PhotoPicker library, not served by any
// registry): tells whether an image may still be loaded for a context (not a finishing/destroyed
// activity).
package me.iwf.photopicker.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class AndroidLifecycleUtils {

    private AndroidLifecycleUtils() {
    }

    public static boolean canLoadImage(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == null || base == context) {
                break;
            }
            context = base;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
