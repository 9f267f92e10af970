/*
 * Shows the activity_sn_data layout and nothing else; it has no fields, requests or click
 * handling.
 */
package com.ixvafen.cowl.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixvafen.cowl.R;

public class SnDataActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sn_data);
    }
}
