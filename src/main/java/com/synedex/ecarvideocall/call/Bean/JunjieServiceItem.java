/*
 * Describes one service product: its price, id, name and time limit, plus the list of ProItemBean
 * entries it contains.
 */
package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;
import java.util.ArrayList;

public class JunjieServiceItem implements Serializable {

    private String price;
    private String productId;
    private String productName;
    /**
     * Boxed, so it may be null; unboxing it to int without a check throws NullPointerException.
     */
    private Integer timelimit;
    private ArrayList<ProItemBean> proItemList;

    public String getPrice() {
        return price;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries changes this item;
     * it is null until set.
     */
    public ArrayList<ProItemBean> getProItemList() {
        return proItemList;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getTimelimit() {
        return timelimit;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProItemList(ArrayList<ProItemBean> proItemList) {
        this.proItemList = proItemList;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setTimelimit(Integer timelimit) {
        this.timelimit = timelimit;
    }
}
