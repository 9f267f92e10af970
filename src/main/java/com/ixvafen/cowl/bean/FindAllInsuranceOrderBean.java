/*
 * Holds one insurance order as an integer meal id and nine text fields, each with a getter and a
 * setter; no field is checked or converted on the way in or out.
 */
package com.ixvafen.cowl.bean;

/**
 * insurance/findAllInsuranceOrder 列表的一项：保险订单
 */
public class FindAllInsuranceOrderBean {

    /**
     * Primitive int, so a value that was never set reads 0 rather than null.
     */
    private int setMealId;
    private String setMealName;
    private String serviceProName;
    /**
     * Kept as text, like every time field here; nothing in this class parses or checks its format,
     * so any date handling falls to the reader.
     */
    private String serviceProTime;
    private String carNumber;
    private String carType;
    /**
     * Stored as text, so it is shown and compared exactly as given, with no numeric range or
     * length check.
     */
    private String orderNumber;
    private String createTime;
    /**
     * Like every String field here, this one reads null until set, since no constructor or default
     * fills it.
     */
    private String cusConfirmTime;
    private String endTime;

    public int getSetMealId() {
        return setMealId;
    }

    public void setSetMealId(int setMealId) {
        this.setMealId = setMealId;
    }

    public String getSetMealName() {
        return setMealName;
    }

    public void setSetMealName(String setMealName) {
        this.setMealName = setMealName;
    }

    public String getServiceProName() {
        return serviceProName;
    }

    public void setServiceProName(String serviceProName) {
        this.serviceProName = serviceProName;
    }

    public String getServiceProTime() {
        return serviceProTime;
    }

    public void setServiceProTime(String serviceProTime) {
        this.serviceProTime = serviceProTime;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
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

    public String getCusConfirmTime() {
        return cusConfirmTime;
    }

    public void setCusConfirmTime(String cusConfirmTime) {
        this.cusConfirmTime = cusConfirmTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
