/*
 * Root activity for the app's screens. onCreate hands each instance to
 * ActivityManager.getAppManager() and onDestroy hands it back. An intent re-delivered with the
 * boolean extra "exist" set true finishes the activity. Two status bar styles are offered through
 * StatusBarUtil, and subclasses must supply initSubClassData, which TopBarBaseActivity calls from
 * onCreate.
 */
package com.ixvafen.cowl.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;
import com.ixvafen.cowl.ui.utils.ActivityManager;

public abstract class BaseActivity extends AppCompatActivity {
    public static final String EXIST = "exist";

    public abstract void initSubClassData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 添加Activity到堆栈
        ActivityManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra reads as false, so an ordinary re-launch keeps the activity open.
        if (intent != null) {
            boolean exist = intent.getBooleanExtra(EXIST, false);
            if (exist) {
                finish();
            }
        }
    }
    protected void initStatus(){
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
    }
    protected void initStatus(int color){
        StatusBarUtil.setColor(this, color, 10);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 结束Activity&从堆栈中移除
        ActivityManager.getAppManager().finishActivity(this);
    }

}
