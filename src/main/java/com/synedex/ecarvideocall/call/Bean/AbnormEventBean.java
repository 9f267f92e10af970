/*
 * Holds one event record: integer type and subtype codes, a description and a system time, each
 * read and written through a plain getter and setter with no checks.
 */
package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;

public class AbnormEventBean implements Serializable {

    private String desc;
    private int subtype;
    /**
     * Kept as a raw long with no unit conversion; it stays 0 until setSysTime runs.
     */
    private long sysTime;
    private int type;

    public String getDesc() {
        return desc;
    }

    public int getSubtype() {
        return subtype;
    }

    public long getSysTime() {
        return sysTime;
    }

    public int getType() {
        return type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public void setSysTime(long sysTime) {
        this.sysTime = sysTime;
    }

    public void setType(int type) {
        this.type = type;
    }
}
