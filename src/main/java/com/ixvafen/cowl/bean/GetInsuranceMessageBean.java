/*
 * Holds one insurance notice: order number and status, provider name, notice text, address and
 * creation time, each a String with a getter and a setter.
 */
package com.ixvafen.cowl.bean;

/**
 * notice/getListByOrderType（保险）列表的一项
 */
public class GetInsuranceMessageBean {

    /**
     * Every field is a String, so an unset one reads null, not an empty string; code that shows
     * them must allow for that.
     */
    private String orderNumber;
    /**
     * Status is text, so checks on it compare strings, not numeric codes.
     */
    private String orderStatus;
    private String serviceProName;
    private String noticeMessage;
    private String address;
    /**
     * Kept as received text; sorting by it as a string matches time order only if every value
     * shares one fixed-width format.
     */
    private String createTime;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getServiceProName() {
        return serviceProName;
    }

    public void setServiceProName(String serviceProName) {
        this.serviceProName = serviceProName;
    }

    public String getNoticeMessage() {
        return noticeMessage;
    }

    public void setNoticeMessage(String noticeMessage) {
        this.noticeMessage = noticeMessage;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
