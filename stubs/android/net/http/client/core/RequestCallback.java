// Stand-in for net.http.client.core.RequestCallback (a small HTTP client library, not served by any
// registry): the outcome of one request, delivered on the main looper.
package net.http.client.core;

public interface RequestCallback<T> {
    void onSuccess(T result);

    /** errorCode: the HTTP status, or 0 when no answer came. */
    void onFailure(Throwable error, int errorCode, String errorMessage);
}
