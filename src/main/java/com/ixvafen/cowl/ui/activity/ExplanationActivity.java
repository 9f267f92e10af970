/*
 * Shows the activity_explanation layout under a titled top bar with a back button; it has no logic
 * beyond setting the title and showing the back button.
 */
package com.ixvafen.cowl.ui.activity;

import android.os.Bundle;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;

/**
 * 名词解释
 */
public class ExplanationActivity extends TopBarBaseActivity {


    @Override
    protected int getContentView() {
        return R.layout.activity_explanation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("名词解释");
        setBackBtnIsVisible(true);

    }
}
