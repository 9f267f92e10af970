/*
 * View contract that receives a login result whose type D is chosen by the implementer.
 */
package com.ixvafen.cowl.ui.mvp.test;

import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

public interface LoginView<D> extends IMvpView {
    void onLoginResult(D data);
}
