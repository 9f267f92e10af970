/*
 * Shows a device's recorded GPS points for a chosen period on a map and replays them as an
 * animated car. init reads the intent extras and requireData sends the first query. The presenter
 * answers in require_findTrackHis, which draws the first result directly and sends later ones
 * through a dialog where the user picks all points or one trip. choiceEvent copies the points and
 * posts them to mHandler, which makes them trackInfos and draws them with showMarkerPosition.
 * Play, pause and stop also run through mHandler, which keeps CAR_STATE, IS_CAR_MOVE_FINISH and
 * index in step, while the car's move listener drives the progress bar.
 */
package com.ixvafen.cowl.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.FindTrackHis;
import com.ixvafen.cowl.bean.GetDriveDataBean;
import com.ixvafen.cowl.bean.GetTravelEvent;
import com.ixvafen.cowl.ui.adapter.AbsBaseAdapter;
import com.ixvafen.cowl.ui.adapter.ViewHolderHelper;
import com.ixvafen.cowl.ui.base.BasePresenterActivity;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.mvp.iView.impl.TraceReplayFragmentView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.TraceReplayFragmentPresenter;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;
import com.ixvafen.cowl.ui.utils.TimeUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.view.TLTravelEventView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Implements the presenter's view interface, whose require_findTrackHis and require_getTravelEvent
 * callbacks receive query results. It also serves as the map's location source and as the
 * location, geocode, trace and top-bar device listener.
 */
public class TraceReplayFragment extends BasePresenterActivity<TraceReplayFragmentView, TraceReplayFragmentPresenter> implements View.OnClickListener, LocationSource
        , AMapLocationListener, View.OnTouchListener, TopBarBaseActivity.ChangeDeviceListener, GeocodeSearch.OnGeocodeSearchListener, TraceReplayFragmentView, TraceListener {
    /**
     * Obtained once from mMapView in initView. Every overlay, camera move and map listener below
     * goes through it, so it must exist before any drawing.
     */
    private AMap aMap;
    /**
     * Null whenever no location updates are running. activate creates it, and deactivate or
     * startLocation stop and destroy it.
     */
    AMapLocationClient mlocationClient;
    PowerManager pManager;
    AMapLocationClientOption mLocationOption;
    LBSTraceClient mTraceClient;
    private TextView tv_forward_day;//前一天
    private TextView tv_current_day;//当前日期、、
    private TextView tv_after_day;//后一天、、
    private static final String TAG = "TraceReplayFragment";
    /**
     * Day taken from the "gpstime" extra. requireData turns it into the whole-day range of the
     * first query and replaces an empty value with the current system time.
     */
    private String gpstime;
    private String start_time;
    private String end_time;
    /**
     * Parameters of the most recent track query, rebuilt by every request. require_findTrackHis
     * passes the same map to the travel-event request, so both cover one range, sn and filter.
     */
    private Map<String, Object> map;
    private ImageView iv_playback_contral;
    private ProgressBar pb_play_seek_bar;
    /**
     * Starts as the system time. init() replaces it with a non-empty "gpstime" extra before
     * initView() formats it into the day label.
     */
    private String curChooseDate = TimeUtils.getCurrentSystemTime();
    /**
     * Selectors passed to TimeUtils.getYearOrMonthOrDay to pick the year, month or day of a date
     * string when seeding the date pickers.
     */
    private int GET_CURCHOOSEDATE_YEAR = 1;
    private int GET_CURCHOOSEDATE_MONTH = 2;
    private int GET_CURCHOOSEDATE_DAY_OF_MONTH = 3;
    /**
     * True only while the car animates. The PLAY message sets it, and PAUSE and STOP clear it.
     * onPause and requestDatas read it to decide whether to pause first.
     */
    private boolean CAR_STATE = false;//默认车是停  结束 状态
    /**
     * What-code of the message carrying the copied point list that the handler assigns to
     * trackInfos and draws.
     */
    private static final int REQUER_TRACE_REPLAY_DATAS_SUCCESS = 7;

    /**
     * Set by STOP when the car reaches the end. While it is set, PAUSE does nothing, and the next
     * play press redraws the route before starting again.
     */
    private boolean IS_CAR_MOVE_FINISH = false;
    private String sn;//设备sn
    private String sn2;//第二个设备sn
    /**
     * Message codes for mHandler. Each one changes the play icon and the animation state together.
     */
    private static final int TYPE_DRIVED_WAY_STOP = 4;
    private static final int TYPE_DRIVED_WAY_PAUSE = 5;
    private static final int TYPE_DRIVED_WAY_PLAY = 6;
    private ListView dialog_lv;
    private AbsBaseAdapter<GetTravelEvent> dialog_adapter;
    private PopupWindow mPopWindow;

    /**
     * The text of these two labels is the exact sTime and eTime that requestDatas sends. The date
     * pickers and requestDatas rewrite them.
     */
    TextView tv_start_time, tv_end_time;
    TextureMapView mMapView = null;
    /**
     * These three fields are filled by the view binder, not by findViewById.
     */
    @BindView(R.id.fragment_trace_replay_ll_start_time)
    public LinearLayout ll_start_time;
    @BindView(R.id.fragment_trace_replay_ll_end_time)
    public LinearLayout ll_end_time;
    @BindView(R.id.fragment_trace_replay_tv_changeLocationType)
    public TextView tv_changeLocationType;
    Unbinder unbinder;

    private Button btn_showPopWindow;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    private ImageView iv_playback_speed;
    private Marker cur_marker;
    private TextView tv_search;

    /**
     * When true, the next move callback records its distance as the full route length and as the
     * progress-bar maximum. It is reset for each new run.
     */
    private boolean IS_FIRST_INTER_MOVE = true;
    /**
     * Remaining distance at the first move callback of a run. Progress is this value minus the
     * current remaining distance.
     */
    private double init_distance;
    public TLTravelEventView travelEventView;
    private Calendar mCalendar;
    GetDriveDataBean getDriveDataBean;
    private float rotate;

    /**
     * Order matters here. curChooseDate is taken from the extra before initView formats it, and
     * the driving-trip extras are read before requireData, which uses isDrivingTrip and
     * getDriveDataBean.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("轨迹回放");
        setBackBtnIsVisible(true);
        mTraceClient = new LBSTraceClient(getApplicationContext());
        gpstime = getIntent().getStringExtra("gpstime");
        if (!TextUtils.isEmpty(gpstime)) {
            curChooseDate = gpstime;
        }
        initView(savedInstanceState);
        Log.e("1511", "gpstime:" + gpstime);
        isDrivingTrip = getIntent().getBooleanExtra("isDrivingTrip", false);
        if (isDrivingTrip) {
            isDrivingTrip = true;
            // With a "data" extra, the labels show the trip's ACC on and off times. requireData
            // also queries exactly those times for a driving trip.
            if (getIntent().getSerializableExtra("data") != null) {
                getDriveDataBean = (GetDriveDataBean) getIntent().getSerializableExtra("data");
                tv_start_time.setText(getDriveDataBean.getAccOnTime());
                tv_end_time.setText(getDriveDataBean.getAccOffTime());
            }
        }
        requireData();
        geocodeSearch = new GeocodeSearch(getContext());
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * Finds the views, wires every click to onClick, reads the stored sn, and creates the map
     * once.
     */
    private void initView(Bundle savedInstanceState) {
        tv_end_time=(TextView)findViewById(R.id.fragment_trace_replay_tv_end_time);
        tv_start_time = (TextView) findViewById(R.id.fragment_trace_replay_tv_start_time);
        mMapView = (TextureMapView) findViewById(R.id.fragment_trace_replay_map);
        tv_forward_day = (TextView) findViewById(R.id.fragment_traqce_replay_tv_forward_day);
        tv_current_day = (TextView) findViewById(R.id.fragment_traqce_replay_tv_current_day);
        tv_after_day = (TextView) findViewById(R.id.fragment_traqce_replay_tv_after_day);
        iv_playback_contral = (ImageView) findViewById(R.id.fragment_trace_replay_iv_playback_contral);
        pb_play_seek_bar = (ProgressBar) findViewById(R.id.fragment_trace_replay_pb_play_seek_bar);
        btn_showPopWindow = (Button) findViewById(R.id.fragment_trace_replay_popWindow);
        tv_search = (TextView) findViewById(R.id.fragment_trace_replay_tv_search);
        // Both branches hide the device button, so it stays invisible whether or not a second sn
        // is stored.
        if (TextUtils.isEmpty(ShareParamUtils.getStringParam(getContext(), "sn2", null))
                || ShareParamUtils.getStringParam(getContext(), "sn2", null).equals(null)
                || ShareParamUtils.getStringParam(getContext(), "sn2", null).equals("null")) {
            //没有第二个sn,隐藏 btn
            btn_showPopWindow.setVisibility(View.INVISIBLE);
        } else {
            //有第二个sn,同样隐藏 btn
            btn_showPopWindow.setVisibility(View.INVISIBLE);
        }
        iv_playback_speed = (ImageView) findViewById(R.id.playback_speed_iv);
        ll_fragment_trace_replay_ll = (LinearLayout) findViewById(R.id.fragment_trace_replay_ll);
        iv_playback_speed.setOnClickListener(this);
        btn_showPopWindow.setOnClickListener(this);
        tv_forward_day.setOnClickListener(this);
        tv_current_day.setOnClickListener(this);
        tv_after_day.setOnClickListener(this);
        iv_playback_contral.setOnClickListener(this);
        // ll_start_time and ll_end_time come from the view binder, so binding has to have run
        // before this point or these calls throw.
        ll_start_time.setOnClickListener(this);
        ll_end_time.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        sn = ShareParamUtils.getStringParam(getContext(), "sn", null);
        // If curChooseDate cannot be parsed, the day label stays unset; the exception is only
        // printed.
        try {
            tv_current_day.setText(TimeUtils.changeDateFormat(curChooseDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The map view's lifecycle is forwarded here and also from onResume, onPause,
        // onSaveInstanceState and onDestroy.
        mMapView.onCreate(savedInstanceState);// 此方法必须调用
        // The null check means the map and its UI settings are set up only once.
        if (aMap == null) {
            aMap = mMapView.getMap();
            //获取 UiSettings 类
            mUiSettings = aMap.getUiSettings();
            //设置缩放控件的状态
            mUiSettings.setZoomControlsEnabled(true);
            //设置缩放按钮的位置
            mUiSettings.setZoomPosition(1);
            //Logo默认的底部边距为 0，我们可以通过 setLogoBottomMargin(int)来修改距离底部的偏移
            mUiSettings.setLogoBottomMargin(-50);
        }
        // trackInfos starts as the "trackInfos" parcelable extra. The
        // REQUER_TRACE_REPLAY_DATAS_SUCCESS message later replaces it with the list that
        // choiceEvent fills.
        trackInfos = getIntent().getParcelableArrayListExtra("trackInfos");

        mCalendar = Calendar.getInstance();
    }

    private void addPolylineInPlayGround() {
        List<LatLng> list = readLatLngs();
        if (mPolyline != null) {
            mPolyline.remove();
        }
        mPolyline = aMap.addPolyline(new PolylineOptions().setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture)).addAll(list).useGradient(false).width(28));
    }

    /**
     * Builds a fresh LatLng list from trackInfos in order. Each coordinate string goes through
     * Double.valueOf, so a blank or non-numeric lat or lng throws NumberFormatException.
     * trackInfos must be non-null.
     */
    private List<LatLng> readLatLngs() {
        List<LatLng> points = new ArrayList<LatLng>();
        ArrayList<FindTrackHis.GpsinfoBean> trackInfos = this.trackInfos;
        for (int i = 0; i < trackInfos.size(); i++) {
            points.add(new LatLng(Double.valueOf(trackInfos.get(i).getLat()), Double.valueOf(trackInfos.get(i).getLng())));
        }
        return points;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mMapView) {
            mMapView.onDestroy();
        }
    }

    /**
     * The presenter gets this object as its view, so query results come back to
     * require_findTrackHis and require_getTravelEvent.
     */
    @Override
    public TraceReplayFragmentPresenter createPresenter() {
        return new TraceReplayFragmentPresenter(getContext(), this);
    }

    /**
     * Keeps the screen bright while the replay is visible. A new wake lock is made on each resume
     * and released in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        pManager = ((PowerManager)getContext().getSystemService(POWER_SERVICE));
        mWakeLock = pManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "TraceReplayFragment");
        mWakeLock.acquire();
    }

    /**
     * Acquired in onResume and released in onPause.
     */
    PowerManager.WakeLock mWakeLock;

    //获取当前marker是否是smoothmarker,和mapview中点击的marker id 对比
    private boolean currentPositionIsSmoothMarker() {
        // Compares the last clicked marker id with the car marker's id. initSmoothMarker sets
        // position_Cur_MarkerId, so it must have run first.
        if (position_Cur_MarkerId.equals(smoothMarker.getMarker().getId())) {
            //是smoothmarker
            return true;
        }
        return false;
    }

    SmoothMoveMarker smoothMarker = null;//自定义自动小车

    /**
     * Route points of the current car animation, rebuilt by each initSmoothMarker call.
     */
    private List<LatLng> points;//设置为成员变量有利于调用。

    /**
     * Configures the car on a route. smoothMarker must already be constructed, and trackInfos must
     * hold at least two points.
     */
    private void initSmoothMarker(int type) {
        //获取轨迹坐标点
        points = readLatLngs();
        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.icon_car));

        //得到在直线上距离当前点位置最短距离的点
        //查找离开始轨迹点 实时位置最短什么的点
        LatLng latLng = points.get(0);
        // The start and end markers are titled with their point indexes, for example "0" and "99"
        // for 100 points.
        starMarker = aMap.addMarker(new MarkerOptions().position(points.get(0)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.qidian)).title("0"));
        endMarker = aMap.addMarker(new MarkerOptions().position(points.get(points.size() - 1)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.zhongdian)).title("" + (points.size() - 1)));
        // The route is cut at the point nearest to latLng, and that point is replaced by latLng
        // itself, so the car starts exactly at the first track point.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(points, latLng);
        //把最近的点替换为起点
        points.set(pair.first, latLng);
        List<LatLng> sublist = points.subList(pair.first, points.size());//从最近点到终点

        // This log reads the second-to-last element, so the sublist must have at least two points
        // here.
        Log.e("1515", "points.size:" + points.size() + " sublist.size:" + sublist.size() + " lastlat:" + sublist.get(sublist.size() - 1).latitude + " lastlng:" + sublist.get(sublist.size() - 1).longitude + " starlat:" + sublist.get(0).latitude + " startlng:" + (sublist.get(0)) + "2222:" + sublist.get(sublist.size() - 2));
        // Marker clicks only record the clicked id. Returning false leaves the map's default click
        // handling in place.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            //添加对地图上Marker的监听事件
            @Override
            public boolean onMarkerClick(Marker marker) {
                position_Cur_MarkerId = marker.getId();
                return false;
            }
        });
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

            }
        });
        // The car moves along the sublist, from the cut point to the last point.
        smoothMarker.setPoints(sublist);


        // The car marker counts as selected by default, so currentPositionIsSmoothMarker is true
        // until another marker is clicked.
        position_Cur_MarkerId = smoothMarker.getMarker().getId();
        cur_marker = smoothMarker.getMarker();
        // Receives the remaining distance to the end of the route. Its view updates are posted
        // through runOnUiThread, which needs getContext() to be an Activity.
        smoothMarker.setMoveListener(new SmoothMoveMarker.MoveListener() {
            @Override
            public void move(final double distance) {
                Log.e("1515", "距离终点还有： " + (int) distance + "米" + "  lat:" + smoothMarker.getPosition().latitude + " lng:" + smoothMarker.getPosition().longitude + " index:" + smoothMarker.getIndex() + " tralat:" + trackInfos.get(smoothMarker.getIndex()).getLat() + "stralng:" + trackInfos.get(smoothMarker.getIndex()).getLng() + " speedtime:" + trackInfos.get(smoothMarker.getIndex()).getSpeed() + " trasize:" + trackInfos.size() + " index:" + smoothMarker.getIndex());
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Worked example: a first callback of 1200 gives a maximum of 1200, and a
                        // later 300 gives a progress of 900. When the distance reaches exactly 0,
                        // STOP is posted and the run is marked as finished by itself.
                        if (IS_FIRST_INTER_MOVE) {
                            IS_FIRST_INTER_MOVE = false;
                            pb_play_seek_bar.setMax((int) distance);
                            init_distance = distance;
                        }
                        // A zero starting distance means there is nothing to travel, so progress
                        // is set directly.
                        if (init_distance == 0) {
                            pb_play_seek_bar.setProgress(100);
                        } else {
                            pb_play_seek_bar.setProgress((int) (init_distance - distance));
                            Log.e("15133","index:"+index+" distance:"+distance);
                            if ((double)distance==0.0d){
                                is_from_autu_stop=true;
                                mHandler.sendEmptyMessage(TYPE_DRIVED_WAY_STOP);
                            }

                        }
                    }
                });
            }
        });
        if (points.size() / 3 > 1) {
            smoothMarker.setTotalDuration(points.size() / 3);
        } else {
            smoothMarker.setTotalDuration(2);
        }
        // The duration actually applied is the point count divided by 6. For example, 600 points
        // give 100, and fewer than 6 points give 0. The speed tag is set to "3" so that
        // changeCarSpeed continues the cycle from this step.
        car_Run_Duration = trackInfos.size() / 6;
        smoothMarker.setTotalDuration(car_Run_Duration);
        iv_playback_speed.setTag("3");
    }

    private Marker starMarker;
    private Marker endMarker;

    /**
     * Redraws the map for a new point list. aMap.clear() drops every overlay, and the car, line
     * and endpoint markers are also released before anything is drawn again.
     */
    public void showMarkerPosition(ArrayList<FindTrackHis.GpsinfoBean> poiItems) {
        aMap.clear();//清空地图上的所有覆盖物
        for (int i = 0; i < aMap.getMapScreenMarkers().size(); i++) {
            aMap.getMapScreenMarkers().get(i).remove();
        }

        // When connectType is not "0", two or more points draw a route with the car, one point is
        // drawn as a pin, and an empty list shows the no-track toast.
        if (!ShareParamUtils.getStringParam(getContext(), "connectType", "").equals("0")) {
            if (smoothMarker != null) {
                smoothMarker.destroy();
            }
            if (mPolyline != null) {
                mPolyline.remove();
            }
            if (starMarker != null) {
                starMarker.destroy();
            }
            if (endMarker != null) {
                endMarker.destroy();
            }
            // The replay controls are hidden first and shown again only when a route is drawn.
            ll_fragment_trace_replay_ll.setVisibility(View.INVISIBLE);
            if (poiItems.size() > 1) {//轨迹回放;画轨迹 画车
                if (ll_fragment_trace_replay_ll.getVisibility() == View.INVISIBLE) {
                    ll_fragment_trace_replay_ll.setVisibility(View.VISIBLE);
                }
                if (smoothMarker != null) {
                    smoothMarker.destroy();
                }
                // The camera and the car use trackInfos rather than poiItems. Both callers pass
                // trackInfos itself, so these are the same list.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(trackInfos.get(0).getLat()), Double.valueOf(trackInfos.get(0).getLng())), zoom));
                // A new SmoothMoveMarker must exist before initSmoothMarker, which configures it
                // but does not create it.
                smoothMarker = new SmoothMoveMarker(aMap);
                initSmoothMarker(0);
                addPolylineInPlayGround();//有轨迹直接画轨迹线
            } else {//画位置点
                for (int i = 0; i < poiItems.size(); i++) {
                    LatLng curLatlng = new LatLng(Double.valueOf(poiItems.get(i).getLat()), Double.valueOf(poiItems.get(i).getLng()));
                    aMap.addMarker(new MarkerOptions().position(curLatlng)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.dingwei_position)).title("0"));
                }
            }
            // The camera centres on the first point using the zoom field, which keeps the level
            // saved when a finished replay restarts.
            if (poiItems.size() > 0) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(poiItems.get(0).getLat()), Double.valueOf(poiItems.get(0).getLng())), zoom));
            } else {
                ToastUtils.showToast(getContext(), "当前时段没有轨迹");
            }
        } else {
            // When connectType is "0", fewer than two points clear the replay overlays and hide
            // the controls without drawing any pin.
            if (poiItems.size() < 2) {//轨迹点不足,隐藏回放控件并清除覆盖物
                ll_fragment_trace_replay_ll.setVisibility(View.INVISIBLE);
                ToastUtils.showToast(getContext(), "当前时段没有轨迹");
                if (smoothMarker != null) {
                    smoothMarker.destroy();
                }
                if (mPolyline != null) {
                    mPolyline.remove();
                }
                if (starMarker != null) {
                    starMarker.destroy();
                }
                if (endMarker != null) {
                    endMarker.destroy();
                }
            } else {//轨迹回放;画轨迹 画车
                for (int i = 0; i < aMap.getMapScreenMarkers().size(); i++) {
                    aMap.getMapScreenMarkers().get(i).remove();
                }
                if (smoothMarker != null) {
                    smoothMarker.destroy();
                }
                if (mPolyline != null) {
                    mPolyline.remove();
                }
                if (starMarker != null) {
                    starMarker.destroy();
                }
                if (endMarker != null) {
                    endMarker.destroy();
                }
                if (ll_fragment_trace_replay_ll.getVisibility() == View.INVISIBLE) {
                    ll_fragment_trace_replay_ll.setVisibility(View.VISIBLE);
                }
                if (smoothMarker != null) {
                    smoothMarker.destroy();
                }
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(trackInfos.get(0).getLat()), Double.valueOf(trackInfos.get(0).getLng())), zoom));
                smoothMarker = new SmoothMoveMarker(aMap);
                initSmoothMarker(1);
                addPolylineInPlayGround();//有轨迹直接画轨迹线
            }
        }
    }

    /**
     * Builds the first query. For a day D it sends sTime "D 00:00:00" and eTime "D 23:59:59", or
     * the trip's ACC on and off times when opened as a driving trip. locationType is empty and sn
     * comes from storage.
     */
    public void requireData() {
        map = MapUtils.getTokenIdMap(getContext());
        try {
            if (gpstime.equals("")) {
                Log.e(TAG, "requireData: " + TimeUtils.getCurrentSystemTime());
                //为空默认当前日期
                gpstime = TimeUtils.getCurrentSystemTime();
            }
            // changeDateFormat reduces gpstime to the date the fixed times are appended to. If
            // parsing fails, the request is skipped entirely and the exception is only printed.
            map.put("sTime", TimeUtils.changeDateFormat(gpstime) + " 00:00:00");
            map.put("eTime", TimeUtils.changeDateFormat(gpstime) + " 23:59:59");
            if (isDrivingTrip) {
                map.put("sTime", getDriveDataBean.getAccOnTime());
                map.put("eTime", getDriveDataBean.getAccOffTime());
            }
            map.put("locationType", "");
            map.put("sn", ShareParamUtils.getStringParam(getContext(), "sn", ""));
            getPresenter().require_findTrackHis(map);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the stored "locationType" to a label. "0" and "2" get their own labels, and "1", an
     * empty value or any other value all give the GPS label.
     */
    private String getLocationType() {
        if (ShareParamUtils.getStringParam(getContext(), "locationType", "").equals("0")) {
            return "基站定位";
        } else if (ShareParamUtils.getStringParam(getContext(), "locationType", "").equals("")
                | ShareParamUtils.getStringParam(getContext(), "locationType", "").equals("1")) {
            return "GPS定位";
        } else if (ShareParamUtils.getStringParam(getContext(), "locationType", "").equals("2")) {
            return "WIFI定位";
        } else {
            return "GPS定位";
        }
    }

    /**
     * A running replay is paused through the handler so that index is updated. The PAUSE message
     * runs after onPause returns. The wake lock from onResume is released here.
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        if (smoothMarker != null && CAR_STATE) {
            //表示小车正在移动，暂停该移动动画
            mHandler.sendEmptyMessage(TYPE_DRIVED_WAY_PAUSE);
        }
        if (mWakeLock != null) {
            mWakeLock.release();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    private boolean first_index_is_1=true;//第一个index是不是为1
    private boolean is_from_autu_stop = true;
    /**
     * Handles every click listener set in initView, branching on the view id.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_trace_replay_iv_playback_contral:
                Log.e("1512","time:"+car_Run_Duration);
                // Play does nothing until at least one point has arrived.
                if (trackInfos == null || trackInfos.size() < 1) {
                    break;
                }
                // After a run has finished, the old car is destroyed and the route is redrawn from
                // trackInfos at the current zoom, so play starts from the first point again.
                if (IS_CAR_MOVE_FINISH) {//如果为true 需要将该marker销毁,重新绘制轨迹后再执行下面逻辑
                    is_from_autu_stop=false;
                    IS_CAR_MOVE_FINISH = false;
                    IS_FIRST_INTER_MOVE = true;
                    smoothMarker.destroy();
                    zoom = aMap.getCameraPosition().zoom;
                    showMarkerPosition(trackInfos);
                }
                // Toggle: play when stopped or paused, pause while running.
                if (!CAR_STATE) {
                    mHandler.sendEmptyMessage(TYPE_DRIVED_WAY_PLAY);
                } else {
                    mHandler.sendEmptyMessage(TYPE_DRIVED_WAY_PAUSE);
                }
                break;
            case R.id.fragment_trace_replay_ll_end_time:
                String endSeedDate = tv_end_time.getText() + " 23:59:59";
                // The picked date replaces the end label with that day at 23:59:59. Nothing is
                // requested until search is pressed.
                new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int month, int dayOfMonth) {
                        String format_month;
                        String format_day;
                        // DatePicker months are zero-based and one is added. For example, month 2
                        // becomes "03" and day 7 becomes "07", so labels keep a fixed two-digit
                        // layout.
                        if ((month + 1) < 10) {
                            format_month = "0" + (month + 1);
                        } else {
                            format_month = "" + (month + 1);
                        }
                        if (dayOfMonth < 10) {
                            format_day = "0" + dayOfMonth;
                        } else {
                            format_day = "" + dayOfMonth;
                        }
                        tv_end_time.setText(year + "-" + format_month + "-" + format_day + " 23:59:59");
                    }
                }, TimeUtils.getYearOrMonthOrDay(endSeedDate, GET_CURCHOOSEDATE_YEAR), TimeUtils.getYearOrMonthOrDay(endSeedDate, GET_CURCHOOSEDATE_MONTH), TimeUtils.getYearOrMonthOrDay(endSeedDate, GET_CURCHOOSEDATE_DAY_OF_MONTH)).show();
                break;
            case R.id.fragment_trace_replay_ll_start_time:
                String startSeedDate = tv_start_time.getText() + " 00:00:00";
                // Same as the end picker, except the start label gets 00:00:00.
                new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int month, int dayOfMonth) {
                        String format_month;
                        String format_day;
                        if ((month + 1) < 10) {
                            format_month = "0" + (month + 1);
                        } else {
                            format_month = "" + (month + 1);
                        }
                        if (dayOfMonth < 10) {
                            format_day = "0" + dayOfMonth;
                        } else {
                            format_day = "" + dayOfMonth;
                        }
                        tv_start_time.setText(year + "-" + format_month + "-" + format_day + " 00:00:00");
                    }
                }, TimeUtils.getYearOrMonthOrDay(startSeedDate, GET_CURCHOOSEDATE_YEAR), TimeUtils.getYearOrMonthOrDay(startSeedDate, GET_CURCHOOSEDATE_MONTH), TimeUtils.getYearOrMonthOrDay(startSeedDate, GET_CURCHOOSEDATE_DAY_OF_MONTH)).show();
                break;
            // Only changes the button's text; it does not open the device popup.
            case R.id.fragment_trace_replay_popWindow:
                btn_showPopWindow.setText("切换设备");
                break;
            // timeGap is the start minus the end in milliseconds, both parsed from TimeUtils.getTime.
            // A positive value means the start is after the end, and no request is made; nor is
            // one for a start more than 7 days before the end.
            case R.id.fragment_trace_replay_tv_search://时间选择// 日期间隔小于等7天，并且开始时间要小于结束时间
                long timeGap= Long.parseLong(TimeUtils.getTime(tv_start_time.getText().toString()+" 00:00:00"))-Long.parseLong(TimeUtils.getTime(tv_end_time.getText().toString()+" 00:00:00"));
                if (timeGap>0){
                    ToastUtils.showToast(getContext(),"开始时间不能大于结束时间");
                } else if (-timeGap > 7 * 24 * 3600 * 1000L){
                    ToastUtils.showToast(getContext(),"日期间隔请小于7天");
                }else {
                    // An empty dateTime keeps the label range exactly as chosen.
                    requestDatas("");
                }
                break;
            case R.id.fragment_traqce_replay_tv_after_day:
                // Moves one day forward. The day label and the query both switch to that whole
                // day.
                curChooseDate = TimeUtils.chooseLastOrNextDay(curChooseDate, 1);
                try {
                    tv_current_day.setText(TimeUtils.changeDateFormat(curChooseDate));
                    requestDatas(TimeUtils.changeDateFormat(curChooseDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.fragment_traqce_replay_tv_current_day:
                // The picked day becomes curChooseDate at midnight and is queried first, then
                // shown in the day label.
                new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int month, int dayOfMonth) {
                        String format_month;
                        String format_day;
                        if ((month + 1) < 10) {
                            format_month = "0" + (month + 1);
                        } else {
                            format_month = "" + (month + 1);
                        }
                        if (dayOfMonth < 10) {
                            format_day = "0" + dayOfMonth;
                        } else {
                            format_day = "" + dayOfMonth;
                        }
                        curChooseDate = year + "-" + format_month + "-" + format_day + " 00:00:00";
                        try {
                            requestDatas(TimeUtils.changeDateFormat(curChooseDate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        tv_current_day.setText(year + "-" + format_month + "-" + format_day);
                    }
                }, TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_YEAR), TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_MONTH), TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_DAY_OF_MONTH)).show();
                break;
            case R.id.fragment_traqce_replay_tv_forward_day:
                // Moves one day back, the same way as the forward arrow.
                curChooseDate = TimeUtils.chooseLastOrNextDay(curChooseDate, -1);
                try {
                    tv_current_day.setText(TimeUtils.changeDateFormat(curChooseDate));
                    requestDatas(TimeUtils.changeDateFormat(curChooseDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.playback_speed_iv:
                changeCarSpeed();
                break;
        }
    }

    /**
     * Total animation duration last given to the car, derived from the point count and the current
     * speed step.
     */
    private int car_Run_Duration;

    /**
     * Cycles the speed tag through 1, 2 and 3, setting durations of size/4, size/6 and size/2 in
     * turn. A shorter duration over the same route means a faster car; for example, 120 points
     * give 30, 20 and 60. With fewer than three points, the current duration is reapplied
     * unchanged. smoothMarker must exist whenever trackInfos is non-null.
     */
    private void changeCarSpeed() {
        if (trackInfos == null) {
            return;
        }
        if (trackInfos.size() < 3) {
            smoothMarker.setTotalDuration(car_Run_Duration);
        } else {
            // The tag holds the current step as a string. Any value other than "1" or "2",
            // including "3", goes back to step 1.
            if (iv_playback_speed.getTag().equals("1")) {
                car_Run_Duration = trackInfos.size() / 4;
                smoothMarker.setTotalDuration(car_Run_Duration);
                iv_playback_speed.setTag("2");

                iv_playback_speed.setImageResource(R.mipmap.jiabeier);
            } else if (iv_playback_speed.getTag().equals("2")) {//二倍速切换到三倍速
                car_Run_Duration = trackInfos.size() / 6;
                smoothMarker.setTotalDuration(car_Run_Duration);
                iv_playback_speed.setTag("3");

                iv_playback_speed.setImageResource(R.mipmap.jiabeisan);
            } else {
                car_Run_Duration = trackInfos.size() / 2;
                smoothMarker.setTotalDuration(car_Run_Duration);
                iv_playback_speed.setTag("1");

                iv_playback_speed.setImageResource(R.mipmap.jiabei1);
            }
        }
    }

    /**
     * Inflated on the first getInfoWindowView call and returned for every marker afterward.
     */
    LinearLayout infoWindowLayout;
    /**
     * Both callbacks return the same custom view from getInfoWindowView.
     */
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {

        @Override
        public View getInfoWindow(Marker marker) {
            Log.e("1512","inter getinfowindow:"+marker.getId()+" lat:"+marker.getPosition().latitude+" lng:"+marker.getPosition().longitude);
            return getInfoWindowView(marker);
        }

        @Override
        public View getInfoContents(Marker marker) {
            return getInfoWindowView(marker);
        }
    };

    TextView snippet;
int icon_id;
    String iv_state;

    //自定义infowinfow
    private View getInfoWindowView(Marker marker) {
        Log.e("1512", "inter init title");
        // The layout is built only on the first call; later calls return it without reading the
        // marker. The first call reads the first track point's direction and starts a
        // reverse-geocode lookup for the marker's position.
        if (null == infoWindowLayout) {
            infoWindowLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.infowindow_layout_trace_replay, null);
                String direction = trackInfos.get(0).getDirection();

                if (!direction.equals("")) {
                    float angle = Float.parseFloat(direction);
                    //航向角折算到 0~360 之内
                    if (angle>360){
                        // Reduces by 360 per step. For example, 725 becomes 365 and then 5, and
                        // the loop stops because 2 is not below 5/360.
                        for (int i = 0; i < angle / 360; i++) {
                            angle -= 360;
                        }
                    }
                    // Compass sectors: north is 0 to 10 or above 350, and the other sectors follow
                    // in 80- and 20-degree steps. Each boundary value belongs to the lower sector.
                    Log.e("1511", "航向：" + ((angle >= 0 && angle <= 10 | angle > 350) ? "北" : ((angle > 10 && angle <= 80) ? "东北" : ((angle > 80 && angle <= 100) ? "东" : ((angle > 100 && angle <= 170) ? "东南" : ((angle > 170 && angle <= 190) ? "南" : ((angle > 190 && angle <= 260) ? "西南" : ((angle > 260 && angle <= 280) ? "西" : ((angle > 280 && angle < 350) ? "西北" : "北")))))))));
                    if ((angle >= 0 && angle <= 10 | angle > 350) ||
                            (angle > 10 && angle <= 80) ||
                            (angle > 80 && angle <= 100) ||
                            (angle > 100 && angle <= 170) ||
                            (angle > 170 && angle <= 190) ||
                            (angle > 190 && angle <= 260) ||
                            (angle > 260 && angle <= 280) ||
                            (angle > 280 && angle < 350) ||
                            ((angle == 350))
                            ) {
                }
            }
            if (marker.getId() != position_marker_id) {
                getAddressByLatlng(new LatLng(marker.getPosition().latitude, marker.getPosition().longitude));
            }
        }
        return infoWindowLayout;
    }

    /**
     * Builds a drop-down under the device button with popupButtonCount buttons. Each button is
     * tagged "sn" or "sn2" to choose which stored device to load.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void showPopupWindow() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_layout, null);
        LinearLayout ll_pop_layout = (LinearLayout) view.findViewById(R.id.pop_layout);
        for (int i = 0; i < popupButtonCount; i++) {
            Button button = new Button(getContext());
            if (i == 0) {
                button.setText("设备1");
                button.setTag("sn");
            } else if (i == 1) {
                button.setTag("sn2");
                button.setText("设备2");
            }
            button.setWidth(btn_showPopWindow.getWidth());
            button.setHeight(btn_showPopWindow.getHeight());
            button.setBackgroundColor(Color.argb(30, 121, 120, 116));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btn_showPopWindow.setText("设备1");
                    mPopWindow.dismiss();
                    // Device 1 reloads the stored "sn". Device 2 is refused while the sn field is
                    // empty or the text "null"; otherwise it takes the stored "sn2" before
                    // re-querying.
                    if (v.getTag().equals("sn")) {
                        sn = ShareParamUtils.getStringParam(getContext(), "sn", null);
                        try {
                            requestDatas(TimeUtils.changeDateFormat(curChooseDate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (v.getTag().equals("sn2")) {
                        if (TextUtils.isEmpty(sn) || sn.equals(null) || sn.equals("null")) {
                            ToastUtils.showToast(getContext(), "没有sn2");
                            btn_showPopWindow.setText("设备1");
                        } else {
                            try {
                                btn_showPopWindow.setText("设备2");
                                sn = ShareParamUtils.getStringParam(getContext(), "sn2", null);
                                requestDatas(TimeUtils.changeDateFormat(curChooseDate));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            });
            ll_pop_layout.addView(button);
        }
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(view);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());// 响应触屏等事件，必须设置
        mPopWindow.setOutsideTouchable(true);  //设置外部可点击
        mPopWindow.showAsDropDown(btn_showPopWindow);
    }

    /**
     * A non-empty dateTime ("yyyy-MM-dd") first sets both time labels to that whole day. The range
     * always comes from the two time labels, and sn from the
     * stored "sn" rather than the field. A moving replay is paused first so index is updated. Each
     * call builds a fresh token map, and the loading dialog is hidden in require_findTrackHis.
     */
    private void requestDatas(String dateTime) {
        showDialog();
        if (smoothMarker != null && CAR_STATE) {
            //表示小车正在移动，暂停该移动动画
            mHandler.sendEmptyMessage(TYPE_DRIVED_WAY_PAUSE);
        }
        if (!TextUtils.isEmpty(dateTime)) {
            tv_start_time.setText(dateTime + " 00:00:00");
            tv_end_time.setText(dateTime + " 23:59:59");
        }
        Log.e("1512", "s:" + tv_start_time.getText().toString() + " 00:00:00" + " end:" + tv_end_time.getText().toString() + " 23:59:59");
        map = MapUtils.getTokenIdMap(getContext());
        map.put("sTime", tv_start_time.getText().toString());
        map.put("eTime", tv_end_time.getText().toString());
        // The location filter chosen in the location-type popup, empty for all types.
        map.put("locationType", map_location_type);
        map.put("sn", ShareParamUtils.getStringParam(getContext(), "sn", ""));
        getPresenter().require_findTrackHis(map);
    }

    //启动定位
    private void startLocation() {
        // Resets any previous client and map listener, then enables the my-location layer. The map
        // then calls activate, which creates and starts a new client.
        if (mListener != null) {
            mListener = null;
        }
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);//定位一次，且将视角移动到地图中心点。
    }

    private Polyline mPolyline;

    LocationSource.OnLocationChangedListener mListener;

    /**
     * A client is created only when none exists, so repeated activation does not start a second
     * one. The client runs in high-accuracy mode and reports to onLocationChanged.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getContext());
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * Stops and destroys the client and drops the map's listener, so later fixes never reach the
     * map.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Only fixes with error code 0 are passed to the map. Failures are logged with their code and
     * info, and nothing is shown.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);

            }
        }
    }

    /**
     * Top-bar device-change callback. It opens a popup anchored under the given top-bar view.
     */
    @Override
    public void changeListener(TextView tv, View currentUITopBarView) {
        showPopupWindow(tv, currentUITopBarView);
    }

    /**
     * contentView is never laid out before this, so its width is 0 and the offset is the top-bar
     * width minus 50. For example, 1080 gives 1030.
     */
    private void showPopupWindow(TextView tv, View currentUITopBarView) {

        //一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_layout, null);
        LinearLayout ll_pop_layout = (LinearLayout) contentView.findViewById(R.id.pop_layout);

        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());// 响应触屏等事件，必须设置
        mPopWindow.setOutsideTouchable(true);  //设置外部可点击
        //弹窗相对顶栏控件的横向偏移
        int xLocation = currentUITopBarView.getWidth() - contentView.getWidth() - 50;
        mPopWindow.showAsDropDown(currentUITopBarView, xLocation, 0);
    }

    private GeocodeSearch geocodeSearch;//逆地理编码

    /**
     * The lookup is asynchronous, and the answer arrives in onRegeocodeSearched. geocodeSearch is
     * created at the end of init, so this only works once init has finished.
     */
    private void getAddressByLatlng(LatLng latLng) {
        //逆编码经纬度 获取地址
        LatLonPoint llp = new LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(llp, 500, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    /**
     * Returns early when the result or its address is null.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null)
            return;
        String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        if (formatAddress.isEmpty()) {
            Log.e("1511", "formatAddress is empty");
            Log.e("1511", "formatAddress is empty");
        }
        formatAddress.substring(9);
    }

    /**
     * Reached through the debouncing click listener that the view binder installs on
     * tv_changeLocationType.
     */
    @OnClick(R.id.fragment_trace_replay_tv_changeLocationType)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_trace_replay_tv_changeLocationType:
                showLocationTypePopupWindow();
                break;
        }
    }

    /**
     * Filter sent as "locationType" by requestDatas: "" for all, "1" for GPS, "0" for base station
     * and "2" for WiFi, as set by the popup items.
     */
    private String map_location_type = "";

    /**
     * 定位类型
     * 全部
     * gps
     * wifi
     * 基站
     */
    private void showLocationTypePopupWindow() {
        // Builds four text items, one per filter, in a drop-down beside the location-type label.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_trace_replace_location_type_pop_layout, null);
        LinearLayout ll_pop_layout = (LinearLayout) view.findViewById(R.id.fragment_trace_replay_location_type_pop_ll);
        /**
         * 添加全部item
         */
        TextView tvAllLocationType = new TextView(getContext());
        tvAllLocationType.setTextSize(12);
        tvAllLocationType.setPadding(40, 20, 40, 20);
        tvAllLocationType.setText("全部");
        // Each item dismisses the popup, stores its code, relabels tv_changeLocationType and
        // re-queries the current label range.
        tvAllLocationType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                map_location_type = "";
                tv_changeLocationType.setText("全部");
                requestDatas("");
            }
        });
        /**
         * 添加GPS item
         */
        TextView tvGPSLocationType = new TextView(getContext());
        tvGPSLocationType.setTextSize(12);
        tvGPSLocationType.setPadding(40, 20, 40, 20);
        tvGPSLocationType.setText("GPS");
        tvGPSLocationType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                map_location_type = "1";
                tv_changeLocationType.setText("GPS");
                requestDatas("");
            }
        });
        /**
         * 添加基站 item
         */
        TextView tvBaseLocationType = new TextView(getContext());
        tvBaseLocationType.setTextSize(12);
        tvBaseLocationType.setPadding(40, 20, 40, 20);
        tvBaseLocationType.setText("基站");
        tvBaseLocationType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                map_location_type = "0";
                tv_changeLocationType.setText("基站");
                requestDatas("");
            }
        });
        /**
         * 添加WIFI item
         */
        TextView tvWIFILocationType = new TextView(getContext());
        tvWIFILocationType.setTextSize(12);
        tvWIFILocationType.setPadding(40, 20, 40, 20);
        tvWIFILocationType.setText("WIFI");
        tvWIFILocationType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                map_location_type = "2";
                tv_changeLocationType.setText("WIFI");
                requestDatas("");
            }
        });
        tvAllLocationType.setBackgroundColor(Color.parseColor("#ffffff"));
        tvGPSLocationType.setBackgroundColor(Color.parseColor("#ffffff"));
        tvBaseLocationType.setBackgroundColor(Color.parseColor("#ffffff"));
        tvWIFILocationType.setBackgroundColor(Color.parseColor("#ffffff"));
        ll_pop_layout.addView(tvAllLocationType);
        ll_pop_layout.addView(tvGPSLocationType);
        ll_pop_layout.addView(tvBaseLocationType);
        ll_pop_layout.addView(tvWIFILocationType);
        // mPopWindow is reassigned by every popup method. The item listeners dismiss whatever it
        // holds when they are tapped.
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(view);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());// 响应触屏等事件，必须设置
        mPopWindow.setOutsideTouchable(true);  //设置外部可点击

        // The popup is offset right by the label's width and up by its height, so its top lines up
        // with the label beside it.
        mPopWindow.showAsDropDown(tv_changeLocationType, tv_changeLocationType.getWidth(), -tv_changeLocationType.getHeight());
    }

    ///////轨迹回放重写的
    private int index = 0;//轨迹回放下标
    /**
     * Set from the intent in init. When true, requireData queries the trip's ACC times instead of
     * the whole day.
     */
    public boolean isDrivingTrip = false;

    //接收成功获取的轨迹数据并重新定义一个轨迹数据集合
    @Override
    public void require_findTrackHis(List<FindTrackHis.GpsinfoBean> trackInfoList) {
        // Keeps the points in gpsinfoBeanList for the dialog's actions. Later requests reuse map,
        // so the travel events match the same range, sn and filter. An empty list only shows a
        // toast and leaves the map as it is.
        hideDialog();
        if (trackInfoList.size() != 0) {
            gpsinfoBeanList = trackInfoList;
            if (isRequestTravel) {
                getPresenter().require_getTravelEvent(map);
            } else {
                choiceEvent(trackInfoList);
                isRequestTravel = true;
            }
        }else {
            ToastUtils.showToast(getContext(),"所选日期无有效轨迹");
        }

    }

    /**
     * An empty trip list shows the no-track toast and opens no dialog.
     */
    @Override
    public void require_getTravelEvent(List<GetTravelEvent> travelEventList) {
        //成功后获取出行列表数据,准备跳转
        hideDialog();
        if ((travelEventList.size() == 0)){
            ToastUtils.showToast(getContext(),"所选日期无有效轨迹");
            return;
        }
        initEvent(travelEventList);
    }

    Dialog dialog;
    private List<FindTrackHis.GpsinfoBean> gpsinfoBeanList = null;

    /**
     * Creates the dialog on the first call and returns the same one afterward. initEvent calls it
     * only to make sure the dialog field is set.
     */
    public Dialog getDialog() {
        if (dialog == null) {
            dialog = new Dialog(getContext());
        }
        return dialog;
    }

    /**
     * Fills the shared dialog with one row per trip and wires three actions: dismiss, show all
     * points, or show only one trip's points.
     */
    public void initEvent(List<GetTravelEvent> tl) {
        final List<GetTravelEvent> travelEventList = tl;
        getDialog();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_travel_event, null);
        dialog_lv = (ListView) view.findViewById(R.id.dialog_travel_event_list_view);
        dialog.setContentView(view);
        dialog_adapter = new AbsBaseAdapter<GetTravelEvent>(getContext(), R.layout.dialog_travel_event_lv_item) {
            @Override
            public void setHolderDatas(ViewHolderHelper helper, int position, GetTravelEvent item) {
                helper.setTextView(R.id.dialog_travel_event_item_date_time, item.getStarttime() + "行程记录");
                String st = TimeUtils.formatDate(item.getStarttime(), "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
                helper.setTextView(R.id.dialog_travel_event_item_start_place, "启动时间：" + st);
                String et = TimeUtils.formatDate(item.getStoptime(), "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
                helper.setTextView(R.id.dialog_travel_event_item_stop_place, "熄火时间：" + et);
                String useTime = TimeUtils.millisecondToTime(item.getUsetime());
                // Mileage is shown in kilometres with one decimal, so 12345 becomes "12.3".
                String mils = String.format("%.1f", Float.valueOf(item.getTravelMil()) / 1000f);
                helper.setTextView(R.id.dialog_travel_event_item_usetime, "耗时：" + useTime + "    行程" + mils + "KM");//耗时
                // A stay equal to the fixed pre-start text is converted as "0". When the converted
                // time is the string "0", the raw stay text is shown instead.
                String stayTime = TimeUtils.millisecondToTime(item.getStay().equals("起步前") ? "0" : item.getStay());
                helper.setTextView(R.id.dialog_travel_event_item_stop_time, "停车时长：" + (stayTime.equals("0") ? item.getStay() : stayTime));
            }
        };
        dialog_adapter.notifyData((ArrayList<GetTravelEvent>) travelEventList, 1);
        dialog_lv.setAdapter(dialog_adapter);
        view.findViewById(R.id.dialog_travel_event_tv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        /**
         * 显示全部
         */
        view.findViewById(R.id.dialog_travel_event_all_travel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the first draw, trackInfos is the same list as gpsinfoBeanArrayList.
                // Clearing it here empties the list that choiceEvent appends to; without this, new
                // points would follow the old ones.
                if (null != trackInfos && trackInfos.size() > 0) {
                    trackInfos.clear();
                }
                if (travelEventList.size() > 0) {
                    choiceEvent(gpsinfoBeanList);
                }
                dialog.dismiss();
            }
        });
        /**
         * 行程显示监听
         */
        dialog_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != trackInfos && trackInfos.size() > 0) {
                    trackInfos.clear();
                }
                String startTimeStr = travelEventList.get(position).getStarttime();
                String stopTimeStr = travelEventList.get(position).getStoptime();
                List<FindTrackHis.GpsinfoBean> gpsinfoBeanList2 = new ArrayList<>();

                //筛选出位于该行程起止时间之间的轨迹点
                for (int i = 0; i < gpsinfoBeanList.size(); i++) {
                    // A point is kept only when compare_date gives 1 against the trip start and -1
                    // against the stop.
                    String crt = gpsinfoBeanList.get(i).getGpstime();
                    long startCompare = TimeUtils.compare_date(crt, startTimeStr);
                    long stopCompare = TimeUtils.compare_date(crt, stopTimeStr);
                    if ((startCompare == 1) && (stopCompare == -1)) {
                        gpsinfoBeanList2.add(gpsinfoBeanList.get(i));
                    }
                }

                // If no point matches, nothing is redrawn, even though trackInfos has already been
                // cleared above.
                if (gpsinfoBeanList2.size() > 0) {
                    choiceEvent(gpsinfoBeanList2);
                }
                dialog.dismiss();
            }
        });
        // The dialog spans the full display width and 70% of its height; for example, a height of
        // 1920 gives 1344.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = getWindowManager().getDefaultDisplay().getWidth();
        layoutParams.height = (int) (getWindowManager().getDefaultDisplay().getHeight() *.7);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * Gathers the copies made by choiceEvent. It is never reassigned; it is emptied only through
     * trackInfos, which the handler points at it.
     */
    private ArrayList<FindTrackHis.GpsinfoBean> gpsinfoBeanArrayList = new ArrayList<>();
    /**
     * The points being shown and replayed. After the first data message it refers to
     * gpsinfoBeanArrayList.
     */
    private ArrayList<FindTrackHis.GpsinfoBean> trackInfos;

    /**
     * Copies six fields of each point into new beans appended to gpsinfoBeanArrayList, then posts
     * that list to mHandler. Progress and the play icon are reset both here and in the handler.
     */
    public void choiceEvent(List<FindTrackHis.GpsinfoBean> list) {

        for (int i = 0; i < list.size(); i++) {
            FindTrackHis.GpsinfoBean positionBean = new FindTrackHis.GpsinfoBean();
            positionBean.setLat(list.get(i).getLat());
            positionBean.setLng(list.get(i).getLng());
            positionBean.setSpeed(list.get(i).getSpeed());
            positionBean.setGpstime(list.get(i).getGpstime());
            positionBean.setDirection(list.get(i).getDirection());
            positionBean.setSatelliteNum(list.get(i).getSatelliteNum());
            gpsinfoBeanArrayList.add(positionBean);
        }
        // Drawing happens when the handler runs this message, after this method has returned.
        mHandler.obtainMessage(REQUER_TRACE_REPLAY_DATAS_SUCCESS, gpsinfoBeanArrayList).sendToTarget();
        IS_FIRST_INTER_MOVE = true;
        pb_play_seek_bar.setProgress(0);
        iv_playback_contral.setImageResource(R.mipmap.bofang);//初始值
    }

    @Override
    public void onTraceProcessing(int i, int i1, List<LatLng> list) {

    }

    /**
     * Trace-correction result callback. It only logs and shows a toast.
     */
    @Override
    public void onFinished(int i, List<LatLng> list, int i1, int i2) {
        Log.d(TAG, "onFinished");
        Toast.makeText(getApplicationContext(), "onFinished", Toast.LENGTH_SHORT).show();
        Log.e(TAG, list + "require_findTrackHis: " + trackInfos);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_trace_replay;
    }

    @Override
    public void onRequestFailed(int i, String s) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Returning true consumes every touch event on any view this listener is set on.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Bound to the looper of the thread that creates the object, so replay state changes run one
     * message at a time in posting order. Nothing runs once getContext() is null, and every case
     * returns false.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (getContext() == null) {
                return false;
            }
            switch (msg.what) {
                case TYPE_DRIVED_WAY_STOP:
                    iv_playback_contral.setImageResource(R.mipmap.bofang);
                    smoothMarker.stopMove();//停止移动动画
                    // Resetting index and marking the run as finished makes the next play press
                    // redraw the route from its start.
                    index = 0;
                    CAR_STATE = false;
                    IS_CAR_MOVE_FINISH = true;
                    break;
                case TYPE_DRIVED_WAY_PAUSE:
                    if (!IS_CAR_MOVE_FINISH) {
                        // index adds getIndex() plus one at each pause; for example, a car at
                        // point 40 adds 41. PAUSE after the end is ignored, so a finished run
                        // keeps index at 0.
                        index = index + (smoothMarker.getIndex() + 1);
                        iv_playback_contral.setImageResource(R.mipmap.bofang);
                        smoothMarker.stopMove();
                        CAR_STATE = false;
                    }
                    break;
                case TYPE_DRIVED_WAY_PLAY:
                    iv_playback_contral.setImageResource(R.mipmap.zanting);
                    // Switches to the pause icon and marks the car as moving, so the next toggle
                    // pauses.
                    smoothMarker.startSmoothMove();
                    CAR_STATE = true;
                    break;
                case REQUER_TRACE_REPLAY_DATAS_SUCCESS://添加自定义动画车marker,初始化轨迹回放车位置
                    IS_FIRST_INTER_MOVE = true;
                    pb_play_seek_bar.setProgress(0);
                    iv_playback_contral.setImageResource(R.mipmap.bofang);//初始值 结束状态
                    // From here on, trackInfos is the gpsinfoBeanArrayList that choiceEvent fills,
                    // and the draw only runs for a non-empty list.
                    trackInfos = (ArrayList) msg.obj;
                    if (trackInfos != null && trackInfos.size() > 0) {
                        showMarkerPosition(trackInfos);
                    }
                    break;
            }
            return false;
        }
    });
    private LinearLayout ll_fragment_trace_replay_ll;
    /**
     * Camera zoom used when a route is drawn. Restarting a finished replay saves the current zoom
     * here.
     */
    private float zoom = 12;//默认视野范围
    /**
     * Id of the last clicked marker, or of the car marker right after initSmoothMarker.
     */
    private String position_Cur_MarkerId;
    /**
     * getInfoWindowView compares a marker's id with this value before starting the address lookup.
     */
    private String position_marker_id = "-9";

    int popupButtonCount = 2;//2个PopupWindow的 button

    /**
     * False until the first track result has been drawn. After that, each result goes through the
     * trip dialog instead.
     */
    boolean isRequestTravel = false;

}
