package com.ixvafen.cowl.ui.utils.cheguanjiaUtils;

import android.app.Activity;

/**
 * One progress dialog for the OkHttp requests: showProgress opens it with a message and
 * closeProgress shuts it.
 */
public class CommonHelper {

    private static MyProgressDialog progressDialog;

    public static void showProgress(Activity activity, String message) {
        closeProgress();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        progressDialog = MyProgressDialog.createDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public static void closeProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }
}
