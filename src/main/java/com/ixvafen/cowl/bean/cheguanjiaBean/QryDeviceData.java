/*
 * Holds one page of devices in flat form: unlike GetVehicles2, each DataBean carries its position
 * (gpstime, locationType, lat, lng, speed) beside the device fields, with no nested list. Nearly
 * every field is a String, so numbers and times arrive as text and the caller parses them; setvId
 * turns vId into text whatever type is passed.
 */
package com.ixvafen.cowl.bean.cheguanjiaBean;

import java.util.ArrayList;

/**
 * vehicle/qryDeviceData 的回复，由 ParseDatasUtils 逐项填入（data 中每台设备和它 gpsinfo 里的位置，page 为分页）
 */
public class QryDeviceData {

    /**
     * Typed as ArrayList, not List, so setData accepts only an ArrayList.
     */
    private ArrayList<DataBean> data;
    /**
     * Stays null unless setPage is called.
     */
    private PageBean page;

    /**
     * Null until setData runs.
     */
    public ArrayList<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the list that is passed in, so later changes to that list show through getData.
     */
    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * One device row; its setters store values unchanged, except setvId.
     */
    public static class DataBean {

        /**
         * A String here, while GetVehicles2 keeps the device id as an int.
         */
        private String id;
        private String sn;
        private String devicename;
        private String typeid;
        private String connectedtype;
        private String vehicleState;
        /**
         * communicationTime and gpstime are separate fields; both are plain strings with no format
         * checked here.
         */
        private String communicationTime;
        private String isFllow;
        private String objectStete;
        private String deFenceid;
        private String oilPower;
        private String gposition;
        private String connect;
        private String voltage;
        private String signalgsm;
        /**
         * Always text when it is set through setvId, even if the source value was a number.
         */
        private String vId;
        private int isObd;
        private String gpstime;
        private String locationType;
        /**
         * lat and lng are text; an empty value cannot be parsed into a coordinate, so map code
         * checks before converting.
         */
        private String lat;
        private String lng;
        /**
         * Speed also arrives as text, with no unit attached here.
         */
        private String speed;
        private String inTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getDevicename() {
            return devicename;
        }

        public void setDevicename(String devicename) {
            this.devicename = devicename;
        }

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getConnectedtype() {
            return connectedtype;
        }

        public void setConnectedtype(String connectedtype) {
            this.connectedtype = connectedtype;
        }

        public String getVehicleState() {
            return vehicleState;
        }

        public void setVehicleState(String vehicleState) {
            this.vehicleState = vehicleState;
        }

        public String getCommunicationTime() {
            return communicationTime;
        }

        public void setCommunicationTime(String communicationTime) {
            this.communicationTime = communicationTime;
        }

        public String getIsFllow() {
            return isFllow;
        }

        public void setIsFllow(String isFllow) {
            this.isFllow = isFllow;
        }

        public void setObjectStete(String objectStete) {
            this.objectStete = objectStete;
        }

        public String getDeFenceid() {
            return deFenceid;
        }

        public void setDeFenceid(String deFenceid) {
            this.deFenceid = deFenceid;
        }

        public String getOilPower() {
            return oilPower;
        }

        public void setOilPower(String oilPower) {
            this.oilPower = oilPower;
        }

        public String getGposition() {
            return gposition;
        }

        public void setGposition(String gposition) {
            this.gposition = gposition;
        }

        public String getConnect() {
            return connect;
        }

        public void setConnect(String connect) {
            this.connect = connect;
        }

        public String getVoltage() {
            return voltage;
        }

        public void setVoltage(String voltage) {
            this.voltage = voltage;
        }

        public String getSignalgsm() {
            return signalgsm;
        }

        public void setSignalgsm(String signalgsm) {
            this.signalgsm = signalgsm;
        }

        /**
         * Returns what setvId stored, or null if setvId was never called.
         */
        public String getvId() {
            return vId;
        }

        /**
         * Accepts any object and stores String.valueOf of it: the Integer 12 becomes "12", the
         * Double 12.0 becomes "12.0", and null becomes the four-letter text "null" rather than
         * null.
         */
        public void setvId(Object vId) {
            this.vId = String.valueOf(vId);
        }

        public void setIsObd(int isObd) {
            this.isObd = isObd;
        }

        public String getGpstime() {
            return gpstime;
        }

        public void setGpstime(String gpstime) {
            this.gpstime = gpstime;
        }

        public String getLocationType() {
            return locationType;
        }

        public void setLocationType(String locationType) {
            this.locationType = locationType;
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

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }
    }

    public static class PageBean {
    }
}
