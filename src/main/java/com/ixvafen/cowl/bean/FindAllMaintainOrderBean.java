/*
 * Holds one order record as plain mutable fields, with a getter and setter for each; nothing is
 * computed, checked or converted. Identifiers, flags, counts and the price are int, while names,
 * phones, times and the car fields are String. FindAnnualTrialOrder and FindOperateOrderBean
 * repeat most of these fields as separate classes with no shared parent, so a change to a common
 * field must be made in each.
 */
package com.ixvafen.cowl.bean;

/**
 * No equals or hashCode is declared, so two instances with the same values compare unequal and act
 * as different keys in a HashSet or HashMap.
 */
public class FindAllMaintainOrderBean {

    /**
     * Int fields start at 0 on a new instance and stay 0 when never set, so 0 cannot be told apart
     * from an absent value.
     */
    private int appUserId;
    private int backUserId;
    private String backUserName;
    private String backUserPhone;
    private String carBrand;
    private String carNumber;
    private String carType;
    /**
     * Times are kept as String with no parsing, so any text is accepted; if compared,
     * String.compareTo orders characters, for example "9:00" comes after "10:00".
     */
    private String createTime;
    private String cusConfirmTime;
    private int customSerId;
    private String customSerName;
    private String endTime;
    /**
     * isConfirm is an int rather than a boolean, and no value is checked, so any integer can be
     * stored.
     */
    private int isConfirm;
    /**
     * mainType, orderStatus, orderType and subType are raw ints; no constant set or range is
     * enforced in this class.
     */
    private int mainType;
    private String orderNumber;
    private int orderStatus;
    private int orderType;
    private int pickUp;
    private String pickUpPlace;
    private String pickUpTime;
    private String remark;
    private String repairPlan;
    /**
     * rongCloudUserId is a String while appUserId and backUserId are ints, so the two kinds of id
     * are not interchangeable without conversion.
     */
    private String rongCloudUserId;
    private String selectSerTime;
    private String serEndTime;
    /**
     * servicePrice is int, so it holds whole numbers only; a fractional amount cannot be stored.
     */
    private int servicePrice;
    private String serviceProAddress;
    private int serviceProId;
    private String serviceProName;
    /**
     * Phone numbers are String, so leading zeros and a plus sign survive, which an int would drop.
     */
    private String serviceProPhone;
    private String serviceProTime;
    private String serviceTime;
    private int setMealId;
    private String setMealName;
    private int subType;
    /**
     * unReadMessage is set from outside and never adjusted here; nothing stops a negative value.
     */
    private int unReadMessage;
    private String userName;
    private String userPhone;

    /**
     * Getter and setter names follow the JavaBean pattern, so a property-based mapper such as
     * Jackson binds each pair to a property of the same name, for example getUnReadMessage to
     * unReadMessage; renaming an accessor changes the property name a mapper expects.
     */
    public int getAppUserId() {
        return appUserId;
    }

    /**
     * Setters store the argument as given, with no copy or check, and a String setter accepts
     * null.
     */
    public void setAppUserId(int appUserId) {
        this.appUserId = appUserId;
    }

    public int getBackUserId() {
        return backUserId;
    }

    public void setBackUserId(int backUserId) {
        this.backUserId = backUserId;
    }

    public String getBackUserName() {
        return backUserName;
    }

    public void setBackUserName(String backUserName) {
        this.backUserName = backUserName;
    }

    public String getBackUserPhone() {
        return backUserPhone;
    }

    public void setBackUserPhone(String backUserPhone) {
        this.backUserPhone = backUserPhone;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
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

    public int getCustomSerId() {
        return customSerId;
    }

    public void setCustomSerId(int customSerId) {
        this.customSerId = customSerId;
    }

    public String getCustomSerName() {
        return customSerName;
    }

    public void setCustomSerName(String customSerName) {
        this.customSerName = customSerName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Under JavaBean rules getIsConfirm maps to the property name isConfirm, matching the field.
     */
    public int getIsConfirm() {
        return isConfirm;
    }

    public void setIsConfirm(int isConfirm) {
        this.isConfirm = isConfirm;
    }

    public int getMainType() {
        return mainType;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getPickUp() {
        return pickUp;
    }

    public void setPickUp(int pickUp) {
        this.pickUp = pickUp;
    }

    public String getPickUpPlace() {
        return pickUpPlace;
    }

    public void setPickUpPlace(String pickUpPlace) {
        this.pickUpPlace = pickUpPlace;
    }

    public String getPickUpTime() {
        return pickUpTime;
    }

    public void setPickUpTime(String pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRepairPlan() {
        return repairPlan;
    }

    public void setRepairPlan(String repairPlan) {
        this.repairPlan = repairPlan;
    }

    public String getRongCloudUserId() {
        return rongCloudUserId;
    }

    public void setRongCloudUserId(String rongCloudUserId) {
        this.rongCloudUserId = rongCloudUserId;
    }

    public String getSelectSerTime() {
        return selectSerTime;
    }

    public void setSelectSerTime(String selectSerTime) {
        this.selectSerTime = selectSerTime;
    }

    public String getSerEndTime() {
        return serEndTime;
    }

    public void setSerEndTime(String serEndTime) {
        this.serEndTime = serEndTime;
    }

    public int getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(int servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getServiceProAddress() {
        return serviceProAddress;
    }

    public void setServiceProAddress(String serviceProAddress) {
        this.serviceProAddress = serviceProAddress;
    }

    public int getServiceProId() {
        return serviceProId;
    }

    public void setServiceProId(int serviceProId) {
        this.serviceProId = serviceProId;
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

    public String getServiceProTime() {
        return serviceProTime;
    }

    public void setServiceProTime(String serviceProTime) {
        this.serviceProTime = serviceProTime;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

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

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getUnReadMessage() {
        return unReadMessage;
    }

    public void setUnReadMessage(int unReadMessage) {
        this.unReadMessage = unReadMessage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    /**
     * Last accessor; the class holds no lock, so sharing one instance across threads needs outside
     * synchronization.
     */
    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

}
