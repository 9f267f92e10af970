/*
 * Loads set-meal detail entries for InsuranceProjectActivityView with one HTTP request. The list
 * is forwarded to querySetMealDetailBeanListSuccess and errors to error, each after the base
 * SampleProgressObserver has handled it.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.ixvafen.cowl.bean.QuerySetMealDetailBean;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.InsuranceProjectActivityView;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;

import java.util.List;
import java.util.Map;

public class InsuranceProjectActivityPresenter extends BaseIPresenter<InsuranceProjectActivityView> {

    public InsuranceProjectActivityPresenter(Context context, InsuranceProjectActivityView insuranceProjectActivityView) {
        super(context, insuranceProjectActivityView);
    }

    public void require_QuerySetMealDetail(Map<String, Object> params) {
        HttpMethods.getInstance(this).require_QuerySetMealDetail(params).subscribe(new SampleProgressObserver<List<QuerySetMealDetailBean>>(getContext()) {
            @Override
            public void onNext(List<QuerySetMealDetailBean> querySetMealDetailBeans) {
                super.onNext(querySetMealDetailBeans);
                getView().querySetMealDetailBeanListSuccess(querySetMealDetailBeans);
                // This check guards get(0). An empty list is still delivered to the view above,
                // but only a list with at least one entry logs its first element, because get(0)
                // on an empty list would throw IndexOutOfBoundsException.
                if (!querySetMealDetailBeans.isEmpty()) {
                    Log.e("1511", "findAllInsuranceOrderBeanList"  + querySetMealDetailBeans.get(0));
                }
            }

            @Override
            protected void onError(ApiException ex) {
                super.onError(ex);
                getView().error(ex);
            }
        });
    }


}
