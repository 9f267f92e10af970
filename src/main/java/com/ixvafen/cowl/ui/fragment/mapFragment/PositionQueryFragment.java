/*
 * Shows the selected device's latest fix on an AMap map, refreshes it on a countdown and tracks
 * the phone's own position. A one-second Timer posts REQUEST_DATAS_TIME to mHandler; when the
 * countdown runs out, requestDatas asks the presenter, whose reply in require_qryDeviceData queues
 * REQUEST_TRACKINFO_SUCCESS so showMarkerPosition draws the marker and starts a reverse geocode
 * that fills the info window through setVehicleDatas. Network replies 43, 54 and 70 arrive on the
 * same handler. Shared preferences carry the current sn, locationType and connectType between
 * steps, and each countdown restart must call resetTimeTask before scheduling.
 */
package com.ixvafen.cowl.ui.fragment.mapFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.QryDeviceData2;
import com.ixvafen.cowl.bean.SearchFenceBean;
import com.ixvafen.cowl.bean.cheguanjiaBean.GetDeviceById;
import com.ixvafen.cowl.bean.cheguanjiaBean.GetVehicles2;
import com.ixvafen.cowl.bean.cheguanjiaBean.TrackInfo;
import com.ixvafen.cowl.ui.activity.BaiduQuanjingActivity;
import com.ixvafen.cowl.ui.activity.SnDataActivity;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.base.map.BasePositionQueryFragment;
import com.ixvafen.cowl.ui.mvp.iView.impl.PositionQueryFragmentView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.PositionQueryFragmentPresenter;
import com.ixvafen.cowl.ui.utils.DialogUtils;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;
import com.ixvafen.cowl.ui.utils.TimeUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.utils.cheguanjiaUtils.CommonHelper;
import com.ixvafen.cowl.ui.utils.cheguanjiaUtils.OkHttpPostUtils;
import com.ixvafen.cowl.ui.utils.cheguanjiaUtils.UrlUtils;
import com.ixvafen.cowl.ui.utils.mapUtils.SensorEventHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 实时轨迹
 */

public class PositionQueryFragment extends BasePositionQueryFragment<PositionQueryFragmentView, PositionQueryFragmentPresenter> implements
        LocationSource, AMapLocationListener, View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener, TopBarBaseActivity.ChangeDeviceListener, PositionQueryFragmentView {
    private static final String TAG = "PositionQueryFragment";
    /**
     * Message code that outTimeTask posts once per second; mHandler treats it as one countdown
     * step.
     */
    private static final int REQUEST_DATAS_TIME = 2;
    private boolean isFirstLatLng;
    /**
     * Message code whose obj is an ArrayList of TrackInfo; the handler puts it in place of
     * trackInfos and draws it with showMarkerPosition.
     */
    private static final int REQUEST_TRACKINFO_SUCCESS = 1;
    private static final int REQUER_TRACK_SUCCESS = 3;
    /**
     * Info-window text views found by id in initView; setVehicleDatas writes either the vehicle's
     * or the phone's details into them, and the countdown updates the time line in phone mode.
     */
    TextView pop_window_tv_title;
    TextView pop_window_tv_speed;
    TextView pop_window_tv_sn;
    TextView pop_window_tv_time;
    TextView pop_window_tv_createTime;
    TextView pop_window_tv_address;
    TextView pop_window_tv_location_type;
    TextView pop_window_tv_object_state;
    /**
     * Other-GPS entries of the selected device from the latest reply 70; cleared before each parse
     * and offered as choices by the tv_otherGpsInfo popup.
     */
    private ArrayList<GetVehicles2.DataBean.DevicelistBean.OtherGpsInfoBean> OtherGpsInfoList;
    /**
     * Picks the reload path when the countdown ends: 1 first centers the camera on
     * mMyLocationPoint and then reloads, any other value reloads only.
     */
    private static int Refresh_MyLocation_Or_TrackLocation = 2;
    /**
     * Listener AMap hands to activate; onLocationChanged forwards accepted fixes to it so the
     * location layer moves, and it is null while location is deactivated.
     */
    LocationSource.OnLocationChangedListener mListener;
    /**
     * Built in activate and destroyed in deactivate or startLocation; onResume, onPause and
     * onHiddenChanged start or stop it only when it exists.
     */
    AMapLocationClient mlocationClient;
    /**
     * Points collected by drawLine; created in initView.
     */
    private ArrayList<LatLng> lineList;
    AMapLocationClientOption mLocationOption;
    /**
     * Zoom used for every camera move; the countdown saves the map's current zoom before each
     * reload so a refresh keeps the zoom the user chose.
     */
    private float zoom = 15f;
    private Polyline mPolyline;
    private Polyline mPolyImaginaryLine;
    private Circle mCircle;
    /**
     * Registered in initView and onResume; onPause unregisters it and drops the reference, so
     * onResume rebuilds it.
     */
    private SensorEventHelper mSensorHelper;
    public static final String LOCATION_MARKER_FLAG = "mylocation";
    /**
     * Phone arrow marker, created once by addMarker and moved in onLocationChanged together with
     * marker2.
     */
    private Marker mLocMarker;
    /**
     * When true, setVehicleDatas shows phone details instead of vehicle details,
     * showMarkerPosition leaves the camera where it is, and each reload writes the current time
     * into the info window.
     */
    private boolean is_MyPosition_click = false;
    private PopupWindow mPopWindow;
    private TextView tv_show_time;
    private ImageView iv_location;
    private Button btn_showPopWindow;
    /**
     * Fence id last requested; a reply 70 with a different id triggers a new fence search, so an
     * unchanged id is not fetched again.
     */
    private String deFenceid = "";//围栏id
    private GeocodeSearch geocodeSearch;//逆地址服务类用于根据经纬度获取地址
    /**
     * Id that changeListener sends to load the details screen; seeded from the Sn_id preference in
     * init and refreshed by every device reply.
     */
    private String SnDataActivityNeedId = "";
    private ImageView iv_carLocation;
    private String vehicleState;//车辆状态
    private String tv_name;//车辆名字
    private String tv_speed;//车辆速度
    private String tv_time;//车辆GPS时间
    private String tv_createTime;//车辆最新信号接收时间
    private String tv_address;//车辆地址
    private String tv_location_type;//设备当前定位方式
    /**
     * Coordinates passed to BaiduQuanjingActivity by the street-view choice; while either is empty
     * that choice only shows a toast.
     */
    private String jiejingLat = "";
    private String jiejingLng = "";
    /**
     * When non-empty, a finished fence reply is followed by a request for these device ids; while
     * empty, the chain ends by closing the progress dialog.
     */
    private String vId = "";

    @BindView(R.id.fragment_real_time_rajectory_tv_changeMapType)
    TextView tv_changeMapType;
    @BindView(R.id.fragment_real_time_rajectory_iv_voltage)
    ImageView iv_voltage;
    @BindView(R.id.fragment_real_time_rajectory_iv_gposition)
    ImageView iv_gposition;
    @BindView(R.id.fragment_real_time_rajectory_iv_signalgsm)
    ImageView iv_signalgsm;
    /**
     * Object-state code that picks the marker icon and state text color (4, 3, 2, 1, anything
     * else); seeded from objectStateColor and overwritten by setImgState.
     */
    String iv_state;//图标状态
    @BindView(R.id.fragment_real_time_rajectory_tv_type)
    TextView tv_type;
    @BindView(R.id.custom_info_window_address2)
    TextView tv_address2;
    private LinearLayout ll_time;
    private LinearLayout ll_info;
    private String sn;
    /**
     * Seconds left in the refresh countdown; setting it to 0 before restarting the timer makes the
     * next tick reload, because a tick only counts down while time is above 1.
     */
    int time;
    /**
     * outTimeTask and timer are replaced together on each restart; a cancelled TimerTask or Timer
     * cannot be scheduled again, so each restart needs new ones.
     */
    private TimerTask outTimeTask;
    private Timer timer;
    @BindView(R.id.fragment_real_time_rajectory_tv_otherGpsInfo)
    TextView tv_otherGpsInfo;
    /**
     * Selected device's marker from the latest showMarkerPosition call; it is also added to
     * markers so the next reload removes it.
     */
    private Marker marker;
    /**
     * Person icon placed with mLocMarker at the phone position and moved together with it.
     */
    private Marker marker2;
    LinearLayout infoWindowLayout;
    /**
     * Screen-bright wake lock acquired in each onResume and released in onPause, keeping the
     * screen lit while the map is in front.
     */
    PowerManager.WakeLock mWakeLock;
    PowerManager pManager;
    /**
     * Vehicle markers of the current reload, from both showMarkerPosition and addOtherMarker;
     * require_qryDeviceData destroys and clears them before the next fix is drawn.
     */
    private ArrayList<Marker> markers = new ArrayList<>();
    private int retryCount = 2;
    /**
     * 1 labels the device M in setVehicleDatas; -1 when the IsObd preference is missing.
     */
    private int IsObd;
    /**
     * Last phone point applied to the phone markers; a new fix at the same point is ignored.
     */
    private LatLng oldLatLng;

    /**
     * Latest vehicle point parsed by showMarkerPosition and sent to reverse geocoding.
     */
    private LatLng mLatLng;
    /**
     * Latest phone point accepted in onLocationChanged; the countdown centers on it when
     * Refresh_MyLocation_Or_TrackLocation is 1.
     */
    private LatLng mMyLocationPoint;

    /**
     * Address from the latest accepted phone fix, shown when the info window describes the phone.
     */
    private String mLocationAddress;

    int i = 1;


    /**
     * Walks the device list of a reply 70. For the device whose sn equals the sn preference, it
     * adds every other-GPS entry to OtherGpsInfoList and, for the entry whose location type
     * matches the type stored for that sn in map_storage_type, builds a one-item TrackInfo list,
     * updates the icons and info text, queues the list for drawing and requests the fence when its
     * id changed. Every other device is passed to addOtherMarker.
     */
    private void setCurRequireDatas(GetVehicles2.DataBean listData) {//获取当前车辆数据
        List<GetVehicles2.DataBean.DevicelistBean> vehiclelist = listData.getDevicelist();

        String tempv_state;

        // An empty device list changes nothing: no marker, icon or text is touched.
        if (vehiclelist.size() > 0) {
            for (int a = 0; a < vehiclelist.size(); a++) {

                if (vehiclelist.get(a).getSn().equals(ShareParamUtils.getStringParam(getActivity(), "sn", ""))) {
                    // A matching device with no other-GPS entries is skipped entirely, so its
                    // marker is not redrawn by this reply.
                    if (vehiclelist.get(a).getOtherGpsInfo().size() > 0) {
                        List<GetVehicles2.DataBean.DevicelistBean.OtherGpsInfoBean> beanList;
                        beanList = vehiclelist.get(a).getOtherGpsInfo();
                        for (int j = 0; j < beanList.size(); j++) {
                            Log.e("1611", "J:" + j +
                                    "beanList.get(j).getLocationType(:" + beanList.get(j).getLocationType() + "   lll:" + ShareParamUtils.getStringParam(getActivity(), "locationType", ""));
                            OtherGpsInfoList.add(beanList.get(j));
                            // Only the entry of the chosen type is drawn; if none matches,
                            // OtherGpsInfoList is still filled but nothing is queued.
                            if (beanList.get(j).getLocationType().equals(map_storage_type.get(ShareParamUtils.getStringParam(getActivity(), "sn", "")))) {
                                Log.e("1611", "beanList.get(j).getLocationType():" + beanList.get(j).getLocationType() + "   locationType:" + ShareParamUtils.getStringParam(getActivity(), "locationType", ""));

                                GetVehicles2.DataBean.DevicelistBean.OtherGpsInfoBean bean = beanList.get(j);
                                ArrayList<TrackInfo> trackInfo1 = new ArrayList<>();
                                TrackInfo trackInfo;
                                trackInfo = new TrackInfo();
                                jiejingLat = bean.getLat();
                                jiejingLng = bean.getLng();
                                trackInfo.setLat(bean.getLat());
                                trackInfo.setLng(bean.getLng());
                                trackInfo.setTime(bean.getGpstime());
                                trackInfo.setSpeed(bean.getSpeed());
                                trackInfo.setConnectedtype(vehiclelist.get(a).getConnectedtype());
                                trackInfo.setCreateTime(vehiclelist.get(a).getCommunicationTime());
                                trackInfo.setSn(vehiclelist.get(a).getSn());
                                trackInfo1.add(trackInfo);

                                // Refreshed so the details screen opened from the top bar loads
                                // this device.
                                SnDataActivityNeedId = vehiclelist.get(a).getId() + "";


                                tv_speed = trackInfo1.get(0).getSpeed();
                                tv_time = trackInfo1.get(0).getTime();
                                tv_createTime = trackInfo1.get(0).getCreateTime();

                                vehicleState = vehiclelist.get(a).getVehicleState();
                                tempv_state = vehiclelist.get(a).getVoltage();//剩余电压
                                String locationType = bean.getLocationType();//定位类型
                                String signalgsm = vehiclelist.get(a).getSignalgsm();//信号类型
                                setImgState(vehiclelist.get(a).getVoltage(), bean.getLocationType(), vehiclelist.get(a).getSignalgsm(), vehiclelist.get(a).getObjectState(), vehiclelist.get(a).getConnectedtype());//设置设备状态图标
                                tv_name = vehiclelist.get(a).getDevicename();//名字

                                // Fills the info text now; the address follows later through the
                                // reverse geocode that showMarkerPosition starts.
                                setVehicleDatas();

                                // Queued rather than drawn directly, so showMarkerPosition runs
                                // after this loop returns, after any addOtherMarker calls for the
                                // remaining devices.
                                Message message = mHandler.obtainMessage();
                                message.what = REQUEST_TRACKINFO_SUCCESS;
                                message.obj = trackInfo1;
                                mHandler.sendMessage(message);


                                // The fence id is saved on every match even when unchanged; only a
                                // change sends a new fence search.
                                ShareParamUtils.putStringParam(getActivity(), "defenceid", vehiclelist.get(a).getDeFenceid());
                                if (!deFenceid.equals(vehiclelist.get(a).getDeFenceid())) {
                                    deFenceid = vehiclelist.get(a).getDeFenceid();
                                    //围栏id变化时重新请求围栏数据
                                    requireDeFenceData(deFenceid);
                                }
                            }
                        }
                    }
                } else {
                    vehiclelist.get(a).getGpsinfo();

                    // Devices other than the selected one get their own markers.
                    addOtherMarker(vehiclelist.get(a));
                }
            }
        }
    }

    /**
     * Next step after a fence reply: loads the devices listed in vId when it is set, otherwise
     * just ends the progress dialog.
     */
    private void isNeedRequireOtherDevice() {//判断是否还需要请求其他设备

        if (!vId.equals("")) {
            requeirOtherDevice(vId);
        } else {
            CommonHelper.closeProgress();
        }

    }

    /**
     * Clears the drawn fence first, so a device with an empty fence id ends with no fence;
     * otherwise a fence search is posted and its reply returns to mHandler as message 43.
     */
    private void requireDeFenceData(String defenceId) {
        clearGeoFence();

        if (!defenceId.equals("")) {//判断这个设备有没有围栏id

            Map<String, String> mymap = MapUtils.getmap();
            mymap.put("tokenId", ShareParamUtils.getStringParam(getActivity(), "tokenId", ""));
            mymap.put("sn", sn);//设备sn号
            mymap.put("fenceid", defenceId);//根据获取的围栏id获取当前围栏
            OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.SEARCH_FENCE, mymap, mHandler, 43, false);
        }
    }

    /**
     * Posts a device-list request for the given ids; the reply returns to mHandler as message 70
     * and is parsed by setCurRequireDatas.
     */
    private void requeirOtherDevice(String vId) {
        Log.e("1611", "inter require");

        Map<String, String> map = MapUtils.getmap();
        map.put("tokenId", ShareParamUtils.getStringParam(getActivity(), "tokenId", ""));
        map.put("isOnlinevIds", "5");
        map.put("vIds", vId);
        OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.GET_VEHICLS2, map, mHandler, 70, false);//根据vid获取其它设备数据
    }

    /**
     * Sets the location-type, signal and battery icons and the location-type label. Unknown
     * location types and signal levels fall back to the GPS and level-4 images. For binglabType 0
     * only the exact texts 0, 5, 10, 30, 50, 80 and 100 have their own youyuan images and anything
     * else shows the full one. Other types bucket the parsed number, so 12 falls in 6..15 and
     * shows the 10 image; text that does not parse as an integer shows the full image, and numbers
     * above 100 or below 0 leave the previous image.
     */
    private void setImgState(final String tempv_state, String locationType, String signalgsm, String iv_state, String binglabType) {//四个状态图标的方法

        // Kept so showMarkerPosition and setVehicleDatas color the marker and state text by the
        // same state.
        this.iv_state = iv_state;
        if (locationType.equals("0")) {//基站定位


            iv_gposition.setImageResource(R.drawable.fragment_real_time_rajectory_lbs01);
            tv_location_type = "基站定位";
            tv_otherGpsInfo.setText(tv_location_type);
        } else {
            if (locationType.equals("1")) {//gps定位
                iv_gposition.setImageResource(R.drawable.fragment_real_time_rajectory_gposition01);
                tv_location_type = "GPS定位";
            } else {
                if (locationType.equals("2")) {//wifi定位
                    iv_gposition.setImageResource(R.drawable.fragment_real_time_rajectory_wifi);
                    tv_location_type = "WIFI定位";
                } else {
                    iv_gposition.setImageResource(R.drawable.fragment_real_time_rajectory_gposition01);
                    tv_location_type = "GPS定位";
                }
            }
        }
        // Written for every type, so the tv_otherGpsInfo label always matches the icon just
        // chosen.
        tv_otherGpsInfo.setText(tv_location_type);
        if (signalgsm.equals("0")) {
            iv_signalgsm.setImageResource(R.drawable.fragment_real_time_rajectory_signalgsm_0);
        } else {
            if (signalgsm.equals("1")) {
                iv_signalgsm.setImageResource(R.drawable.fragment_real_time_rajectory_signalgsm_1);
            } else {
                if (signalgsm.equals("2")) {
                    iv_signalgsm.setImageResource(R.drawable.fragment_real_time_rajectory_signalgsm_2);
                } else {
                    if (signalgsm.equals("3")) {
                        iv_signalgsm.setImageResource(R.drawable.fragment_real_time_rajectory_signalgsm_3);
                    } else {
                        if (signalgsm.equals("4")) {


                            iv_signalgsm.setImageResource(R.drawable.fragment_real_time_rajectory_signalgsm_4);
                        } else {
                            iv_signalgsm.setImageResource(R.drawable.fragment_real_time_rajectory_signalgsm_4);

                        }
                    }
                }
            }
        }
        // binglabType 0 selects the youyuan image set with exact matches; every other value uses
        // the plain set with ranges.
        if (binglabType.equals("0")) {

            if (tempv_state.equals("0")) {
                iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_youyuan_0);
            } else {
                if (tempv_state.equals("5")) {
                    iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_youyuan_5);
                } else {
                    if (tempv_state.equals("10")) {
                        iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_youyuan_10);
                    } else {
                        if (tempv_state.equals("30")) {
                            iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_youyuan_30);
                        } else {
                            if (tempv_state.equals("50")) {
                                iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_youyuan_50);
                            } else {
                                if (tempv_state.equals("80")) {
                                    iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_youyuan_80);
                                } else {
                                    if (tempv_state.equals("100")) {
                                        iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_youyuan_100);
                                    } else iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_youyuan_100);

                                }
                            }

                        }
                    }
                }
            }
        } else {

            try {
                // Ranges are half-open on the left, e.g. 40 lies in 31..50 and shows the 50 image,
                // 99 shows the 80 image, and only exactly 100 shows the full one.
                int i = Integer.parseInt(tempv_state);

                if (i == 0) {
                    iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_0);
                } else {
                    if (i > 0 && i <= 5) {
                        iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_5);
                    } else {
                        if (i > 5 && i <= 15) {
                            iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_10);
                        } else {
                            if (i > 15 && i <= 30) {
                                iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_30);
                            } else {
                                if (i > 30 && i <= 50) {
                                    iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_50);
                                } else {
                                    if (i > 50 && i < 100) {
                                        iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_80);
                                    } else {
                                        if (i == 100) {
                                            iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_100);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }


            } catch (Exception E) {

                if (tempv_state.equals("0")) {
                    iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_0);
                } else {
                    if (tempv_state.equals("5")) {
                        iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_5);
                    } else {
                        if (tempv_state.equals("10")) {
                            iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_10);
                        } else {
                            if (tempv_state.equals("30")) {
                                iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_30);
                            } else {
                                if (tempv_state.equals("50")) {
                                    iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_50);
                                } else {
                                    if (tempv_state.equals("80")) {
                                        iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_80);
                                    } else {
                                        if (tempv_state.equals("100")) {
                                            iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_100);
                                        } else iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_100);

                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Single dispatch point on the looper of the thread that built the fragment: timer ticks,
     * queued track lists and the replies from OkHttpPostUtils (43 fence, 54 device details, 70
     * device list) all arrive here, so view updates never run on the Timer thread.
     */
    private Handler mHandler = new android.os.Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Messages that arrive after the fragment has left its activity are dropped, since
            // every case needs the activity or its views.
            if (getActivity() == null)
                return false;
            switch (msg.what) {
                case REQUEST_DATAS_TIME:
                    Log.e("1511", "time:" + time);
                    // Counts down one second per tick and pads one digit with a zero, e.g. 9 shows
                    // as 09 followed by the seconds unit; once time is 1 or less the countdown
                    // restarts from refresh_map_time (default 10) and a reload is requested.
                    if (time > 1) {
                        time--;
                        if (time >= 10)
                            tv_show_time.setText(time + "秒");
                        else
                            tv_show_time.setText("0" + time + "秒");

                        Log.e("1511", "time:" + time);
                    } else {
                        // The current zoom is saved before the reload so the redraw keeps whatever
                        // zoom the user set.
                        zoom = aMap.getCameraPosition().zoom;
                        time = ShareParamUtils.getIntParam(getActivity(), "refresh_map_time", 10);
                        tv_show_time.setText(time + "秒");
                        if (is_MyPosition_click)
                            pop_window_tv_time.setText("时间：" + TimeUtils.getCurrentSystemTime());
                        if (Refresh_MyLocation_Or_TrackLocation == 1) {
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mMyLocationPoint, zoom));
                            requestDatas();

                        } else {
                            requestDatas();
                        }

                    }
                    break;
                case REQUEST_TRACKINFO_SUCCESS:
                    // The list takes the place of trackInfos instead of being appended, so only
                    // the newest fix is drawn.
                    ArrayList<TrackInfo> newTrackInfos = (ArrayList) msg.obj;
                    trackInfos.clear();//清除原先数据
                    trackInfos.addAll(newTrackInfos);
                    showMarkerPosition(trackInfos);
                    break;

                // Device details reply from changeListener; the data is handed to SnDataActivity.
                case 54:
                    GetDeviceById getDeviceById = (GetDeviceById) msg.obj;
                    Intent intent = new Intent(getActivity(), SnDataActivity.class);
                    intent.putExtra("GetDeviceByIdGetData", getDeviceById.getData());
                    startActivity(intent);
                    break;

                case 70:
                    // Closes the progress dialog before parsing; only the first data entry of the
                    // reply is used.
                    CommonHelper.closeProgress();
                    GetVehicles2 getVehicles2 = (GetVehicles2) msg.obj;
                    // Cleared so the other-GPS choices come only from this reply.
                    OtherGpsInfoList.clear();
                    if (getVehicles2.getData().size() > 0) {
                        setCurRequireDatas(getVehicles2.getData().get(0));

                    }

                    break;
                case 43:
                    SearchFenceBean searchFenceBean = (SearchFenceBean) msg.obj;

                    // Only the first fence is drawn; the chain continues to
                    // isNeedRequireOtherDevice whether or not a fence came back.
                    List<SearchFenceBean.DataBean> dataBeanList = (List<SearchFenceBean.DataBean>) searchFenceBean.getData();
                    if (dataBeanList.size() > 0) {
                        // 地图上画电子围栏
                        addRoundFence2(dataBeanList.get(0));
                    }
                    isNeedRequireOtherDevice();

                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });
    private boolean is_first_inter_positionQueryFragment = true;

    /**
     * Shows the loading dialog and asks the presenter for the device identified by vehicleId; the
     * answer returns through require_qryDeviceData, which hides the dialog again.
     */
    private void requestDatas() {
        showDialog();
        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
        map.put("vehicleId", vehicleId);
        getPresenter().require_qryDeviceData(map);
    }

    /**
     * Read from the hosting activity's intent in init; empty before that.
     */
    String vehicleId = "";
    /**
     * Fixes being shown; starts as the list from the fragment arguments and is replaced by each
     * REQUEST_TRACKINFO_SUCCESS message, and showMarkerPosition uses only its first entry.
     */
    private ArrayList<TrackInfo> trackInfos;

    /**
     * Reads the saved state before the view exists: the state color and text, the current sn, and
     * the label for the saved locationType (0 base station, empty or 1 GPS, 2 WIFI; any other
     * value leaves the label unset). It also records that type under the current sn in
     * map_storage_type, which later decides which other-GPS entry of the device is drawn.
     */
    @Override
    protected void preInitData() {
        super.preInitData();
        iv_state = ShareParamUtils.getStringParam(getActivity(), "objectStateColor", "");
        // Zero so the first tick after the timer starts triggers a reload instead of a countdown
        // step.
        time = 0;
        isFirstLatLng = true;
        vehicleState = ShareParamUtils.getStringParam(getActivity(), "objectState", "");
        sn = ShareParamUtils.getStringParam(getActivity(), "sn", "");
        ShareParamUtils.putStringParam(getActivity(), "sn", sn);//存入shareparam
        if (ShareParamUtils.getStringParam(getActivity(), "locationType", "").equals("0"))
            tv_location_type = "基站定位";
        else if (ShareParamUtils.getStringParam(getActivity(), "locationType", "").equals("") | ShareParamUtils.getStringParam(getActivity(), "locationType", "").equals("1")) {
            tv_location_type = "GPS定位";
        } else if (ShareParamUtils.getStringParam(getActivity(), "locationType", "").equals("2"))
            tv_location_type = "WIFI定位";

        map_storage_type.put(ShareParamUtils.getStringParam(getActivity(), "sn", ""), ShareParamUtils.getStringParam(getActivity(), "locationType", ""));
    }

    /**
     * Runs after preInitData. The order inside matters: trackInfos and OtherGpsInfoList must exist
     * before initView, which reads the list size, draws the first fix into the info window and
     * registers the click that opens the other-GPS popup.
     */
    @Override
    protected void init(View view, @Nullable Bundle savedInstanceState) {
        trackInfos = getArguments().getParcelableArrayList("trackInfos");
        vehicleId = getActivity().getIntent().getStringExtra("vehicleId");
        SnDataActivityNeedId = ShareParamUtils.getStringParam(getActivity(), "Sn_id", "");


        // Info-window title, taken from the sn preference or a fixed device label when there is
        // none.
        tv_name = ShareParamUtils.getStringParam(getActivity(), "sn", "OBD设备");
        IsObd = ShareParamUtils.getIntParam(getActivity(), "IsObd", -1);
        OtherGpsInfoList = new ArrayList<>();
        initView(view, savedInstanceState);
        initIcon();
        // Tapping another device's marker makes it the current one: the old sn keeps its chosen
        // type in map_storage_type, the preferences switch to the tapped device's sn, location
        // type and connection type, and the countdown restarts at 0 so the first tick reloads.
        // Markers holding anything else, such as the sn text on the selected device's marker, fall
        // through; returning false keeps AMap's default click handling.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                //只有其它设备的标记带有设备数据
                if (!(marker.getObject() instanceof GetVehicles2.DataBean.DevicelistBean))
                    return false;
                GetVehicles2.DataBean.DevicelistBean lastGps = (GetVehicles2.DataBean.DevicelistBean) marker.getObject();
                map_storage_type.put(ShareParamUtils.getStringParam(getActivity(), "sn", ""), ShareParamUtils.getStringParam(getActivity(), "locationType", ""));

                ShareParamUtils.putStringParam(getActivity(), "sn", lastGps.getSn());
                ShareParamUtils.putStringParam(getActivity(), "locationType", lastGps.getGpsinfo().getLocationType());
                ShareParamUtils.putStringParam(getActivity(), "connectType", lastGps.getConnectedtype());
                time = 0;
                resetTimeTask();
                timer = new Timer(true);
                timer.schedule(outTimeTask, 0, 1000);
                return false;
            }
        });


    }

    /**
     * Sets the location-type icon and a full battery image from the saved preferences so the
     * toolbar has icons before the first reply; setImgState replaces them later, and an unknown
     * location type keeps the layout's image.
     */
    public void initIcon() {
        String locationType = ShareParamUtils.getStringParam(getActivity(), "locationType", "");
        if (locationType.equals("1")) {
            iv_gposition.setImageResource(R.drawable.fragment_real_time_rajectory_gposition01);
        } else if (locationType.equals("2"))
            iv_gposition.setImageResource(R.drawable.fragment_real_time_rajectory_wifi);
        else if (locationType.equals("0")) {
            iv_gposition.setImageResource(R.drawable.fragment_real_time_rajectory_lbs01);
        }
        String binglabType = ShareParamUtils.getStringParam(getActivity(), "connectType", "");


        // connectType 0 uses the youyuan image set, the same split setImgState makes on
        // binglabType.
        if (binglabType.equals("0")) {
            iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_youyuan_100);
        } else {
            iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_100);

        }

    }

    /**
     * Finds the views not bound by annotation, wires their clicks and starts the one-second timer
     * with no delay; because time is 0, the first tick reloads. With no passed fix it turns on the
     * phone location layer instead, otherwise it fills the info window from the first fix before
     * any marker is drawn.
     */
    private void initView(View view, Bundle savedInstanceState) {
        btn_showPopWindow = (Button) view.findViewById(R.id.btn_show_popWindow);
        ll_time = (LinearLayout) view.findViewById(R.id.fragment_real_time_rajectory_ll_time);
        tv_show_time = (TextView) view.findViewById(R.id.fragment_real_time_rajectory_tv_show_time);
        // Shows 00 followed by the seconds unit until the first tick replaces it.
        tv_show_time.setText("0" + time + "秒");

        pop_window_tv_title = (TextView) view.findViewById(R.id.custom_info_window_title);
        pop_window_tv_speed = (TextView) view.findViewById(R.id.custom_info_window_speed);
        pop_window_tv_sn = (TextView) view.findViewById(R.id.custom_info_window_sn);
        pop_window_tv_time = (TextView) view.findViewById(R.id.custom_info_window_time);
        pop_window_tv_createTime = (TextView) view.findViewById(R.id.custom_info_window_createTime);
        pop_window_tv_address = (TextView) view.findViewById(R.id.custom_info_window_address);
        pop_window_tv_location_type = (TextView) view.findViewById(R.id.custom_info_window_location_type);
        pop_window_tv_object_state = (TextView) view.findViewById(R.id.custom_info_window_object_state);
        ll_info = (LinearLayout) view.findViewById(R.id.fragment_real_time_rajectory_ll_info);
        iv_carLocation = (ImageView) view.findViewById(R.id.fragment_real_time_rajectory_iv_carLocation);
        iv_location = (ImageView) view.findViewById(R.id.fragment_real_time_rajectory_iv_location);
        iv_carLocation.setOnClickListener(this);
        lineList = new ArrayList<>();
        tv_changeMapType.setOnClickListener(this);
        iv_location.setOnClickListener(this);
        btn_showPopWindow.setOnClickListener(this);
        tv_otherGpsInfo.setOnClickListener(this);

        // Must come before scheduling: outTimeTask is null until resetTimeTask builds it.
        resetTimeTask();
        timer = new Timer(true);    //true---设置timer于后台线程
        timer.schedule(outTimeTask, 0, 1000);



        // With no passed fix, the phone location layer gives the map something to show.
        if (trackInfos.size() == 0) {
            startLocation();
            ToastUtils.showToast(getActivity(), "当前没有数据");
        } else {
            jiejingLat = trackInfos.get(0).getLat();
            jiejingLng = trackInfos.get(0).getLng();
            tv_speed = trackInfos.get(0).getSpeed();
            tv_time = trackInfos.get(0).getTime();
            tv_createTime = trackInfos.get(0).getCreateTime();
            setVehicleDatas();
        }
        // 传感器辅助类
        mSensorHelper = new SensorEventHelper(getActivity());
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }

        //逆地址服务类
        geocodeSearch = new GeocodeSearch(getActivity());

        geocodeSearch.setOnGeocodeSearchListener(this);

    }


    /**
     * Draws markers for a device other than the selected one. The first time an sn is seen, the
     * type of its main GPS fix becomes its chosen type in map_storage_type, and later replies keep
     * that choice. Each other-GPS entry of that type gets a marker colored by object state (4
     * gray, 3 black, 2 blue, 1 green, otherwise black) that carries the device bean, which the
     * marker click listener needs to switch to that device.
     */
    private void addOtherMarker(GetVehicles2.DataBean.DevicelistBean lastGps) {

        if (map_storage_type.get(lastGps.getSn()) == null) {//如果不存在
            map_storage_type.put(lastGps.getSn(), lastGps.getGpsinfo().getLocationType());
        }
        List<GetVehicles2.DataBean.DevicelistBean.OtherGpsInfoBean> beanList;
        beanList = lastGps.getOtherGpsInfo();
        // A device without an other-GPS list gets no marker, but its type is still recorded above.
        if (beanList == null) return;

        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).getLocationType().equals(map_storage_type.get(lastGps.getSn()))) {
                LatLng latLng = null;//经纬度
                // Coordinates arrive as text; text that is not a number throws a
                // NumberFormatException here.
                latLng = new LatLng(Double.parseDouble(beanList.get(i).getLat()), Double.parseDouble(beanList.get(i).getLng()));
                Marker marker22 = aMap.addMarker(new MarkerOptions().position(latLng));//自定义图标
                if (lastGps.getObjectState().equals("4")) {
                    marker22.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fragment_position_query_dingwei_icon_gray));

                } else if (lastGps.getObjectState().equals("3")) {
                    marker22.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fragment_position_query_dingwei_icon_black));

                } else if (lastGps.getObjectState().equals("2")) {
                    marker22.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fragment_position_query_dingwei_icon_blue));

                } else if (lastGps.getObjectState().equals("1")) {
                    marker22.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fragment_position_query_dingwei_icon_green));

                } else {
                    marker22.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fragment_position_query_dingwei_icon_black));

                }
                marker22.setObject(lastGps);

                // Moves the camera to each marker as it is added, keeping the saved zoom.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
                // Kept in markers so the next reload destroys it.
                markers.add(marker22);
            }
        }


    }

    /**
     * Draws the first entry of trackInfos. With both coordinates present it saves them as the
     * circle.lng and circle.lat preferences, starts a reverse geocode for the address, adds a
     * marker tagged with the device's sn and colored by iv_state, opens its info window and,
     * unless phone mode is on, centers the camera. An empty list or empty coordinates only show a
     * toast.
     */
    private void showMarkerPosition(ArrayList<TrackInfo> list) {

        if (trackInfos.size() > 0) {
            if ((!trackInfos.get(0).getLat().equals("")) && (!trackInfos.get(0).getLng().equals(""))) {
                mLatLng = new LatLng(Double.valueOf(trackInfos.get(0).getLat()), Double.valueOf(trackInfos.get(0).getLng()));
                ShareParamUtils.putStringParam(getActivity(), "circle.lng", trackInfos.get(0).getLng());
                ShareParamUtils.putStringParam(getActivity(), "circle.lat", trackInfos.get(0).getLat());
                Log.e("1511", "-----------------------------mLatlng:" + mLatLng.latitude + " lng:" + mLatLng.longitude);
                getAddressByLatlng(mLatLng);


                // Each call adds a new marker; the markers list is what lets require_qryDeviceData
                // remove them on the next reload.
                marker = aMap.addMarker(new MarkerOptions().position(mLatLng));
                marker.setObject(trackInfos.get(0).getSn());

                markers.add(marker);

                // Same state-to-icon table as addOtherMarker, plus the matching text color for the
                // state line.
                if (iv_state.equals("4")) {
                    pop_window_tv_object_state.setTextColor(Color.GRAY);
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fragment_position_query_dingwei_icon_gray));

                } else if (iv_state.equals("3")) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fragment_position_query_dingwei_icon_black));
                    pop_window_tv_object_state.setTextColor(Color.BLACK);

                } else if (iv_state.equals("2")) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fragment_position_query_dingwei_icon_blue));
                    pop_window_tv_object_state.setTextColor(Color.BLUE);

                } else if (iv_state.equals("1")) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fragment_position_query_dingwei_icon_green));
                    pop_window_tv_object_state.setTextColor(Color.GREEN);

                } else {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fragment_position_query_dingwei_icon_black));
                    pop_window_tv_object_state.setTextColor(Color.BLACK);
                }
                marker.showInfoWindow();//显示添加的窗口
                if (!is_MyPosition_click)
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, zoom));
            } else {
                ToastUtils.showToast(getActivity(), "没有数据");
            }
        } else {
            ToastUtils.showToast(getActivity(), "没有数据");

        }


    }

    /**
     * Drops any existing client and listener, then turns on AMap's location layer with this
     * fragment as its source; AMap then calls activate, which builds a new client.
     */
    private void startLocation() {
        if (mListener != null) {
            mListener = null;
        }
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Nulled even when no client existed, so activate always builds a new client.
        mlocationClient = null;
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);//显示定位层并可触发定位，默认是false
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);//设置定位小蓝点的样式
    }

    /**
     * Builds a drop-down list of three map choices beside the map-type label: normal, satellite,
     * and street view, which opens BaiduQuanjingActivity at jiejingLat and jiejingLng. Each choice
     * dismisses the popup before acting.
     */
    private void showPopupWindow() {
        View content1 = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_layout, null);
        LinearLayout ll = (LinearLayout) content1.findViewById(R.id.pop_layout);

        final TextView map_normal = new TextView(getActivity());
        map_normal.setTextSize(12F);
        map_normal.setPadding(40, 20, 40, 20);
        map_normal.setText("普通地图");
        map_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
            }
        });
        final TextView map_polo = new TextView(getActivity());
        map_polo.setTextSize(12F);
        map_polo.setPadding(40, 20, 40, 20);
        map_polo.setText("卫星地图");
        map_polo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            }
        });
        final TextView map_road = new TextView(getActivity());
        map_road.setTextSize(12F);
        map_road.setPadding(40, 20, 40, 20);
        map_road.setText("街景地图");
        map_road.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                Intent intent = new Intent(getActivity(), BaiduQuanjingActivity.class);
                if (jiejingLat.equals("") || jiejingLng.equals("")) {
                    ToastUtils.showToast(getActivity(), "无位置点");
                } else {
                    intent.putExtra("lat", jiejingLat);
                    intent.putExtra("lng", jiejingLng);
                    getActivity().startActivity(intent);
                }
            }
        });
        map_normal.setBackgroundColor(Color.parseColor("#ffffff"));
        map_polo.setBackgroundColor(Color.parseColor("#ffffff"));
        map_road.setBackgroundColor(Color.parseColor("#ffffff"));

        ll.addView(map_normal);
        ll.addView(map_polo);
        ll.addView(map_road);
        mPopWindow = new PopupWindow(content1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(content1);// 设置popView

        // A background drawable together with outside-touchable lets a tap outside close the
        // popup; the constructor's last argument makes it focusable.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());//点击外部关闭。
        mPopWindow.setOutsideTouchable(true);
        // Offsets by the label's width and minus its height, so the list opens to the right of the
        // label, level with its top edge.
        mPopWindow.showAsDropDown(tv_changeMapType, tv_changeMapType.getWidth(), -tv_changeMapType.getHeight());
    }


    /**
     * Restores the zoom and location layer, restarts the countdown when visible, and honors the
     * PositionQueryFragmentNeedRefresh preference: true resets it to false and zeroes time so the
     * next tick reloads, need_and_dont_reseat restarts the timer and keeps the remaining count. It
     * then acquires the wake lock and resumes location and sensors, all of which onPause releases.
     */
    @Override
    public void onResume() {
        super.onResume();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        aMap.setMyLocationEnabled(true);
        Log.e("1511", "isHidden:" + isHidden());
        if (!isHidden()) {
            Log.e("1511", "inter ishidden");
            // The first tick comes after one second, and the countdown continues from the value
            // left when paused.
            resetTimeTask();
            timer = new Timer(true);    //true---设置timer于后台线程
            timer.schedule(outTimeTask, 1000, 1000);
        }
        if (ShareParamUtils.getStringParam(getActivity(), "PositionQueryFragmentNeedRefresh", "false").equals("true")) {
            ShareParamUtils.putStringParam(getActivity(), "PositionQueryFragmentNeedRefresh", "false");
            time = 0;
            // resetTimeTask cancels the timer started just above, so only one timer ever runs.
            resetTimeTask();
            timer = new Timer(true);    //true---设置timer于后台线程
            timer.schedule(outTimeTask, 1000, 1000);
        } else {
            if (ShareParamUtils.getStringParam(getActivity(), "PositionQueryFragmentNeedRefresh", "false").equals("need_and_dont_reseat")) {
                resetTimeTask();
                timer = new Timer(true);    //true---设置timer于后台线程
                timer.schedule(outTimeTask, 1000, 1000);
            }
        }

        pManager = ((PowerManager) getActivity()
                .getSystemService(Context.POWER_SERVICE));
        // A new wake lock is created and acquired on every resume; onPause releases it, so resume
        // and pause must stay paired.
        mWakeLock = pManager.newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "PositionQueryFragment");

        mWakeLock.acquire();//设置保持唤醒时使用
        if (mlocationClient != null)
            mlocationClient.startLocation();
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        } else {
            mSensorHelper = new SensorEventHelper(getActivity());
            if (mSensorHelper != null) {
                mSensorHelper.registerSensorListener();
                // 重新显示定位标记
                if (mSensorHelper.getCurrentMarker() == null
                        && mLocMarker != null) {
                    mSensorHelper.setCurrentMarker(mLocMarker);
                }
            }
        }

    }

    /**
     * Stops what onResume started: the timer and its task, the wake lock, the sensor helper
     * (discarded and rebuilt on resume) and location updates.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (timer != null)
            timer.cancel();
        if (outTimeTask != null)
            outTimeTask.cancel();
        if (mWakeLock != null)
            mWakeLock.release();
        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
        if (mlocationClient != null)
            mlocationClient.stopLocation();
    }

    private static boolean isHidden = true;

    /**
     * Hiding stops the countdown and location updates; showing starts them again, with the first
     * tick after one second.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        if (hidden) {
            if (timer != null)
                timer.cancel();
            if (outTimeTask != null)
                outTimeTask.cancel();
            if (mlocationClient != null)
                mlocationClient.stopLocation();
        } else {
            if (mlocationClient != null)
                mlocationClient.startLocation();
            resetTimeTask();
            timer = new Timer(true);    //true---设置timer于后台线程
            timer.schedule(outTimeTask, 1000, 1000);
        }
    }

    @Override
    protected int getContentView() {
        // Layout inflated for this fragment; getaMapView names the map view inside it.
        return R.layout.fragment_real_time_rajectory;
    }


    @Override
    protected int getaMapView() {
        return R.id.fragment_real_time_rajectory_map;
    }

    /**
     * Stays true until a fix with accuracy under 50 m is accepted; until then each accepted fix
     * also calls addMarker, which creates the phone markers only the first time.
     */
    private boolean is_first_location = true;//第一次定位,当第一次定位过后赋值为false
    /**
     * Counts weak fixes: each weak fix decrements it, and once it is below 1 the weak-signal toast
     * may show and it resets to 3, so the toast comes at most once every fourth weak fix.
     */
    private int xinhao_times = 3;
    private boolean is_need_show_locationchange_toast = false;

    /**
     * AMap calls this when the location layer is enabled. It keeps the listener and, only when no
     * client exists, builds a high-accuracy client that reports to onLocationChanged and starts
     * it.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();

            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mLocationOption.setOnceLocationLatest(true);
            mLocationOption.setInterval(1000);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
            mlocationClient.startLocation();
        }
    }

    /**
     * Cleared after the network-error toast and set again by the next successful fix, so that
     * toast appears once per run of failures.
     */
    private boolean showLocationErrorToast = true;//是否显示错误信息

    /**
     * AMap calls this when the location layer is disabled; the client is destroyed rather than
     * just stopped, so the next activate builds a new one.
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
     * Handles each phone fix. A successful fix of type 6 with accuracy above 50 m is treated as
     * weak: the location layer is not moved and the vehicle is redrawn instead. Other successful
     * fixes move the layer; the first one under 50 m also redraws the vehicle and sets oldLatLng,
     * and later ones move the phone markers only when the point changed. Error 12 opens the
     * authorization dialog unless one is showing, error 4 shows a network toast once, others are
     * logged.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            Log.e("1514", "accuracy:" + amapLocation.getAccuracy() + "  type:" + amapLocation.getLocationType() + " lat:" + amapLocation.getLatitude() + " lng:" + amapLocation.getLongitude());
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {//定位成功回调信息，设置相关消息
                if (!showLocationErrorToast)
                    showLocationErrorToast = true;
                LatLng mLatLng = new LatLng(amapLocation.getLatitude(),
                        amapLocation.getLongitude());
                // e.g. type 6 with accuracy 80 takes this branch, while type 6 with accuracy 30 is
                // accepted.
                if (amapLocation.getLocationType() == 6 && amapLocation.getAccuracy() > 50) {
                    if (xinhao_times < 1) {
                        if (is_need_show_locationchange_toast)
                            ToastUtils.showToast(getActivity(), "当前GPS信号弱，请移动到开阔地带或检查GPS是否打开");
                        xinhao_times = 3;
                    } else {
                        xinhao_times--;
                    }

                    showMarkerPosition(trackInfos);//定位精度不足，显示服务器获取的定位点
                } else {
                    mLocationAddress = amapLocation.getAddress();
                    mListener.onLocationChanged(amapLocation);
                    mMyLocationPoint = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());

                    if (is_first_location) {
                        if (amapLocation.getAccuracy() < 50) {
                            is_first_location = false;
                            oldLatLng = mMyLocationPoint;
                            showMarkerPosition(trackInfos);
                        }
                        addMarker(mLatLng);
                        mSensorHelper.setCurrentMarker(mLocMarker);
                    } else {
                        // An unchanged point returns early so the phone markers are not touched.
                        if (mMyLocationPoint.equals(oldLatLng)) return;//如果上次定位点和此次定位点相同,不移动指针
                        Log.e("Amap", amapLocation.getLatitude() + ","
                                + amapLocation.getLongitude());
                        oldLatLng = mMyLocationPoint;
                        // Needs both phone markers to exist, which the first-location path
                        // guarantees through addMarker.
                        mLocMarker.setPosition(mLatLng);
                        marker2.setPosition(mLatLng);
                    }
                }

            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();

                if (amapLocation.getErrorCode() == 12) {
                    Log.e("1511", "dialog is null?" + (DialogUtils.getDialog() == null ? true : false));
                    // Shows the dialog only when none exists or the last one was dismissed, so
                    // repeated error-12 fixes do not stack dialogs.
                    if (DialogUtils.getDialog() == null || DialogUtils.authorizationDialogIsDismiss()) {
                        Log.e("1511", "inter show dialog");
                        DialogUtils.showAuthorizationDialog(getActivity());
                    }
                } else if (amapLocation.getErrorCode() == 4) {
                    if (showLocationErrorToast) {
                        ToastUtils.showToast(getActivity(), "定位失败，请检查您的网络！");
                        showLocationErrorToast = false;

                    }
                } else
                    Log.e("AmapErr", errText);
            }
        }

    }

    /**
     * 添加我的位置标记
     */
    private void addMarker(LatLng latlng) {
        // Only the first call creates the arrow and person markers; later calls return at once and
        // onLocationChanged moves the existing ones.
        if (mLocMarker != null) {
            return;
        }
        BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.drawable.my_location_arror));

        MarkerOptions options = new MarkerOptions();
        options.icon(des);
        // Anchor 0.5, 0.5 centers the icon on the point.
        options.anchor(0.5f, 0.5f);
        options.position(latlng);
        mLocMarker = aMap.addMarker(options);

        BitmapDescriptor des2 = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.drawable.my_location_people));
        MarkerOptions options2 = new MarkerOptions();
        options2.icon(des2);
        options2.anchor(0.5f, 0.5f);
        options2.position(latlng);
        marker2 = aMap.addMarker(options2);

    }


    /**
     * 填充信息窗口中的车辆数据
     */
    private void setVehicleDatas() {
        // Device letter: M when IsObd is 1, otherwise V for connectType 0 and T for any other
        // value.
        if (IsObd == 1) {
            tv_type.setText("M");

        } else {

            if (ShareParamUtils.getStringParam(getActivity(), "connectType", "").equals("0"))
                tv_type.setText("V");//有线
            else
                tv_type.setText("T");//无线
        }

        Log.e("1511", "ivstate:" + iv_state);
        // State colors follow showMarkerPosition except that state 3 and unknown states use the
        // gray #50505B instead of black.
        if (iv_state.equals("4")) {
            pop_window_tv_object_state.setTextColor(Color.GRAY);

        } else if (iv_state.equals("3")) {
            pop_window_tv_object_state.setTextColor(Color.parseColor("#50505B"));

        } else if (iv_state.equals("2")) {
            pop_window_tv_object_state.setTextColor(Color.BLUE);

        } else if (iv_state.equals("1")) {
            pop_window_tv_object_state.setTextColor(Color.GREEN);
        } else {
            pop_window_tv_object_state.setTextColor(Color.parseColor("#50505B"));

        }

        pop_window_tv_speed.setText("速度：" + tv_speed + "km/h");


        // Phone mode hides the speed line and leaves the time line to the countdown; vehicle mode
        // fills every line and also saves the fix time as the gpstime preference.
        if (is_MyPosition_click) {
            pop_window_tv_speed.setVisibility(View.INVISIBLE);
            pop_window_tv_address.setText("地址：" + mLocationAddress);//地址
            pop_window_tv_title.setText("手机(我的位置)");
            pop_window_tv_sn.setText("手机型号：" + Build.MODEL);
            pop_window_tv_location_type.setText("");
            pop_window_tv_object_state.setText("");
        } else {


            pop_window_tv_speed.setVisibility(View.VISIBLE);
            pop_window_tv_time.setText("定位时间：" + tv_time);//定位时间
            ShareParamUtils.putStringParam(getActivity(), "gpstime", tv_time);//设备时间
            pop_window_tv_createTime.setText("信号时间：" + tv_createTime);//信号时间
            pop_window_tv_address.setText("地址：" + tv_address);//地址
            pop_window_tv_title.setText(tv_name);
            pop_window_tv_location_type.setText(tv_location_type);
            pop_window_tv_object_state.setText(vehicleState);
            pop_window_tv_sn.setText("设备号：" + ShareParamUtils.getStringParam(getActivity(), "sn", ""));

        }


    }

    /**
     * Only reverse geocoding is requested, so forward results are not used.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * The map-type label opens the choice popup; btn_show_popWindow toggles between normal and
     * satellite and then calls addFence; the other-GPS label opens a list whose selection restarts
     * the countdown at 0 so the first tick reloads.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_real_time_rajectory_tv_changeMapType://切换地图类型
                showPopupWindow();
                break;
            case R.id.btn_show_popWindow:
                if (aMap.getMapType() == AMap.MAP_TYPE_NORMAL) {
                    aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                } else {
                    if (aMap.getMapType() == AMap.MAP_TYPE_SATELLITE) {
                        aMap.setMapType(AMap.MAP_TYPE_NORMAL);

                    }
                }
                addFence();
                break;
            case R.id.fragment_real_time_rajectory_tv_otherGpsInfo:
                showOtherGpsInfoPopupWindow(tv_otherGpsInfo, OtherGpsInfoList, new changeLocationTypeListener() {
                    @Override
                    public void changeLocationTypeListener() {
                        //改变定位方式后重启定时器
                        time = 0;
                        resetTimeTask();
                        timer = new Timer(true);
                        timer.schedule(outTimeTask, 0, 1000);
                    }
                });

                break;


        }

    }

    private void getAddressByLatlng(LatLng latLng) {
        //逆地址编码查询条件：逆地址编码查询的地理坐标点、查询范围、坐标类型。
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Searches within 500 m of the point in AMap coordinates; the answer arrives
        // asynchronously in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        //异步查询
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A missing result or address leaves the previous address in place; an empty address is
        // logged but still applied.
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null)
            return;
        Log.e("1511", "inter onRegeocodeSearched: lat:" + regeocodeResult.getRegeocodeQuery().getPoint().getLatitude() + "      lng:" + regeocodeResult.getRegeocodeQuery().getPoint().getLongitude() + "    i:" + i);

        String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        if (formatAddress.isEmpty())
            Log.e("1511", "formatAddress is empty");
        // Stored in tv_address and shown at once through setVehicleDatas.
        tv_address = formatAddress;
        setVehicleDatas();

    }

    /**
     * Cancels the current timer and task and builds a new task, leaving timer cancelled; every
     * caller then creates a new Timer and schedules the task, because neither a cancelled Timer
     * nor a cancelled TimerTask can be scheduled again. The task runs on the Timer's thread, so it
     * only posts to mHandler, which touches the views.
     */
    public void resetTimeTask() {
        if (timer != null)
            timer.cancel();
        if (outTimeTask != null)
            outTimeTask.cancel();
        outTimeTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(REQUEST_DATAS_TIME);
            }
        };
    }

    /**
     * Appends a point unless it equals the last one, then draws the whole list. The first point is
     * only stored, since a line needs two; e.g. A, A, B stores A, skips the repeat, then draws A
     * to B.
     */
    public void drawLine(LatLng p) {
        if (lineList.size() > 0) {
            if ((lineList.get(lineList.size() - 1).latitude == p.latitude) && (lineList.get(lineList.size() - 1).longitude == p.longitude))
                Log.e("1511", "轨迹点相同");
            else {
                lineList.add(p);
                addPolylineInPlayGround();
            }
        } else {
            lineList.add(p);
        }
    }

    private void addPolylineInPlayGround() {

        // Each call adds another textured polyline for all stored points; mPolyline keeps only the
        // newest one.
        mPolyline = aMap.addPolyline(new PolylineOptions().
                setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.custtexture)).addAll(lineList).useGradient(true).width(28));

    }

    private void setUpMap(LatLng offsetLatLng, LatLng destLatlng) {
        // Draws one geodesic segment between the two points, placed at z-index 1.
        aMap.addPolyline(new PolylineOptions().
                setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.custtexture))
                .add(offsetLatLng, destLatlng)
                .width(15)
                .geodesic(true)).setZIndex(1);

    }

    public synchronized LatLng getLocationLatLng(AMapLocation amapLocation) {
        // Converts a location fix into a map point.
        LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
        return latLng;

    }

    @Override
    public void changeListener(TextView tv_name, View view) {//点击资料事件
        // Called from the top bar: relabels it and requests the details of the device in
        // SnDataActivityNeedId; the reply arrives as message 54 and opens SnDataActivity.
        tv_name.setText("资料");
        Map<String, String> map = MapUtils.getmap();
        map.put("tokenId", ShareParamUtils.getStringParam(getActivity(), "tokenId", ""));
        map.put("id", SnDataActivityNeedId);
        OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.GET_DEVUCE_BY_ID, map, mHandler, 54, true);

    }

    @Override
    public PositionQueryFragmentPresenter createPresenter() {
        // The presenter returns its results to this fragment through the PositionQueryFragmentView
        // methods, such as require_qryDeviceData.
        return new PositionQueryFragmentPresenter(getContext(), this);
    }

    /**
     * Removes every vehicle marker from the previous reload so new ones do not stack, then hands the
     * reply's fix to the handler, which draws it as reply 70 does. The phone markers are not in
     * this list and stay.
     */
    @Override
    public void require_qryDeviceData(QryDeviceData2 qryDeviceData2) {
        // Closes the dialog opened by requestDatas before any drawing starts.
        hideDialog();
        for (int i = 0; i < markers.size(); i++) {
            if (markers.get(i) != null) {
                markers.get(i).destroy();
            }
        }
        markers.clear();
        // Only lat, lng, sn and time go into the TrackInfo; speed and signal time are kept in
        // fields that setVehicleDatas reads.
        TrackInfo trackInfo = new TrackInfo();
        trackInfo.setLat(qryDeviceData2.getGpsinfo().getLat());
        trackInfo.setLng(qryDeviceData2.getGpsinfo().getLng());
        trackInfo.setSn(qryDeviceData2.getSn());
        trackInfo.setTime(qryDeviceData2.getGpsinfo().getGpstime());
        // Refreshed so the details screen opened from the top bar loads this device.
        SnDataActivityNeedId = qryDeviceData2.getId() + "";
        tv_speed = qryDeviceData2.getGpsinfo().getSpeed();
        tv_time = qryDeviceData2.getGpsinfo().getGpstime();
        tv_createTime = qryDeviceData2.getCommunicationTime();
        ArrayList<TrackInfo> trackInfo1 = new ArrayList<>();
        trackInfo1.add(trackInfo);
        mHandler.obtainMessage(REQUEST_TRACKINFO_SUCCESS, trackInfo1).sendToTarget();
    }

}
