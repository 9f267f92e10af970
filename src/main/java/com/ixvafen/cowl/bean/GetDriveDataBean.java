/*
 * Holds one summary of drive data as eight strings and an int vehicle id, with plain getters and
 * setters. Values are kept exactly as stored, so any numeric use needs parsing by the caller.
 */
package com.ixvafen.cowl.bean;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the runtime derives one from the class
 * shape. Adding, removing or retyping a field changes it, and older serialized copies then fail to
 * load.
 */
public class GetDriveDataBean implements Serializable {

    private String accOffTime;
    private String accOnTime;
    private String driveTime;
    private String milOilCons;
    private String speedAverage;
    private String spend;
    private String totalMil;
    private String totalOil;
    /**
     * Defaults to 0, the only non-null default in this class.
     */
    private int vehicleId;

    public String getAccOffTime() {
        return accOffTime;
    }

    public void setAccOffTime(String accOffTime) {
        this.accOffTime = accOffTime;
    }

    public String getAccOnTime() {
        return accOnTime;
    }

    public void setAccOnTime(String accOnTime) {
        this.accOnTime = accOnTime;
    }

    public String getDriveTime() {
        return driveTime;
    }

    public void setDriveTime(String driveTime) {
        this.driveTime = driveTime;
    }

    public String getSpend() {
        return spend;
    }

    public void setSpend(String spend) {
        this.spend = spend;
    }

    public String getTotalMil() {
        return totalMil;
    }

    public void setTotalMil(String totalMil) {
        this.totalMil = totalMil;
    }

    public String getTotalOil() {
        return totalOil;
    }

    public void setTotalOil(String totalOil) {
        this.totalOil = totalOil;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getSpeedAverage() {
        return speedAverage;
    }

    public void setSpeedAverage(String speedAverage) {
        this.speedAverage = speedAverage;
    }

    public String getMilOilCons() {
        return milOilCons;
    }

    public void setMilOilCons(String milOilCons) {
        this.milOilCons = milOilCons;
    }
}
