/*
 * Requests a list of GetInsuranceMessageBean entries through require_getListByOrderType_3 and
 * passes it to InsuranceMessageListActivityView. Failures go to the view's error callback after
 * the base observer has handled them.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.ixvafen.cowl.bean.GetInsuranceMessageBean;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.InsuranceMessageListActivityView;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;

import java.util.List;
import java.util.Map;

public class InsuranceMessageListPresenter extends BaseIPresenter<InsuranceMessageListActivityView> {

    public InsuranceMessageListPresenter(Context context, InsuranceMessageListActivityView insuranceMessageListActivityView) {
        super(context, insuranceMessageListActivityView);
    }

    public void require_getListByOrderType_3(Map<String, Object> params) {
        HttpMethods.getInstance(this).require_getListByOrderType_3(params).subscribe(new SampleProgressObserver<List<GetInsuranceMessageBean>>(getContext()) {
            @Override
            public void onNext(List<GetInsuranceMessageBean> aidMessageListBeans) {
                super.onNext(aidMessageListBeans);
                // The view receives the list before its size is logged. An empty list is still
                // delivered, and the log then reports size 0.
                getView().getInsurenceMessageListBean(aidMessageListBeans);
                Log.e("1511", "aidMessageListBeans-size:"+aidMessageListBeans.size());
            }

            @Override
            protected void onError(ApiException ex) {
                super.onError(ex);
                getView().error(ex);
            }
        });
    }

}
