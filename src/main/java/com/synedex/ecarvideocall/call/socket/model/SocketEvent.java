/*
 * Keeps all four answer fields as plain strings, so success is not a boolean, errorCode is not a
 * number and data is not a nested object. All four are null until set.
 */
package com.synedex.ecarvideocall.call.socket.model;

import java.io.Serializable;

/**
 * A platform answer: {success, data, errorCode, error}.
 */
public class SocketEvent implements Serializable {
    private String success;
    private String data;
    private String errorCode;
    private String error;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * error has a setter only; its message cannot be read back through this class.
     */
    public void setError(String error) {
        this.error = error;
    }
}
