/*
 * Holds one fence alarm record as seven strings and makes it Parcelable so it can be passed
 * between Android components. The Parcel constructor and writeToParcel must list the fields in the
 * same sequence, electricFenceType through alarmTime, because a Parcel stores values by position
 * and not by name. CREATOR lets the platform call that constructor when rebuilding the object.
 */
package com.ixvafen.cowl.bean.cheguanjiaBean;

import android.os.Parcel;
import android.os.Parcelable;

public class FenceAlarmInfo implements Parcelable {

    private String electricFenceType;
    private String sn;
    private String electricFenceName;
    private String alarmRange;
    private String name;
    private String triggerType;
    private String alarmTime;

    public FenceAlarmInfo() {

    }

    /**
     * Reads each field in declaration order. Adding a field means putting its read here and its
     * write in writeToParcel at the same position; otherwise every later field shifts into the
     * wrong slot.
     */
    protected FenceAlarmInfo(Parcel in) {
        this.electricFenceType = in.readString();
        this.sn = in.readString();
        this.electricFenceName = in.readString();
        this.alarmRange = in.readString();
        this.name = in.readString();
        this.triggerType = in.readString();
        this.alarmTime = in.readString();
    }

    public String getElectricFenceType() {
        return electricFenceType;
    }

    public void setElectricFenceType(String electricFenceType) {
        this.electricFenceType = electricFenceType;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getElectricFenceName() {
        return electricFenceName;
    }

    public void setElectricFenceName(String electricFenceName) {
        this.electricFenceName = electricFenceName;
    }

    public String getAlarmRange() {
        return alarmRange;
    }

    public void setAlarmRange(String alarmRange) {
        this.alarmRange = alarmRange;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTriggerType() {
        return triggerType;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    /**
     * Android requires this field under this exact name; newArray only allocates the array and
     * leaves every slot null.
     */
    public static final Creator<FenceAlarmInfo> CREATOR = new Creator<FenceAlarmInfo>() {
        @Override
        public FenceAlarmInfo createFromParcel(Parcel source) {
            return new FenceAlarmInfo(source);
        }

        @Override
        public FenceAlarmInfo[] newArray(int size) {
            return new FenceAlarmInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write sequence mirrors the Parcel constructor; null fields are stored as null strings
     * and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.electricFenceType);
        dest.writeString(this.sn);
        dest.writeString(this.electricFenceName);
        dest.writeString(this.alarmRange);
        dest.writeString(this.name);
        dest.writeString(this.triggerType);
        dest.writeString(this.alarmTime);
    }
}
