/*
 * Issues two HttpMethods requests with the caller's parameter map. One returns a list of
 * GetVehiclePhyExamina records and the other a GetDefaultVehicleInfo, delivered to
 * require_getVehiclePhyExamina and getDefaultVehicleInfoSuccess respectively. Each failure first
 * gets SampleProgressObserver's toast and dialog hiding. It is then reported through a different
 * view method, so the view can tell which request failed.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.ixvafen.cowl.bean.GetDefaultVehicleInfo;
import com.ixvafen.cowl.bean.GetVehiclePhyExamina;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.VehiclePhyExaminaActivityView;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;

import java.util.List;
import java.util.Map;

public class VehiclePhyExaminaActivityPresenter extends BaseIPresenter<VehiclePhyExaminaActivityView> {


    public VehiclePhyExaminaActivityPresenter(Context context, VehiclePhyExaminaActivityView view) {
        super(context, view);
    }


    public void require_getVehiclePhyExamina(Map<String, Object> params) {
        HttpMethods.getInstance(this).require_getVehiclePhyExamina(params)
                .subscribe(new SampleProgressObserver<List<GetVehiclePhyExamina>>(getContext()) {
                    @Override
                    public void onNext(List<GetVehiclePhyExamina> list) {
                        super.onNext(list);
                        // Concatenating the list logs its toString form after the "size:" label.
                        Log.e("1511", "size:" + list);
                        getView().require_getVehiclePhyExamina(list);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // Failures of this request go to getVehicleError, whereas
                        // require_getDefaultVehicleInfo uses error.
                        getView().getVehicleError(e);
                    }
                });
    }


    public void require_getDefaultVehicleInfo(Map<String, Object> params) {
        HttpMethods.getInstance(this).require_getDefaultVehicleInfo(params)
                .subscribe(new SampleProgressObserver<GetDefaultVehicleInfo>(getContext()) {
                    @Override
                    public void onNext(GetDefaultVehicleInfo defaultVehicleInfo) {
                        super.onNext(defaultVehicleInfo);
                        getView().getDefaultVehicleInfoSuccess(defaultVehicleInfo);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        getView().error(e);
                    }
                });
    }


}
