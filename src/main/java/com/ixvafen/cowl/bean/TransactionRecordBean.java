/*
 * Holds one payment record; AddNewVehicleActivity reads only status and product, and finishes
 * without a new order when a record has status "SUCCESS" and the same product as its payProduct.
 */
package com.ixvafen.cowl.bean;

/**
 * appPay/getTransactionRecord 列表的一项：支付记录，status 为 SUCCESS 表示已支付
 */
public class TransactionRecordBean {

    /**
     * Matched against payProduct by exact, case-sensitive equality.
     */
    private String product;
    private String status;
    private String orderNumber;
    private String createTime;
    /**
     * Stays 0 when the record gives no price.
     */
    private int price;

    public String getProduct() {
        return product;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
