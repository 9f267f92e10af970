package com.synedex.ecarvideocall.call.socket;

import com.synedex.ecarvideocall.call.data.local.bean.ws.WSConfigBean;
import com.synedex.ecarvideocall.call.logging.Logger;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * Makes the socket.io connection of the call service at the address the TCP config request gave.
 */
public class SocketClient {
    private static final String TAG = "SocketClient";
    private static String serverUrl;

    public static void updateServerUrl(WSConfigBean config) {
        serverUrl = "http://" + config.getIp() + ":" + config.getPort();
        Logger.info(TAG, "WebSocket地址：" + serverUrl);
    }

    /**
     * A new, not yet connected socket; null while no address is known or the address is bad.
     */
    public static Socket createSocket() {
        if (serverUrl == null) {
            return null;
        }
        try {
            IO.Options options = new IO.Options();
            options.forceNew = true;
            options.reconnection = true;
            return IO.socket(serverUrl, options);
        } catch (Exception e) {
            Logger.error(TAG, "创建WebSocket失败：" + e);
            return null;
        }
    }
}
