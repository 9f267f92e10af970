/*
 * Pairs an error code with a separate display text. ExceptionEngine sets both, and MyObserver
 * hands the result to subscribers.
 */
package com.ixvafen.cowl.ui.http.exception;

/**
 * 交给订阅者的统一异常：错误码和给用户看的文字
 */
public class ApiException extends Exception {
    private int code;
    private String displayMessage;

    public ApiException(Throwable throwable, int code) {
        // Reuses the wrapped throwable's message and keeps it as the cause; displayMessage stays
        // null until setDisplayMessage is called.
        super(throwable.getMessage(), throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
