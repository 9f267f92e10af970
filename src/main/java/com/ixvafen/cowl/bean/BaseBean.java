package com.ixvafen.cowl.bean;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 类描述：Json字段基类
 */

public class BaseBean<T> implements Serializable {

    /**
     * Jackson leaves data out when it serializes this bean with data null.
     */
    @JsonSerialize(include= JsonSerialize.Inclusion.NON_NULL)
    private T data;
    private int retCode;    // 返回码
    private String message; // 返回文字信息
    private Object errId; // 错误标识

    /**
     * 如果请求API的data值为空时，会自动填充一个空List或String（为Null时仍为Null）。此为自定义部分
     */
    public T getData() {
        return data;
    }

    /**
     * "" becomes a fresh empty String and an empty ArrayList a fresh empty one. Null stays null:
     * T is not known here, and a String stored for a list or object type fails in getData's caller.
     */
    public void setData(T data) {
        if (data instanceof String && ((String) data).length() == 0)
            this.data = (T) new String();
        else if (data != null && data instanceof ArrayList && ((ArrayList) data).size() == 0)
            this.data = (T) new ArrayList();
        else
            this.data = data;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getErrId() {
        return errId;
    }

    public void setErrId(Object errId) {
        this.errId = errId;
    }
}
