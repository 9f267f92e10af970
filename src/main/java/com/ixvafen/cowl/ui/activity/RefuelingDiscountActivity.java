package com.ixvafen.cowl.ui.activity;

import android.os.Bundle;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;

/**
 * 加油优惠，首页的加油优惠打开。优惠由合作加油站提供。
 */
public class RefuelingDiscountActivity extends TopBarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("加油优惠");
        setBackBtnIsVisible(true);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_refueling_discount;
    }
}
