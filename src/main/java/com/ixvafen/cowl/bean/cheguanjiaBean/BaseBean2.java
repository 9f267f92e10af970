/*
 * retCode is an int, so it reads 0 unless it is set.
 */
package com.ixvafen.cowl.bean.cheguanjiaBean;

/**
 * 只读回复的返回码（GsonResponseBodyConverter 用它先看 retCode）
 */
public class BaseBean2 {

    private int retCode;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }
}
