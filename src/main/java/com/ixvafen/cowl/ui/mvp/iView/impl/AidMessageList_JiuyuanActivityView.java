/*
 * Declares the callbacks through which this view receives an order-confirm string, notice and
 * maintenance message lists, or an ApiException through error. It extends IMvpView directly, so it
 * inherits no generic success method.
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.bean.GetMaintenanceMessageBean;
import com.ixvafen.cowl.bean.GetNoticeListBean;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

import java.util.List;

public interface AidMessageList_JiuyuanActivityView extends IMvpView {
    void require_orderConfirmSuccess(String s);

    void getAidMesListBeanSuccess(List<GetNoticeListBean> aidMesListBeanList);

    void getMaintenanceMessageBeanSuccess(List<GetMaintenanceMessageBean> messageBeanList);

    void error(ApiException e);


}
