/*
 * Carries a device serial and an integer registration status; the status has no setter and reads 0
 * until the field is set.
 */
package com.ixvafen.cowl.bean;

/**
 * device/checkFreeDevice 的data：sn为空表示设备没有免费登记记录，registerStatus 1 表示需先补全车架号和发动机号
 */
public class CheckFreeDeviceBean {

    private String sn;
    private int registerStatus;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getRegisterStatus() {
        return registerStatus;
    }
}
