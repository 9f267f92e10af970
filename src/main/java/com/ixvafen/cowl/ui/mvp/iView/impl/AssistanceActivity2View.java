/*
 * Receives a car-brand list and an untyped success(Object) result.
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.bean.FindAllCarBrand;

import java.util.List;

public interface AssistanceActivity2View extends loadSuccess<Object> {
    void require_findAllCarBrand(List<FindAllCarBrand> succeed);
}
