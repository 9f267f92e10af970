/*
 * Declares callbacks that deliver insurance-order and operator-order lists, with failures passed
 * as an ApiException.
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.bean.FindAllInsuranceOrderBean;
import com.ixvafen.cowl.bean.FindOperateOrderBean;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

import java.util.List;

/**
 * 获取保险=运营商订单
 */

public interface AssistanceSerciveActivityView extends IMvpView {

    void getAllInsuranceOrderBeanListBean(List<FindAllInsuranceOrderBean> findAllInsuranceOrderBeanList);

    void require_findOperatorOrderSuccess(List<FindOperateOrderBean> findOperateOrderBeanList);

    /**
     * Both list callbacks share this one failure path, since no per-list error method is declared.
     */
    void error(ApiException e);

}
