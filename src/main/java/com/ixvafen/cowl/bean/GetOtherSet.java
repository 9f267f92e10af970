/*
 * Holds one user's settings: an id, a maintenance mileage as text, an oil price as a double, and
 * three warning options as nullable Integer values.
 */
package com.ixvafen.cowl.bean;

import java.io.Serializable;

public class GetOtherSet implements Serializable {

    private int appUserId;
    private int id;
    private String maintainMil;
    private double oilPrice;
    /**
     * These three use Integer rather than int, so they read null until set; assigning
     * getOverspeedWarn() to an int while it is null throws NullPointerException on unboxing.
     */
    private Integer overspeedWarn;
    private Integer pointsOffWarn;
    private Integer tripWarn;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The appUserId field is exposed under the property name userId, so tools working through
     * accessors see userId while tools reading fields directly see appUserId.
     */
    public int getUserId() {
        return appUserId;
    }

    public void setUserId(int userId) {
        this.appUserId = userId;
    }

    public double getOilPrice() {
        return oilPrice;
    }

    public void setOilPrice(double oilPrice) {
        this.oilPrice = oilPrice;
    }

    public Integer getPointsOffWarn() {
        return pointsOffWarn;
    }

    public void setPointsOffWarn(Integer pointsOffWarn) {
        this.pointsOffWarn = pointsOffWarn;
    }

    public String getMaintainMil() {
        return maintainMil;
    }

    public void setMaintainMil(String maintainMil) {
        this.maintainMil = maintainMil;
    }

    public Integer getOverspeedWarn() {
        return overspeedWarn;
    }

    public void setOverspeedWarn(Integer overspeedWarn) {
        this.overspeedWarn = overspeedWarn;
    }

    public Integer getTripWarn() {
        return tripWarn;
    }

    public void setTripWarn(Integer tripWarn) {
        this.tripWarn = tripWarn;
    }
}
