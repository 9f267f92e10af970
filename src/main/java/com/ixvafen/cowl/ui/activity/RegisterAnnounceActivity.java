/*
 * Shows the fixed registration-notice layout under a top bar with a back button; its text comes
 * entirely from activity_register_announce.
 */
package com.ixvafen.cowl.ui.activity;

import android.os.Bundle;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;

/**
 * 注册须知，登录页面打开。
 */
public class RegisterAnnounceActivity extends TopBarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("注册须知");
        setBackBtnIsVisible(true);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_register_announce;
    }
}
