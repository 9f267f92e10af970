package com.ixvafen.cowl.ui.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast with the app context, so it outlives the screen that shows it.
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
