/*
 * Declares callbacks that deliver the insurance message list, or an ApiException through error.
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.bean.GetInsuranceMessageBean;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

import java.util.List;

public interface InsuranceMessageListActivityView extends IMvpView {
    void getInsurenceMessageListBean(List<GetInsuranceMessageBean> getInsuranceMessageBeanList);

    void error(ApiException e);


}
