/*
 * Declares the callbacks a presenter uses to fill this fragment. Default vehicle info arrives
 * through the inherited success. Separate methods deliver vehicle settings, device data,
 * transaction records, drive data and its evaluation, insurance info, vehicle status, the
 * drive-data list, the free-device check, version info and the physical-exam list. Any failure
 * goes through the single error(ApiException).
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.bean.CheckFreeDeviceBean;
import com.ixvafen.cowl.bean.GetDefaultVehicleInfo;
import com.ixvafen.cowl.bean.GetDriveDataBean;
import com.ixvafen.cowl.bean.GetDriveEvaluation;
import com.ixvafen.cowl.bean.GetInsuranceInfo;
import com.ixvafen.cowl.bean.GetVehicleDriveData;
import com.ixvafen.cowl.bean.GetVehiclePhyExamina;
import com.ixvafen.cowl.bean.GetVehicleStatus;
import com.ixvafen.cowl.bean.GetVersionBean;
import com.ixvafen.cowl.bean.QryDeviceData2;
import com.ixvafen.cowl.bean.TransactionRecordBean;
import com.ixvafen.cowl.bean.queryVehicleAllSetInfo;
import com.ixvafen.cowl.ui.http.exception.ApiException;

import java.util.List;

/**
 * The type argument makes the inherited success(T) deliver a GetDefaultVehicleInfo rather than a
 * String or Object.
 */
public interface HomePageFragmentView extends loadSuccess<GetDefaultVehicleInfo> {
    void require_queryVehicleAllSetInfo(queryVehicleAllSetInfo succeed);
    void require_qryDeviceData(QryDeviceData2 qryDeviceData);
    void getWechatPayTrancactionRecord(List<TransactionRecordBean> beans);
    void require_getVehicleDriveData(GetVehicleDriveData getVehicleDriveData);
    void require_getDriveEvaluation(GetDriveEvaluation getDriveEvaluation);
    void require_getInsuranceInfo(GetInsuranceInfo getNeverTimeInsuranceInfo);
    void require_getVehicleStatus(GetVehicleStatus getVehicleStatus);
    void require_GetDriveDataBean(List<GetDriveDataBean> getDriveDataBeanList);

    void require_checkFreeDevice(CheckFreeDeviceBean checkFreeDeviceBean);


    void getVersion(GetVersionBean getVersionBean);

    void error(ApiException e);

    void require_getVehiclePhyExamina(List<GetVehiclePhyExamina> getVehiclePhyExaminaList);
}
