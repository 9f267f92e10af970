/*
 * Presenter for the assistance service screen that loads operator orders and insurance orders
 * through HttpMethods. Both requests subscribe a SampleProgressObserver on the presenter's context
 * and pass the list to the view. Any ApiException goes to the view's error method after the base
 * observer has handled it.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.ixvafen.cowl.bean.FindAllInsuranceOrderBean;
import com.ixvafen.cowl.bean.FindOperateOrderBean;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.AssistanceSerciveActivityView;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;

import java.util.List;
import java.util.Map;

public class AssistanceSerciveActivityPresenter extends BaseIPresenter<AssistanceSerciveActivityView> {
    public AssistanceSerciveActivityPresenter(Context context, AssistanceSerciveActivityView view) {
        super(context, view);
    }

    public void require_findOperatorOrder(Map<String, Object> map) {
        // Calls require_findOperateOrder; the list size is logged before the view is updated, the
        // reverse of the order the other list handlers use.
        HttpMethods.getInstance(this).require_findOperateOrder(map).subscribe(new SampleProgressObserver<List<FindOperateOrderBean>>(getContext()) {
            @Override
            public void onNext(List<FindOperateOrderBean> findOperateOrderBeans) {
                super.onNext(findOperateOrderBeans);
                Log.e("1511", "findOperateOrderBean-size:" + findOperateOrderBeans.size());
                getView().require_findOperatorOrderSuccess(findOperateOrderBeans);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                getView().error(e);
            }
        });
    }

    public void require_FindeInsuranceProject(Map<String, Object> map) {
        // The method name differs from the endpoint it calls, require_FindAllInsuranceOrder, whose
        // list goes to getAllInsuranceOrderBeanListBean.
        HttpMethods.getInstance(this).require_FindAllInsuranceOrder(map).subscribe(new SampleProgressObserver<List<FindAllInsuranceOrderBean>>(getContext()) {
            @Override
            public void onNext(List<FindAllInsuranceOrderBean> allInsuranceOrderBeanListBeans) {
                super.onNext(allInsuranceOrderBeanListBeans);
                getView().getAllInsuranceOrderBeanListBean(allInsuranceOrderBeanListBeans);

            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                // Shared with the operator-order request, so both failures reach the same view
                // method.
                getView().error(e);
            }
        });
    }

}
