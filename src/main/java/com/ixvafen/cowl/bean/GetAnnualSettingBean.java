/*
 * Holds a settings response: six text fields, a list of AdvertListBean entries and a list of
 * strings, with plain getters and setters and no logic of its own. Nothing is validated, and each
 * value stays null until a setter stores one.
 */
package com.ixvafen.cowl.bean;

import java.util.List;

public class GetAnnualSettingBean {

    private String annualTrialStuff;
    private String arrivalTimeAfternoon;
    private String arrivalTimeMorning;
    private String pickUpCarInfo;
    private String setupTimeAfternoon;
    private String setupTimeMorning;
    /**
     * Both list getters return the stored list itself rather than a copy. Changes a caller makes
     * to the returned list therefore show up here, and a list that was never set stays null.
     */
    private List<AdvertListBean> advertList;
    private List<String> appointmentLocation;

    public String getAnnualTrialStuff() {
        return annualTrialStuff;
    }

    public void setAnnualTrialStuff(String annualTrialStuff) {
        this.annualTrialStuff = annualTrialStuff;
    }

    public String getArrivalTimeAfternoon() {
        return arrivalTimeAfternoon;
    }

    public void setArrivalTimeAfternoon(String arrivalTimeAfternoon) {
        this.arrivalTimeAfternoon = arrivalTimeAfternoon;
    }

    public String getArrivalTimeMorning() {
        return arrivalTimeMorning;
    }

    public void setArrivalTimeMorning(String arrivalTimeMorning) {
        this.arrivalTimeMorning = arrivalTimeMorning;
    }

    public String getPickUpCarInfo() {
        return pickUpCarInfo;
    }

    public void setPickUpCarInfo(String pickUpCarInfo) {
        this.pickUpCarInfo = pickUpCarInfo;
    }

    public String getSetupTimeAfternoon() {
        return setupTimeAfternoon;
    }

    public void setSetupTimeAfternoon(String setupTimeAfternoon) {
        this.setupTimeAfternoon = setupTimeAfternoon;
    }

    public String getSetupTimeMorning() {
        return setupTimeMorning;
    }

    public void setSetupTimeMorning(String setupTimeMorning) {
        this.setupTimeMorning = setupTimeMorning;
    }

    public List<AdvertListBean> getAdvertList() {
        return advertList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible through getAdvertList.
     */
    public void setAdvertList(List<AdvertListBean> advertList) {
        this.advertList = advertList;
    }

    public List<String> getAppointmentLocation() {
        return appointmentLocation;
    }

    public void setAppointmentLocation(List<String> appointmentLocation) {
        this.appointmentLocation = appointmentLocation;
    }

    /**
     * One entry of advertList: two int ids and two strings, with no parsing or checks on the
     * strings.
     */
    public static class AdvertListBean {

        /**
         * Int fields default to 0, so an entry whose ids were never set reads as id 0 rather than
         * null.
         */
        private int backUserId;
        private int id;
        private String picUrl;
        private String twoLevelLink;

        public int getBackUserId() {
            return backUserId;
        }

        public void setBackUserId(int backUserId) {
            this.backUserId = backUserId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getTwoLevelLink() {
            return twoLevelLink;
        }

        public void setTwoLevelLink(String twoLevelLink) {
            this.twoLevelLink = twoLevelLink;
        }
    }
}
