/*
 * Loads service records. require_findServiceRecordList calls HttpMethods'
 * require_FindServiceRecordList, and a SampleProgressObserver bound to the presenter's Context
 * passes the list to the view, or a failure to the view's error method.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.ixvafen.cowl.bean.FindServiceRecordListBean;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.ServiceOrderActivityView;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;

import java.util.List;
import java.util.Map;

public class ServiceOrderActivityPresenter extends BaseIPresenter<ServiceOrderActivityView> {

    public ServiceOrderActivityPresenter(Context context, ServiceOrderActivityView view) {
        super(context, view);
    }

    public void require_findServiceRecordList(Map<String, Object> map) {
        HttpMethods.getInstance(this).require_FindServiceRecordList(map)
                .subscribe(new SampleProgressObserver<List<FindServiceRecordListBean>>(getContext()) {
                    @Override
                    public void onNext(List<FindServiceRecordListBean> data) {
                        super.onNext(data);
                        // Logs the number of records, then the list goes to the view unchanged.
                        Log.e("1511", "findServiceRecordListBeanList-size:" + data.size());
                        getView().require_FindServiceRecordListSuccess(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        getView().error(ex);
                    }
                });
    }
}
