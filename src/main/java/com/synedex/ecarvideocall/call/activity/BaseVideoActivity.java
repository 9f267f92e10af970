package com.synedex.ecarvideocall.call.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.synedex.ecarvideocall.call.R;
import com.synedex.ecarvideocall.call.handlecall.HttpListener;
import com.synedex.ecarvideocall.call.logging.Logger;
import com.synedex.ecarvideocall.call.utils.HttpUtils;

/**
 * Base of the call screens. When the call service's WebSocket configuration is needed
 * (HttpUtils.IS_NEED_WEBSOCKT_CONFIGINFO), the screen asks for it with requestConfig and the call
 * starts in onConfigReady once it has come; otherwise the screen calls onConfigReady itself.
 */
public abstract class BaseVideoActivity extends BaseActivity {

    protected boolean isActive = HttpUtils.IS_NEED_WEBSOCKT_CONFIGINFO;

    /** The root of the call screen's layout. */
    protected View coordinatorLayout;

    private final Handler configHandler = new Handler(Looper.getMainLooper());

    /** Starts the call once the configuration is there. */
    public abstract void onConfigReady();

    /**
     * Asks the platform for the WebSocket configuration. onConfigReady runs after the answer has
     * been taken in (3017); when it fails (3018) the screen closes.
     */
    protected void requestConfig() {
        HttpUtils.getWebSocketConfig(this, new HttpListener() {
            @Override
            public void onSuccess(String type, String msg) {
                if ("3017".equals(type)) {
                    configHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                onConfigReady();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailer(String type, String why, String message) {
                Logger.error("BaseVideoActivity", "获取配置失败：" + why + " " + message);
                Toast.makeText(getApplicationContext(), R.string.network_unuseable, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
