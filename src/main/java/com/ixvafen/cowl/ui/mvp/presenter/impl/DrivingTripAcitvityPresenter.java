/*
 * Presenter for the driving-trip screen; its one request fetches drive data through HttpMethods
 * and passes the list to the view.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;

import com.ixvafen.cowl.bean.GetDriveDataBean;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.mvp.iView.impl.DrivingTripActivityView;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;

import java.util.List;
import java.util.Map;

public class DrivingTripAcitvityPresenter extends BaseIPresenter<DrivingTripActivityView> {
    public DrivingTripAcitvityPresenter(Context context, DrivingTripActivityView view) {
        super(context, view);
    }

    public void require_GetDriveDataBean(Map<String, Object> map) {
        // The request map is passed unchanged; with no onError override, failures are left to the
        // base observer and the view gets no callback.
        HttpMethods.getInstance(this).require_GetDriveDataBean(map).subscribe(new SampleProgressObserver<List<GetDriveDataBean>>(getContext()) {
            @Override
            public void onNext(List<GetDriveDataBean> getDriveDataBeans) {
                super.onNext(getDriveDataBeans);

                getView().require_GetDriveDataBean(getDriveDataBeans);
            }
        });
    }


}
