/*
 * Base subscriber that converts every error through ExceptionEngine; subclasses implement onNext,
 * onCompleted and onError(ApiException).
 */
package com.ixvafen.cowl.ui.mvp.support;

import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.http.exception.ExceptionEngine;

import rx.Subscriber;

/**
 * 订阅者基类：任何错误经ExceptionEngine转换后交给onError(ApiException)
 */
public abstract class MyObserver<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {
        onError(ExceptionEngine.handleException(e));
    }

    protected abstract void onError(ApiException ex);
}
