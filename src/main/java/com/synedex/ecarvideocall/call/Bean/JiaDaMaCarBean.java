/*
 * Describes the car held by JiaDaMaUserBean: its id, car number, insurance date, engine number and
 * frame number. All values, the date included, are kept as unparsed strings, so callers must
 * convert and validate them themselves.
 */
package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;

public class JiaDaMaCarBean implements Serializable {

    private String carId;
    private String carNo;
    private String carInsuranceDate;
    private String engineNumber;
    private String frameNumber;
    /**
     * Held as a String rather than a boolean, so any flag text is passed through untouched, and
     * null means it was never set.
     */
    private String isSkxb;

    public String getCarId() {
        return carId;
    }

    public String getCarInsuranceDate() {
        return carInsuranceDate;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getFrameNumber() {
        return frameNumber;
    }

    public String getIsSkxb() {
        return isSkxb;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarInsuranceDate(String carInsuranceDate) {
        this.carInsuranceDate = carInsuranceDate;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public void setFrameNumber(String frameNumber) {
        this.frameNumber = frameNumber;
    }

    public void setIsSkxb(String isSkxb) {
        this.isSkxb = isSkxb;
    }
}
