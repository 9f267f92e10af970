/*
 * Sends an insurance update over HTTP and returns the server's UpdateInsuranceInfo to
 * InsuranceActivityView through require_updateInsuranceInfo, after the base
 * SampleProgressObserver's onNext has run.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;

import com.ixvafen.cowl.bean.UpdateInsuranceInfo;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.mvp.iView.impl.InsuranceActivityView;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;

import java.util.Map;

public class InsuranceActivityPresenter extends BaseIPresenter<InsuranceActivityView> {

    public InsuranceActivityPresenter(Context context, InsuranceActivityView insuranceActivityView) {
        super(context, insuranceActivityView);
    }

    /**
     * There is no onError override, so a failed update is handled only by the base observer and
     * the view receives no callback.
     */
    public void require_updateInsuranceInfo(Map<String, Object> params) {
        HttpMethods.getInstance(this).require_updateInsuranceInfo(params).subscribe(new SampleProgressObserver<UpdateInsuranceInfo>(getContext()) {
            @Override
            public void onNext(UpdateInsuranceInfo getInsuranceMessageBean) {
                super.onNext(getInsuranceMessageBean);
                getView().require_updateInsuranceInfo(getInsuranceMessageBean);
            }
        });
    }
}
