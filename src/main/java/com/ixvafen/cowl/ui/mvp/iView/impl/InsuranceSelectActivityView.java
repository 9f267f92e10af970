/*
 * Declares callbacks for the insurance product list and an order result string, alongside the
 * inherited success(String) and an ApiException error path.
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.bean.QueryInsuranceProBean;
import com.ixvafen.cowl.ui.http.exception.ApiException;

import java.util.List;

public interface InsuranceSelectActivityView extends loadSuccess<String> {
    void queryInsuranceProBeanListSuccess(List<QueryInsuranceProBean> insuranceProBeanList);
    void require_order_InsuranceSuccess(String s);
    void error(ApiException e);


}
