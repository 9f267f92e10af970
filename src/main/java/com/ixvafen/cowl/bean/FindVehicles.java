/*
 * Holds one vehicle: an integer id and the plate number, brand and type as text.
 */
package com.ixvafen.cowl.bean;

/**
 * vehicle/findVehicles 列表的一项：用户的车辆
 */
public class FindVehicles {

    /**
     * Reads 0 when unset.
     */
    private int id;
    /**
     * Named carnumber in lowercase, as are getCarnumber and setCarnumber, so anything matching by
     * property name must use that spelling.
     */
    private String carnumber;
    private String carBrand;
    private String carType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCarnumber() {
        return carnumber;
    }

    public void setCarnumber(String carnumber) {
        this.carnumber = carnumber;
    }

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
}
