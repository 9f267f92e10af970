/*
 * Holds one order notice: three integer codes for order type, notice type and confirmation, plus
 * order number, type name, status, provider name and phone, notice text, address and creation time
 * as strings. Every field has a getter and a setter and is an int or a String, so the Serializable
 * object needs no custom write code.
 */
package com.ixvafen.cowl.bean;

import java.io.Serializable;

/**
 * notice/getList 列表的一项：订单消息。放进Intent，所以可序列化
 */
public class GetNoticeListBean implements Serializable {

    /**
     * The three int codes read 0 when unset, so 0 also stands for a value that was never sent.
     */
    private int orderType;
    private int noticeType;
    /**
     * An int, not a boolean, so values other than 0 and 1 can be stored and readers must decide
     * how to treat them.
     */
    private int isConfirm;
    private String orderNumber;
    /**
     * Text sent alongside the numeric orderType; this class does not keep the two in step.
     */
    private String orderTypeName;
    private String orderStatus;
    private String serviceProName;
    /**
     * Phone is text, which keeps a leading zero or plus sign.
     */
    private String serviceProPhone;
    private String noticeMessage;
    private String address;
    /**
     * Kept as received text; nothing here parses it.
     */
    private String createTime;

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public int getIsConfirm() {
        return isConfirm;
    }

    public void setIsConfirm(int isConfirm) {
        this.isConfirm = isConfirm;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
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

    public String getServiceProPhone() {
        return serviceProPhone;
    }

    public void setServiceProPhone(String serviceProPhone) {
        this.serviceProPhone = serviceProPhone;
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
