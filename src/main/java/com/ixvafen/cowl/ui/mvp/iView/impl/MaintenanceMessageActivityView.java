/*
 * Declares callbacks that deliver the maintenance message list, or an ApiException through error.
 * The list type matches the one AidMessageList_JiuyuanActivityView receives.
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.bean.GetMaintenanceMessageBean;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

import java.util.List;

public interface MaintenanceMessageActivityView extends IMvpView {
    void getMaintenanceMessageBeanSuccess(List<GetMaintenanceMessageBean> getMaintenanceMessageBeanList);

    void error(ApiException e);


}
