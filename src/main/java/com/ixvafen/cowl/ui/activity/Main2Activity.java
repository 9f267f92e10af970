/*
 * Simple screen that sets a title, shows the back button and uses the activity_main2 layout.
 */
package com.ixvafen.cowl.ui.activity;

import android.os.Bundle;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;

public class Main2Activity extends TopBarBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("啊啊啊啊");
        setBackBtnIsVisible(true);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_main2;
    }
}
