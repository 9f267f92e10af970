/*
 * Declares callbacks for the physical-exam list and default vehicle info. Failures are split
 * between two callbacks, error and getVehicleError, and both take an ApiException.
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.bean.GetDefaultVehicleInfo;
import com.ixvafen.cowl.bean.GetVehiclePhyExamina;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

import java.util.List;

public interface VehiclePhyExaminaActivityView extends IMvpView {
    void require_getVehiclePhyExamina(List<GetVehiclePhyExamina> dur);
    void getDefaultVehicleInfoSuccess(GetDefaultVehicleInfo getDefaultVehicleInfo);

    void error(ApiException e);

    void getVehicleError(ApiException e);


}
