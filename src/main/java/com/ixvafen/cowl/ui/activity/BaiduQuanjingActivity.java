/*
 * Opens a screen that only shows the activity_baidu_quanjing layout, with no logic beyond setting
 * the content view.
 */
package com.ixvafen.cowl.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixvafen.cowl.R;

public class BaiduQuanjingActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_quanjing);

    }

}
