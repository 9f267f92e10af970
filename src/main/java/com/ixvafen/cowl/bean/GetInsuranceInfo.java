/*
 * Carries insurance details for one vehicle as five text values and an int vehicle id, with plain
 * accessors and a toString that prints every field.
 */
package com.ixvafen.cowl.bean;

public class GetInsuranceInfo {

    private String companyName;
    private String expirationTime;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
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

    public String getNextBuyTime() {
        return nextBuyTime;
    }

    public void setNextBuyTime(String nextBuyTime) {
        this.nextBuyTime = nextBuyTime;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * These fields come after the accessors that use them; Java lets methods refer to fields
     * regardless of declaration order.
     */
    private String insureCity;
    private String latelyBuyTime;
    private String nextBuyTime;
    private int vehicleId;

    @Override
    public String toString() {
        // Each string field is quoted but vehicleId is not, and a null string prints as 'null'
        // inside quotes. With companyName "A", vehicleId 3 and the rest unset, the result is
        // GetInsuranceInfo{companyName='A', expirationTime='null', insureCity='null',
        // latelyBuyTime='null', nextBuyTime='null', vehicleId=3}.
        return "GetInsuranceInfo{" +
                "companyName='" + companyName + '\'' +
                ", expirationTime='" + expirationTime + '\'' +
                ", insureCity='" + insureCity + '\'' +
                ", latelyBuyTime='" + latelyBuyTime + '\'' +
                ", nextBuyTime='" + nextBuyTime + '\'' +
                ", vehicleId=" + vehicleId +
                '}';
    }
}
