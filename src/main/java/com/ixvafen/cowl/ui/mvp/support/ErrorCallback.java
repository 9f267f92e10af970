/*
 * Callback contract for handing an error message string to a listener.
 */
package com.ixvafen.cowl.ui.mvp.support;

public interface ErrorCallback {
    void error(String msg);
}
