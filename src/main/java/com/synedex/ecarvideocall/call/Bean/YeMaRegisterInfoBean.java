/*
 * Holds the terminal record nested in JiaDaMaUserBean: cid, IMSI, mobile number, IMEI, platform
 * terminal id, current IP, skxbCid and a terminal id. All are Strings that start null.
 */
package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;

public class YeMaRegisterInfoBean implements Serializable {

    private String cid;
    private String imsi;
    private String mobile;
    private String imei;
    private String platformsTerminalId;
    private String curIp;
    /**
     * skxbCid is a separate field from cid; setting one does not change the other.
     */
    private String skxbCid;
    /**
     * Spelled terminalid in lower case, unlike terminalId in TerminalBean and JunjieTerminalBean,
     * so mappers match it only against the key terminalid.
     */
    private String terminalid;

    public String getCid() {
        return cid;
    }

    public String getCurIp() {
        return curIp;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPlatformsTerminalId() {
        return platformsTerminalId;
    }

    public String getSkxbCid() {
        return skxbCid;
    }

    public String getTerminalid() {
        return terminalid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCurIp(String curIp) {
        this.curIp = curIp;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPlatformsTerminalId(String platformsTerminalId) {
        this.platformsTerminalId = platformsTerminalId;
    }

    public void setSkxbCid(String skxbCid) {
        this.skxbCid = skxbCid;
    }

    public void setTerminalid(String terminalid) {
        this.terminalid = terminalid;
    }
}
