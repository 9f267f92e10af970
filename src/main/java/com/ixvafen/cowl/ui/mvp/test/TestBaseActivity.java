/*
 * Activity built on BaseActivity that also implements LoginView, setting the activity_test_base
 * layout after the base onCreate runs.
 */
package com.ixvafen.cowl.ui.mvp.test;

import android.os.Bundle;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.mvp.IPresenter;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

public class TestBaseActivity<D, V extends IMvpView, P extends IPresenter<V>> extends BaseActivity<V, P> implements LoginView<D> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_base);
    }

    @Override
    public void onLoginResult(D data) {

    }

}
