/*
 * Holds insurance details for one vehicle as five text fields plus an int vehicle id, with plain
 * accessors and a toString for printing them.
 */
package com.ixvafen.cowl.bean;

public class UpdateInsuranceInfo {

    /**
     * companyName :
     * expirationTime :
     * insureCity :
     * latelyBuyTime :
     * nextBuyTime :
     * vehicleId : 0
     */

    private String companyName;
    /**
     * Time fields are kept as text in whatever format the caller supplies; nothing compares
     * expirationTime with nextBuyTime or latelyBuyTime.
     */
    private String expirationTime;
    private String insureCity;
    private String latelyBuyTime;
    private String nextBuyTime;
    private int vehicleId;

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
     * Builds a one-line dump with each String quoted, and an unset field prints as 'null' inside
     * the quotes. For example, an object with only vehicleId 7 set shows companyName='null', and
     * so on, ending with vehicleId=7}.
     */
    @Override
    public String toString() {
        return "UpdateInsuranceInfo{" +
                "companyName='" + companyName + '\'' +
                ", expirationTime='" + expirationTime + '\'' +
                ", insureCity='" + insureCity + '\'' +
                ", latelyBuyTime='" + latelyBuyTime + '\'' +
                ", nextBuyTime='" + nextBuyTime + '\'' +
                ", vehicleId=" + vehicleId +
                '}';
    }
}
