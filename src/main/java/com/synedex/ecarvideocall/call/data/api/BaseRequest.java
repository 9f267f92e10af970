package com.synedex.ecarvideocall.call.data.api;

import com.alibaba.fastjson.JSON;
import com.synedex.ecarvideocall.call.data.request.ServiceRequester;
import com.synedex.ecarvideocall.call.data.sign.RequestSigner;
import com.synedex.ecarvideocall.call.logging.Logger;

import net.http.client.core.RequestCallback;
import net.http.client.core.RequestParams;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One platform request: a subclass names its URL and parameter keys; the values are given in the
 * same order when posting. The reply body goes to the callback as it is, or parsed into the result
 * type when one was set; the platform's success/error fields are left to the caller.
 */
public abstract class BaseRequest implements ConfigApi {
    private static final String TAG = "BaseRequest";
    private UploadCallback callback;
    private Class<?> resultType;

    protected abstract String[] getParamKeys();

    protected abstract String getUrl();

    @Override
    public void setCallback(UploadCallback callback, Class<?> resultType) {
        this.callback = callback;
        this.resultType = resultType;
    }

    /**
     * Posts the values with their RequestSigner signature under "sign".
     */
    @Override
    public void post(Object... values) {
        Map<Object, Object> params = toParams(values);
        params.put("sign", new RequestSigner().sign(params));
        send(getUrl(), params);
    }

    public void postWithoutSign(Object... values) {
        send(getUrl(), toParams(values));
    }

    /**
     * The SOS report, signed like post.
     */
    public void uploadSosInfo(Object... values) {
        post(values);
    }

    /**
     * A GET of the URL with the values as its query; answered the same way.
     */
    protected void get(Object... values) {
        StringBuilder url = new StringBuilder(getUrl());
        char sep = url.indexOf("?") < 0 ? '?' : '&';
        for (Map.Entry<Object, Object> e : toParams(values).entrySet()) {
            url.append(sep).append(e.getKey()).append('=').append(encode(e.getValue().toString()));
            sep = '&';
        }
        send(url.toString(), null);
    }

    /** Key to value in key order; null values are left out. */
    private Map<Object, Object> toParams(Object[] values) {
        String[] keys = getParamKeys();
        Map<Object, Object> params = new LinkedHashMap<>();
        for (int i = 0; i < keys.length && i < values.length; i++) {
            if (values[i] != null) {
                params.put(keys[i], String.valueOf(values[i]));
            }
        }
        return params;
    }

    private static String encode(String value) {
        try {
            return java.net.URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return value;
        }
    }

    private void send(String url, Map<Object, Object> params) {
        RequestParams requestParams = null;
        if (params != null) {
            requestParams = new RequestParams();
            for (Map.Entry<Object, Object> e : params.entrySet()) {
                requestParams.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        Logger.info(TAG, "request " + url);
        final UploadCallback cb = callback;
        final Class<?> type = resultType;
        ServiceRequester.getInstance().request(url, requestParams, new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (cb != null) {
                    cb.onSuccess(type == null ? result : JSON.parseObject(result, type));
                }
            }

            @Override
            public void onFailure(Throwable error, int errorCode, String errorMessage) {
                Logger.error(TAG, url + " failed: " + errorCode + " " + errorMessage);
                if (cb != null) {
                    cb.onFailer(String.valueOf(errorCode), errorMessage);
                }
            }
        });
    }
}
