/*
 * Serves as the entry type of JunjieServiceItem's proItemList: ids linking the item to its
 * product, plus its name, code, type, status and several time and count values. Every field is a
 * String, including those that hold times, limits or counts, so callers must parse them and handle
 * null, empty or non-numeric text. The setters store whatever they receive, with no check that
 * productId matches the owning product.
 */
package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;

public class ProItemBean implements Serializable {

    private String allottedTime;
    private String itemCode;
    private String itemId;
    private String itemName;
    private String itemType;
    private String productId;
    private String productItemId;
    private String productName;
    private String serviceAbility;
    /**
     * serviceTime and serviceTimes differ only by the trailing s and are separate fields; a mapper
     * keyed on one will not fill the other.
     */
    private String serviceTime;
    private String serviceTimes;
    private String status;
    /**
     * timeLimit is a String here, while JunjieServiceItem keeps its timelimit as an Integer, so
     * the two need conversion before they can be compared.
     */
    private String timeLimit;
    /**
     * type and itemType are independent fields; nothing keeps them in step.
     */
    private String type;

    public String getAllottedTime() {
        return allottedTime;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemType() {
        return itemType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductItemId() {
        return productItemId;
    }

    public String getProductName() {
        return productName;
    }

    public String getServiceAbility() {
        return serviceAbility;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getServiceTimes() {
        return serviceTimes;
    }

    public String getStatus() {
        return status;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public String getType() {
        return type;
    }

    public void setAllottedTime(String allottedTime) {
        this.allottedTime = allottedTime;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductItemId(String productItemId) {
        this.productItemId = productItemId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setServiceAbility(String serviceAbility) {
        this.serviceAbility = serviceAbility;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public void setServiceTimes(String serviceTimes) {
        this.serviceTimes = serviceTimes;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setType(String type) {
        this.type = type;
    }
}
