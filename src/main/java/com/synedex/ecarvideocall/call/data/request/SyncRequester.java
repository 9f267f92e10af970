package com.synedex.ecarvideocall.call.data.request;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking GET on the calling thread, for the requests that send no parameters.
 */
public class SyncRequester {
    private static SyncRequester instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();

    public static synchronized SyncRequester getInstance() {
        if (instance == null) {
            instance = new SyncRequester();
        }
        return instance;
    }

    /**
     * The reply body; an HTTP error status throws like a broken connection.
     */
    public String get(String url) throws IOException {
        Response response = client.newCall(new Request.Builder().url(url).get().build()).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        } finally {
            response.close();
        }
    }
}
