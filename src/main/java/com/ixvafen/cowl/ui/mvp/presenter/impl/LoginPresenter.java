/*
 * Drives the login screen's network calls: requesting a verification code, logging in by code or
 * by password, and registering. Each public method passes its parameter map to the HttpMethods
 * singleton and subscribes a SampleProgressObserver tied to the presenter's Context. On success
 * the reply goes to the LoginView. On failure the error is logged and its display message shown as
 * a toast. Both login paths save the returned LoginBean fields to shared parameters under fixed
 * keys and update the isFirstLogin flag before they notify the view.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.ixvafen.cowl.ui.activity.LoginBean;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.LoginView;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;

import java.util.Map;

public class LoginPresenter extends BaseIPresenter<LoginView> {
    private static String TAG = "LoginPresenter";
    /**
     * Holds the reply string from the latest successful require_getCode. It is null until the
     * first one arrives, and each later reply replaces it.
     */
    private String msgId;

    /**
     * 初始化
     *
     * @param context
     */
    public LoginPresenter(Context context, LoginView view) {
        super(context, view);
    }

    /**
     * Requests a verification code. On success the returned string goes to the view first and is
     * then stored in msgId. On failure nothing is stored.
     */
    public void require_getCode(Map<String, Object> map) {
        HttpMethods.getInstance(this).require_getCode(map)
                .subscribe(new SampleProgressObserver<String>(getContext()) {
                    @Override
                    public void onNext(String data) {
                        super.onNext(data);
                        getView().require_getCode(data);
                        Log.e("1511", "msgId:" + data);
                        msgId = data;
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        Log.e(TAG, "onError: " + ex.getDisplayMessage() + ex.getCode());
                        ToastUtils.showToast(getContext(), ex.getDisplayMessage());
                    }
                });
    }

    /**
     * Returns the value kept from the latest successful code request on this presenter instance,
     * or null if none has succeeded yet.
     */
    public String getMsgId() {
        return msgId;
    }

    /**
     * Logs in with a verification code. The map goes unchanged to HttpMethods. On success the
     * LoginBean is saved and the view's loginSuccess is called. On failure the view is not
     * notified.
     */
    public void require_loginByCode(Map<String, Object> map) {

        // Logs how many parameters are sent before the request is issued.
        Log.e(TAG, "map.size:" + map.size());
        // only the keys are logged, the values hold login credentials
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Log.e(TAG, "key= " + entry.getKey());
        }

        HttpMethods.getInstance(this).require_loginByCode(map)
                .subscribe(new SampleProgressObserver<LoginBean>(getContext()) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        super.onNext(loginBean);

                        Log.e(TAG, "tokenId:" + loginBean);
                        Log.e(TAG, "isFirstLogin:" + ShareParamUtils.getStringParam(getContext(), "isFirstLogin", ""));

                        // Copies eight LoginBean fields into shared parameters, one key each, and
                        // saves the display name under userName from getLinkname. These writes
                        // finish before loginSuccess, so the view can read them as soon as it is
                        // notified.
                        ShareParamUtils.putStringParam(getContext(), "tokenId", loginBean.getTokenId());
                        ShareParamUtils.putStringParam(getContext(), "userPhone", loginBean.getUserPhone());
                        ShareParamUtils.putStringParam(getContext(), "rongCloudToken", loginBean.getRongCloudToken());
                        ShareParamUtils.putStringParam(getContext(), "userHead", loginBean.getUserHead());
                        ShareParamUtils.putStringParam(getContext(), "rongCloudUserId", loginBean.getRongCloudUserId());
                        ShareParamUtils.putStringParam(getContext(), "userName", loginBean.getLinkname());
                        ShareParamUtils.putStringParam(getContext(), "drivingLicensePic", loginBean.getDrivingLicensePic());
                        ShareParamUtils.putStringParam(getContext(), "strongInsurancePic", loginBean.getStrongInsurancePic());
                        // The previous flag is read with an empty default. With nothing stored the
                        // length is 0, so YES is written. A stored YES (length 3) or NO (length 2)
                        // fails the test, so NO is written. The first successful login on this
                        // storage therefore sets YES, and every later one sets NO.
                        if (ShareParamUtils.getStringParam(getContext(), "isFirstLogin", "").length() < 2) {
                            ShareParamUtils.putStringParam(getContext(), "isFirstLogin", "YES");
                            Log.e(TAG, "YES:" + ShareParamUtils.getStringParam(getContext(), "isFirstLogin", null));
                        } else {
                            ShareParamUtils.putStringParam(getContext(), "isFirstLogin", "NO");
                            Log.e(TAG, "NO" + ShareParamUtils.getStringParam(getContext(), "isFirstLogin", null));
                        }

                        getView().loginSuccess();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        Log.e(TAG, "onError: " + ex.getDisplayMessage() + ex.getCode());
                        ToastUtils.showToast(getContext(), ex.getDisplayMessage());
                    }
                });
    }

    /**
     * Logs in with a password. Apart from the HttpMethods endpoint, it follows the same steps as
     * require_loginByCode, so a change to what is stored on login must be made in both methods.
     */
    public void require_loginByPassword(Map<String, Object> map) {
        Log.e(TAG, "map.size:" + map.size());
        // only the keys are logged, the values hold login credentials
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Log.e(TAG, "key= " + entry.getKey());
        }
        HttpMethods.getInstance(this).require_loginByPassword(map)
                .subscribe(new SampleProgressObserver<LoginBean>(getContext()) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        super.onNext(loginBean);
                        Log.e(TAG, "tokenId:" + loginBean);
                        Log.e(TAG, "isFirstLogin:" + ShareParamUtils.getStringParam(getContext(), "isFirstLogin", ""));
                        ShareParamUtils.putStringParam(getContext(), "tokenId", loginBean.getTokenId());
                        ShareParamUtils.putStringParam(getContext(), "userPhone", loginBean.getUserPhone());
                        ShareParamUtils.putStringParam(getContext(), "rongCloudToken", loginBean.getRongCloudToken());
                        ShareParamUtils.putStringParam(getContext(), "userHead", loginBean.getUserHead());
                        ShareParamUtils.putStringParam(getContext(), "rongCloudUserId", loginBean.getRongCloudUserId());
                        ShareParamUtils.putStringParam(getContext(), "userName", loginBean.getLinkname());
                        ShareParamUtils.putStringParam(getContext(), "drivingLicensePic", loginBean.getDrivingLicensePic());
                        ShareParamUtils.putStringParam(getContext(), "strongInsurancePic", loginBean.getStrongInsurancePic());
                        if (ShareParamUtils.getStringParam(getContext(), "isFirstLogin", "").length() < 2) {
                            ShareParamUtils.putStringParam(getContext(), "isFirstLogin", "YES");
                            Log.e(TAG, "YES:" + ShareParamUtils.getStringParam(getContext(), "isFirstLogin", null));
                        } else {
                            ShareParamUtils.putStringParam(getContext(), "isFirstLogin", "NO");
                            Log.e(TAG, "NO" + ShareParamUtils.getStringParam(getContext(), "isFirstLogin", null));
                        }
                        getView().loginSuccess();

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        Log.e(TAG, "onError: " + ex.getDisplayMessage() + ex.getCode());
                        ToastUtils.showToast(getContext(), ex.getDisplayMessage());
                    }
                });
    }


    /**
     * Registers a user. On success the reply is only logged, a fixed success toast is shown, and
     * then the view's registerSuccess is called.
     */
    public void require_appUser_register(Map<String, Object> map) {
        HttpMethods.getInstance(this).require_appUser_register(map)
                .subscribe(new SampleProgressObserver<String>(getContext()) {
                    @Override
                    public void onNext(String data) {
                        super.onNext(data);
                        Log.e("1511", "onNext: " + data);
                        ToastUtils.showToast(getContext(),"注册成功");
                        getView().registerSuccess();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        Log.e(TAG, "onError: " + ex.getDisplayMessage() + ex.getCode());
                        ToastUtils.showToast(getContext(), ex.getDisplayMessage());
                    }
                });
    }
}
