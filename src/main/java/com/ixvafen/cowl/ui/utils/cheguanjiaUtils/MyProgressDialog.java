/*
 * A progress dialog built by the static createDialog factory. The factory inflates
 * dialog_show_layout with the ImhereProgressDialog style, centers the window, and records the
 * result in a static field before returning it. setMessage then writes the loading text into that
 * layout.
 */
package com.ixvafen.cowl.ui.utils.cheguanjiaUtils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.ixvafen.cowl.R;

public class MyProgressDialog extends Dialog {

    /**
     * Set only by the one-argument constructor; createDialog uses the two-argument one, so dialogs
     * from the factory keep it null.
     */
    private Context context = null;
    /**
     * A single static reference is shared by all instances. createDialog overwrites it, and
     * setTitile returns the most recently created dialog, not necessarily this one.
     */
    private static MyProgressDialog customProgressDialog = null;

    public MyProgressDialog(Context context) {
        super(context);
        this.context = context;
    }

    public MyProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static MyProgressDialog createDialog(Context context) {
        customProgressDialog = new MyProgressDialog(context,
                R.style.ImhereProgressDialog);
        customProgressDialog
                .setContentView(R.layout.dialog_show_layout);
        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        return customProgressDialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        if (customProgressDialog == null) {
            return;
        }
    }

    /**
     * 设置对话框标题
     */
    public MyProgressDialog setTitile(String strTitle) {
        return customProgressDialog;
    }

    /**
     * 设置对话框显示提示消息
     */
    public MyProgressDialog setMessage(CharSequence strMessage) {

        TextView tvMsg = (TextView) this
                .findViewById(R.id.id_tv_loadingmsg);

        // Skipped when the layout lacks id_tv_loadingmsg, such as before setContentView; the
        // method returns this for chaining.
        if (tvMsg != null) {
            tvMsg.setText(strMessage);
        }

        return this;
    }
}
