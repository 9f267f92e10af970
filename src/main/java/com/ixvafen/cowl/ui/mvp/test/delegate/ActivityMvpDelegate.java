/*
 * Lifecycle hooks that an MVP activity forwards one by one; BaseActivity calls each right after
 * its matching super call.
 */
package com.ixvafen.cowl.ui.mvp.test.delegate;

import android.os.Bundle;

import com.ixvafen.cowl.ui.mvp.IPresenter;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

/**
 * 描述：Activity生命周期代理，Activity在各生命周期方法中调用对应方法
 */
public interface ActivityMvpDelegate<V extends IMvpView, P extends IPresenter<V>> {

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
