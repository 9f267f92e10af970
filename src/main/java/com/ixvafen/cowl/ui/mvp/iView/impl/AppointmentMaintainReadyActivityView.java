/*
 * Declares callbacks that deliver maintenance order and set-meal lists, with failures reported as
 * an ApiException through error. It inherits no generic success method.
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.bean.FindAllMaintainOrderBean;
import com.ixvafen.cowl.bean.FindSetMealList;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

import java.util.List;

public interface AppointmentMaintainReadyActivityView extends IMvpView {
    void getFindAllMaintainOrderListSuccess(List<FindAllMaintainOrderBean> findAllMaintainOrderBeanList);

    void getFindSetMealListListSuccess(List<FindSetMealList> findSetMealList);

    void error(ApiException e);

}
