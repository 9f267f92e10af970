/*
 * Forwards each lifecycle callback to one lazily created ActivityMvpDelegateImpl, always after the
 * framework's own handling. It also serves as the MvpCallback that delegate works with, supplying
 * createPresenter, the stored presenter and the view.
 */
package com.ixvafen.cowl.ui.mvp.test;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixvafen.cowl.ui.mvp.IPresenter;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;
import com.ixvafen.cowl.ui.mvp.test.callback.MvpCallback;
import com.ixvafen.cowl.ui.mvp.test.delegate.ActivityMvpDelegate;
import com.ixvafen.cowl.ui.mvp.test.delegate.ActivityMvpDelegateImpl;

/**
 * 描述：MVP Activity基类，生命周期交给ActivityMvpDelegate，由它创建presenter并绑定/解绑v层。
 * A subclass returns its presenter from createPresenter; the view is the activity itself.
 */
public class BaseActivity<V extends IMvpView, P extends IPresenter<V>> extends AppCompatActivity implements MvpCallback<V, P> {

    private P presenter;
    private ActivityMvpDelegate<V, P> mvpDelegate;

    /**
     * Created on first use and then reused, so every lifecycle call reaches the same delegate and
     * presenter.
     */
    protected ActivityMvpDelegate<V, P> getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new ActivityMvpDelegateImpl<>(this);
        }
        return mvpDelegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super runs first, so the activity is fully created before the delegate acts on it.
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getMvpDelegate().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getMvpDelegate().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMvpDelegate().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getMvpDelegate().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getMvpDelegate().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getMvpDelegate().onDestroy();
    }

    @Override
    public P createPresenter() {
        // Returns null unless a subclass overrides it to build its presenter.
        return null;
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public V getMvpView() {
        // The cast is unchecked at runtime; a subclass that does not implement V fails only where
        // the view is used as V.
        return (V) this;
    }
}
