/*
 * Holds a record of four text fields plus a nested GpsinfoBean, and flattens both into an Android
 * Parcel. writeToParcel on the outer object writes the nested bean first through writeParcelable,
 * which calls GpsinfoBean.writeToParcel, and then the four strings. The Parcel constructor reads
 * them back in that same order, rebuilding the nested part through GpsinfoBean's CREATOR. Both
 * classes depend on each read matching the write at the same position, because a Parcel stores
 * values without field names. The getters and setters only store and return field references, with
 * no checks.
 */
package com.ixvafen.cowl.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field starts as null. The only declared constructor takes a Parcel, so no no-argument
 * constructor exists, and only code in this package or a subclass can reach it with new.
 */
public class FindTrackHis implements Parcelable {

    /**
     * May be null. writeParcelable records a null marker in that case, and readParcelable then
     * returns null on the reading side.
     */
    private GpsinfoBean gpsinfo;
    private String id;
    private String sn;
    private String stopTime;
    private String vehicleState;

    public GpsinfoBean getGpsinfo() {
        return gpsinfo;
    }

    public void setGpsinfo(GpsinfoBean gpsinfo) {
        this.gpsinfo = gpsinfo;
    }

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

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public String getVehicleState() {
        return vehicleState;
    }

    public void setVehicleState(String vehicleState) {
        this.vehicleState = vehicleState;
    }

    /**
     * Flat value holder of twenty fields, nineteen strings and one int. It can be parceled on its
     * own or as the nested part of FindTrackHis.
     */
    public static class GpsinfoBean implements Parcelable {
        private String address;
        private String deviceNo;
        private String devtime;
        private String direction;
        private String elevation;
        private String gpstime;
        /**
         * The only int field in this bean, and it defaults to 0. An unset id therefore reads the
         * same as a real id of 0, while every other field here defaults to null.
         */
        private int id;
        private String intime;
        private String isValid;
        private String laType;
        private String lat;
        private String lng;
        private String loType;
        private String locationType;
        private String oriLocationType;
        private String precision;
        private String satelliteNum;
        private String sn;
        private String speed;
        private String state;

        /**
         * Reads fields in exactly the order writeToParcel writes them: six strings, then id as an
         * int, then thirteen more strings. Moving one read shifts every later value. For example,
         * reading id before gpstime would read the start of gpstime's data as the int and misalign
         * the remaining thirteen strings.
         */
        public GpsinfoBean(Parcel in) {
            address = in.readString();
            deviceNo = in.readString();
            devtime = in.readString();
            direction = in.readString();
            elevation = in.readString();
            gpstime = in.readString();
            id = in.readInt();
            intime = in.readString();
            isValid = in.readString();
            laType = in.readString();
            lat = in.readString();
            lng = in.readString();
            loType = in.readString();
            locationType = in.readString();
            oriLocationType = in.readString();
            precision = in.readString();
            satelliteNum = in.readString();
            sn = in.readString();
            speed = in.readString();
            state = in.readString();
        }

        /**
         * Leaves every field at its default so the bean can be filled through setters instead of
         * from a Parcel.
         */
        public GpsinfoBean() {
        }

        /**
         * Required by the Parcelable contract. readParcelable locates this field by reflection,
         * using the class name that writeParcelable recorded.
         */
        public static final Creator<GpsinfoBean> CREATOR = new Creator<GpsinfoBean>() {
            @Override
            public GpsinfoBean createFromParcel(Parcel in) {
                return new GpsinfoBean(in);
            }

            @Override
            public GpsinfoBean[] newArray(int size) {
                // Returns an array of the given size with every slot null; the caller fills it.
                return new GpsinfoBean[size];
            }
        };

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDeviceNo() {
            return deviceNo;
        }

        public void setDeviceNo(String deviceNo) {
            this.deviceNo = deviceNo;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIntime() {
            return intime;
        }

        public void setIntime(String intime) {
            this.intime = intime;
        }

        public String getIsValid() {
            return isValid;
        }

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }

        public String getLaType() {
            return laType;
        }

        public void setLaType(String laType) {
            this.laType = laType;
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

        public String getLoType() {
            return loType;
        }

        public void setLoType(String loType) {
            this.loType = loType;
        }

        public String getLocationType() {
            return locationType;
        }

        public void setLocationType(String locationType) {
            this.locationType = locationType;
        }

        public String getOriLocationType() {
            return oriLocationType;
        }

        public void setOriLocationType(String oriLocationType) {
            this.oriLocationType = oriLocationType;
        }

        public String getPrecision() {
            return precision;
        }

        public void setPrecision(String precision) {
            this.precision = precision;
        }

        public String getSatelliteNum() {
            return satelliteNum;
        }

        public void setSatelliteNum(String satelliteNum) {
            this.satelliteNum = satelliteNum;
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

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * Returns 0 because no field holds a file descriptor, which is the only content this flag
         * reports.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(address);
            dest.writeString(deviceNo);
            dest.writeString(devtime);
            dest.writeString(direction);
            dest.writeString(elevation);
            dest.writeString(gpstime);
            dest.writeInt(id);
            dest.writeString(intime);
            dest.writeString(isValid);
            dest.writeString(laType);
            dest.writeString(lat);
            dest.writeString(lng);
            dest.writeString(loType);
            dest.writeString(locationType);
            dest.writeString(oriLocationType);
            dest.writeString(precision);
            dest.writeString(satelliteNum);
            dest.writeString(sn);
            dest.writeString(speed);
            dest.writeString(state);
        }
    }

    /**
     * Mirrors writeToParcel below: the nested bean first, then id, sn, stopTime and vehicleState
     * as strings.
     */
    protected FindTrackHis(Parcel in) {
        // The class loader lets readParcelable resolve GpsinfoBean by name. It returns null when a
        // null marker was written.
        gpsinfo = in.readParcelable(GpsinfoBean.class.getClassLoader());
        id = in.readString();
        sn = in.readString();
        stopTime = in.readString();
        vehicleState = in.readString();
    }

    /**
     * Lets Parcel and Intent readers rebuild a FindTrackHis without calling the protected
     * constructor themselves.
     */
    public static final Creator<FindTrackHis> CREATOR = new Creator<FindTrackHis>() {
        @Override
        public FindTrackHis createFromParcel(Parcel in) {
            return new FindTrackHis(in);
        }

        @Override
        public FindTrackHis[] newArray(int size) {
            return new FindTrackHis[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes flags on to the nested bean, whose writeToParcel ignores them. A null gpsinfo is
        // written as a null marker, and the four strings follow either way.
        dest.writeParcelable(gpsinfo, flags);
        dest.writeString(id);
        dest.writeString(sn);
        dest.writeString(stopTime);
        dest.writeString(vehicleState);
    }
}
