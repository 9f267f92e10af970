/*
 * Holds one service order: an integer type, order number and status text, a name, a creation time
 * and the provider's name, phone and address, each with a getter and a setter. It implements
 * Serializable, and every field is an int or a String, so the whole object serializes without
 * extra code.
 */
package com.ixvafen.cowl.bean;

import java.io.Serializable;

/**
 * appUser/findServiceRecordList 列表的一项：服务订单。orderType 1-4 决定打开哪个详情页，放进Intent，所以可序列化
 */
public class FindServiceRecordListBean implements Serializable {

    /**
     * Primitive int that reads 0 when unset, so a reader that chooses a page by this value needs a
     * case for 0.
     */
    private int orderType;
    private String orderNumber;
    /**
     * Status is free text rather than a code, so any test on it is a string comparison.
     */
    private String orderStatus;
    private String name;
    private String createTime;
    private String serviceProName;
    /**
     * Phone is text, which keeps a leading zero or plus sign that a number type would drop.
     */
    private String serviceProPhone;
    private String serviceProAddress;

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getServiceProPhone() {
        return serviceProPhone;
    }

    public void setServiceProPhone(String serviceProPhone) {
        this.serviceProPhone = serviceProPhone;
    }

    public String getServiceProAddress() {
        return serviceProAddress;
    }

    public void setServiceProAddress(String serviceProAddress) {
        this.serviceProAddress = serviceProAddress;
    }
}
