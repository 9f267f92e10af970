// Stand-in for net.http.client.HttpRequester (a small HTTP client library, not served by any
// registry): asynchronous GET and form POST on okhttp3 (served), with a timeout and a retry count;
// the reply body (a String) goes to the RequestCallback on the main looper.
package net.http.client;

import android.os.Handler;
import android.os.Looper;

import net.http.client.core.RequestCallback;
import net.http.client.core.RequestParams;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequester {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private int mTimeout = 15000;
    private int mRetryCount;

    public void setTimeout(int timeoutMillis) {
        mTimeout = timeoutMillis;
    }

    public void setRetryCount(int retryCount) {
        mRetryCount = retryCount;
    }

    public void get(String url, RequestCallback<?> callback) {
        send(new Request.Builder().url(url).get().build(), callback);
    }

    public void post(String url, RequestParams params, RequestCallback<String> callback) {
        send(new Request.Builder().url(url).post(form(params)).build(), callback);
    }

    /** The body is handed on as it came (a String); the callers parse it themselves. */
    public void postForObject(String url, RequestParams params, RequestCallback<?> callback) {
        send(new Request.Builder().url(url).post(form(params)).build(), callback);
    }

    private static FormBody form(RequestParams params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.getParams().entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        return form.build();
    }

    private void send(final Request request, final RequestCallback<?> callback) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(mTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(mTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(mTimeout, TimeUnit.MILLISECONDS)
                .build();
        enqueue(client, request, callback, mRetryCount);
    }

    private void enqueue(final OkHttpClient client, final Request request,
                         final RequestCallback<?> callback, final int retriesLeft) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (retriesLeft > 0) {
                    enqueue(client, request, callback, retriesLeft - 1);
                } else {
                    fail(callback, e, 0, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final String body = response.body() != null ? response.body().string() : "";
                    if (!response.isSuccessful()) {
                        fail(callback, new IOException("HTTP " + response.code()), response.code(), body);
                        return;
                    }
                    MAIN.post(new Runnable() {
                        @Override
                        @SuppressWarnings("unchecked")
                        public void run() {
                            ((RequestCallback<Object>) callback).onSuccess(body);
                        }
                    });
                } catch (IOException e) {
                    fail(callback, e, response.code(), e.getMessage());
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void fail(final RequestCallback<?> callback, final Throwable error,
                             final int code, final String message) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(error, code, message);
            }
        });
    }
}
