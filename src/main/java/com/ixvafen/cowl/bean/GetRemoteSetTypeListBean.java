/*
 * Holds one command type: an integer id, a name, a content text and a device type.
 */
package com.ixvafen.cowl.bean;

/**
 * remoteSet/getRemoteSetTypeList 返回数组的一项：远程指令类型
 */
public class GetRemoteSetTypeListBean {

    private int id;
    private String name;
    /**
     * Kept as given; nothing here validates it before use.
     */
    private String content;
    /**
     * Has no setter, so it is only read through this class.
     */
    private String deviceType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDeviceType() {
        return deviceType;
    }
}
