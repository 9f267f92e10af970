/*
 * Holds a prepay order: AddNewVehicleActivity.weChatPay copies appId through sign into a PayReq
 * field by field, and keeps orderNumber to query the order state when the screen resumes.
 */
package com.ixvafen.cowl.bean;

/**
 * appPay/unifiedOrder 的data：微信支付预下单参数
 */
public class WeChatPayPrepayBean {

    private String orderNumber;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    /**
     * Goes into PayReq.packageValue unchanged.
     */
    private String packageValue;
    /**
     * Passed on as received; the app neither computes nor checks the signature.
     */
    private String sign;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
