/*
 * Base observer for the presenters' requests: subclasses override onNext to deliver data. This
 * class maps failures to toasts and hides the shared LoadingDialog when a request completes or
 * fails.
 */
package com.ixvafen.cowl.ui.mvp.support;

import android.content.Context;

import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.view.LoadingDialog;

public abstract class SampleProgressObserver<T> extends MyObserver<T> {
    Context mContext;

    public SampleProgressObserver(Context context) {
        mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onError(ApiException e) {
        // Branches are tested in order with case-sensitive contains. A message like "Failed to
        // connect to host" therefore skips the lowercase "failed to connect" check and gets the
        // fourth toast. A message matching no branch, including one containing
        // UndeclaredThrowableException, shows no toast, but the dialog is still hidden below.
        if(e.getMessage()==null)
            ToastUtils.showToast(mContext, "网络请求错误，请重试！");
        else if (e.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showToast(mContext, "网络连接错误，请检查您的网络！");
        } else if (e.getMessage().contains("failed to connect")  ) {
            ToastUtils.showToast(mContext, "连接服务器超时，请重新连接！");
        } else if ( e.getMessage().contains("Failed to connect to")) {
            ToastUtils.showToast(mContext, "连接服务器失败！");
        } else if  (e.getMessage().contains("UndeclaredThrowableException")) {

        }
        LoadingDialog.getInstance(mContext).hideDialog();
    }

    @Override
    public void onNext(T data) {

    }

    @Override
    public void onCompleted() {
        LoadingDialog.getInstance(mContext).hideDialog();
    }
}
