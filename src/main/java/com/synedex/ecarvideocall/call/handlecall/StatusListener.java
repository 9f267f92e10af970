/*
 * Callback through which a call handler reports results as strings.
 */
package com.synedex.ecarvideocall.call.handlecall;

public interface StatusListener {
    /**
     * ecar回调使用
     *
     * @param s
     */
    void onResult(String s);
}
