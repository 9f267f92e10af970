/*
 * Holds the result of a login for one terminal: a bind count, two login flags, a service validity
 * string, the JunjieTerminalBean and its JunjieServiceItem. Unlike RegisterMacBean, getTerminal
 * here returns null when no terminal was set.
 */
package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;

public class LoginMacBean implements Serializable {

    /**
     * Boxed, so it is null rather than 0 when absent.
     */
    private Integer bindCount;
    /**
     * existLogin and exitLogin are two independent flags, both false by default; setting one never
     * changes the other.
     */
    private boolean existLogin;
    private boolean exitLogin;
    private String serviceValidity;
    private JunjieTerminalBean terminal;
    private JunjieServiceItem serviceItem;

    public Integer getBindCount() {
        return bindCount;
    }

    public String getServiceValidity() {
        return serviceValidity;
    }

    public JunjieTerminalBean getTerminal() {
        return terminal;
    }

    public boolean isExistLogin() {
        return existLogin;
    }

    public boolean isExitLogin() {
        return exitLogin;
    }

    public void setBindCount(Integer bindCount) {
        this.bindCount = bindCount;
    }

    public void setExistLogin(boolean existLogin) {
        this.existLogin = existLogin;
    }

    public void setExitLogin(boolean exitLogin) {
        this.exitLogin = exitLogin;
    }

    public void setServiceValidity(String serviceValidity) {
        this.serviceValidity = serviceValidity;
    }

    public void setTerminal(JunjieTerminalBean terminal) {
        this.terminal = terminal;
    }

    public JunjieServiceItem getServiceItem() {
        return serviceItem;
    }

    public void setServiceItem(JunjieServiceItem serviceItem) {
        this.serviceItem = serviceItem;
    }
}
