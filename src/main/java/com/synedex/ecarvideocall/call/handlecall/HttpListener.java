package com.synedex.ecarvideocall.call.handlecall;

/**
 * Answers of HttpUtils' platform requests. type is the request's result code (e.g. 3041 login
 * answered, 3042 login failed); why is the error code of a failure.
 */
public interface HttpListener {
    void onSuccess(String type, String msg);

    void onFailer(String type, String why, String message);
}
