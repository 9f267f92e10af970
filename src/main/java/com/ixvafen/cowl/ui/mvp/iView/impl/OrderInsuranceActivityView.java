/*
 * Adds nothing beyond the inherited untyped success(Object) callback.
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

public interface OrderInsuranceActivityView extends loadSuccess<Object> {
}
