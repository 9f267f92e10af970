/*
 * Declares callbacks that deliver the car-brand list and an OrderMaintain result, alongside the
 * inherited success(String).
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.bean.FindAllCarBrand;
import com.ixvafen.cowl.bean.OrderMaintain;

import java.util.List;

public interface AppointmentMaintainActivityView extends loadSuccess<String> {
    void require_findAllCarBrand(List<FindAllCarBrand> getSucceed);

    void require_orderMaintain(OrderMaintain mainTainBean);
}
