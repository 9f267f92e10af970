/*
 * Adds a lazily created presenter and the loading dialog helpers to the toolbar activity.
 * getPresenter builds the presenter on its first call through createPresenter and caches it in p.
 * onDestroy detaches it only if it was ever built.
 */
package com.ixvafen.cowl.ui.base;

import com.ixvafen.cowl.ui.mvp.iView.IMvpView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.BaseIPresenter;
import com.ixvafen.cowl.ui.view.LoadingDialog;

public abstract class BasePresenterActivity<V extends IMvpView, P extends BaseIPresenter<V>> extends TopBarBaseActivity implements IMvpView {
    P p;


    public P getPresenter() {
        if (p == null) {
            // The cast is unchecked, so a wrong presenter type only shows up where the result is
            // used.
            p = (P) createPresenter();
        }
        if (p == null) {
            throw new NullPointerException("P 不能为空 请设置P层");
        }
        return p;
    }

    public abstract BaseIPresenter createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (p != null)
            p.detachView();
    }

    public void showDialog() {
        LoadingDialog.getInstance(this.getContext()).showDialog();
    }

    public void hideDialog() {
        LoadingDialog.getInstance(this.getContext()).hideDialog();
    }
}
