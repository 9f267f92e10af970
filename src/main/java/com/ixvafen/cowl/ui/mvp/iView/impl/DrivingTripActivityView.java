/*
 * Declares one callback that delivers a list of drive-data records to the view.
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.bean.GetDriveDataBean;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

import java.util.List;

public interface DrivingTripActivityView extends IMvpView {
    void require_GetDriveDataBean(List<GetDriveDataBean> getDriveDataBeanList);
}
