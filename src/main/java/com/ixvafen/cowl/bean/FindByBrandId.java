/*
 * Holds one car model: its id, the id of its brand, a name and a picture address as text.
 */
package com.ixvafen.cowl.bean;

/**
 * car/findByBrandId/{brandId} 列表的一项：品牌下的车型
 */
public class FindByBrandId {

    private int id;
    /**
     * Has no setter, so it can only be read through this class; unset, it reads 0.
     */
    private int brandId;
    private String name;
    /**
     * Plain text; nothing here checks that it is a well-formed URL.
     */
    private String picUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
