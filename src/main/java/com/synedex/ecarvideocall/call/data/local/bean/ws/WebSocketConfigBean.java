/*
 * Serializable response holder: a WSConfigBean payload plus error message and success text, each
 * with a plain getter and setter.
 */
package com.synedex.ecarvideocall.call.data.local.bean.ws;

import java.io.Serializable;

public class WebSocketConfigBean implements Serializable {
    private WSConfigBean data;
    private String errorMessage;
    /**
     * Stored as a String, not a boolean, so callers compare text.
     */
    private String success;

    public WSConfigBean getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSuccess() {
        return success;
    }

    public void setData(WSConfigBean data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
