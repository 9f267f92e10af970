/*
 * Gathers the default vehicle's ids, plate, brand, type, VIN and engine number, its device serial,
 * contact phones, and a last position as latitude, longitude, address and GPS time. All twenty
 * fields are an int or a String, so the Serializable object needs no extra write code. Five
 * fields, appType, functionName, aidPhone, servicePhone and carBrandPic, have only getters; the
 * other fifteen can also be set.
 */
package com.ixvafen.cowl.bean;

import java.io.Serializable;

/**
 * vehicle/getDefaultVehicleInfo 的data：默认车辆、它的设备和最后位置。放进Intent，所以可序列化
 */
public class GetDefaultVehicleInfo implements Serializable {

    /**
     * The five int ids read 0 when unset, so a 0 cannot be told apart from a value that was never
     * sent.
     */
    private int id;
    private int userId;
    private int backUserId;
    private int carBrandId;
    private int carTypeId;
    /**
     * Device serial kept as text; null until set.
     */
    private String sn;
    private String carnumber;
    private String carBrand;
    private String carType;
    private String carBrandPic;
    /**
     * VIN and engine number are plain text with no length or format check here.
     */
    private String vin;
    private String engineNumber;
    private String appType;
    private String functionName;
    private String aidPhone;
    private String servicePhone;
    /**
     * Latitude and longitude are text, not numbers, so a reader must parse them; for example
     * Double.parseDouble("30.5") gives 30.5, while a null value throws NullPointerException and an
     * empty one throws NumberFormatException.
     */
    private String lat;
    private String lng;
    private String address;
    /**
     * GPS time is kept as the received text and never parsed here.
     */
    private String gpsTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getBackUserId() {
        return backUserId;
    }

    public void setBackUserId(int backUserId) {
        this.backUserId = backUserId;
    }

    public int getCarBrandId() {
        return carBrandId;
    }

    public void setCarBrandId(int carBrandId) {
        this.carBrandId = carBrandId;
    }

    public int getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(int carTypeId) {
        this.carTypeId = carTypeId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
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

    public String getCarBrandPic() {
        return carBrandPic;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getAppType() {
        return appType;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getAidPhone() {
        return aidPhone;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGpsTime() {
        return gpsTime;
    }

    public void setGpsTime(String gpsTime) {
        this.gpsTime = gpsTime;
    }
}
