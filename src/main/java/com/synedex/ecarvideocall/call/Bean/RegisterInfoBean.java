/*
 * Holds a registration result: expiry and success values, renewal product info, a service
 * configuration, service items, a service count and validity, and the TerminalBean. Both lists are
 * returned and stored by reference, and every field is null until set.
 */
package com.synedex.ecarvideocall.call.Bean;

import com.synedex.ecarvideocall.call.data.local.bean.register.ReNewProductListBean;
import com.synedex.ecarvideocall.call.data.local.bean.register.ServiceConfigBean;
import com.synedex.ecarvideocall.call.data.local.bean.register.ServiceItem;

import java.io.Serializable;
import java.util.ArrayList;

public class RegisterInfoBean implements Serializable {
    /**
     * isExpire and success are Strings, not booleans, so callers compare text and must treat null
     * as not set; their accessors are getIsExpire and getSuccess rather than is-style methods.
     */
    private String isExpire;
    private ArrayList<ReNewProductListBean> productInfo;
    private ServiceConfigBean serviceConfig;
    private ArrayList<ServiceItem> serviceItem;
    /**
     * Kept as a String here, while YeMaRenewBean stores serviceTimes as an int, so copying between
     * them needs parsing and a plan for null or non-numeric text.
     */
    private String serviceTimes;
    private String serviceValidity;
    private String success;
    private TerminalBean terminal;

    public String getIsExpire() {
        return isExpire;
    }

    public ArrayList<ReNewProductListBean> getProductInfo() {
        return productInfo;
    }

    public ServiceConfigBean getServiceConfig() {
        return serviceConfig;
    }

    public ArrayList<ServiceItem> getServiceItem() {
        return serviceItem;
    }

    public String getServiceTimes() {
        return serviceTimes;
    }

    public String getServiceValidity() {
        return serviceValidity;
    }

    public String getSuccess() {
        return success;
    }

    public TerminalBean getTerminal() {
        return terminal;
    }

    public void setIsExpire(String isExpire) {
        this.isExpire = isExpire;
    }

    public void setProductInfo(ArrayList<ReNewProductListBean> productInfo) {
        this.productInfo = productInfo;
    }

    public void setServiceConfig(ServiceConfigBean serviceConfig) {
        this.serviceConfig = serviceConfig;
    }

    public void setServiceItem(ArrayList<ServiceItem> serviceItem) {
        this.serviceItem = serviceItem;
    }

    public void setServiceTimes(String serviceTimes) {
        this.serviceTimes = serviceTimes;
    }

    public void setServiceValidity(String serviceValidity) {
        this.serviceValidity = serviceValidity;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setTerminal(TerminalBean terminal) {
        this.terminal = terminal;
    }
}
