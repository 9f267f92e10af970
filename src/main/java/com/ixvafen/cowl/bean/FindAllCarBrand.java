/*
 * Plain holder for a brand id and name, each with a getter and a setter.
 */
package com.ixvafen.cowl.bean;

import java.io.Serializable;

/**
 * car/findAllCarBrand 列表的一项：品牌。放进Intent传给FindAllCarBrandActivity，所以可序列化
 */
public class FindAllCarBrand implements Serializable {

    /**
     * Reads 0 when unset, so a 0 cannot be told apart from a real id of 0.
     */
    private int id;
    private String name;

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
}
