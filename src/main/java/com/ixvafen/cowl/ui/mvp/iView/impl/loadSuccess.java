/*
 * Generic base view whose success(T) delivers a single result of the type argument.
 */
package com.ixvafen.cowl.ui.mvp.iView.impl;

import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

public interface loadSuccess<T> extends IMvpView{
    void success(T data);
}
