/*
 * Serves InsuranceSelectActivityView with two independent HTTP requests: one loads the insurance
 * product list, and the other submits an order and returns the server's String reply. Both pass
 * results to the view after the base SampleProgressObserver's onNext, and both route failures to
 * the view's error callback. Neither depends on the other, although the view may use the product
 * list to build the order parameters. The class also declares IMvpView alongside extending
 * BaseIPresenter.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.ixvafen.cowl.bean.QueryInsuranceProBean;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;
import com.ixvafen.cowl.ui.mvp.iView.impl.InsuranceSelectActivityView;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;

import java.util.List;
import java.util.Map;

public class InsuranceSelectActivityPresenter extends BaseIPresenter<InsuranceSelectActivityView> implements IMvpView {
    public InsuranceSelectActivityPresenter(Context context, InsuranceSelectActivityView insuranceSelectActivityView) {
        super(context, insuranceSelectActivityView);
    }


    public void require_queryInsuranceProList(Map<String, Object> params) {
        HttpMethods.getInstance(this).require_queryInsuranceProList(params).subscribe(new SampleProgressObserver<List<QueryInsuranceProBean>>(getContext()) {
            @Override
            public void onNext(List<QueryInsuranceProBean> queryInsuranceProBeans) {
                super.onNext(queryInsuranceProBeans);
                // The product list reaches the view unchanged, whether or not it is empty, and
                // afterwards the whole list is logged through its toString.
                getView().queryInsuranceProBeanListSuccess(queryInsuranceProBeans);
                Log.e("1511", "queryInsuranceProBeanList-:" + queryInsuranceProBeans);
            }

            @Override
            protected void onError(ApiException ex) {
                super.onError(ex);
                getView().error(ex);
            }
        });
    }

    /**
     * Order submission: the reply string is handed to require_order_InsuranceSuccess as-is, with
     * no parsing here, and is then logged.
     */
    public void require_order_Insurance(Map<String, Object> params) {
        HttpMethods.getInstance(this).require_order_Insurance(params).subscribe(new SampleProgressObserver<String>(getContext()) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                getView().require_order_InsuranceSuccess(s);
                Log.i("1511", "预约保险Order——Insurance"+s);
            }

            @Override
            protected void onError(ApiException ex) {
                super.onError(ex);
                getView().error(ex);
            }
        });
    }
}
