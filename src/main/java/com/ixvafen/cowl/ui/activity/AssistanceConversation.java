/*
 * Shows the customer-service chat screen and titles it from the "title" query parameter of the
 * launching intent's data URI, read as a name plus an optional order type after a comma.
 */
package com.ixvafen.cowl.ui.activity;

import android.os.Bundle;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;

public class AssistanceConversation extends TopBarBaseActivity implements ErrorCallback {
    private String title;
    String orderType="1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.conversation;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("客服聊天");

        // The intent must carry a data URI with a title parameter. "Help,2" gives the title "Help"
        // and orderType "2", a value without a comma leaves orderType at "1", and an empty value
        // keeps the default title.
        if (getIntent().getData().getQueryParameter("title").toString().length()>0){
            String str[]=  getIntent().getData().getQueryParameter("title").toString().split(",");
            setTitle(str[0]);
            orderType=str.length>1?str[1]:"1";
        }
        setBackBtnIsVisible(true);
    }

    @Override
    public void error(final String msg) {
    }
}
