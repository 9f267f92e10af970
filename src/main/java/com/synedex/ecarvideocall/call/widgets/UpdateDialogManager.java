/*
 * Keeps one app-wide holder for a non-cancelable loading dialog. showLoadingDialog inflates the
 * updata_dialog layout, closes any dialog still held, then builds and shows a new AlertDialog and
 * fills its window, and dismissLoadingDialog closes it; the single Dialog field is their shared
 * state.
 */
package com.synedex.ecarvideocall.call.widgets;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.synedex.ecarvideocall.call.R;

public class UpdateDialogManager {
    private Dialog loadingDialog;
    private static UpdateDialogManager sInstance = null;

    private UpdateDialogManager() {
    }

    public static UpdateDialogManager getInstance() {
        if (null == sInstance) {
            sInstance = new UpdateDialogManager();
        }
        return sInstance;
    }

    /**
     * 打开对话框
     */
    public void showLoadingDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.updata_dialog, null);
        // 加载布局文件
        TextView LoadingText = (TextView) v.findViewById(R.id.updata_dialog_loading_message);
        // 提示文字
        dismissLoadingDialog();
        loadingDialog = new AlertDialog.Builder(context, R.style.MyDialog).create();

        // 创建对话框
        if (loadingDialog != null) {
            // The dialog is shown before its window content is replaced, because showing an
            // AlertDialog installs its own layout, which would otherwise cover the custom view.
            if (!loadingDialog.isShowing())
                loadingDialog.show();
        }

        // 显示对话框
        Window window = loadingDialog.getWindow();
        // 设置对话框内容布局
        window.setContentView(v);
        loadingDialog.setCanceledOnTouchOutside(false);

    }

    /**
     * 关闭对话框
     */
    public void dismissLoadingDialog() {
        // 关闭对话框实体
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }
}
