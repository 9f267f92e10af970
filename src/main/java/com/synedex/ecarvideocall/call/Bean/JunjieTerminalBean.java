/*
 * Records the state of one terminal: numeric ids, SIM and device identifiers, contact details,
 * current IP, user image, the wechatName value and two time counters. It is the terminal type
 * nested in both LoginMacBean and RegisterMacBean. The four numeric fields are boxed Integers, so
 * each can be null when absent, and every field can be changed through its setter.
 */
package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;

public class JunjieTerminalBean implements Serializable {

    /**
     * An Integer here, though TerminalBean keeps cid and terminalId as Strings; moving values
     * between the two types needs explicit conversion, and a null must be checked before unboxing.
     */
    private Integer cid;
    private String contactMobile;
    private String contactName;
    private String curIp;
    private String iccid;
    private String imei;
    private String mobile;
    private String platformsTerminalId;
    /**
     * Nothing ties surplusTime to totalTime; the bean accepts a surplus larger than the total, or
     * negative values, as given.
     */
    private Integer surplusTime;
    private Integer terminalId;
    private Integer totalTime;
    private String userImage;
    private String wechatName;

    public Integer getCid() {
        return cid;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getContactName() {
        return contactName;
    }

    public String getCurIp() {
        return curIp;
    }

    public String getIccid() {
        return iccid;
    }

    public String getImei() {
        return imei;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPlatformsTerminalId() {
        return platformsTerminalId;
    }

    public Integer getSurplusTime() {
        return surplusTime;
    }

    public Integer getTerminalId() {
        return terminalId;
    }

    public Integer getTotalTime() {
        return totalTime;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getWechatName() {
        return wechatName;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setCurIp(String curIp) {
        this.curIp = curIp;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPlatformsTerminalId(String platformsTerminalId) {
        this.platformsTerminalId = platformsTerminalId;
    }

    public void setSurplusTime(Integer surplusTime) {
        this.surplusTime = surplusTime;
    }

    public void setTerminalId(Integer terminalId) {
        this.terminalId = terminalId;
    }

    public void setTotalTime(Integer totalTime) {
        this.totalTime = totalTime;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }
}
