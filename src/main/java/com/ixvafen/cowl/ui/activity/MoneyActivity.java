/*
 * Account balance screen that only sets its title and back button and tints the status bar with
 * main_color.
 */
package com.ixvafen.cowl.ui.activity;

import android.os.Bundle;

import com.jaeger.library.StatusBarUtil;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;

public class MoneyActivity extends TopBarBaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("账户余额");
        setBackBtnIsVisible(true);

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Runs after the base status bar setup, so this color replaces whatever the superclass
        // applied.
        StatusBarUtil.setColor(this,getResources().getColor(R.color.main_color));
    }
}
