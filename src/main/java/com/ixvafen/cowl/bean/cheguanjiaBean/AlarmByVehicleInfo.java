/*
 * Holds one alarm record for a vehicle as seven strings and lets Android pass it between
 * components by flattening it into a Parcel. writeToParcel and the Parcel constructor are a
 * matched pair: they walk the same seven fields in the same sequence. CREATOR is the hook the
 * platform calls to rebuild an instance, or an empty array of them, from that stream.
 */
package com.ixvafen.cowl.bean.cheguanjiaBean;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmByVehicleInfo implements Parcelable {

    /**
     * Android looks up this static field by name to unparcel the class; createFromParcel delegates
     * to the Parcel constructor so the reading logic stays in one place.
     */
    public static final Creator<AlarmByVehicleInfo> CREATOR = new Creator<AlarmByVehicleInfo>() {
        @Override
        public AlarmByVehicleInfo createFromParcel(Parcel source) {
            return new AlarmByVehicleInfo(source);
        }

        @Override
        public AlarmByVehicleInfo[] newArray(int size) {
            return new AlarmByVehicleInfo[size];
        }
    };

    private String createTime;
    private String alarmName;
    private String address;
    private String yearAndMonth;
    private String day_time;
    private String lng;
    private String lat;

    public String getYearAndMonth() {
        return yearAndMonth;
    }

    public void setYearAndMonth(String yearAndMonth) {
        this.yearAndMonth = yearAndMonth;
    }

    public String getDay_time() {
        return day_time;
    }

    public void setDay_time(String day_time) {
        this.day_time = day_time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public AlarmByVehicleInfo() {

    }

    /**
     * Reads in parcel order, not declaration order: lng and lat come before address here. Null
     * strings survive the round trip because readString and writeString both carry null.
     */
    protected AlarmByVehicleInfo(Parcel in) {
        this.createTime = in.readString();
        this.alarmName = in.readString();
        this.lng = in.readString();
        this.lat = in.readString();
        this.address = in.readString();
        this.yearAndMonth = in.readString();
        this.day_time = in.readString();

    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // must match the read order of the Parcel constructor
        dest.writeString(this.createTime);
        dest.writeString(this.alarmName);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
        dest.writeString(this.address);
        dest.writeString(this.yearAndMonth);
        dest.writeString(this.day_time);

    }

    /**
     * Zero means the parcel holds no file descriptors, which fits since every field is a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
