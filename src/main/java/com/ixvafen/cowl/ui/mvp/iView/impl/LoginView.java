/*
 * Receives a code string, plus login and register success signals that take no arguments.
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

public interface LoginView extends IMvpView{
    void require_getCode(String data);
    void loginSuccess();
    void registerSuccess();
}
