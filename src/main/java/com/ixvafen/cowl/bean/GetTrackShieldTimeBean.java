/*
 * Holds a start time, an end time and an integer status.
 */
package com.ixvafen.cowl.bean;

/**
 * vehicle/getTrackShieldTime 的data：轨迹屏蔽时间，startTime 为空表示未开启
 */
public class GetTrackShieldTimeBean {

    /**
     * Has a getter but no setter; both times are kept as text.
     */
    private String startTime;
    private String endTime;
    /**
     * Reads 0 when unset; its codes are not checked here.
     */
    private int status;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
