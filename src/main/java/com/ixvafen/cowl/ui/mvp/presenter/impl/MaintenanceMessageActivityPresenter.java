/*
 * Loads maintenance messages. require_getListByOrderType_2 sends the map through HttpMethods, and
 * a SampleProgressObserver bound to the presenter's Context passes the returned list to the view,
 * or a failure to the view's error method.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.ixvafen.cowl.bean.GetMaintenanceMessageBean;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;
import com.ixvafen.cowl.ui.mvp.iView.impl.MaintenanceMessageActivityView;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;

import java.util.List;
import java.util.Map;

public class MaintenanceMessageActivityPresenter extends BaseIPresenter<MaintenanceMessageActivityView> implements IMvpView {

    public MaintenanceMessageActivityPresenter(Context context, MaintenanceMessageActivityView view) {
        super(context, view);
    }

    public void require_getListByOrderType_2(Map<String, Object> map) {
        HttpMethods.getInstance(this).require_getListByOrderType_2(map)
                .subscribe(new SampleProgressObserver<List<GetMaintenanceMessageBean>>(getContext()) {
                    @Override
                    public void onNext(List<GetMaintenanceMessageBean> maintenanceMessageBeans) {
                        super.onNext(maintenanceMessageBeans);
                        getView().getMaintenanceMessageBeanSuccess(maintenanceMessageBeans);
                        // The list reaches the view before its size is logged, so this log line
                        // runs only after the view callback returns.
                        Log.e("1511", "maintenanceMessageBeans-size:" + maintenanceMessageBeans.size());
                    }
                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        getView().error(ex);
                    }
                });
    }
}
