/*
 * Carries one maintenance message with address, type, user, order and service provider details as
 * plain fields and pass-through accessors, with no validation and no Serializable support.
 */
package com.ixvafen.cowl.bean;

public class GetMaintenanceMessageBean {

    private String address;
    private String aidType;
    /**
     * appUserId is an int, so a message whose user was never set reports 0, not null.
     */
    private int appUserId;
    private String createTime;
    /**
     * id is a String here, while GetListByNoticeTypeBean stores its id as an int, so code handling
     * both must convert between text and number.
     */
    private String id;
    private String mainType;
    private String noticeMessage;
    private String orderNumber;
    private String orderStatus;
    private String serviceProName;

    /**
     * orderType's accessors come before its field, which Java permits. Since orderType is an int
     * it reads 0 when unset, and every field other than it and appUserId is a String that reads
     * null until set.
     */
    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    private int orderType;
    private String serviceProPhone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(int appUserId) {
        this.appUserId = appUserId;
    }

    public String getNoticeMessage() {
        return noticeMessage;
    }

    public void setNoticeMessage(String noticeMessage) {
        this.noticeMessage = noticeMessage;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getServiceProName() {
        return serviceProName;
    }

    public void setServiceProName(String serviceProName) {
        this.serviceProName = serviceProName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getServiceProPhone() {
        return serviceProPhone;
    }

    public void setServiceProPhone(String serviceProPhone) {
        this.serviceProPhone = serviceProPhone;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getAidType() {
        return aidType;
    }

    public void setAidType(String aidType) {
        this.aidType = aidType;
    }

    public String getMainType() {
        return mainType;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

}
