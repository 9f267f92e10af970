/*
 * Routes requests either to an HttpRequester set up with a timeout of 1000 * 30 and one retry, or,
 * for text requests without parameters, to SyncRequester's blocking get; results and errors reach
 * the caller through RequestCallback.
 */
package com.synedex.ecarvideocall.call.data.request;

import net.http.client.HttpRequester;
import net.http.client.core.RequestCallback;
import net.http.client.core.RequestParams;

public class ServiceRequester {
    private HttpRequester client = new HttpRequester();

    /**
     * 设置超时  重试次数
     */
    private ServiceRequester() {
        client.setTimeout(1000 * 30);
        client.setRetryCount(1);
    }

    private static ServiceRequester instance;

    public static ServiceRequester getInstance() {
        // Every call constructs a fresh requester and client, replacing the stored instance.
        instance = new ServiceRequester();
        return instance;
    }

    /**
     * 无参数时同步请求，否则交给异步客户端
     */
    public void request(String url, RequestParams params, final RequestCallback<String> callback) {
        if (params == null) {
            try {
                // Runs on the calling thread; any exception, including one thrown by onSuccess
                // itself, is reported through onFailure with code 100002.
                callback.onSuccess(SyncRequester.getInstance().get(url));
            } catch (Exception e) {
                callback.onFailure(e, 100002, "请求服务器异常！");
                e.printStackTrace();
            }
        } else {
            client.post(url, params, callback);
        }
    }

    public void requestWithBody(String url, RequestParams params, final RequestCallback<?> callback) {
        if (params == null) {
            // Null params selects get, otherwise postForObject.
            client.get(url, callback);
        } else {
            client.postForObject(url, params, callback);
        }
    }
}
