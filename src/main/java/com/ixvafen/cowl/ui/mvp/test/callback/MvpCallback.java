/*
 * Contract a view host implements so a delegate can create, look up, store and bind a presenter to
 * its view.
 */
package com.ixvafen.cowl.ui.mvp.test.callback;

import com.ixvafen.cowl.ui.mvp.IPresenter;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

public interface MvpCallback<V extends IMvpView,P extends IPresenter> {

    public P createPresenter();

    public P getPresenter();

    public void setPresenter(P presenter);

    public V getMvpView();

}
