package com.synedex.ecarvideocall.call.logging;

/**
 * Keeps the video-call trace (heartbeat, join and stream events) of the rescue part.
 */
public class CrashHandler {
    private static final String VIDEO_TAG = "VideoLog";
    private static CrashHandler instance;

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void writeVideoLog(String msg) {
        Logger.info(VIDEO_TAG, msg);
    }
}
