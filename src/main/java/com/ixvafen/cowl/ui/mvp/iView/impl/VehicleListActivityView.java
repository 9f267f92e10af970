/*
 * Declares callbacks for the vehicle list, a deletion message, a default-vehicle choice signal
 * that takes no arguments, vehicle setting info, and an ApiException error path. It inherits no
 * generic success method.
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.bean.FindVehicles;
import com.ixvafen.cowl.bean.queryVehicleAllSetInfo;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

import java.util.List;

public interface VehicleListActivityView extends IMvpView {

    void require_delVehicle(String s);
    void error(ApiException e);

    void result(List<FindVehicles> vehicles);

    void require_choiceDefaultVehicle();
    void require_queryVehicleAllSetInfo(queryVehicleAllSetInfo queryVehicleAllSetInfo);
}
