/*
 * Builds each screen from a shared toolbar layout, with the subclass layout placed inside its
 * content frame. onCreate sets the base layout, looks up the toolbar views, inflates
 * getContentView into the frame and binds ButterKnife. It then calls initSubClassData and init in
 * that order and registers an exit receiver, which onDestroy unregisters. The visibility helpers
 * show or hide toolbar views, and several attach click actions that finish the screen or open
 * another activity.
 */
package com.ixvafen.cowl.ui.base;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.activity.DrivingTestActivity;
import com.ixvafen.cowl.ui.activity.DrvieStatistics;
import com.ixvafen.cowl.ui.activity.RenewHistoryActivity;

public abstract class TopBarBaseActivity extends BaseActivity {

    protected static final String TAG = "TopBarBaseActivity";
    public TextView orderHistoryTV;
    public TextView evaluatingText;
    public TextView tv_close;
    public TextView tv_back;
    public TextView tv_notification;
    public TextView tv_statistics;
    Toolbar toolbar;
    FrameLayout activityTopBarBaseViewContent;
    /**
     * Set to this in onCreate and returned by getContext; it is null before onCreate runs.
     */
    private Context context;
    TextView tv_title;
    TextView tv_detail, tv_change_device, tv_head;
    TextView tv_insurance_update;
    /**
     * A second, unattached inflation of the base layout, kept only for getRootView.
     */
    private View rootView;

    /**
     * 子类入口
     */
    protected abstract int getContentView();

    /**
     * The fragment that a rebuild restored under this tag, or else the given new one, so that a
     * rebuilt screen adds no second copy over the restored one.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T restoredFragment(String tag, T fresh) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag(tag);
        return restored != null ? (T) restored : fresh;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through the override below, so the main_color status bar is applied here before
        // initStatus replaces it.
        setContentView(R.layout.activity_top_bar_base);
        // Inflated with no parent, so rootView is not the hierarchy shown on screen.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_top_bar_base, null);
        context = this;

        // Must follow setContentView, because the toolbar views are looked up in the layout just
        // set.
        initFindViewById();
        // Runs after setContentView's setStatusBar, so the translucent style from
        // BaseActivity.initStatus is the one left in place.
        initStatus();
        setSupportActionBar(toolbar);
        // The default action bar title is hidden so that only tv_title, filled by setTitle, shows
        // a title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        activityTopBarBaseViewContent = (FrameLayout) findViewById(R.id.activity_top_bar_base_viewContent);
        LayoutInflater.from(this).inflate(getContentView(), activityTopBarBaseViewContent);
        // Binding against the content frame means that fields bound by id must resolve inside the
        // subclass layout, not in the toolbar.
        ButterKnife.bind(this, activityTopBarBaseViewContent);
        toolbar.setFitsSystemWindows(true);

        // initSubClassData runs before init, so setup done in its overrides, such as the refresh
        // view, is in place when the subclass's init runs.
        initSubClassData();
        init(savedInstanceState);
        //--------------销毁activitybroadcast-----------------
        IntentFilter filter = new IntentFilter();
        // A broadcast with this action (on Android 13 and later only this app's own) finishes every
        // instance that has completed onCreate and is not yet destroyed.
        filter.addAction("ExitApp");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so the receiver is gone before BaseActivity passes
        // this instance to ActivityManager's finishActivity.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    /**
     * Created with the instance, so it exists before onCreate registers it; on a matching
     * broadcast it only calls finish.
     */
    protected BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            TopBarBaseActivity.this.finish();
        }
    };

    public Context getContext() {
        return context;
    }

    /**
     * Subclass setup hook, called at the end of onCreate's view setup with the saved state, which
     * is null on a fresh start.
     */
    protected abstract void init(Bundle savedInstanceState);

    /**
     * Looks up each toolbar child by id in the layout set by setContentView; an id missing from
     * that layout leaves its field null.
     */
    protected void initFindViewById() {
        tv_back = (TextView) findViewById(R.id.toolbar_tv_back);
        tv_close = (TextView) findViewById(R.id.toolbar_close);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        tv_head = (TextView) findViewById(R.id.toolbar_tv_head);
        tv_title = (TextView) findViewById(R.id.toolbar_tv_title);
        tv_detail = (TextView) findViewById(R.id.toolbar_tv_detail);
        tv_change_device = (TextView) findViewById(R.id.toolbar_tv_change_device);
        tv_notification = (TextView) findViewById(R.id.toolbar_tv_notification);
        tv_insurance_update = (TextView) findViewById(R.id.toolbar_tv_insurance_update);
        evaluatingText = (TextView) findViewById(R.id.toolbar_evaluating_text);  //评估报告
        orderHistoryTV = (TextView) findViewById(R.id.toolbar_tv_order_history);  //历史订单
        tv_statistics = (TextView) findViewById(R.id.toolbar_tv_statistics);
    }

    /**
     * Showing attaches a listener that finishes the activity. Hiding uses INVISIBLE, so the button
     * keeps its space and the listener stays in place.
     */
    protected void setBackBtnIsVisible(boolean visible) {
        if (visible) {
            tv_back.setVisibility(View.VISIBLE);
            tv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } else {
            tv_back.setVisibility(View.INVISIBLE);
        }
    }

    protected void setTv_closeIsVisible(boolean visible) {
        if (visible) {
            tv_close.setVisibility(View.VISIBLE);
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } else {
            tv_close.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * When shown, the text opens DrivingTestActivity; each call with true replaces the click
     * listener.
     */
    protected void setEvaluatingTextIsVisible(boolean visible) {
        if (visible) {
            evaluatingText.setVisibility(View.VISIBLE);

            evaluatingText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), DrivingTestActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            evaluatingText.setVisibility(View.INVISIBLE);
        }
    }

    protected void setOrderHistoryTVviewIsVisible(boolean visible) {
        if (visible) {
            orderHistoryTV.setVisibility(View.VISIBLE);
            orderHistoryTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), RenewHistoryActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            orderHistoryTV.setVisibility(View.INVISIBLE);
        }
    }

    protected void setTvNotificationIsVisible(boolean visible) {
        if (visible) {
            tv_notification.setVisibility(View.VISIBLE);
            tv_notification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } else {
            tv_notification.setVisibility(View.INVISIBLE);
        }
    }

    protected void setTv_statisticsIsVisible(boolean visible) {
        if (visible) {
            tv_statistics.setVisibility(View.VISIBLE);
            tv_statistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), DrvieStatistics.class);
                    startActivity(intent);
                }
            });
        } else {
            tv_statistics.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Unlike the button helpers, hiding the toolbar uses GONE, so it frees its space.
     */
    protected void setToolbarIsVisible(boolean visible) {
        if (visible) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * This String overload is picked only for String arguments; setTitle(CharSequence) and
     * setTitle(int) go to Activity and leave tv_title unchanged. A null or empty title also leaves
     * the current text.
     */
    @SuppressLint("ResourceAsColor")
    protected void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
    }

    /**
     * 获取头部
     *
     * @return
     */
    public View getTitleBar() {
        // Returns the head text view, not the whole toolbar.
        return tv_head;
    }

    public void setTvDetailVisible(boolean visible) {
        // Whatever the flag, the toolbar background is also set to the fixed color below.
        if (visible) {
            tv_detail.setVisibility(View.VISIBLE);
        } else {
            tv_detail.setVisibility(View.GONE);
        }
        toolbar.setBackgroundColor(Color.parseColor("#86d2c6"));
    }

    public View getRootView() {
        // Returns the unattached copy inflated in onCreate, so changes made to it do not appear on
        // screen.
        return rootView;
    }

    /**
     * The listener is only read on click, where a null listener throws; it receives the
     * change-device text and the toolbar so it can alter both.
     */
    protected void setTvChangeDeviceIsVisible(boolean visible, final TopBarBaseActivity.ChangeDeviceListener listener) {
        if (visible) {
            tv_change_device.setVisibility(View.VISIBLE);
            tv_change_device.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.changeListener(tv_change_device, toolbar);
                }
            });
        } else {
            tv_change_device.setVisibility(View.GONE);
        }
    }

    /**
     * 设置toolbar背景
     *
     * @param res
     */
    public void setToolbarBg(int res) {
        // The argument is used as a packed ARGB color, not a resource id, so a color resource must
        // be resolved before it is passed.
        toolbar.setBackgroundColor(res);
    }

    /**
     * This only ever shows the button; no method here hides it again.
     */
    protected void setTvInsuranceUpdate(final TvInsuranceUpdateListener listener) {
        tv_insurance_update.setVisibility(View.VISIBLE);
        tv_insurance_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTvInsuranceUpdateClick(view);
            }
        });
    }

    @Override
    public void initSubClassData() {

    }

    private void setAllBtnGone() {
        tv_notification.setVisibility(View.GONE);
    }

    public interface ChangeDeviceListener {
        void changeListener(TextView textview, View toolbar);
    }

    public interface TvInsuranceUpdateListener {
        void onTvInsuranceUpdateClick(View v);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setStatusBar();
    }

    /**
     * Subclasses can override this to change the color applied on each setContentView.
     */
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color));
    }

}
