/*
 * Shows how to follow a WeChat official account whose name arrives in the "content" intent extra.
 * init puts that name into two instruction lines, copies it to the clipboard with a toast, and
 * makes the "open" view launch WeChat's launcher activity directly.
 */
package com.ixvafen.cowl.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.utils.ToastUtils;

public class WechatShare4S_StoreActivity extends TopBarBaseActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setBackBtnIsVisible(true);
        setTitle("关注公众号");
        String contementText = getIntent().getStringExtra("content");

        TextView text2 = (TextView) findViewById(R.id.activity_wehcat_share_text2);
        text2.setText("1、打开微信“通讯簿”，点击“公众号”页面，右上角点击“+”字输入“"+contementText+"”并搜索。");

        TextView edit = (TextView) findViewById(R.id.activity_wehcat_share_edit);
        edit.setText("2、搜索出“"+contementText+"”点击“关注公众号”即可。");


        // Copying the name lets the user paste it into WeChat's search box, as the instruction
        // text describes.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", contementText);
        cmb.setPrimaryClip(clip);

        ToastUtils.showToast(getContext(), "已复制文字  "+contementText);

        TextView open = (TextView) findViewById(R.id.activity_wehcat_share_open);

        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // This explicit component starts WeChat's main launcher screen by package and
                // class name.
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // FLAG_ACTIVITY_NEW_TASK starts WeChat in its own task, separate from this app's
                // back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                startActivityForResult(intent, 0);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_wechat_share4_s__store;
    }
}
