/*
 * Places an insurance order. require_orderInsurance sends the map through the HttpMethods
 * singleton, and a SampleProgressObserver on the presenter's Context passes the untyped reply
 * object straight to the view's success.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;

import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.mvp.iView.impl.OrderInsuranceActivityView;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;

import java.util.Map;

public class OrderInsuranceActivityPresenter extends BaseIPresenter<OrderInsuranceActivityView> {

    public OrderInsuranceActivityPresenter(Context context, OrderInsuranceActivityView view) {
        super(context, view);
    }

    public void require_orderInsurance(Map<String, Object> map) {
        HttpMethods.getInstance(this).require_orderInsurance(map)
                .subscribe(new SampleProgressObserver<Object>(getContext()) {
                    @Override
                    public void onNext(Object data) {
                        super.onNext(data);
                        getView().success(data);
                    }
                });
    }
}
