/*
 * Receives a code string and a Test2bean result through separate callbacks.
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.bean.Test2bean;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

public interface Test2ActivityView extends IMvpView {
    void require_getCode(String data);

    void require_bbb(Test2bean test2bean);
}
