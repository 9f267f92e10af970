/*
 * Models the vehicle list as nested lists: data holds one DataBean per vehicle, and each has a
 * devicelist of DevicelistBean entries. A device carries its state as text, plus gpsinfo, which
 * names only the current locationType, and otherGpsInfo, whose entries each carry a locationType
 * with their own coordinates, time and speed. Any list or object missing from the response stays
 * null, so walking data, devicelist and otherGpsInfo needs a null check at each level.
 */
package com.ixvafen.cowl.bean.cheguanjiaBean;

import java.util.List;

/**
 * vehicle/getVehicles 的回复：车辆及其设备，每台设备有当前定位（gpsinfo）和各种定位方式的位置（otherGpsInfo）
 */
public class GetVehicles2 {

    /**
     * Null when the response carries no data array, and empty when it carries an empty one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One vehicle; only its device list is modelled.
     */
    public static class DataBean {

        /**
         * A vehicle with no devices may leave this null or empty, and callers must handle both.
         */
        private List<DevicelistBean> devicelist;

        public List<DevicelistBean> getDevicelist() {
            return devicelist;
        }

        public void setDevicelist(List<DevicelistBean> devicelist) {
            this.devicelist = devicelist;
        }

        public static class DevicelistBean {

            /**
             * An int here, while QryDeviceData keeps its device id as a String; convert one of
             * them when matching devices across the two.
             */
            private int id;
            private String sn;
            private String devicename;
            private String connectedtype;
            /**
             * All state fields below are raw text from the response; none is parsed or checked
             * here.
             */
            private String communicationTime;
            private String vehicleState;
            private String objectState;
            private String voltage;
            private String signalgsm;
            private String deFenceid;
            /**
             * Holds no coordinates; a device's position must be taken from an otherGpsInfo entry.
             */
            private GpsinfoBean gpsinfo;
            /**
             * Read through getOtherGpsInfo only; there is no setter, so code that builds a device
             * by hand cannot set it.
             */
            private List<OtherGpsInfoBean> otherGpsInfo;

            public int getId() {
                return id;
            }

            public void setId(int id) {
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

            public String getConnectedtype() {
                return connectedtype;
            }

            public void setConnectedtype(String connectedtype) {
                this.connectedtype = connectedtype;
            }

            public String getCommunicationTime() {
                return communicationTime;
            }

            public void setCommunicationTime(String communicationTime) {
                this.communicationTime = communicationTime;
            }

            public String getVehicleState() {
                return vehicleState;
            }

            public void setVehicleState(String vehicleState) {
                this.vehicleState = vehicleState;
            }

            public String getObjectState() {
                return objectState;
            }

            public void setObjectState(String objectState) {
                this.objectState = objectState;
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

            public String getDeFenceid() {
                return deFenceid;
            }

            public void setDeFenceid(String deFenceid) {
                this.deFenceid = deFenceid;
            }

            public GpsinfoBean getGpsinfo() {
                return gpsinfo;
            }

            public void setGpsinfo(GpsinfoBean gpsinfo) {
                this.gpsinfo = gpsinfo;
            }

            public List<OtherGpsInfoBean> getOtherGpsInfo() {
                return otherGpsInfo;
            }

            /**
             * Kept separate from OtherGpsInfoBean, though both use the field name locationType.
             */
            public static class GpsinfoBean {

                private String locationType;

                public String getLocationType() {
                    return locationType;
                }

                public void setLocationType(String locationType) {
                    this.locationType = locationType;
                }
            }

            /**
             * Each entry stands on its own: it carries its own sn and locationType beside the
             * coordinates, time and speed.
             */
            public static class OtherGpsInfoBean {

                private String sn;
                private String locationType;
                /**
                 * Coordinates are strings; an empty or missing value cannot be turned into a
                 * number, so check before parsing.
                 */
                private String lat;
                private String lng;
                /**
                 * gpstime and speed are text too, with no format enforced here.
                 */
                private String gpstime;
                private String speed;

                public String getSn() {
                    return sn;
                }

                public void setSn(String sn) {
                    this.sn = sn;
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

                public String getGpstime() {
                    return gpstime;
                }

                public void setGpstime(String gpstime) {
                    this.gpstime = gpstime;
                }

                public String getSpeed() {
                    return speed;
                }

                public void setSpeed(String speed) {
                    this.speed = speed;
                }
            }
        }
    }
}
