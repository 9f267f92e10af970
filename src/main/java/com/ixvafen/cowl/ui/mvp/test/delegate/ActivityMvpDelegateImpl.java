/*
 * Links an Activity's lifecycle to a presenter held by an MvpCallback. onCreate reuses the
 * callback's presenter or asks it to create one, stores it back, then attaches the callback's
 * view; onDestroy detaches it. The other lifecycle hooks do nothing. attachView and detachView
 * read the presenter from the callback on each call, so they throw NullPointerException if
 * getPresenter returns null.
 */
package com.ixvafen.cowl.ui.mvp.test.delegate;

import android.os.Bundle;

import com.ixvafen.cowl.ui.mvp.IPresenter;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;
import com.ixvafen.cowl.ui.mvp.test.callback.MvpCallback;

/**
 * 描述：处理Activity中的生命周期
 */

public class ActivityMvpDelegateImpl<V extends IMvpView, P extends IPresenter<V>> implements ActivityMvpDelegate<V, P> {

    private MvpCallback<V, P> mvpCallback;

    public ActivityMvpDelegateImpl(MvpCallback<V, P> mvpCallback) {
        this.mvpCallback = mvpCallback;
    }

    /**
     * 在onCreate的时候获取或创建presenter,并绑定v层
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        P p = mvpCallback.getPresenter();
        if (null == p) {
            //创建presenter
            p = mvpCallback.createPresenter();
        }
        // Reached when the callback neither holds a presenter nor creates one, so attachView is
        // never called on null.
        if (null == p) {
            throw new NullPointerException("presenter is not null");
        }
        // Stored back so the later getPresenter calls in attachView and detachView return this
        // same instance, including a newly created one.
        mvpCallback.setPresenter(p);
        attachView();
    }

    /**
     * 绑定v层
     */
    public void attachView() {
        mvpCallback.getPresenter().attachView(mvpCallback.getMvpView());
    }

    /**
     * 解绑v层
     */
    public void detachView() {
        mvpCallback.getPresenter().detachView();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        detachView();
    }
}
