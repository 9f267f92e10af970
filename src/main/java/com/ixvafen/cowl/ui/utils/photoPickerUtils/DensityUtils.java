package com.ixvafen.cowl.ui.utils.photoPickerUtils;

import android.content.Context;

public class DensityUtils {

    /**
     * dp to pixels of the screen's density, rounded.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
