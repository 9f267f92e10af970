/*
 * Carries the identifiers of one device and its car as plain strings, among them VIN, IMEI, ICCID,
 * mobile number and engine number. Every field starts null, and each setter stores its argument as
 * given, with no trimming, format check or empty-string handling.
 */
package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;

public class DeviceBean implements Serializable {

    private String carCode;
    private String carType;
    private String cid;
    /**
     * Unlike the other fields, this one starts with a capital letter, so field-based JSON mappers
     * read and write the key DeviceId while accessor-based ones expose deviceId.
     */
    private String DeviceId;
    private String engineNum;
    private String iccid;
    private String mobile;
    private String mode;
    private String vin;
    private String imei;

    public String getCarCode() {
        return carCode;
    }

    public String getCarType() {
        return carType;
    }

    public String getCid() {
        return cid;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getEngineNum() {
        return engineNum;
    }

    public String getIccid() {
        return iccid;
    }

    public String getImei() {
        return imei;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMode() {
        return mode;
    }

    public String getVin() {
        return vin;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * The parameter differs from the field only in case, which is why the assignment needs no this
     * prefix.
     */
    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setEngineNum(String engineNum) {
        this.engineNum = engineNum;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
