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
     * 如果请求API的data值为空或为Null时，会自动填充一个空List或String。此为自定义部分
     */
    public T getData() {
        return data;
    }

    /**
     * After this runs, data is never null. Null or "" becomes an empty String whatever T is, and
     * an empty ArrayList is swapped for a fresh empty one.
     */
    public void setData(T data) {
        if (data == null || (data instanceof String && ((String) data).length() == 0))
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
