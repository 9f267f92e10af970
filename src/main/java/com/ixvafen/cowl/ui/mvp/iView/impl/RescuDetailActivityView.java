/*
 * Declares callbacks that deliver three lists: annual-trial orders, maintenance orders and set
 * meals. A single error(ApiException) serves all three, and the view inherits no generic success
 * method.
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.bean.FindAllMaintainOrderBean;
import com.ixvafen.cowl.bean.FindAnnualTrialOrder;
import com.ixvafen.cowl.bean.QuerySetMealListBean;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

import java.util.List;

public interface RescuDetailActivityView extends IMvpView{
    void require_findAllAnnualTrialOrderSuccess(List<FindAnnualTrialOrder> findAnnualTrialOrderList);
    void getFindAllMaintainOrderListSuccess(List<FindAllMaintainOrderBean> findAllMaintainOrderBeanList);
    void querySetMealListSuccess(List<QuerySetMealListBean> querySetMealListBeanList);

    void error(ApiException e);


}
