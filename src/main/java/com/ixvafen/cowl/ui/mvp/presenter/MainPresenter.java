/*
 * Presenter that stores its view and hands each login call straight to a MainModel it creates in
 * its own constructor.
 */
package com.ixvafen.cowl.ui.mvp.presenter;

import com.ixvafen.cowl.ui.mvp.MvpModel;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;
import com.ixvafen.cowl.ui.mvp.model.MainModel;

public class MainPresenter {
    private IMvpView mvpView;
    private MainModel mvpModel;

    public MainPresenter(IMvpView mvpView,MvpModel mvpModel) {
        attachView(mvpView);
        // The model argument is not kept; this instance serves every login call.
        this.mvpModel = new MainModel();
    }

     private void attachView(IMvpView mvpView) {
        this.mvpView = mvpView;
    }

    public void login() {
        mvpModel.login();
    }




}
