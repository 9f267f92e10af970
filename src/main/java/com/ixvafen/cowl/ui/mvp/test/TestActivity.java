/*
 * Activity that only sets the activity_test layout during onCreate and holds no state.
 */
package com.ixvafen.cowl.ui.mvp.test;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixvafen.cowl.R;

public class TestActivity extends AppCompatActivity {

    @Override
     protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
