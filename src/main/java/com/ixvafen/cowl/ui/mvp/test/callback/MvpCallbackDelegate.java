/*
 * Fulfils the MVP callback contract with raw types: the presenter and view getters return null,
 * and setPresenter keeps nothing.
 */
package com.ixvafen.cowl.ui.mvp.test.callback;

import com.ixvafen.cowl.ui.mvp.IPresenter;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

/**
 * 描述：回调代理，实现mvp回调方法
 */

public class MvpCallbackDelegate<V extends IMvpView,P extends IPresenter<V>> implements MvpCallback {

    /**
     * If this class is the callback for ActivityMvpDelegateImpl, onCreate gets null here too and
     * throws its NullPointerException.
     */
    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public IPresenter getPresenter() {
        return null;
    }

    @Override
    public void setPresenter(IPresenter presenter) {
    }

    @Override
    public IMvpView getMvpView() {
        return null;
    }
}
