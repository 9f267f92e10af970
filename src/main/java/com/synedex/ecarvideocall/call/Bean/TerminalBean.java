/*
 * The terminal type of RegisterInfoBean, holding cid, ICCID, IMEI, platform terminal id and
 * terminal id, all as Strings that start null.
 */
package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;

public class TerminalBean implements Serializable {
    /**
     * cid and terminalId are Strings here but Integers in JunjieTerminalBean, so values moved
     * between the two need explicit conversion.
     */
    private String cid;
    private String iccid;
    private String imei;
    private String platformsTerminalId;
    private String terminalId;

    public String getCid() {
        return cid;
    }

    public String getIccid() {
        return iccid;
    }

    public String getImei() {
        return imei;
    }

    public String getPlatformsTerminalId() {
        return platformsTerminalId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setPlatformsTerminalId(String platformsTerminalId) {
        this.platformsTerminalId = platformsTerminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }
}
