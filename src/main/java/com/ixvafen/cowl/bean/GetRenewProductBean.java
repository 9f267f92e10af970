package com.ixvafen.cowl.bean;

/**
 * appPay/getRenewProducts 列表的一项：续费套餐，price 以分计
 */
public class GetRenewProductBean {

    private String name;
    private String message;
    private String activeTime;
    private String expireTime;
    private String renewExTime;
    private int price;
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

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getRenewExTime() {
        return renewExTime;
    }

    public void setRenewExTime(String renewExTime) {
        this.renewExTime = renewExTime;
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

    public void setExpireDay(int expireDay) {
        this.expireDay = expireDay;
    }
}
