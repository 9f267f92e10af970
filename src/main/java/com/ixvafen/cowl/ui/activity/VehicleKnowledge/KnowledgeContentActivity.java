/*
 * Shows one knowledge article. The HTML from the "content" extra is wrapped in a page whose style
 * block scales images to full width, adds margins, enlarges the font and wraps long words. That
 * page is loaded into the WebView, and the "title" extra becomes the screen title.
 */
package com.ixvafen.cowl.ui.activity.VehicleKnowledge;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;

public class KnowledgeContentActivity extends TopBarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getIntent().getStringExtra("title"));
        setBackBtnIsVisible(true);
        String html = getIntent().getStringExtra("content");
        WebView activity_knowledge_content_webView = (WebView) findViewById(R.id.activity_knowledge_content_webview);

        String resultData = "<html><header><style type=\"text/css\"> img {width:100%;height:auto;}body {margin-right:15px;margin-left:15px;margin-top:15px;font-size:40px;word-wrap:break-word;}</style></header>" + html + "</html>";
        // With a null base URL, WebView treats the page as coming from about:blank, so relative
        // links in the article have no server to resolve against.
        activity_knowledge_content_webView.loadDataWithBaseURL(null, resultData, "text/html", "utf-8", null);
        WebSettings settings = activity_knowledge_content_webView.getSettings();
        // A wide viewport with overview mode lets the page lay out at its own width and then zoom
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_knowledge_content;
    }
}
