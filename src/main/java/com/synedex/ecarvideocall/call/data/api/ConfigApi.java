package com.synedex.ecarvideocall.call.data.api;

/**
 * A platform request that is given its callback and then posted with its values signed, as the
 * WebSocket configuration request is.
 */
public interface ConfigApi {
    void setCallback(UploadCallback callback, Class<?> resultType);

    void post(Object... values);
}
