/*
 * Presenter that loads maintenance orders and set-meal lists from HttpMethods, gives each list to
 * the view, then logs it. Both requests send any ApiException to the view's error method after the
 * base observer has handled it.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.ixvafen.cowl.bean.FindAllMaintainOrderBean;
import com.ixvafen.cowl.bean.FindSetMealList;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.AppointmentMaintainReadyActivityView;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;

import java.util.List;
import java.util.Map;

public class AppointmentMaintainReadyActivityPresenter extends BaseIPresenter<AppointmentMaintainReadyActivityView> {
    public AppointmentMaintainReadyActivityPresenter(Context context, AppointmentMaintainReadyActivityView view) {
        super(context, view);
    }

    public void require_FindAllMaintainOrderList(Map<String, Object> map) {
        // The whole list is logged through string concatenation after the view has it, so an empty
        // reply logs as "findAllMaintainOrderBeanList:[]".
        HttpMethods.getInstance(this).require_FindAllMaintainOrderList(map).subscribe(new SampleProgressObserver<List<FindAllMaintainOrderBean>>(getContext()) {
            @Override
            public void onNext(List<FindAllMaintainOrderBean> findAllMaintainOrderBeanList) {
                super.onNext(findAllMaintainOrderBeanList);
                getView().getFindAllMaintainOrderListSuccess(findAllMaintainOrderBeanList);
                Log.e("1511","findAllMaintainOrderBeanList:"+findAllMaintainOrderBeanList);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                getView().error(e);
            }
        });
    }

    public void require_FindSetMealListList(Map<String, Object> map) {
        // The map is sent unchanged; the resulting list goes to the view first and is logged
        // afterwards with an explicit toString().
        HttpMethods.getInstance(this).require_FindSetMealListList(map).subscribe(new SampleProgressObserver<List<FindSetMealList>>(getContext()) {
            @Override
            public void onNext(List<FindSetMealList> findSetMealLists) {
                super.onNext(findSetMealLists);
                getView().getFindSetMealListListSuccess(findSetMealLists);
                Log.e("1511","findSetMealLists:"+findSetMealLists.toString());
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                // Both loads share this error callback, so the view reacts to either failure in
                // one place.
                getView().error(e);
            }
        });
    }
}
