package com.synedex.ecarvideocall.call.data.api;

/**
 * Answer of one platform request: the reply body (or the object parsed from it), or the failure's
 * code and message when no reply came.
 */
public interface UploadCallback {
    void onSuccess(Object data);

    void onFailer(String errorCode, String errorMessage);
}
