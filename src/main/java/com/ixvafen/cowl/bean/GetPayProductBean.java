/*
 * Holds one purchasable product: a name, a message text and an integer price.
 */
package com.ixvafen.cowl.bean;

/**
 * appPay/getPayProducts 列表的一项：可购买的服务，price 以分计，message 为产品代码
 */
public class GetPayProductBean {

    private String name;
    private String message;
    /**
     * Integer price, so fractions cannot be held; 1990 stays 1990, and any conversion for display
     * is left to the reader.
     */
    private int price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
