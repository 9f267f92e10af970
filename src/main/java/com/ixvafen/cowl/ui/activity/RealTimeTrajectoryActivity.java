/*
 * Hosts a five-tab location screen whose bottom TextViews swap fragments inside one FrameLayout:
 * position query, trace replay, alarm, navigation and vehicle settings. A tab click first passes a
 * network check, then ChangeFragment recolours the tabs, sets the title and, in one transaction,
 * hides whichever other tab fragments are added and visible before adding the target on its first
 * visit or showing it afterwards. The trace tab differs: its first visit asks
 * TraceReplayFragmentPresenter for one day of track history, and only the require_findTrackHis
 * callback turns the reply into TrackInfo objects and adds the fragment. snList from the launching
 * intent and gpstime from shared preferences are kept in fields so they can be bundled as that
 * fragment's arguments.
 */
package com.ixvafen.cowl.ui.activity;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.FindTrackHis;
import com.ixvafen.cowl.bean.GetTravelEvent;
import com.ixvafen.cowl.bean.cheguanjiaBean.GetVehicls;
import com.ixvafen.cowl.bean.cheguanjiaBean.TrackInfo;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.fragment.mapFragment.AlarmFragment;
import com.ixvafen.cowl.ui.fragment.mapFragment.NavigationFragment;
import com.ixvafen.cowl.ui.fragment.mapFragment.PositionQueryFragment;
import com.ixvafen.cowl.ui.fragment.mapFragment.VehicleSettingFragment;
import com.ixvafen.cowl.ui.mvp.iView.impl.TraceReplayFragmentView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.TraceReplayFragmentPresenter;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.NetWorkUtils;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;
import com.ixvafen.cowl.ui.utils.TimeUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 实时轨迹
 */

public class RealTimeTrajectoryActivity extends TopBarBaseActivity implements View.OnClickListener, TraceReplayFragmentView {


    /**
     * Five tab labels; each click listener maps one of them to a ChangeFragment index (1 position,
     * 2 trace replay, 3 alarm via the message view, 4 navigation via the mine view, 5 setting),
     * and ChangeTvColor highlights the same index.
     */
    private TextView tv_realTime_rajectory;
    private TextView tv_trace_replay;
    private TextView tv_message_tv;
    private TextView tv_mine;
    private TextView tv_setting;
    /**
     * Container that every tab fragment is added to under its own tag, so all five share one area
     * and only visibility is switched.
     */
    private FrameLayout mFrameLayout;
    /**
     * Field begun at the top of ChangeFragment; each branch there builds and commits its own local
     * transaction of the same name instead.
     */
    private FragmentTransaction transaction;
    /**
     * Tab fragments are created eagerly at field initialisation; initView may replace each one
     * with the instance the fragment manager restored under its tag.
     */
    private PositionQueryFragment mPositionQueryFragment = new PositionQueryFragment();
    /**
     * A second NavigationFragment instance, separate from mNavigationFragment; it is added under
     * the tag "trace" and only once track data has arrived.
     */
    private NavigationFragment mTraceReplayFragment = new NavigationFragment();
    private AlarmFragment mAlarmFragment = new AlarmFragment();
    private NavigationFragment mNavigationFragment = new NavigationFragment();
    private VehicleSettingFragment mVehicleSettingFragment = new VehicleSettingFragment();
    private static final int REQUER_TRACE_REPLAY_DATAS_SUCCESS = 10;
    private long oldMillis;
    /**
     * Built in init; requestDatas sends the history query through it and the reply comes back
     * through require_findTrackHis on this activity.
     */
    private TraceReplayFragmentPresenter traceReplayFragmentPresenter;
    /**
     * Day of the last history query, taken from shared preferences or the current system time, and
     * passed to the trace fragment as "gpstime".
     */
    private String gpstime;
    /**
     * Device list from the launching intent; passed on to the trace fragment and, on tab 2, its
     * size decides whether the change-device control shows.
     */
    ArrayList<GetVehicls.DataBean.snDataBean> snList;
    /**
     * Holds the list last handed to the trace fragment as arguments.
     */
    private ArrayList<TrackInfo> trackInfos;

    /**
     * Handler on the thread that creates the activity; its callback does for message 17 what
     * require_findTrackHis does, but takes the track list ready-made from message.obj.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 17:
                    // message.obj must be an ArrayList of TrackInfo; the unchecked casts below
                    // throw ClassCastException on anything else, and a null list fails at the
                    // size() in the log call.
                    if (!mTraceReplayFragment.isAdded()) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("trackInfos", (ArrayList<TrackInfo>) message.obj);
                        bundle.putString("gpstime", gpstime);
                        bundle.putParcelableArrayList("snList", snList);
                        trackInfos = (ArrayList<TrackInfo>)message.obj;
                        Log.e("1512", "realtime:" + trackInfos.size());
                        // Arguments are set while the fragment is still unattached, before the add
                        // in this same branch.
                        mTraceReplayFragment.setArguments(bundle);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        if (mAlarmFragment.isAdded() && !mAlarmFragment.isHidden()) {
                            transaction.hide(mAlarmFragment);
                        }
                        if (mPositionQueryFragment.isAdded() && !mPositionQueryFragment.isHidden()) {
                            transaction.hide(mPositionQueryFragment);
                        }
                        if (mNavigationFragment.isAdded() && !mNavigationFragment.isHidden()) {
                            transaction.hide(mNavigationFragment);
                        }
                        if (mVehicleSettingFragment.isAdded() && !mVehicleSettingFragment.isHidden()) {
                            transaction.hide(mVehicleSettingFragment);
                        }
                        // The add carries the tag "trace", the same tag initView looks up when
                        // restoring tabs after the activity is rebuilt.
                        transaction.add(R.id.activity_track_frameLayout, mTraceReplayFragment, "trace").commit();
                    } else {
                        // Already added: the list in message.obj is not passed on here, the
                        // fragment keeps its first arguments and is only brought to front.
                        Log.e("1512", "is true");
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        if (mAlarmFragment.isAdded() && !mAlarmFragment.isHidden()) {
                            transaction.hide(mAlarmFragment);
                        }
                        if (mPositionQueryFragment.isAdded() && !mPositionQueryFragment.isHidden()) {
                            transaction.hide(mPositionQueryFragment);
                        }
                        if (mNavigationFragment.isAdded() && !mNavigationFragment.isHidden()) {
                            transaction.hide(mNavigationFragment);
                        }
                        if (mVehicleSettingFragment.isAdded() && !mVehicleSettingFragment.isHidden()) {
                            transaction.hide(mVehicleSettingFragment);
                        }
                        transaction.show(mTraceReplayFragment).commit();

                    }
                    break;

            }
            // Returning false lets Handler.handleMessage run as well; this anonymous Handler does
            // not override it, so nothing more happens.
            return false;
        }
    });


    @Override
    protected int getContentView() {
        // Layout that must contain the five tab TextViews and activity_track_frameLayout looked up
        // in initView.
        return R.layout.activity_real_time_trajectory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent pixel format is set on the window before super.onCreate runs.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        super.onCreate(savedInstanceState);
        // initView comes after super.onCreate, so ChangeFragment(1) at its end runs once the base
        // class has finished its own setup.
        initView();
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("位置服务");
        setBackBtnIsVisible(true);
        // Passing this as the view makes the presenter's results arrive in require_findTrackHis
        // and require_getTravelEvent below.
        traceReplayFragmentPresenter = new TraceReplayFragmentPresenter(getContext(), this);
        // Null if the intent has no "snList" extra; ChangeFragment(2) calls size() on it, so the
        // launching screen must supply it before tab 2 is used.
        snList = getIntent().getParcelableArrayListExtra("snList");
    }

    private void initView() {
        // After a rebuild the restored tabs are used, so no second copy is added over them.
        mPositionQueryFragment = restoredFragment("position", mPositionQueryFragment);
        mTraceReplayFragment = restoredFragment("trace", mTraceReplayFragment);
        mAlarmFragment = restoredFragment("alarm", mAlarmFragment);
        mNavigationFragment = restoredFragment("navigation", mNavigationFragment);
        mVehicleSettingFragment = restoredFragment("setting", mVehicleSettingFragment);
        // The cast TextView lookups need the IDs in activity_real_time_trajectory; a missing ID
        // gives null and fails at the setOnClickListener calls below.
        tv_realTime_rajectory = (TextView) findViewById(R.id.activity_track_tv_realTime_rajectory);
        tv_trace_replay = (TextView) findViewById(R.id.activity_track_tv_trace_replay);
        tv_message_tv = (TextView) findViewById(R.id.activity_track_tv_message);
        tv_mine = (TextView) findViewById(R.id.activity_track_tv_mine);
        tv_setting = (TextView) findViewById(R.id.activity_track_tv_setting);
        mFrameLayout = (FrameLayout) findViewById(R.id.activity_track_frameLayout);

        // One listener, this activity, serves all five tabs and tells them apart by view ID in
        // onClick.
        tv_realTime_rajectory.setOnClickListener(this);
        tv_trace_replay.setOnClickListener(this);
        tv_message_tv.setOnClickListener(this);
        tv_mine.setOnClickListener(this);
        tv_setting.setOnClickListener(this);

        // Opens on the position tab; this path skips the network check in onClick, so the first
        // tab appears even when offline.
        ChangeFragment(1);

        ChangeTvColor(1);
    }

    /**
     * 切换fragment
     */
    private void ChangeFragment(int n) {
        // Values of n other than 1 to 5 fall through every branch, leaving title, colours and
        // fragments unchanged.
        transaction = getSupportFragmentManager().beginTransaction();
        if (n == 1) {
            setTitle("位置服务");
            ChangeTvColor(1);
            // The change-device control is shown only on tab 1 and, for multi-device lists, on tab
            // 2; tabs 3 to 5 hide it.
            setTvChangeDeviceIsVisible(true, mPositionQueryFragment);
            // isAdded decides between add and show, because adding a fragment that is already
            // added is rejected by the fragment manager.
            if (!mPositionQueryFragment.isAdded()) {
                // 隐藏当前的fragment，add下一个到Activity中
                Bundle bundle = new Bundle();
                // The position tab gets the "trackInfos" list straight from the launching intent,
                // not from a history query.
                bundle.putParcelableArrayList("trackInfos", getIntent().<TrackInfo>getParcelableArrayListExtra("trackInfos"));
                mPositionQueryFragment.setArguments(bundle);
                // Hide and add go into one transaction, so the old tab disappears and the new one
                // appears in the same commit.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (mAlarmFragment.isAdded() && !mAlarmFragment.isHidden()) {
                    transaction.hide(mAlarmFragment);
                }
                if (mTraceReplayFragment.isAdded() && !mTraceReplayFragment.isHidden()) {
                    transaction.hide(mTraceReplayFragment);
                }
                if (mNavigationFragment.isAdded() && !mNavigationFragment.isHidden()) {
                    transaction.hide(mNavigationFragment);
                }
                if (mVehicleSettingFragment.isAdded() && !mVehicleSettingFragment.isHidden()) {
                    transaction.hide(mVehicleSettingFragment);
                }
                // Tagged "position" to match the lookup in initView.
                transaction.add(R.id.activity_track_frameLayout, mPositionQueryFragment, "position").commit();
            } else {
                // 隐藏当前的fragment，显示下一个
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (mAlarmFragment.isAdded() && !mAlarmFragment.isHidden()) {
                    transaction.hide(mAlarmFragment);
                }
                if (mTraceReplayFragment.isAdded() && !mTraceReplayFragment.isHidden()) {
                    transaction.hide(mTraceReplayFragment);
                }
                if (mNavigationFragment.isAdded() && !mNavigationFragment.isHidden()) {
                    transaction.hide(mNavigationFragment);
                }
                if (mVehicleSettingFragment.isAdded() && !mVehicleSettingFragment.isHidden()) {
                    transaction.hide(mVehicleSettingFragment);
                }
                transaction.show(mPositionQueryFragment).commit();
            }
        } else if (n == 2) {
            setTitle("轨迹回放");
            ChangeTvColor(2);
            // Hidden first, then shown again only for more than one device; with three entries in
            // snList the control appears with a listener that does nothing, with one entry it
            // stays hidden.
            setTvChangeDeviceIsVisible(false, null);
            if(snList.size() > 1){
                setTvChangeDeviceIsVisible(true, new ChangeDeviceListener() {
                    @Override
                    public void changeListener(TextView mTv_title, View mTvChangeDevice) {

                    }
                });
            }
            // On the first visit nothing is added here: title and tab colours already switch to
            // trace replay while the previous fragment stays visible until the history reply
            // reaches require_findTrackHis.
            if (!mTraceReplayFragment.isAdded()) {
                // 请求轨迹数据，返回后再add到Activity中
                try {
                    // The snList argument is not used for the query itself; the serial number
                    // comes from shared preferences inside requestDatas.
                    requestDatas(snList);
                } catch (ParseException e) {
                    // A date that changeDateFormat cannot parse stops the request, so the trace
                    // tab stays unadded and a later click retries the request.
                    e.printStackTrace();
                }
            } else {
                // 隐藏当前的fragment，显示下一个
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (mAlarmFragment.isAdded() && !mAlarmFragment.isHidden()) {
                    transaction.hide(mAlarmFragment);
                }
                if (mPositionQueryFragment.isAdded() && !mPositionQueryFragment.isHidden()) {
                    transaction.hide(mPositionQueryFragment);
                }
                if (mNavigationFragment.isAdded() && !mNavigationFragment.isHidden()) {
                    transaction.hide(mNavigationFragment);
                }
                if (mVehicleSettingFragment.isAdded() && !mVehicleSettingFragment.isHidden()) {
                    transaction.hide(mVehicleSettingFragment);
                }
                transaction.show(mTraceReplayFragment).commit();
            }
        } else if (n == 3) {
            setTitle("报警");
            ChangeTvColor(3);
            // The alarm tab needs no arguments, so it is added directly without a Bundle.
            setTvChangeDeviceIsVisible(false, null);
            if (!mAlarmFragment.isAdded()) {
                // 隐藏当前的fragment，add下一个到Activity中
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (mTraceReplayFragment.isAdded() && !mTraceReplayFragment.isHidden()) {
                    transaction.hide(mTraceReplayFragment);
                }
                if (mPositionQueryFragment.isAdded() && !mPositionQueryFragment.isHidden()) {
                    transaction.hide(mPositionQueryFragment);
                }
                if (mNavigationFragment.isAdded() && !mNavigationFragment.isHidden()) {
                    transaction.hide(mNavigationFragment);
                }
                if (mVehicleSettingFragment.isAdded() && !mVehicleSettingFragment.isHidden()) {
                    transaction.hide(mVehicleSettingFragment);
                }
                transaction.add(R.id.activity_track_frameLayout, mAlarmFragment, "alarm").commit();
            } else {
                // 隐藏当前的fragment，显示下一个
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (mTraceReplayFragment.isAdded() && !mTraceReplayFragment.isHidden()) {
                    transaction.hide(mTraceReplayFragment);
                }
                if (mPositionQueryFragment.isAdded() && !mPositionQueryFragment.isHidden()) {
                    transaction.hide(mPositionQueryFragment);
                }
                if (mNavigationFragment.isAdded() && !mNavigationFragment.isHidden()) {
                    transaction.hide(mNavigationFragment);
                }
                if (mVehicleSettingFragment.isAdded() && !mVehicleSettingFragment.isHidden()) {
                    transaction.hide(mVehicleSettingFragment);
                }
                transaction.show(mAlarmFragment).commit();
            }
        } else if (n == 4) {
            setTitle("导航");
            ChangeTvColor(4);
            setTvChangeDeviceIsVisible(false, null);
            // Tabs 4 and 5 open one transaction before the isAdded check and use it in either
            // branch.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!mNavigationFragment.isAdded()) {
                if (mPositionQueryFragment.isAdded() && !mPositionQueryFragment.isHidden()) {
                    transaction.hide(mPositionQueryFragment);
                }
                if (mTraceReplayFragment.isAdded() && !mTraceReplayFragment.isHidden()) {
                    transaction.hide(mTraceReplayFragment);
                }
                if (mAlarmFragment.isAdded() && !mAlarmFragment.isHidden()) {
                    transaction.hide(mAlarmFragment);
                }
                if (mVehicleSettingFragment.isAdded() && !mVehicleSettingFragment.isHidden()) {
                    transaction.hide(mVehicleSettingFragment);
                }
                // Tagged "navigation" to match the lookup in initView.
                transaction.add(R.id.activity_track_frameLayout, mNavigationFragment, "navigation").commit();
            } else {
                if (mPositionQueryFragment.isAdded() && !mPositionQueryFragment.isHidden()) {
                    transaction.hide(mPositionQueryFragment);
                }
                if (mTraceReplayFragment.isAdded() && !mTraceReplayFragment.isHidden()) {
                    transaction.hide(mTraceReplayFragment);
                }
                if (mAlarmFragment.isAdded() && !mAlarmFragment.isHidden()) {
                    transaction.hide(mAlarmFragment);
                }
                if (mVehicleSettingFragment.isAdded() && !mVehicleSettingFragment.isHidden()) {
                    transaction.hide(mVehicleSettingFragment);
                }
                transaction.show(mNavigationFragment).commit();
            }


        } else if (n == 5) {
            setTitle("设置");
            setTvChangeDeviceIsVisible(false, null);
            ChangeTvColor(5);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!mVehicleSettingFragment.isAdded()) {
                if (mPositionQueryFragment.isAdded() && !mPositionQueryFragment.isHidden()) {
                    transaction.hide(mPositionQueryFragment);
                }
                if (mTraceReplayFragment.isAdded() && !mTraceReplayFragment.isHidden()) {
                    transaction.hide(mTraceReplayFragment);
                }
                if (mAlarmFragment.isAdded() && !mAlarmFragment.isHidden()) {
                    transaction.hide(mAlarmFragment);
                }
                if (mNavigationFragment.isAdded() && !mNavigationFragment.isHidden()) {
                    transaction.hide(mNavigationFragment);
                }
                // Tagged "setting" to match the lookup in initView.
                transaction.add(R.id.activity_track_frameLayout, mVehicleSettingFragment, "setting").commit();
            } else {
                if (mPositionQueryFragment.isAdded() && !mPositionQueryFragment.isHidden()) {
                    transaction.hide(mPositionQueryFragment);
                }
                if (mTraceReplayFragment.isAdded() && !mTraceReplayFragment.isHidden()) {
                    transaction.hide(mTraceReplayFragment);
                }
                if (mAlarmFragment.isAdded() && !mAlarmFragment.isHidden()) {
                    transaction.hide(mAlarmFragment);
                }
                if (mNavigationFragment.isAdded() && !mNavigationFragment.isHidden()) {
                    transaction.hide(mNavigationFragment);
                }
                transaction.show(mVehicleSettingFragment).commit();
            }
        }
    }

    /**
     * Builds a one-day history query and hands it to the presenter; the ParseException comes from
     * TimeUtils.changeDateFormat.
     */
    private void requestDatas(ArrayList<GetVehicls.DataBean.snDataBean> snList) throws ParseException {
        // Starts from the token/ID map MapUtils builds for this context, then adds the time window
        // and serial number.
        Map<String, Object> params = MapUtils.getTokenIdMap(getContext());
        // A stored "gpstime" preference picks the day to replay; the result is kept in the field
        // so require_findTrackHis can pass the same day to the fragment.
        gpstime = ShareParamUtils.getStringParam(this, "gpstime", "");
        // Only the empty string counts as unset, so any stored non-empty value is sent to
        // changeDateFormat as is.
        if (gpstime.equals("")) {
            gpstime = TimeUtils.getCurrentSystemTime();
        }
        // The window spans the whole day: for a formatted day D, sTime is "D 00:00:00" and eTime
        // is "D 23:59:59".
        params.put("sTime", TimeUtils.changeDateFormat(gpstime) + " 00:00:00");
        params.put("eTime", TimeUtils.changeDateFormat(gpstime) + " 23:59:59");
        // The "sn" preference defaults to an empty string, which would then be sent as the serial
        // number.
        params.put("sn", ShareParamUtils.getStringParam(this,"sn",""));
        // Asynchronous from this method's view: it returns at once and the data comes back through
        // require_findTrackHis.
        traceReplayFragmentPresenter.require_findTrackHis(params);
    }

    /**
     * 点击tab，改变TextView颜色
     */
    private void ChangeTvColor(int n) {
        // The chosen tab gets blue text and its plain icon, every other tab black text and its
        // suffixed icon variant; any n outside 1 to 5 leaves all five as they were.
        if (n == 1) {
            tv_realTime_rajectory.setTextColor(Color.BLUE);
            tv_trace_replay.setTextColor(Color.BLACK);
            tv_message_tv.setTextColor(Color.BLACK);
            tv_mine.setTextColor(Color.BLACK);
            tv_setting.setTextColor(Color.BLACK);

            // Icons are drawn above the label; setCompoundDrawablesWithIntrinsicBounds sizes each
            // drawable to its own bounds.
            tv_realTime_rajectory.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.real_time_icon), null, null);
            tv_trace_replay.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.trace_replay_icon02), null, null);
            tv_message_tv.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.alarm_fragment_icon2), null, null);
            tv_mine.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.navigation_icon02), null, null);
            tv_setting.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.setting_icon02), null, null);
        } else if (n == 2) {
            tv_realTime_rajectory.setTextColor(Color.BLACK);
            tv_trace_replay.setTextColor(Color.BLUE);
            tv_message_tv.setTextColor(Color.BLACK);
            tv_mine.setTextColor(Color.BLACK);
            tv_setting.setTextColor(Color.BLACK);

            tv_realTime_rajectory.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.real_time_icon02), null, null);
            tv_trace_replay.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.trace_replay_icon), null, null);
            tv_message_tv.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.alarm_fragment_icon2), null, null);
            tv_mine.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.navigation_icon02), null, null);
            tv_setting.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.setting_icon02), null, null);
        } else if (n == 3) {
            tv_realTime_rajectory.setTextColor(Color.BLACK);
            tv_trace_replay.setTextColor(Color.BLACK);
            tv_message_tv.setTextColor(Color.BLUE);
            tv_mine.setTextColor(Color.BLACK);
            tv_setting.setTextColor(Color.BLACK);

            tv_realTime_rajectory.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.real_time_icon02), null, null);
            tv_trace_replay.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.trace_replay_icon02), null, null);
            tv_message_tv.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.alarm_fragment_icon), null, null);
            tv_mine.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.navigation_icon02), null, null);
            tv_setting.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.setting_icon02), null, null);
        } else if (n == 4) {
            tv_realTime_rajectory.setTextColor(Color.BLACK);
            tv_trace_replay.setTextColor(Color.BLACK);
            tv_message_tv.setTextColor(Color.BLACK);
            tv_setting.setTextColor(Color.BLACK);
            tv_mine.setTextColor(Color.BLUE);

            tv_realTime_rajectory.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.real_time_icon02), null, null);
            tv_trace_replay.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.trace_replay_icon02), null, null);
            tv_message_tv.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.alarm_fragment_icon2), null, null);
            tv_setting.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.setting_icon02), null, null);
            tv_mine.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.navigation_icon), null, null);
        } else if (n == 5) {
            tv_realTime_rajectory.setTextColor(Color.BLACK);
            tv_trace_replay.setTextColor(Color.BLACK);
            tv_message_tv.setTextColor(Color.BLACK);
            tv_mine.setTextColor(Color.BLACK);
            tv_setting.setTextColor(Color.BLUE);

            tv_realTime_rajectory.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.real_time_icon02), null, null);
            tv_trace_replay.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.trace_replay_icon02), null, null);
            tv_message_tv.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.alarm_fragment_icon2), null, null);
            tv_setting.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.setting_icon), null, null);
            tv_mine.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.navigation_icon02), null, null);
        }
    }


    @Override
    public void onClick(View view) {
        // Offline, every tab click stops here with a toast, including tabs whose fragments need no
        // network call.
        if (!NetWorkUtils.isNetworkAvailable(RealTimeTrajectoryActivity.this)) {
            ToastUtils.showToast(this, "网络连接错误，请检查您的网络！");
            return;
        }
        // Views without one of the five IDs match no case and do nothing.
        switch (view.getId()) {
            case R.id.activity_track_tv_realTime_rajectory:
                ChangeFragment(1);
                break;
            case R.id.activity_track_tv_trace_replay:
                ChangeFragment(2);
                break;
            case R.id.activity_track_tv_message:
                ChangeFragment(3);
                break;
            case R.id.activity_track_tv_mine:
                ChangeFragment(4);
                break;
            case R.id.activity_track_tv_setting:
                ChangeFragment(5);
                break;
        }
    }

    /**
     * Overrides only the two-argument persistable variant, with an empty body and no super call;
     * the one-argument onSaveInstanceState is left to the base class.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    /**
     * Required by TraceReplayFragmentView; travel events are ignored by this activity.
     */
    @Override
    public void require_getTravelEvent(List<GetTravelEvent> getTravelEvent) {

    }

    /**
     * Called by the presenter with the history reply; converts it and then adds or shows the trace
     * tab the same way the message-17 handler does.
     */
    @Override
    public void require_findTrackHis(List<FindTrackHis.GpsinfoBean> find_gpsinfos) {
        // Every GPS record becomes one TrackInfo in the same order; an empty reply gives an empty
        // list, and the fragment is still added with it.
        ArrayList<TrackInfo> tracks = new ArrayList<>();
        for (int i = 0; i < find_gpsinfos.size(); i++) {
            TrackInfo trackInfo = new TrackInfo();
            trackInfo.setLat(find_gpsinfos.get(i).getLat());
            trackInfo.setLng(find_gpsinfos.get(i).getLng());
            trackInfo.setSpeed(find_gpsinfos.get(i).getSpeed());
            // The record's gpstime becomes TrackInfo's time; lat, lng, speed, direction and
            // satellite count are copied as they are.
            trackInfo.setTime(find_gpsinfos.get(i).getGpstime());
            trackInfo.setDirection(find_gpsinfos.get(i).getDirection());
            trackInfo.setSatelliteNum(find_gpsinfos.get(i).getSatelliteNum());
            tracks.add(trackInfo);
        }
        // Only the first reply reaches the fragment; setArguments must come before the add below,
        // while the fragment is unattached.
        if (!mTraceReplayFragment.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("trackInfos", tracks);
            // The day from requestDatas is sent along so the fragment knows which date it is
            // replaying.
            bundle.putString("gpstime", gpstime);
            bundle.putParcelableArrayList("snList", snList);
            trackInfos = tracks;
            Log.e("1512", "realtime:" + trackInfos.size());
            mTraceReplayFragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (mAlarmFragment.isAdded() && !mAlarmFragment.isHidden()) {
                transaction.hide(mAlarmFragment);
            }
            if (mPositionQueryFragment.isAdded() && !mPositionQueryFragment.isHidden()) {
                transaction.hide(mPositionQueryFragment);
            }
            if (mNavigationFragment.isAdded() && !mNavigationFragment.isHidden()) {
                transaction.hide(mNavigationFragment);
            }
            if (mVehicleSettingFragment.isAdded() && !mVehicleSettingFragment.isHidden()) {
                transaction.hide(mVehicleSettingFragment);
            }
            // Tagged "trace" so that initView finds this instance again after the activity is
            // rebuilt.
            transaction.add(R.id.activity_track_frameLayout, mTraceReplayFragment, "trace").commit();
        } else {
            // When the fragment is already added, the converted tracks are left out and it is only
            // shown with the data from its first add.
            Log.e("1512", "is true");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (mAlarmFragment.isAdded() && !mAlarmFragment.isHidden()) {
                transaction.hide(mAlarmFragment);
            }
            if (mPositionQueryFragment.isAdded() && !mPositionQueryFragment.isHidden()) {
                transaction.hide(mPositionQueryFragment);
            }
            if (mNavigationFragment.isAdded() && !mNavigationFragment.isHidden()) {
                transaction.hide(mNavigationFragment);
            }
            if (mVehicleSettingFragment.isAdded() && !mVehicleSettingFragment.isHidden()) {
                transaction.hide(mVehicleSettingFragment);
            }
            // Show and hides commit together, so only the trace tab stays visible in the
            // container.
            transaction.show(mTraceReplayFragment).commit();

        }
    }


}
