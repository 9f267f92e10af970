/*
 * Shows the bound-vehicles screen: its overrides only set the title, show the back button and name
 * the layout activity_had_bind_vehicle, while TopBarBaseActivity supplies the top bar.
 */
package com.ixvafen.cowl.ui.activity;

import android.os.Bundle;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;

// 已绑定车辆
public class HadBindVehicleActivity extends TopBarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("已绑定车辆");
        setBackBtnIsVisible(true);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_had_bind_vehicle;
    }
}
