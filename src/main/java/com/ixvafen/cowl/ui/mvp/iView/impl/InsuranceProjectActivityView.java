/*
 * Declares callbacks that deliver the set-meal detail list, or an ApiException through error. It
 * inherits no generic success method.
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.bean.QuerySetMealDetailBean;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

import java.util.List;

public interface InsuranceProjectActivityView extends IMvpView {
    void querySetMealDetailBeanListSuccess(List<QuerySetMealDetailBean> querySetMealDetailBeanList);

    void error(ApiException e);


}
