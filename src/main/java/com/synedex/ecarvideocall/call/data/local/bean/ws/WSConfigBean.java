package com.synedex.ecarvideocall.call.data.local.bean.ws;

import java.io.Serializable;

/**
 * The call service's WebSocket address from the TCP config request: its host and port.
 */
public class WSConfigBean implements Serializable {
    private String ip;
    private int port;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
