/*
 * Keeps one process-wide CallHandler, created lazily through CallHandlerFactory and dropped by
 * clearInstance, with both methods synchronized on the class.
 */
package com.synedex.ecarvideocall.call.handlecall;

import android.content.Context;
import android.os.Handler;

/**
 * CallHandler单例类
 */
public class CallHandlerHolder {

    private static CallHandler instance;

    /**
     * Arguments matter only on the first call after a clear; later calls return the stored handler
     * and ignore them, and a null from the factory is retried next time.
     */
    public static final synchronized CallHandler getCallHandler(Context context,
            String callId,
            int sosType,
            String requestType,
            Handler uiHandler) {
        if (instance == null) {
            CallHandlerFactory callHandlerFactory = new CallHandlerFactory();
            CallHandler ch = callHandlerFactory.createHandler(context, callId, sosType, requestType, uiHandler);
            instance = ch;
        }
        return instance;
    }

    public static final synchronized void clearInstance() {
        instance = null;
    }
}
