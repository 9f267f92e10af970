/*
 * Presenter for the aid message list screen that fetches two order-type lists and confirms orders
 * over HttpMethods. Each request subscribes a SampleProgressObserver on the presenter's context,
 * hands the result to the view through getView(), then logs it. Any ApiException goes to the
 * view's error method after the base observer has handled it.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.ixvafen.cowl.bean.GetMaintenanceMessageBean;
import com.ixvafen.cowl.bean.GetNoticeListBean;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;
import com.ixvafen.cowl.ui.mvp.iView.impl.AidMessageList_JiuyuanActivityView;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;

import java.util.List;
import java.util.Map;

public class AidMessageList_JiuyuanActivityPresenter extends BaseIPresenter<AidMessageList_JiuyuanActivityView> implements IMvpView {
    public AidMessageList_JiuyuanActivityPresenter(Context context, AidMessageList_JiuyuanActivityView view) {
        super(context, view);
    }

    public void require_getListByOrderType(Map<String, Object> map) {
        // The view is updated before the list size is logged, so the screen gets the data first.
        HttpMethods.getInstance(this).require_getListByOrderType(map).subscribe(new SampleProgressObserver<List<GetNoticeListBean>>(getContext()) {
            @Override
            public void onNext(List<GetNoticeListBean> aidMessageListBeans) {
                super.onNext(aidMessageListBeans);
                getView().getAidMesListBeanSuccess(aidMessageListBeans);
                Log.e("1511","aidMessageListBeans-size:"+aidMessageListBeans.size());
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                getView().error(e);
            }
        });
    }

    public void require_getListByOrderType_2(Map<String, Object> map) {
        // Same flow as require_getListByOrderType but through the _2 endpoint, which yields
        // GetMaintenanceMessageBean items for a separate view callback.
        HttpMethods.getInstance(this).require_getListByOrderType_2(map).subscribe(new SampleProgressObserver<List<GetMaintenanceMessageBean>>(getContext()) {
            @Override
            public void onNext(List<GetMaintenanceMessageBean> maintenanceMessageBeans) {
                super.onNext(maintenanceMessageBeans);
                getView().getMaintenanceMessageBeanSuccess(maintenanceMessageBeans);
                Log.e("1511","maintenanceMessageBeans-size:"+maintenanceMessageBeans.size());
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                getView().error(e);
            }
        });
    }

    public void require_orderConfirm(Map<String, Object> map) {
        // Confirmation returns a plain string, forwarded to the view before being logged.
        HttpMethods.getInstance(this).require_orderConfirm(map).subscribe(new SampleProgressObserver<String>(getContext()) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                getView().require_orderConfirmSuccess(s);
                Log.e("1511","require_orderConfirmSuccess-:"+s);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                // All three requests share this error path, so the view has one place to react to
                // failures.
                getView().error(e);
            }
        });
    }
}
