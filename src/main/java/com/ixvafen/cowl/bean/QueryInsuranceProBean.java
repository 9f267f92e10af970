/*
 * Holds one insurance product: an integer id, an integer mustBuy flag and a name.
 */
package com.ixvafen.cowl.bean;

/**
 * insurance/queryInsuranceProList 列表的一项：保险产品，mustBuy 0 为必买
 */
public class QueryInsuranceProBean {

    private int id;
    /**
     * Unset, it reads 0, the same as an explicitly sent 0.
     */
    private int mustBuy;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMustBuy() {
        return mustBuy;
    }

    public void setMustBuy(int mustBuy) {
        this.mustBuy = mustBuy;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
