/*
 * Opens a partner web page that lists fuel stations near the position passed in the LatLngString
 * extra. The page runs in a WebView whose script can call back into the app through a JsToAndroid
 * bridge.
 */
package com.ixvafen.cowl.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.http.Constant;

import zenvivel.net.ejy_core.util.JsToAndroid;

/**
 * 加油优惠，首页的加油优惠打开。优惠由合作加油站提供：合作方的网页列出"LatLngString"附近的加油站，
 * 网页通过JsToAndroid调起地图导航到所选的加油站。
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
        WebView webView = (WebView) findViewById(R.id.activity_refueling_discount_webview);
        // The page's script, including its calls to the bridge, does not run unless JavaScript is
        // enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new JsToAndroid(this), "android");
        // Uri.encode escapes the position text, so separators such as commas reach the page as
        // part of the single latLng query value.
        webView.loadUrl(Constant.server("https://refuel.partner.example/stations.html")
                + "?latLng=" + Uri.encode(getIntent().getStringExtra("LatLngString")));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_refueling_discount;
    }
}
