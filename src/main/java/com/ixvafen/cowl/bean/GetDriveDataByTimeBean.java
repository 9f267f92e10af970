/*
 * Holds one drive-data record of thirty-eight fields, twenty-two ints and sixteen strings, with a
 * getter and setter per field and no logic, parsing or checks. Because it is Serializable, the
 * whole object can be stored or passed as one unit through Java serialization. The split between
 * types matters to callers: int fields read 0 when never set, strings read null, and string fields
 * need parsing before any arithmetic.
 */
package com.ixvafen.cowl.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the fields and methods. Any
 * change to them makes earlier serialized instances fail with InvalidClassException.
 */
public class GetDriveDataByTimeBean implements Serializable {

    /**
     * Counters such as accelerate and acceleratetimes are ints. An unset value and a real 0 look
     * the same, so 0 cannot tell a missing count from a count of zero.
     */
    private int accelerate;
    private int acceleratetimes;
    /**
     * accofftime and accontime are kept as strings. No parsing happens here, and nothing checks
     * that one comes before the other.
     */
    private String accofftime;
    private String accontime;
    /**
     * createTime and dateTime are two separate strings with no link enforced between them; setting
     * one never changes the other.
     */
    private String createTime;
    private String dateTime;
    private int decelerate;
    private int deceleratetimes;
    private int drivingScore;
    private int durationtotal;
    private int enginSpeedMax;
    private int enginSpeedState;
    /**
     * fuelconsum is a string while the counts around it are ints. Code that sums it across records
     * must parse each value first and handle null.
     */
    private String fuelconsum;
    private int id;
    private int idleduration;
    private int idlespeeddurationtotal;
    private int maskofbraking;
    private int numberofbraking;
    private int overspdtimes;
    private int overspeedduration;
    private int overspeeddurationtotal;
    private int sharpturn;
    private String sn;
    /**
     * The six spdless fields and spdover120 are all unparsed strings. spdless100120 is declared
     * before spdless20, so declaration order is not sorted by the numbers in the names.
     */
    private String spdless100120;
    private String spdless20;
    private String spdless2040;
    private String spdless4060;
    private String spdless6080;
    private String spdless80100;
    private String spdover120;
    /**
     * speedWaterTemp is an int, while speedaverage and speedmaximum just below are strings. Those
     * two need parsing, but this one does not.
     */
    private int speedWaterTemp;
    private String speedaverage;
    private String speedmaximum;
    private int startUpIdleTime;
    private String tripdistance;
    /**
     * tripdistancetype is an int stored as given. This class defines no constants or range for it,
     * so any int, including a negative one, is accepted.
     */
    private int tripdistancetype;
    private int tripmark;
    private int turntimes;

    public int getAccelerate() {
        return accelerate;
    }

    public void setAccelerate(int accelerate) {
        this.accelerate = accelerate;
    }

    public int getAcceleratetimes() {
        return acceleratetimes;
    }

    public void setAcceleratetimes(int acceleratetimes) {
        this.acceleratetimes = acceleratetimes;
    }

    public String getAccofftime() {
        return accofftime;
    }

    public void setAccofftime(String accofftime) {
        this.accofftime = accofftime;
    }

    public String getAccontime() {
        return accontime;
    }

    public void setAccontime(String accontime) {
        this.accontime = accontime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getDecelerate() {
        return decelerate;
    }

    public void setDecelerate(int decelerate) {
        this.decelerate = decelerate;
    }

    public int getDeceleratetimes() {
        return deceleratetimes;
    }

    public void setDeceleratetimes(int deceleratetimes) {
        this.deceleratetimes = deceleratetimes;
    }

    /**
     * Returns 0 both for a record whose score was never set and for a real score of 0.
     */
    public int getDrivingScore() {
        return drivingScore;
    }

    public void setDrivingScore(int drivingScore) {
        this.drivingScore = drivingScore;
    }

    public int getDurationtotal() {
        return durationtotal;
    }

    public void setDurationtotal(int durationtotal) {
        this.durationtotal = durationtotal;
    }

    public int getEnginSpeedMax() {
        return enginSpeedMax;
    }

    public void setEnginSpeedMax(int enginSpeedMax) {
        this.enginSpeedMax = enginSpeedMax;
    }

    public int getEnginSpeedState() {
        return enginSpeedState;
    }

    public void setEnginSpeedState(int enginSpeedState) {
        this.enginSpeedState = enginSpeedState;
    }

    public String getFuelconsum() {
        return fuelconsum;
    }

    public void setFuelconsum(String fuelconsum) {
        this.fuelconsum = fuelconsum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdleduration() {
        return idleduration;
    }

    public void setIdleduration(int idleduration) {
        this.idleduration = idleduration;
    }

    public int getIdlespeeddurationtotal() {
        return idlespeeddurationtotal;
    }

    public void setIdlespeeddurationtotal(int idlespeeddurationtotal) {
        this.idlespeeddurationtotal = idlespeeddurationtotal;
    }

    public int getMaskofbraking() {
        return maskofbraking;
    }

    public void setMaskofbraking(int maskofbraking) {
        this.maskofbraking = maskofbraking;
    }

    public int getNumberofbraking() {
        return numberofbraking;
    }

    public void setNumberofbraking(int numberofbraking) {
        this.numberofbraking = numberofbraking;
    }

    public int getOverspdtimes() {
        return overspdtimes;
    }

    public void setOverspdtimes(int overspdtimes) {
        this.overspdtimes = overspdtimes;
    }

    public int getOverspeedduration() {
        return overspeedduration;
    }

    public void setOverspeedduration(int overspeedduration) {
        this.overspeedduration = overspeedduration;
    }

    public int getOverspeeddurationtotal() {
        return overspeeddurationtotal;
    }

    public void setOverspeeddurationtotal(int overspeeddurationtotal) {
        this.overspeeddurationtotal = overspeeddurationtotal;
    }

    public int getSharpturn() {
        return sharpturn;
    }

    public void setSharpturn(int sharpturn) {
        this.sharpturn = sharpturn;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSpdless100120() {
        return spdless100120;
    }

    public void setSpdless100120(String spdless100120) {
        this.spdless100120 = spdless100120;
    }

    public String getSpdless20() {
        return spdless20;
    }

    public void setSpdless20(String spdless20) {
        this.spdless20 = spdless20;
    }

    public String getSpdless2040() {
        return spdless2040;
    }

    public void setSpdless2040(String spdless2040) {
        this.spdless2040 = spdless2040;
    }

    public String getSpdless4060() {
        return spdless4060;
    }

    public void setSpdless4060(String spdless4060) {
        this.spdless4060 = spdless4060;
    }

    public String getSpdless6080() {
        return spdless6080;
    }

    public void setSpdless6080(String spdless6080) {
        this.spdless6080 = spdless6080;
    }

    public String getSpdless80100() {
        return spdless80100;
    }

    public void setSpdless80100(String spdless80100) {
        this.spdless80100 = spdless80100;
    }

    public String getSpdover120() {
        return spdover120;
    }

    public void setSpdover120(String spdover120) {
        this.spdover120 = spdover120;
    }

    public int getSpeedWaterTemp() {
        return speedWaterTemp;
    }

    public void setSpeedWaterTemp(int speedWaterTemp) {
        this.speedWaterTemp = speedWaterTemp;
    }

    public String getSpeedaverage() {
        return speedaverage;
    }

    public void setSpeedaverage(String speedaverage) {
        this.speedaverage = speedaverage;
    }

    public String getSpeedmaximum() {
        return speedmaximum;
    }

    public void setSpeedmaximum(String speedmaximum) {
        this.speedmaximum = speedmaximum;
    }

    public int getStartUpIdleTime() {
        return startUpIdleTime;
    }

    public void setStartUpIdleTime(int startUpIdleTime) {
        this.startUpIdleTime = startUpIdleTime;
    }

    public String getTripdistance() {
        return tripdistance;
    }

    /**
     * Stores the string unchanged, including null or empty. Any conversion of the value happens in
     * the code that reads it.
     */
    public void setTripdistance(String tripdistance) {
        this.tripdistance = tripdistance;
    }

    public int getTripdistancetype() {
        return tripdistancetype;
    }

    public void setTripdistancetype(int tripdistancetype) {
        this.tripdistancetype = tripdistancetype;
    }

    public int getTripmark() {
        return tripmark;
    }

    public void setTripmark(int tripmark) {
        this.tripmark = tripmark;
    }

    public int getTurntimes() {
        return turntimes;
    }

    /**
     * Like every setter here, it stores the value with no range check, so a negative count is kept
     * as is.
     */
    public void setTurntimes(int turntimes) {
        this.turntimes = turntimes;
    }
}
