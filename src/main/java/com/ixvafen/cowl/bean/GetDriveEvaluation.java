/*
 * Holds a driving evaluation for one vehicle as a flat set of summary values, plus a list of
 * detail records of the nested type. Each accessor reads or writes its field directly, with no
 * validation, conversion or derived computation, so a getter returns exactly what was last set.
 * Both the outer and the nested class implement Serializable, so a whole evaluation, list
 * included, can go through Java serialization as long as the list's concrete class is serializable
 * too. Int fields read 0 until set, while String and List fields read null.
 */
package com.ixvafen.cowl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value, and bytes written before the change then fail to
 * deserialize with InvalidClassException.
 */
public class GetDriveEvaluation implements Serializable {

    /**
     * behavingCount is stored apart from the list and nothing here keeps it equal to the list
     * size; set four detail records and leave this alone, and it still reads 0.
     */
    private int behavingCount;
    /**
     * coasting, idling, milOilCons, rapidAcc, rapidDec, score, sharpTurn and speeding are Strings
     * while the other measures are int, so arithmetic on them needs the caller to parse them and
     * to handle null or non-numeric text itself.
     */
    private String coasting;
    private int enginSpeedMax;
    private int enginSpeedState;
    private String idling;
    private String milOilCons;
    private String rapidAcc;
    private String rapidDec;
    private String score;
    private String sharpTurn;
    /**
     * speedWaterTemp and enginSpeedState also exist on the nested class as separate fields; each
     * setter assigns only its own object's field, so the outer and inner copies can differ.
     */
    private int speedWaterTemp;
    private String speeding;
    /**
     * totalMil and totalOil are int, so they cannot hold a fraction; a caller holding 12.7 must
     * round or truncate it before calling the setter.
     */
    private int totalMil;
    private int totalOil;
    private int vehicleId;
    /**
     * The list starts null, so iterating getObdDriverbehavingInfos() before the setter runs throws
     * NullPointerException; only this null separates "never set" from an empty list.
     */
    private List<ObdDriverbehavingInfosBean> obdDriverbehavingInfos;

    public int getBehavingCount() {
        return behavingCount;
    }

    public void setBehavingCount(int behavingCount) {
        this.behavingCount = behavingCount;
    }

    public String getCoasting() {
        return coasting;
    }

    public void setCoasting(String coasting) {
        this.coasting = coasting;
    }

    public int getEnginSpeedState() {
        return enginSpeedState;
    }

    public void setEnginSpeedState(int enginSpeedState) {
        this.enginSpeedState = enginSpeedState;
    }

    public String getIdling() {
        return idling;
    }

    public void setIdling(String idling) {
        this.idling = idling;
    }

    public String getMilOilCons() {
        return milOilCons;
    }

    public void setMilOilCons(String milOilCons) {
        this.milOilCons = milOilCons;
    }

    public String getRapidAcc() {
        return rapidAcc;
    }

    public void setRapidAcc(String rapidAcc) {
        this.rapidAcc = rapidAcc;
    }

    public String getRapidDec() {
        return rapidDec;
    }

    public void setRapidDec(String rapidDec) {
        this.rapidDec = rapidDec;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSharpTurn() {
        return sharpTurn;
    }

    public void setSharpTurn(String sharpTurn) {
        this.sharpTurn = sharpTurn;
    }

    public int getSpeedWaterTemp() {
        return speedWaterTemp;
    }

    public void setSpeedWaterTemp(int speedWaterTemp) {
        this.speedWaterTemp = speedWaterTemp;
    }

    public String getSpeeding() {
        return speeding;
    }

    public void setSpeeding(String speeding) {
        this.speeding = speeding;
    }

    public int getTotalMil() {
        return totalMil;
    }

    public void setTotalMil(int totalMil) {
        this.totalMil = totalMil;
    }

    public int getTotalOil() {
        return totalOil;
    }

    public void setTotalOil(int totalOil) {
        this.totalOil = totalOil;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Returns the stored reference itself, so adding or removing elements through the result
     * changes this evaluation's contents.
     */
    public List<ObdDriverbehavingInfosBean> getObdDriverbehavingInfos() {
        return obdDriverbehavingInfos;
    }

    /**
     * Keeps the caller's list instance as given, so later changes the caller makes to it show
     * through the getter; passing null returns the field to its unset state.
     */
    public void setObdDriverbehavingInfos(List<ObdDriverbehavingInfosBean> obdDriverbehavingInfos) {
        this.obdDriverbehavingInfos = obdDriverbehavingInfos;
    }

    /**
     * Returns 0 both when a maximum of 0 was set and when nothing was set, since an int field has
     * no separate unset state.
     */
    public int getEnginSpeedMax() {
        return enginSpeedMax;
    }

    public void setEnginSpeedMax(int enginSpeedMax) {
        this.enginSpeedMax = enginSpeedMax;
    }

    /**
     * Holds one detail record of the evaluation list. Being a static nested class, its instances
     * hold no reference to an enclosing GetDriveEvaluation, so they can be built and serialized on
     * their own. It also lacks a serialVersionUID, so the same field-change rule as the outer
     * class applies.
     */
    public static class ObdDriverbehavingInfosBean implements Serializable {

        /**
         * Counts and durations such as accelerate, acceleratetimes, overspeedduration and
         * overspeeddurationtotal sit side by side with no relation enforced; a total is whatever
         * was set, not a sum computed from the other fields.
         */
        private int accelerate;
        private int acceleratetimes;
        /**
         * accofftime, accontime, createTime and dateTime are plain strings that are neither parsed
         * nor checked for order, so an off time earlier than the on time is stored as given.
         */
        private String accofftime;
        private String accontime;
        private String createTime;
        private String dateTime;
        private int decelerate;
        private int deceleratetimes;
        private int durationtotal;
        private int enginSpeedState;
        private String fuelconsum;
        /**
         * id defaults to 0, so records that never received an id all report 0 and cannot be told
         * apart by it.
         */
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
         * The seven spd fields are independent strings. Nothing checks that they are numeric or
         * that they add up to any whole, so readers must parse and validate each one.
         */
        private String spdless100120;
        private String spdless20;
        private String spdless2040;
        private String spdless4060;
        private String spdless6080;
        private String spdless80100;
        private String spdover120;
        private int speedWaterTemp;
        /**
         * speedaverage and speedmaximum are strings, so comparing them as text misorders values:
         * "9" sorts after "10". Parse them to numbers before comparing.
         */
        private String speedaverage;
        private String speedmaximum;
        /**
         * tripdistance is text while tripdistancetype and tripmark are int. The distance must be
         * parsed on its own, and an unset tripdistancetype reads 0.
         */
        private String tripdistance;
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

        public int getDurationtotal() {
            return durationtotal;
        }

        public void setDurationtotal(int durationtotal) {
            this.durationtotal = durationtotal;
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

        public String getTripdistance() {
            return tripdistance;
        }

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

        public void setTurntimes(int turntimes) {
            this.turntimes = turntimes;
        }
    }
}
