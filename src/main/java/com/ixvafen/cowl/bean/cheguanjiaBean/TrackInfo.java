/*
 * Carries one map point as nine strings and moves it between screens through a Parcel:
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, called by CREATOR,
 * reads them back in that same order. Fields may be left null, since writeString and readString
 * carry null through.
 */
package com.ixvafen.cowl.bean.cheguanjiaBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地图上显示的一个位置点，由各接口的数据填入，放进Bundle传给地图页面，所以是Parcelable
 */
public class TrackInfo implements Parcelable {

    private String sn;
    private String lat;
    private String lng;
    private String speed;
    private String direction;
    private String satelliteNum;
    private String time;
    private String createTime;
    private String connectedtype;

    /**
     * Empty constructor for filling a point through setters before it is parcelled.
     */
    public TrackInfo() {
    }

    /**
     * The reads must follow writeToParcel field for field; swapping two lines on either side would
     * silently put, say, lat into lng.
     */
    protected TrackInfo(Parcel in) {
        sn = in.readString();
        lat = in.readString();
        lng = in.readString();
        speed = in.readString();
        direction = in.readString();
        satelliteNum = in.readString();
        time = in.readString();
        createTime = in.readString();
        connectedtype = in.readString();
    }

    /**
     * flags is ignored; every field is written the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sn);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(speed);
        dest.writeString(direction);
        dest.writeString(satelliteNum);
        dest.writeString(time);
        dest.writeString(createTime);
        dest.writeString(connectedtype);
    }

    /**
     * 0 means the contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this static field up by name to rebuild TrackInfo objects, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<TrackInfo> CREATOR = new Creator<TrackInfo>() {
        @Override
        public TrackInfo createFromParcel(Parcel in) {
            return new TrackInfo(in);
        }

        // Only allocates an array of nulls of the requested size.
        @Override
        public TrackInfo[] newArray(int size) {
            return new TrackInfo[size];
        }
    };

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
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

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getSatelliteNum() {
        return satelliteNum;
    }

    public void setSatelliteNum(String satelliteNum) {
        this.satelliteNum = satelliteNum;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getConnectedtype() {
        return connectedtype;
    }

    public void setConnectedtype(String connectedtype) {
        this.connectedtype = connectedtype;
    }
}
