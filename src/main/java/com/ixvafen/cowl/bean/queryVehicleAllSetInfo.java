/*
 * Gathers a vehicle's full settings in one serializable object: registration and brand details,
 * insurance and maintenance dates, trial dates, mileage, and int alarm switches matching those of
 * the security-settings bean. Each field has a getter and setter that store and return the value
 * as given, with no checks or conversions. toString prints a subset of the fields for logging.
 * Dates, mileage and the maintenance interval are text, so any arithmetic on them needs parsing by
 * the caller.
 */
package com.ixvafen.cowl.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a field changes it, and instances serialized earlier will then fail
 * to deserialize.
 */
public class queryVehicleAllSetInfo implements Serializable {

    /**
     * carBrand and carType hold display text, while carBrandId and carTypeId, declared further
     * down, hold their ids as strings; nothing keeps a name and its id consistent.
     */
    private String carBrand;//品牌
    private String carType;//类型
    private String carnumber;
    /**
     * companyName, expirationTime, insureCity, latelyBuyTime and nextBuyTime share names with the
     * insurance-update bean, but no code here converts between the two; values must be copied
     * field by field.
     */
    private String companyName;//保险公司
    private String createtime;
    private String expirationTime;//到期时间
    private String exprTrialTime;//试用到期时间
    /**
     * Alarm and notice switches are ints that default to 0 when unset; setters store any int
     * without limiting it to 0 or 1.
     */
    private int extChangeAlarm;//电压提醒
    private int foreignMoveAlarm;//被拖拽提醒
    private int id;
    private String insureCity;//投保城市
    private String latelyBuyTime;//最近投保时间
    /**
     * Maintenance mileage and interval are text, so adding latelyMaintainMil to maintainInterval
     * without parsing concatenates them: "10000" + "5000" gives "100005000".
     */
    private String latelyMaintainMil;//最后保养里程
    private String latelyMaintainTime;//最后保养时间
    private String latelyTrialTime;//最后试用时间
    private int lowVoltageAlarm;//低压
    private String maintainInterval;//间隔
    private String nextBuyTime;//下次投保时间
    private int parkAutoFortification;//自动设防
    private String sn;
    /**
     * status, id and userId are ints and read as 0 when no value was set.
     */
    private int status;
    private String totalMil;//总里程
    private int trailerAlarm;//拖车
    private int travelReportNotice;//行程提醒
    private String updatetime;
    private int userId;
    private String vehicleRegisterTime;//登记时间
    private int waterTemAlarm;//冷却液温度

    private String engineNumber;//发动机号
    private String vin;//车架号
    private String carBrandId;
    private String carTypeId;
    private int faultAlarm;//1=故障提醒
    private int crashAlarm;//1=撞车报警

    /**
     * Prints fields in declaration order up to waterTemAlarm, quoting each String so a null shows
     * as 'null'. engineNumber, vin, carBrandId, carTypeId, faultAlarm and crashAlarm never appear
     * in the output, so a log line does not show them.
     */
    @Override
    public String toString() {
        return "queryVehicleAllSetInfo{" +
                "carBrand='" + carBrand + '\'' +
                ", carType='" + carType + '\'' +
                ", carnumber='" + carnumber + '\'' +
                ", companyName='" + companyName + '\'' +
                ", createtime='" + createtime + '\'' +
                ", expirationTime='" + expirationTime + '\'' +
                ", exprTrialTime='" + exprTrialTime + '\'' +
                ", extChangeAlarm=" + extChangeAlarm +
                ", foreignMoveAlarm=" + foreignMoveAlarm +
                ", id=" + id +
                ", insureCity='" + insureCity + '\'' +
                ", latelyBuyTime='" + latelyBuyTime + '\'' +
                ", latelyMaintainMil='" + latelyMaintainMil + '\'' +
                ", latelyMaintainTime='" + latelyMaintainTime + '\'' +
                ", latelyTrialTime='" + latelyTrialTime + '\'' +
                ", lowVoltageAlarm=" + lowVoltageAlarm +
                ", maintainInterval='" + maintainInterval + '\'' +
                ", nextBuyTime='" + nextBuyTime + '\'' +
                ", parkAutoFortification=" + parkAutoFortification +
                ", sn='" + sn + '\'' +
                ", status=" + status +
                ", totalMil='" + totalMil + '\'' +
                ", trailerAlarm=" + trailerAlarm +
                ", travelReportNotice=" + travelReportNotice +
                ", updatetime='" + updatetime + '\'' +
                ", userId=" + userId +
                ", vehicleRegisterTime='" + vehicleRegisterTime + '\'' +
                ", waterTemAlarm=" + waterTemAlarm +
                '}';
    }

    /**
     * Each getter returns the stored reference or value directly and each setter overwrites it,
     * with no null checks.
     */
    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarnumber() {
        return carnumber;
    }

    public void setCarnumber(String carnumber) {
        this.carnumber = carnumber;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getExprTrialTime() {
        return exprTrialTime;
    }

    public void setExprTrialTime(String exprTrialTime) {
        this.exprTrialTime = exprTrialTime;
    }

    public int getExtChangeAlarm() {
        return extChangeAlarm;
    }

    public void setExtChangeAlarm(int extChangeAlarm) {
        this.extChangeAlarm = extChangeAlarm;
    }

    public int getForeignMoveAlarm() {
        return foreignMoveAlarm;
    }

    public void setForeignMoveAlarm(int foreignMoveAlarm) {
        this.foreignMoveAlarm = foreignMoveAlarm;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInsureCity() {
        return insureCity;
    }

    public void setInsureCity(String insureCity) {
        this.insureCity = insureCity;
    }

    public String getLatelyBuyTime() {
        return latelyBuyTime;
    }

    public void setLatelyBuyTime(String latelyBuyTime) {
        this.latelyBuyTime = latelyBuyTime;
    }

    public String getLatelyMaintainMil() {
        return latelyMaintainMil;
    }

    public void setLatelyMaintainMil(String latelyMaintainMil) {
        this.latelyMaintainMil = latelyMaintainMil;
    }

    public String getLatelyMaintainTime() {
        return latelyMaintainTime;
    }

    public void setLatelyMaintainTime(String latelyMaintainTime) {
        this.latelyMaintainTime = latelyMaintainTime;
    }

    public String getLatelyTrialTime() {
        return latelyTrialTime;
    }

    public void setLatelyTrialTime(String latelyTrialTime) {
        this.latelyTrialTime = latelyTrialTime;
    }

    public int getLowVoltageAlarm() {
        return lowVoltageAlarm;
    }

    public void setLowVoltageAlarm(int lowVoltageAlarm) {
        this.lowVoltageAlarm = lowVoltageAlarm;
    }

    public String getMaintainInterval() {
        return maintainInterval;
    }

    public void setMaintainInterval(String maintainInterval) {
        this.maintainInterval = maintainInterval;
    }

    public String getNextBuyTime() {
        return nextBuyTime;
    }

    public void setNextBuyTime(String nextBuyTime) {
        this.nextBuyTime = nextBuyTime;
    }

    public int getParkAutoFortification() {
        return parkAutoFortification;
    }

    public void setParkAutoFortification(int parkAutoFortification) {
        this.parkAutoFortification = parkAutoFortification;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * totalMil is text like the other mileage fields; compare it numerically only after parsing,
     * since string comparison puts "900" after "1000".
     */
    public String getTotalMil() {
        return totalMil;
    }

    public void setTotalMil(String totalMil) {
        this.totalMil = totalMil;
    }

    public int getTrailerAlarm() {
        return trailerAlarm;
    }

    public void setTrailerAlarm(int trailerAlarm) {
        this.trailerAlarm = trailerAlarm;
    }

    public int getTravelReportNotice() {
        return travelReportNotice;
    }

    public void setTravelReportNotice(int travelReportNotice) {
        this.travelReportNotice = travelReportNotice;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getVehicleRegisterTime() {
        return vehicleRegisterTime;
    }

    public void setVehicleRegisterTime(String vehicleRegisterTime) {
        this.vehicleRegisterTime = vehicleRegisterTime;
    }

    public int getWaterTemAlarm() {
        return waterTemAlarm;
    }

    public void setWaterTemAlarm(int waterTemAlarm) {
        this.waterTemAlarm = waterTemAlarm;
    }

    /**
     * engineNumber and vin are free text; no length or character rules are applied when they are
     * set.
     */
    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getCarBrandId() {
        return carBrandId;
    }

    public void setCarBrandId(String carBrandId) {
        this.carBrandId = carBrandId;
    }

    /**
     * The brand and type ids are strings, unlike the int id and userId, so a caller holding a
     * numeric id must convert it to text.
     */
    public String getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public int getFaultAlarm() {
        return faultAlarm;
    }

    public void setFaultAlarm(int faultAlarm) {
        this.faultAlarm = faultAlarm;
    }

    /**
     * crashAlarm, like faultAlarm above, is a switch in the same int form as the other alarms but
     * is absent from toString output.
     */
    public int getCrashAlarm() {
        return crashAlarm;
    }

    public void setCrashAlarm(int crashAlarm) {
        this.crashAlarm = crashAlarm;
    }
}
