/*
 * The car type held by RegisterMacBean: its ids, type, car number, engine and frame numbers, model
 * and factory ids, and insurance date. All fields are Strings that start null, and each setter
 * stores its argument unchanged.
 */
package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;

public class ShangRuiCarBean implements Serializable {

    private String carId;
    private String carType;
    /**
     * This cid is separate from RegisterMacBean's own cid; neither class keeps the two in step.
     */
    private String cid;
    private String carNo;
    private String engineNumber;
    private String frameNumber;
    private String carModelId;
    private String carFactoryId;
    /**
     * The date is held as unparsed text, so any ordering or expiry check must first parse it and
     * handle null.
     */
    private String carInsuranceDate;

    public String getCarFactoryId() {
        return carFactoryId;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarInsuranceDate() {
        return carInsuranceDate;
    }

    public String getCarModelId() {
        return carModelId;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarType() {
        return carType;
    }

    public String getCid() {
        return cid;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getFrameNumber() {
        return frameNumber;
    }

    public void setCarFactoryId(String carFactoryId) {
        this.carFactoryId = carFactoryId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarInsuranceDate(String carInsuranceDate) {
        this.carInsuranceDate = carInsuranceDate;
    }

    public void setCarModelId(String carModelId) {
        this.carModelId = carModelId;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public void setFrameNumber(String frameNumber) {
        this.frameNumber = frameNumber;
    }
}
