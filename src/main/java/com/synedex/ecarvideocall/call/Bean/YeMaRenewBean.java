/*
 * Holds a renewal status: an expiry flag, a list of YeMaServiceItem entries, a service count and a
 * validity string. The list is stored and returned by reference.
 */
package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;
import java.util.ArrayList;

public class YeMaRenewBean implements Serializable {
    private String imsi;
    /**
     * The accessors isExpire and setExpire give accessor-based mappers the property expire, while
     * field-based ones use isExpire; it defaults to false, and serviceTimes defaults to 0.
     */
    private boolean isExpire;
    private ArrayList<YeMaServiceItem> serviceItem;
    private int serviceTimes;
    private String serviceValidity;
    private RegisterInfoBean registerInfo;

    public ArrayList<YeMaServiceItem> getServiceItem() {
        return serviceItem;
    }

    public int getServiceTimes() {
        return serviceTimes;
    }

    public String getServiceValidity() {
        return serviceValidity;
    }

    public boolean isExpire() {
        return isExpire;
    }

    public void setExpire(boolean expire) {
        isExpire = expire;
    }

    public void setServiceItem(ArrayList<YeMaServiceItem> serviceItem) {
        this.serviceItem = serviceItem;
    }

    public void setServiceTimes(int serviceTimes) {
        this.serviceTimes = serviceTimes;
    }

    public void setServiceValidity(String serviceValidity) {
        this.serviceValidity = serviceValidity;
    }
}
