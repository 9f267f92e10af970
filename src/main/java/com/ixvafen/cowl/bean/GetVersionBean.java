/*
 * Holds a single version string, stored and returned unchanged with no parsing or check.
 */
package com.ixvafen.cowl.bean;

/**
 * appUser/getVersion 的data：服务器上的版本号（十进制整数文本）
 */
public class GetVersionBean {

    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
