/*
 * Holds two text fields and an int id with plain getters and setters. The strings start as null
 * and the id as 0 until a setter runs.
 */
package com.ixvafen.cowl.bean;

public class GetDisclosureInfoSet {

    private String aidInfo;
    private int id;
    private String registerInfo;

    public String getAidInfo() {
        return aidInfo;
    }

    public void setAidInfo(String aidInfo) {
        this.aidInfo = aidInfo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRegisterInfo() {
        return registerInfo;
    }

    public void setRegisterInfo(String registerInfo) {
        this.registerInfo = registerInfo;
    }
}
