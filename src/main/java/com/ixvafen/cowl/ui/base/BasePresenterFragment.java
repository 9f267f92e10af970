/*
 * Fragment counterpart of the presenter activity. getPresenter creates the presenter once through
 * createPresenter, caches it and throws if that returns null. onDestroyView detaches it but keeps
 * p, so a rebuilt view gets the same presenter object back.
 */
package com.ixvafen.cowl.ui.base;

import com.ixvafen.cowl.ui.mvp.iView.IMvpView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.BaseIPresenter;
import com.ixvafen.cowl.ui.view.LoadingDialog;

public abstract class BasePresenterFragment<V extends IMvpView, P extends BaseIPresenter<V>> extends BaseFragment {
    P p;

    public P getPresenter() {
        if (p == null) {
            p = createPresenter();
        }
        if (p == null) {
            throw new NullPointerException("P 不能为空 请设置P层");
        }
        return p;
    }

    public abstract P createPresenter();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (p != null)
            p.detachView();
    }

    public void showDialog() {
        // Uses the fragment's context, which is null while the fragment is not attached.
        LoadingDialog.getInstance(this.getContext()).showDialog();
    }

    public void hideDialog() {
        LoadingDialog.getInstance(this.getContext()).hideDialog();
    }
}
