/*
 * Plain serializable holder of the five ecar.conf values, each kept as a string and null until
 * set. businessCode and appKey have setters only, so this class gives no way to read them back.
 */
package com.synedex.ecarvideocall.call.data.local.bean.config;

import java.io.Serializable;

/**
 * The device's ecar.conf: version, device name, service-provider code, business code and app key.
 */
public class DeviceConfig implements Serializable {
    private String version;
    private String device;
    /**
     * The service-provider code is kept as text, not as an SpCodeEnum value.
     */
    private String spCode;
    private String businessCode;
    private String appKey;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getSpCode() {
        return spCode;
    }

    public void setSpCode(String spCode) {
        this.spCode = spCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
