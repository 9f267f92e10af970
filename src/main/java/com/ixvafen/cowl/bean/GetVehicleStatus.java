/*
 * Holds a snapshot of one vehicle's state, with readings such as speed, engine speed, voltage and
 * temperature kept as text and only fortification and vehicleId as int.
 */
package com.ixvafen.cowl.bean;

public class GetVehicleStatus {

    private String engineSpeed;
    /**
     * faultCodeCount is a String, so a numeric check needs parsing first; text comparison puts
     * "10" before "9".
     */
    private String faultCodeCount;
    /**
     * fortification is an int, so an unset value reads 0 and cannot be told apart from an explicit
     * 0.
     */
    private int fortification;
    private String speed;
    /**
     * status and vehicleStatus are independent fields. Setting one leaves the other unchanged, and
     * both read null until set.
     */
    private String status;
    private String totalMileage;
    private int vehicleId;
    private String vehicleStatus;
    private String voltage;
    private String waterTankTemp;

    public String getEngineSpeed() {
        return engineSpeed;
    }

    public void setEngineSpeed(String engineSpeed) {
        this.engineSpeed = engineSpeed;
    }

    public String getFaultCodeCount() {
        return faultCodeCount;
    }

    public void setFaultCodeCount(String faultCodeCount) {
        this.faultCodeCount = faultCodeCount;
    }

    public int getFortification() {
        return fortification;
    }

    public void setFortification(int fortification) {
        this.fortification = fortification;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getTotalMileage() {
        return totalMileage;
    }

    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getWaterTankTemp() {
        return waterTankTemp;
    }

    public void setWaterTankTemp(String waterTankTemp) {
        this.waterTankTemp = waterTankTemp;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
