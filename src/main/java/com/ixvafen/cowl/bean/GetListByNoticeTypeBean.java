/*
 * Carries one notice entry: its user, notice and order details, and the service provider involved,
 * as plain fields with matching getters and setters. Accessors store and return values unchanged
 * without validation, and unlike GetDriveEvaluation the class is not Serializable. Int fields read
 * 0 until set and String fields read null.
 */
package com.ixvafen.cowl.bean;

public class GetListByNoticeTypeBean {

    private String address;
    private String aidType;
    /**
     * appUserId is an int, so an entry whose user was never set reports 0 rather than null.
     */
    private int appUserId;
    private String createTime;
    private int id;
    /**
     * isConfirm is an int rather than a boolean, so any integer can be stored; readers must decide
     * how to treat values they do not expect.
     */
    private int isConfirm;
    private String mainType;
    private String noticeMessage;
    /**
     * noticeType (int) and noticeTypes (String) are unrelated fields. Setting one leaves the other
     * unchanged, so a caller must fill whichever one its reader consumes.
     */
    private int noticeType;
    private String noticeTypes;
    /**
     * orderNumber and orderStatus are text while orderType is an int; the three are set and read
     * separately with no consistency check between them.
     */
    private String orderNumber;
    private String orderStatus;
    private int orderType;
    private String orderTypeName;
    /**
     * serviceProId, serviceProName and serviceProPhone are stored separately, and nothing ties the
     * name or phone to the id, so stale values remain if only the id is replaced.
     */
    private int serviceProId;
    private String serviceProName;
    private String serviceProPhone;
    private int subType;
    /**
     * tripMark is a String here, while GetDriveEvaluation's detail records hold tripmark as an
     * int, so matching the two means converting one side.
     */
    private String tripMark;
    private String noticeAlert;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAidType() {
        return aidType;
    }

    public void setAidType(String aidType) {
        this.aidType = aidType;
    }

    public int getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(int appUserId) {
        this.appUserId = appUserId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsConfirm() {
        return isConfirm;
    }

    public void setIsConfirm(int isConfirm) {
        this.isConfirm = isConfirm;
    }

    public String getMainType() {
        return mainType;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public String getNoticeMessage() {
        return noticeMessage;
    }

    public void setNoticeMessage(String noticeMessage) {
        this.noticeMessage = noticeMessage;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public String getNoticeTypes() {
        return noticeTypes;
    }

    public void setNoticeTypes(String noticeTypes) {
        this.noticeTypes = noticeTypes;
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

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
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

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public String getTripMark() {
        return tripMark;
    }

    public void setTripMark(String tripMark) {
        this.tripMark = tripMark;
    }

    public String getNoticeAlert() {
        return noticeAlert;
    }

    public void setNoticeAlert(String noticeAlert) {
        this.noticeAlert = noticeAlert;
    }
}
