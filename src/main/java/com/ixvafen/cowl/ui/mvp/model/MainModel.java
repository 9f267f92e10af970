/*
 * Supplies the login step for MainPresenter; the call only writes one error-level log line.
 */
package com.ixvafen.cowl.ui.mvp.model;

import android.util.Log;

import com.ixvafen.cowl.ui.mvp.MvpModel;

public class MainModel implements MvpModel {
    public void login() {
        //模拟登录操作
        Log.e("1511","inter login");
    }
}
