/*
 * Serializable record of one service item: a code, an integer ability value and a usable flag,
 * each with a plain getter and setter.
 */
package com.synedex.ecarvideocall.call.data.local.bean.register;

import java.io.Serializable;

public class ServiceItem implements Serializable {
    private String itemCode;//服务项编码
    /**
     * When unset, this reads 0 and used reads false.
     */
    private int serviceAbility;//服务项服务能力
    private boolean used;//是否可用

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public int getServiceAbility() {
        return serviceAbility;
    }

    public void setServiceAbility(int serviceAbility) {
        this.serviceAbility = serviceAbility;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }
}
