/*
 * Unchecked exception that keeps the server's return code beside its message, which
 * ExceptionEngine copies.
 */
package com.ixvafen.cowl.ui.http.exception;

/**
 * 服务端返回码不为0时抛出，保留返回码和返回文字信息
 */
public class ServerException extends RuntimeException {
    private int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
