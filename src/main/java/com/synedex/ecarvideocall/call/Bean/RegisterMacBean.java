/*
 * Holds a terminal registration result: the car as a ShangRuiCarBean, cid, IMEI, mobile number,
 * service validity, the JunjieTerminalBean, its service item and two independent login flags that
 * default to false.
 */
package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;

public class RegisterMacBean implements Serializable {

    private ShangRuiCarBean car;
    private String cid;
    private String imei;
    private String mobile;
    private String serviceValidity;
    private JunjieTerminalBean terminal;
    private JunjieServiceItem serviceItem;
    private boolean existLogin;
    private boolean exitLogin;

    public ShangRuiCarBean getCar() {
        return car;
    }

    public String getCid() {
        return cid;
    }

    public String getImei() {
        return imei;
    }

    public String getMobile() {
        return mobile;
    }

    public JunjieServiceItem getServiceItem() {
        return serviceItem;
    }

    public String getServiceValidity() {
        return serviceValidity;
    }

    public JunjieTerminalBean getTerminal() {
        // Never returns null. When no terminal is set, it builds a new empty JunjieTerminalBean on
        // each call without storing it. So getTerminal().getCid() yields null instead of throwing,
        // but a setMobile call on that returned object is lost, because the next call builds
        // another empty instance; only setTerminal keeps a terminal.
        return terminal==null?new JunjieTerminalBean():terminal;
    }

    public boolean isExistLogin() {
        return existLogin;
    }

    public boolean isExitLogin() {
        return exitLogin;
    }

    public void setCar(ShangRuiCarBean car) {
        this.car = car;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setExistLogin(boolean existLogin) {
        this.existLogin = existLogin;
    }

    public void setExitLogin(boolean exitLogin) {
        this.exitLogin = exitLogin;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setServiceItem(JunjieServiceItem serviceItem) {
        this.serviceItem = serviceItem;
    }

    public void setServiceValidity(String serviceValidity) {
        this.serviceValidity = serviceValidity;
    }

    public void setTerminal(JunjieTerminalBean terminal) {
        this.terminal = terminal;
    }
}
