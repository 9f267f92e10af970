/*
 * Holds one renewal plan: a name, a message, three time texts, an integer price and an integer day
 * count.
 */
package com.ixvafen.cowl.bean;

/**
 * appPay/getRenewProducts 列表的一项：续费套餐，price 以分计
 */
public class GetRenewProductBean {

    private String name;
    private String message;
    /**
     * The three time fields have only getters and stay as text, so any comparison of them must
     * parse them first.
     */
    private String activeTime;
    private String expireTime;
    private String renewExTime;
    private int price;
    /**
     * Has no setter and reads 0 when unset, so 0 days and a value that was never sent look the
     * same.
     */
    private int expireDay;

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

    public String getActiveTime() {
        return activeTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getRenewExTime() {
        return renewExTime;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getExpireDay() {
        return expireDay;
    }
}
