/*
 * Carries one vehicle's security and notification switches, each held as an int next to the
 * vehicle's id, with a getter and setter per field and no other logic.
 */
package com.ixvafen.cowl.bean;

public class QuerySecuritySetBean {

    /**
     * crashAlarm : 1=撞车报警开启状态
     * foreignMoveAlarm : 1=被拖拽报警开启状态
     * lowVoltageAlarm : 1=低压开启状态
     * parkAutoFortification : 1=停车自动设防
     * trailerAlarm : 1=拖车报警开启状态
     * travelReportNotice : 1=行程报告提醒开启
     * vehicleId :
     * waterTemAlarm : 1=冷却液温度报警开启状态
     * faultAlarm : 1=故障提醒开启状态
     * extChangeAlarm : 1=电定变更提醒开启状态
     */

    private int crashAlarm;//1=撞车报警开启状态
    /**
     * The notes give 1 as the enabled value, but the class accepts any int: a setter stores 2 or
     * -1 just the same, and an unset switch reads 0.
     */
    private int foreignMoveAlarm;//1=被拖拽报警开启状态
    private int lowVoltageAlarm;//1 =低压开启状态
    private int parkAutoFortification;//1=停车自动设防
    private int trailerAlarm;//1=拖车报警开启状态
    private int travelReportNotice;//1=行程报告提醒开启
    /**
     * The only field here that is not a switch; it defaults to 0 when never set.
     */
    private int vehicleId;
    private int waterTemAlarm;//1=冷却液温度报警开启状态
    private int faultAlarm;//1=故障提醒开启状态
    private int extChangeAlarm;//1=电定变更提醒开启状态

    /**
     * Every field has a getX/setX pair, so reflection-based mappers see ten int properties
     * matching the field names.
     */
    public int getCrashAlarm() {
        return crashAlarm;
    }

    public void setCrashAlarm(int crashAlarm) {
        this.crashAlarm = crashAlarm;
    }

    public int getExtChangeAlarm() {
        return extChangeAlarm;
    }

    public void setExtChangeAlarm(int extChangeAlarm) {
        this.extChangeAlarm = extChangeAlarm;
    }

    public int getFaultAlarm() {
        return faultAlarm;
    }

    public void setFaultAlarm(int faultAlarm) {
        this.faultAlarm = faultAlarm;
    }

    public int getForeignMoveAlarm() {
        return foreignMoveAlarm;
    }

    public void setForeignMoveAlarm(int foreignMoveAlarm) {
        this.foreignMoveAlarm = foreignMoveAlarm;
    }

    public int getLowVoltageAlarm() {
        return lowVoltageAlarm;
    }

    public void setLowVoltageAlarm(int lowVoltageAlarm) {
        this.lowVoltageAlarm = lowVoltageAlarm;
    }

    public int getParkAutoFortification() {
        return parkAutoFortification;
    }

    public void setParkAutoFortification(int parkAutoFortification) {
        this.parkAutoFortification = parkAutoFortification;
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

    public int getVehicleId() {
        return vehicleId;
    }

    /**
     * Setting vehicleId alone does not clear or reset the switch values already stored in the same
     * object.
     */
    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public int getWaterTemAlarm() {
        return waterTemAlarm;
    }

    public void setWaterTemAlarm(int waterTemAlarm) {
        this.waterTemAlarm = waterTemAlarm;
    }
}
