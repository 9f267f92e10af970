/*
 * Declares one callback that delivers device data, the same type HomePageFragmentView receives.
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.bean.QryDeviceData2;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

public interface PositionQueryFragmentView extends IMvpView {

    void require_qryDeviceData(QryDeviceData2 qryDeviceData);
}
