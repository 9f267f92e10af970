/*
 * Holds a driving summary for one vehicle, with every measure stored as text and only vehicleId as
 * an int.
 */
package com.ixvafen.cowl.bean;

public class GetVehicleDriveData {

    /**
     * accOffTime and accOnTime are separate strings; nothing here computes driveTime from them, so
     * driveTime is whatever value was set.
     */
    private String accOffTime;
    private String accOnTime;
    private String driveTime;
    private String milOilCons;
    private String speedAverage;
    private String spend;
    /**
     * totalMil and totalOil are Strings here, though GetDriveEvaluation keeps the same names as
     * int. Copying between the two means parsing, and Integer.parseInt throws
     * NumberFormatException on null or non-numeric text.
     */
    private String totalMil;
    private String totalOil;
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

    public String getMilOilCons() {
        return milOilCons;
    }

    public void setMilOilCons(String milOilCons) {
        this.milOilCons = milOilCons;
    }

    public String getSpeedAverage() {
        return speedAverage;
    }

    public void setSpeedAverage(String speedAverage) {
        this.speedAverage = speedAverage;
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
}
