/*
 * Shows the activity_baoxian layout and nothing more: it binds no views, fetches no data and
 * handles no input.
 */
package com.ixvafen.cowl.ui.activity.messagefragmentactivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixvafen.cowl.R;

public class BaoxianActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baoxian);
    }
}
