/*
 * Queries device data for a position view. require_qryDeviceData hands the map to the HttpMethods
 * singleton, and a SampleProgressObserver bound to the presenter's Context delivers the
 * QryDeviceData2 reply to the view's method of the same name.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;

import com.ixvafen.cowl.bean.QryDeviceData2;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.mvp.iView.impl.PositionQueryFragmentView;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;

import java.util.Map;

public class PositionQueryFragmentPresenter extends BaseIPresenter<PositionQueryFragmentView> {

    public PositionQueryFragmentPresenter(Context ctx, PositionQueryFragmentView view) {
        super(ctx, view);
    }

    public void require_qryDeviceData(Map<String, Object> map) {
        HttpMethods.getInstance(this).require_qryDeviceData(map)
                .subscribe(new SampleProgressObserver<QryDeviceData2>(getContext()) {
                    @Override
                    public void onNext(QryDeviceData2 data) {
                        super.onNext(data);
                        getView().require_qryDeviceData(data);
                    }
                });
    }

}
