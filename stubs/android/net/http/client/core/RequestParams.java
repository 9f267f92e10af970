// Stand-in for net.http.client.core.RequestParams (a small HTTP client library, not served by any
// registry): the form fields of a POST, in the order they were put.
package net.http.client.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {

    private final Map<String, String> mParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            mParams.put(key, value);
        }
    }

    public Map<String, String> getParams() {
        return mParams;
    }
}
