/*
 * Presenter for booking maintenance. It submits a maintenance order and loads the car brand list,
 * each via HttpMethods with a SampleProgressObserver on the presenter's context, and hands the
 * results to the view.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;

import com.ixvafen.cowl.bean.FindAllCarBrand;
import com.ixvafen.cowl.bean.OrderMaintain;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.mvp.iView.impl.AppointmentMaintainActivityView;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;

import java.util.List;
import java.util.Map;

public class AppointmentMaintainActivityPresenter extends BaseIPresenter<AppointmentMaintainActivityView> {
    public AppointmentMaintainActivityPresenter(Context context, AppointmentMaintainActivityView view) {
        super(context, view);
    }

    public void require_orderMaintain(Map<String, Object> map) {
        // The server returns an OrderMaintain bean that the view receives as is; with no onError
        // override, failures go only to the base observer.
        HttpMethods.getInstance(this).require_orderMaintain(map).subscribe(new SampleProgressObserver<OrderMaintain>(getContext()) {
            @Override
            public void onNext(OrderMaintain orderMaintain) {
                super.onNext(orderMaintain);
                getView().require_orderMaintain(orderMaintain);
            }
        });
    }

    public void require_findAllCarBrand() {
        // Same brand-list call as the other presenters make, delivered to this screen's view.
        HttpMethods.getInstance(this).require_findAllCarBrand().subscribe(new SampleProgressObserver<List<FindAllCarBrand>>(getContext()) {
            @Override
            public void onNext(List<FindAllCarBrand> findAllCarBrand) {
                super.onNext(findAllCarBrand);
                getView().require_findAllCarBrand(findAllCarBrand);

            }
        });
    }

}
