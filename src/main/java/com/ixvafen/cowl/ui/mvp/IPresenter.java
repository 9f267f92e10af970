/*
 * Declares a presenter that attaches to and detaches from one view whose type is bounded by
 * IMvpView.
 */
package com.ixvafen.cowl.ui.mvp;

import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

public interface IPresenter<V extends IMvpView> {
    void attachView(V mvpView);

    void detachView();
}
