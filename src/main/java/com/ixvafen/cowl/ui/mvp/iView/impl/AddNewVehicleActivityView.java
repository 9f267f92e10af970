/*
 * Declares the callbacks a presenter calls on this view. They deliver device and car-brand lists,
 * payment prepay data and its result message, transaction records, the free-device check and its
 * update message, and the vehicle deletion message. A plain string success arrives through the
 * inherited success(String), and failures arrive as an ApiException through onError.
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.bean.CheckFreeDeviceBean;
import com.ixvafen.cowl.bean.DeviceFindAllBean;
import com.ixvafen.cowl.bean.FindAllCarBrand;
import com.ixvafen.cowl.bean.TransactionRecordBean;
import com.ixvafen.cowl.bean.WeChatPayPrepayBean;
import com.ixvafen.cowl.ui.http.exception.ApiException;

import java.util.List;

public interface AddNewVehicleActivityView extends loadSuccess<String> {
    void onError(ApiException e);

    void require_device_findAll(List<DeviceFindAllBean> dat);

    void require_findAllCarBrand(List<FindAllCarBrand> dat);

    void weChatPay(WeChatPayPrepayBean wechatPayBean);

    void GetWeChatPayResult(String msg);

    void getWechatPayTrancactionRecord(List<TransactionRecordBean> recordBeanList);

    void require_checkFreeDevice(CheckFreeDeviceBean checkFreeDeviceBean);

    void successUpdateFreeDevice(String message);

    void require_delVehicle(String msg);
}
