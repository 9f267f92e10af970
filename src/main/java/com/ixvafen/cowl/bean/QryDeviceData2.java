/*
 * Holds one device record as plain mutable properties: identity and owner fields, SIM and hardware
 * identifiers, text timestamps, mileage, and an optional nested GpsinfoBean with the latest
 * position fix. Each field is reached only through a matching getter and setter. There is no
 * validation, parsing or derived value, so whatever a caller stores is returned unchanged.
 * Numeric-looking values such as mileage, coordinates and speed are kept as strings, and callers
 * must parse them themselves.
 */
package com.ixvafen.cowl.bean;

public class QryDeviceData2 {

    private int id;
    /**
     * Unset int fields such as status, typeid and backUserId read as 0, which cannot be told apart
     * from a stored 0.
     */
    private int status;
    private int typeid;
    private String typeName;
    private int backUserId;
    private String backUserName;
    /**
     * devicename, iccid, imei, simphone and sn are free text; no format or length is checked when
     * they are set.
     */
    private String devicename;
    private String iccid;
    private String imei;
    private String remark;
    private String simphone;
    private String sn;
    private String servicelife;
    private String createtime;
    private String activetime;
    /**
     * isOnline and isonline are two separate fields that differ only in case and type. Setting one
     * never changes the other, so code reading online state must read the same one that was
     * written.
     */
    private String isOnline;
    /**
     * Under JavaBeans naming its accessors are isIsonline and setIsonline, giving the property
     * name isonline, while the String field's getIsOnline gives the property isOnline.
     */
    private boolean isonline;
    private String carnumber;
    /**
     * Stays null until setGpsinfo is called, so getGpsinfo().getLat() and similar chains throw
     * NullPointerException for a record with no position attached.
     */
    private GpsinfoBean gpsinfo;
    private String deviceState;
    private String stopTime;
    private String communicationTime;
    /**
     * Both mileage values are text; a reader wanting a number must parse them, and an empty or
     * non-numeric string will fail that parse.
     */
    private String totalMil;
    private String dateMil;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getBackUserId() {
        return backUserId;
    }

    public void setBackUserId(int backUserId) {
        this.backUserId = backUserId;
    }

    public String getBackUserName() {
        return backUserName;
    }

    public void setBackUserName(String backUserName) {
        this.backUserName = backUserName;
    }

    public String getDevicename() {
        return devicename;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSimphone() {
        return simphone;
    }

    public void setSimphone(String simphone) {
        this.simphone = simphone;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getServicelife() {
        return servicelife;
    }

    public void setServicelife(String servicelife) {
        this.servicelife = servicelife;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getActivetime() {
        return activetime;
    }

    public void setActivetime(String activetime) {
        this.activetime = activetime;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    /**
     * Returns the boolean field only; a value stored through setIsOnline is not consulted.
     */
    public boolean isIsonline() {
        return isonline;
    }

    public void setIsonline(boolean isonline) {
        this.isonline = isonline;
    }

    public String getCarnumber() {
        return carnumber;
    }

    public void setCarnumber(String carnumber) {
        this.carnumber = carnumber;
    }

    public GpsinfoBean getGpsinfo() {
        return gpsinfo;
    }

    /**
     * Stores the reference given, so later changes made through that GpsinfoBean object are
     * visible from this record too.
     */
    public void setGpsinfo(GpsinfoBean gpsinfo) {
        this.gpsinfo = gpsinfo;
    }

    public String getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(String deviceState) {
        this.deviceState = deviceState;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public String getCommunicationTime() {
        return communicationTime;
    }

    public void setCommunicationTime(String communicationTime) {
        this.communicationTime = communicationTime;
    }

    public String getTotalMil() {
        return totalMil;
    }

    public void setTotalMil(String totalMil) {
        this.totalMil = totalMil;
    }

    public String getDateMil() {
        return dateMil;
    }

    public void setDateMil(String dateMil) {
        this.dateMil = dateMil;
    }

    /**
     * Nested static class carrying one position sample. Because it is static it holds no link to
     * an enclosing QryDeviceData2 and can be built on its own. Like the outer class, it only
     * stores and returns values.
     */
    public static class GpsinfoBean {

        /**
         * This id and the sn below are independent of the outer record's id and sn; nothing here
         * checks that they match.
         */
        private int id;
        private String devtime;
        private String direction;
        private String elevation;
        private String gpstime;
        private String isvalid;
        private String latype;
        /**
         * Coordinates are kept as text exactly as set; nothing in this class converts or
         * range-checks them.
         */
        private String lat;
        private String lng;
        private String lotype;
        private String locationtype;
        private String orilocationtype;
        private String precision;
        private String satellitenum;
        private String sn;
        /**
         * Speed, direction, elevation, precision and satellite count are also text, with no unit
         * or range enforced by this class.
         */
        private String speed;
        private String intime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDevtime() {
            return devtime;
        }

        public void setDevtime(String devtime) {
            this.devtime = devtime;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public String getElevation() {
            return elevation;
        }

        public void setElevation(String elevation) {
            this.elevation = elevation;
        }

        public String getGpstime() {
            return gpstime;
        }

        public void setGpstime(String gpstime) {
            this.gpstime = gpstime;
        }

        public String getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(String isvalid) {
            this.isvalid = isvalid;
        }

        public String getLatype() {
            return latype;
        }

        public void setLatype(String latype) {
            this.latype = latype;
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

        public String getLotype() {
            return lotype;
        }

        public void setLotype(String lotype) {
            this.lotype = lotype;
        }

        public String getLocationtype() {
            return locationtype;
        }

        public void setLocationtype(String locationtype) {
            this.locationtype = locationtype;
        }

        public String getOrilocationtype() {
            return orilocationtype;
        }

        public void setOrilocationtype(String orilocationtype) {
            this.orilocationtype = orilocationtype;
        }

        public String getPrecision() {
            return precision;
        }

        public void setPrecision(String precision) {
            this.precision = precision;
        }

        public String getSatellitenum() {
            return satellitenum;
        }

        public void setSatellitenum(String satellitenum) {
            this.satellitenum = satellitenum;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        /**
         * intime, gpstime and devtime are three distinct text timestamps; this class neither
         * parses nor orders them.
         */
        public String getIntime() {
            return intime;
        }

        public void setIntime(String intime) {
            this.intime = intime;
        }
    }
}
