/*
 * Serializable holder of one renewal product: its id, name and price, each a string with plain
 * getters and setters.
 */
package com.synedex.ecarvideocall.call.data.local.bean.register;

import java.io.Serializable;

/**
 * One renewal product offered with the register info; price is kept as text.
 */
public class ReNewProductListBean implements Serializable {
    private String productId;
    private String productName;
    /**
     * No number format or rounding is applied; any parsing is up to the caller. Null until set.
     */
    private String price;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
