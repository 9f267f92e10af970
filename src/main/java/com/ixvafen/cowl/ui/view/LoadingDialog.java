/*
 * Builds a Dialog in code with a spinner and a caption on a rounded dark panel, and keeps one
 * shared instance in a static field. getInstance replaces that instance whenever the context
 * changes, and showDialog and hideDialog show and dismiss it. When the context is an activity, an
 * application lifecycle callback dismisses the dialog once that activity is destroyed and clears
 * the shared field if it still points at this dialog, so the static reference does not outlive the
 * activity.
 */
package com.ixvafen.cowl.ui.view;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The shared "加载中..." dialog. getInstance keeps one dialog per context: asking with another
 * context closes the old one and builds a new one.
 */
public class LoadingDialog extends Dialog {

    private static LoadingDialog loadingDialog;
    /**
     * Compared by identity, both in getInstance and in the destroy callback.
     */
    private Context mContext;

    private LoadingDialog(Context context) {
        super(context);
        mContext = context;
        // A context that is not an activity gets no callback, and showDialog never shows over it.
        if (context instanceof Activity) {
            ((Activity) context).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // The callback is called for every activity in the application, so the
                    // destruction of any other activity is ignored.
                    if (activity != mContext) {
                        return;
                    }
                    // Unregistering stops this listener from running for later activities and
                    // drops the application's reference to it.
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    hideDialog();
                    // Another context may already have replaced the shared dialog; the field is
                    // only cleared while it still holds this one.
                    if (loadingDialog == LoadingDialog.this) {
                        loadingDialog = null;
                    }
                }
            });
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20 dp in pixels, used for padding, with half of it for the corner radius and for the
        // space above the caption; at density 2 this is 40 px padding and a 20 px radius.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Black with alpha 0xcc, about 80 percent opaque.
        background.setColor(0xcc000000);
        background.setCornerRadius(padding / 2f);
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText("加载中...");
        textView.setTextColor(Color.WHITE);
        textView.setPadding(0, padding / 2, 0, 0);
        layout.addView(textView);
        setContentView(layout);
        if (getWindow() != null) {
            // A transparent window background lets only the rounded panel show.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Touches outside the dialog do nothing, while the back key can still cancel it.
        setCanceledOnTouchOutside(false);
    }

    public static LoadingDialog getInstance(Context context) {
        // Reference comparison: the same context gets the existing dialog back, whether it is
        // showing or not.
        if (loadingDialog == null || loadingDialog.mContext != context) {
            if (loadingDialog != null) {
                // The replaced dialog is dismissed, but its lifecycle callback stays registered
                // until its own activity is destroyed.
                loadingDialog.hideDialog();
            }
            loadingDialog = new LoadingDialog(context);
        }
        return loadingDialog;
    }

    /**
     * Shown only over an activity that is not finishing.
     */
    public void showDialog() {
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        if (!isShowing()) {
            show();
        }
    }

    public void hideDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
