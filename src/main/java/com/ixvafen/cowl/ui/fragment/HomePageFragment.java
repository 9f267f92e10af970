/*
 * Runs the home screen for the user's default vehicle. A pull-to-refresh sets off a chain of
 * presenter requests, and each view callback fills part of the dashboard and then sends the next
 * request. A refresh waits one second and asks for the default vehicle. The success callback keeps
 * that vehicle, copies its details into shared preferences and asks for vehicle status. The status
 * callback asks for drive data, which leads either to trip records and then payment records, or to
 * a physical examination; the callback that ends each path stops the refresh and the spinning
 * image. Tile taps use the kept vehicle, its app type and the purchased-product string taken from
 * payment records to choose between a phone dialog, a screen, a video call and a device check, and
 * IS_ACCIDENT_OR_ROAD_VIOLATION tells the later asynchronous callbacks which tile started that
 * check.
 */
package com.ixvafen.cowl.ui.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XScrollView;
import com.bigkoo.convenientbanner.holder.Holder;
import com.synedex.ecarvideocall.call.utils.VideoSettingsManager;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.CheckFreeDeviceBean;
import com.ixvafen.cowl.bean.GetDefaultVehicleInfo;
import com.ixvafen.cowl.bean.GetDriveDataBean;
import com.ixvafen.cowl.bean.GetDriveEvaluation;
import com.ixvafen.cowl.bean.GetInsuranceInfo;
import com.ixvafen.cowl.bean.GetVehicleDriveData;
import com.ixvafen.cowl.bean.GetVehiclePhyExamina;
import com.ixvafen.cowl.bean.GetVehicleStatus;
import com.ixvafen.cowl.bean.GetVersionBean;
import com.ixvafen.cowl.bean.QryDeviceData2;
import com.ixvafen.cowl.bean.TransactionRecordBean;
import com.ixvafen.cowl.bean.cheguanjiaBean.QryDeviceData;
import com.ixvafen.cowl.bean.cheguanjiaBean.TrackInfo;
import com.ixvafen.cowl.bean.queryVehicleAllSetInfo;
import com.ixvafen.cowl.ui.activity.AddNewVehicleActivity;
import com.ixvafen.cowl.ui.activity.AssistanceActivity;
import com.ixvafen.cowl.ui.activity.CarCheckActivity;
import com.ixvafen.cowl.ui.activity.DrivingTestActivity;
import com.ixvafen.cowl.ui.activity.DrivingTripActivity;
import com.ixvafen.cowl.ui.activity.GuardAgainstTheftActivity;
import com.ixvafen.cowl.ui.activity.InsuranceActivity;
import com.ixvafen.cowl.ui.activity.RealTimeTrajectoryActivity;
import com.ixvafen.cowl.ui.activity.RefuelingDiscountActivity;
import com.ixvafen.cowl.ui.activity.RescueServiceActivity;
import com.ixvafen.cowl.ui.activity.VehicleKnowledge.KnowledgeCategoryActivity;
import com.ixvafen.cowl.ui.activity.ViolationQueryActivity;
import com.ixvafen.cowl.ui.base.BaseXRefreshViewFragment;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.HomePageFragmentView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.HomePageFragmentPresenter;
import com.ixvafen.cowl.ui.utils.AppUtil;
import com.ixvafen.cowl.ui.utils.DialogUtils;
import com.ixvafen.cowl.ui.utils.GPSUtils;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;
import com.ixvafen.cowl.ui.utils.TimeUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.utils.cheguanjiaUtils.Constant;
import com.ixvafen.cowl.ui.utils.photoPickerUtils.MyPopupWindow;

import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HomePageFragment extends BaseXRefreshViewFragment<HomePageFragmentView, HomePageFragmentPresenter> implements HomePageFragmentView, GPSUtils.OnLocationResultListener {
    public static final int REQUEST_WXPAY = 120;
    //故障状态
    public static final int REBACK_CAR_STATUS = 100;
    /**
     * Holds the product code of the last successful payment record, in list order, that matches
     * one of the four Constant product codes. The click handlers compare it to choose between a
     * paid path (video call or rescue screen) and an unpaid path. It is cleared at every refresh,
     * and an empty value matches none of the codes.
     */
    String trancactionRecord = "";
    /**
     * Set by a tile tap before an asynchronous check is sent. It is read back by
     * getWechatPayTrancactionRecord and require_checkFreeDevice. Because a refresh clears it,
     * payment records that load during a refresh fall into the default branch of those switches
     * and only update the paid flags.
     */
    String IS_ACCIDENT_OR_ROAD_VIOLATION = "";//是道路救援，还是服务热线、 还是违章查询 （"0"：事故报修，"1"：道路救援   "2":违章查询）
    /**
     * Static so another screen can ask for a reload. onResume consumes it once: it starts a
     * refresh and resets the flag, so a single request causes a single refresh.
     */
    public static boolean FLAG_VEHICLE_LIST_ACTIVITY_NEED_REFRESH = false;
    /**
     * Stays empty until success() fills it from the vehicle's numeric id. The status, drive-data,
     * examination and driving-test paths all check for the empty string and show a toast instead
     * of sending a request.
     */
    private String vehicleId = "";
    /**
     * imei receives the vehicle's device sn and is passed to every video call. vin and engineNum
     * get placeholder values in success() when the server sends empty strings.
     */
    private String carType,engineNum,vin,imei,carBrand,carNumber,carCode,mobile,carType_yk;
    public static String Car_Check_Status = "carCheckStatus";
    public static String PAYSERVICE = "PAYSERVICE";
    @BindView(R.id.fragment_home_page_ll)
    XScrollView fragmentHomePageLl;
    @BindView(R.id.fragment_home_page_xrv_XRefreshView)
    XRefreshView fragmentHomePageXrvXRefreshView;
    @BindView(R.id.fragment_home_page_tv_address)
    TextView tv_address;
    @BindView(R.id.fragment_home_page_tv_vehicleStatus)
    TextView tv_vehicleStatus;
    @BindView(R.id.fragment_home_page_tv_logType0)
    TextView tv_logType0;
    @BindView(R.id.fragment_home_page_tv_driveTime)
    TextView tv_driveTime;
    @BindView(R.id.fragment_home_page_tv_speed)
    TextView tv_speed;
    @BindView(R.id.fragment_home_page_tv_voltage)
    TextView tv_voltage;
    @BindView(R.id.fragment_home_page_tv_spend)
    TextView tv_spend;
    @BindView(R.id.fragment_home_page_tv_time)//汽车行驶的时间，或者定位的时间
    TextView tv_time;
    @BindView(R.id.fragment_home_page_ll_assistance)//道路救援
            LinearLayout fragmentHomePageLlAssistance;
    @BindView(R.id.fragment_home_page_ll_policy)
    LinearLayout fragmentHomePageLlPolicy;
    @BindView(R.id.fragment_home_page_ll_car_knowledge)
    LinearLayout ll_car_knowledge;
    @BindView(R.id.fragment_home_page_ll_car_check)
    LinearLayout fragmentHomePageLlCarCheck;
    @BindView(R.id.fragment_home_page_ll_driving_test)
    LinearLayout fragmentHomePageLlDrivingTest;
    @BindView(R.id.fragment_home_page_ll_img_baoyang)
    ImageView ll_img_baoyang;
    @BindView(R.id.fragment_home_page_ll_guard_against_theft)
    LinearLayout fragmentHomePageLlGuardAgainstTheft;
    @BindView(R.id.fragment_home_page_tv_assitance)
    TextView tv_assitance;
    @BindView(R.id.fragment_home_page_tv_navigation)
    TextView textView_navigation;
    @BindView(R.id.fragment_home_page_image_navigation)
    ImageView image_navigation;
    @BindView(R.id.fragment_home_page_tv_shutdown_time)
    TextView shutDownTimeTV;
    @BindView(R.id.fragment_home_page_spend_money)
    TextView spendMoneyTV;
    @BindView(R.id.fragment_home_page_ll_onekey_navigation)
    LinearLayout onekey_navigation;
    @BindView(R.id.fragment_home_page_image_bg_view)
    ImageView rotateBGImage;
    @BindView(R.id.fragment_home_page_carstate_lv)
    LinearLayout carStatell;
    @BindView(R.id.fragment_home_page_oil)
    TextView oilTextView;
    /**
     * Created fresh by each call to setImageAnimation(). Every callback that ends a refresh
     * cancels it and hides the background image.
     */
    Animation rotateAnimation;
    //打火时间，熄火时间
    @BindView(R.id.fragment_home_page_tv_logType1)
    TextView tv_logType1;
    @BindView(R.id.home_page_car_check)
    TextView car_checkTV;
    @BindView(R.id.fragment_home_page_tijian_imgv)
    ImageView tijian_IMGV;
    @BindView(R.id.fragment_home_page_tv_baoyang)
    TextView tv_baoyang;
    @BindView(R.id.fragment_home_page_image_cepin)
    ImageView cepingIMGV;
    @BindView(R.id.textView)
    TextView textView_accident;
    @BindView(R.id.fragment_home_page_tv_evaluation)
    TextView textView_Evalution;
    @BindView(R.id.fragment_home_page_image_view)
    ImageView rotateImage;
    /**
     * Created the first time the map chooser is shown. It is rebuilt only when it is not already
     * showing, so a second tap while it is open does nothing.
     */
    private PopupWindow myPopWindow;
    @BindView(R.id.fragment_home_page_bg_top_image)
    RelativeLayout topImageRelativeLayout;
    @BindView(R.id.fragment_home_page_tv_totalOil)
    TextView tv_totalOil;
    @BindView(R.id.fragment_home_page_tv_totalMil)
    TextView tv_totalMil;
    @BindView(R.id.fragment_home_page_tv_waterTankTemp)
    TextView tv_waterTankTemp;
    @BindView(R.id.fragment_home_page_tv_carstatus)
    TextView tv_carstatus;
    @BindView(R.id.fragment_home_page_tv_car_status)
    TextView tv_car_status;
    @BindView(R.id.fragment_home_page_tv_totalMileage)
    TextView tv_totalMileage;
    @BindView(R.id.fragment_home_page_tv_engineSpeed)
    TextView tv_engineSpeed;
    /**
     * Null until the first successful vehicle response. Some tile branches check for null, but
     * requireData(getVehicleStatus), the drive-data callbacks and the payment callback dereference
     * it, relying on success() having run first in the chain.
     */
    private GetDefaultVehicleInfo defaultVehicleInfo;
    Unbinder unbinder;
    /**
     * A "lat,lng" string in the coordinates produced by GPSUtils conversions, written only by the
     * two location callbacks. Any length under 3 is treated as having no phone fix yet, so the
     * string starts empty and means no location.
     */
    private String PhoneLatLngString = "";
    /**
     * The message code checked by the handler below; no other message codes are handled.
     */
    private static final int REQUEST_TRACK = 111;
    /**
     * Handles messages on the thread whose Looper is current when the fragment is built. Returning
     * false leaves the message unconsumed.
     */
    private Handler handler
            = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == REQUEST_TRACK) {
                // msg.obj must be a QryDeviceData or null; anything else throws a
                // ClassCastException at this cast.
                QryDeviceData bean = (QryDeviceData) msg.obj;
                if (bean != null) {
                    ArrayList<QryDeviceData.DataBean> d = bean.getData();
                    // Only the first data entry is used. An empty list falls through silently,
                    // without the "no data" toast shown for a null bean.
                    if (d.size() > 0) {
                        ArrayList<TrackInfo> info = new ArrayList<>();

                        TrackInfo l = new TrackInfo();
                        Log.e("homePage", "----------vid:" + d.get(0).getvId());
                        // Saves the first entry's vId under the "vId" preference key so other
                        // screens can read it.
                        ShareParamUtils.putStringParam(getActivity(), "vId", d.get(0).getvId());
                        l.setLat(d.get(0).getLat());
                        l.setLng(d.get(0).getLng());
                        l.setTime(d.get(0).getGpstime());
                        l.setSpeed(d.get(0).getSpeed());
                        l.setConnectedtype(d.get(0).getConnectedtype());
                        l.setCreateTime(d.get(0).getCommunicationTime());
                        info.add(l);
                        Intent intent = new Intent(getActivity(), RealTimeTrajectoryActivity.class);
                        intent.putParcelableArrayListExtra("trackInfos", info);
                        intent.putParcelableArrayListExtra("snList", new ArrayList<>());

                    }
                } else {
                    ToastUtils.showToast(getActivity(), "暂无数据");
                }
            }
            return false;
        }
    });

    /**
     * Set to true only when the maintenance tile is tapped for an MDT_TRACK vehicle. The
     * map-button handlers use it to search for repair shops near the phone instead of routing to
     * the car.
     */
    private boolean isBaoYangNavigation = false;
    /**
     * These four flags are set by getWechatPayTrancactionRecord for successful purchases and
     * tested together there. A refresh resets the first three.
     */
    private boolean isPayAccident = false;
    private boolean isPayRoadAssistance = false;
    private boolean isPayDiscount = false;
    private boolean isPayAccidentAndRescue = false;

    /**
     * "1" selects the left (today) tab and "0" the right tab. It is sent as the logType parameter
     * of drive-data requests and also passed to DrivingTripActivity. Simple devices are forced to
     * "0" in requireData.
     */
    private String logType = "1";

    @Override
    protected int getXRefreshViewId() {
        return R.id.fragment_home_page_xrv_XRefreshView;
    }

    /**
     * Shared by both popup builds through getPupWindowBuilder(), so the same Builder object is
     * reused each time the chooser is rebuilt.
     */
    private MyPopupWindow.Builder builder;
    /**
     * Resource ids meant for LocalImageHolderView; nothing in this class adds to it.
     */
    private ArrayList<Integer> localImages = new ArrayList<>();


    @Override
    protected void init(View view, @Nullable Bundle savedInstanceState) {
        tv_vehicleStatus.setBackgroundResource(R.mipmap.bg_zhuangtai);
        //车辆状态 日志背景
        tv_logType1.setBackgroundResource(R.mipmap.bg_zhuangtai);

        // The two tabs share one background image. Only the selected tab's alpha is 255 and the
        // other's is 0, and the logType taps in onViewClicked swap these values.
        tv_logType1.getBackground().setAlpha(255);
        tv_logType0.getBackground().setAlpha(0);

        //版本升级判断
        String update_internetVersion = ShareParamUtils.getStringParam(getContext(), "updateApp", "");
        int timeInteval;
        try {
          timeInteval = (int) TimeUtils.calculateDate(TimeUtils.getCurrentSystemTime(), update_internetVersion);
        } catch (ParseException e) {
            // If the stored time cannot be parsed, 7 is used. Because 7 is over 3, a version check
            // is always made in that case.
            timeInteval = 7;
            e.printStackTrace();
        }
        if (timeInteval > 3) {
            Map<String, Object> postMap = MapUtils.getTokenIdMap(getContext());
            postMap.put("appType", "0");
            getPresenter().require_getAndroidVersion(postMap);
        }
    }

    /**
     * Spins rotateImage around its centre as a loading indicator. Each call replaces
     * rotateAnimation, and the callbacks that end a refresh cancel it through that field.
     */
    public void setImageAnimation() {

        rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(500);

        // Thirty repeats after the first turn give 31 turns of 500 ms each, so the spin lasts at
        // most 15.5 seconds unless a callback cancels it sooner.
        rotateAnimation.setRepeatCount(30);

        rotateAnimation.setInterpolator(new LinearInterpolator());

        rotateImage.startAnimation(rotateAnimation);
    }


    @Override
    protected void onXRefreshViewRefresh() {
        rotateImage.setVisibility(View.VISIBLE);
        rotateBGImage.setVisibility(View.VISIBLE);
        tv_carstatus.setText("正在检测...");
        IS_ACCIDENT_OR_ROAD_VIOLATION = "";
        trancactionRecord = "";
        isPayAccident = false;
        isPayRoadAssistance = false;
        isPayDiscount = false;
        setImageAnimation();

        // A new main-thread Handler that is separate from the handler field. The Runnable is never
        // removed, so it still runs if the view is destroyed during the second it waits.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                requireData(requireType.getDefaultVehicleInfo);
            }
        }, 1000);
    }

    @Override
    protected void onXRefreshViewLoadMore(boolean isSilence) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_home_page;
    }

    @Override
    public HomePageFragmentPresenter createPresenter() {
        return new HomePageFragmentPresenter(getContext(), this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every @BindView field is released here. Callbacks that arrive after this point and touch
        // views such as tv_carstatus have no bound view to use.
        unbinder.unbind();
        // The GPS listener may have been registered by the maintenance or refueling taps.
        GPSUtils.getInstance(getContext()).removeListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (FLAG_VEHICLE_LIST_ACTIVITY_NEED_REFRESH) {
            getmXRefreshView().startRefresh();
            FLAG_VEHICLE_LIST_ACTIVITY_NEED_REFRESH = false;
        }
    }

    @OnClick({
            R.id.fragment_home_page_tv_address, R.id.fragment_home_page_tv_logType0,
            R.id.fragment_home_page_ll_car_knowledge, R.id.fragment_home_page_ll_car_state, R.id.fragment_home_page_ll_driving_data,
            R.id.fragment_home_page_ll_onekey_navigation, R.id.fragment_home_page_ll_assistance, R.id.fragment_home_page_ll_car_check,
            R.id.fragment_home_page_ll_weizhang_query, R.id.fragment_home_page_ll_driving_test, R.id.fragment_home_page_ll_guard_against_theft,
            R.id.fragment_home_page_ll_refueling_discount, R.id.fragment_home_page_ll_policy, R.id.fragment_home_page_tv_logType1
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_home_page_ll_car_knowledge:
                Intent knoledgeIntent = new Intent(getContext(), KnowledgeCategoryActivity.class);
                startActivity(knoledgeIntent);
                break;

            case R.id.fragment_home_page_ll_car_state:
                // Does nothing before the first vehicle load, because the GPS time passed on comes
                // from the kept vehicle.
                if (defaultVehicleInfo == null) {
                    break;
                }
                Intent carCheckIntent = new Intent(getContext(), CarCheckActivity.class);
                carCheckIntent.putExtra("updateTime", defaultVehicleInfo.getGpsTime());
                startActivityForResult(carCheckIntent, REBACK_CAR_STATUS);
                break;

            case R.id.fragment_home_page_ll_driving_data:
                Intent intent = new Intent(getContext(), DrivingTripActivity.class);
                // Passes the currently selected tab, so the trip list opens on the same day filter
                // as the dashboard.
                intent.putExtra("logType", logType);
                startActivity(intent);
                break;

            case R.id.fragment_home_page_ll_onekey_navigation:
                // Unlike the driving-data tile, this one always opens the trip list with logType
                // "1", whatever tab is selected.
                Intent intent1 = new Intent(getContext(), DrivingTripActivity.class);
                intent1.putExtra("logType", "1");
                startActivity(intent1);
                break;
            case R.id.fragment_home_page_ll_assistance:  //道路救援

                IS_ACCIDENT_OR_ROAD_VIOLATION = "1";//"1"：道路救援  "0"：事故报修   "2":违章查询

                // For an MDT_FOURS vehicle the road-assistance tile only offers to dial the aid
                // phone number that came with the vehicle data.
                if (defaultVehicleInfo != null && defaultVehicleInfo.getAppType().equals("MDT_FOURS")) {
                    callTo4S_Store("道路救援", defaultVehicleInfo.getAidPhone());

                } else if (defaultVehicleInfo != null && defaultVehicleInfo.getAppType().equals(Constant.APPTYPE_MDT_TRACK)) {

                    // The two conditions below are exact opposites, so exactly one of them runs. A
                    // road-rescue or discounted road-rescue purchase starts a type-3 video call;
                    // anything else, including no purchase, opens AssistanceActivity.
                    if (trancactionRecord.equals((Constant.ROAD_RESCUE)) || trancactionRecord.equals(Constant.DISCOUNT_ROAD_RESCUE)) {
                        VideoSettingsManager.getInstance().startEcarCall(getContext(), 3, imei);
                    }

                    if ((!trancactionRecord.equals((Constant.ROAD_RESCUE))) && (!trancactionRecord.equals(Constant.DISCOUNT_ROAD_RESCUE))) {
                        startActivity(new Intent(getContext(), AssistanceActivity.class));
                    }

                } else if (defaultVehicleInfo != null && defaultVehicleInfo.getAppType().equals(Constant.APPTYPE_MDT_PERSON)) {
                    // For a personal device, only the accident-plus-rescue product gives the
                    // direct video call. Otherwise the device check sends the flow through
                    // require_checkFreeDevice, and that callback uses the "1" set above.
                    if (trancactionRecord.equals(Constant.ACCIDENT_TO_ASSIST_RESCUE)) {
                        VideoSettingsManager.getInstance().startEcarCall(getContext(), 3, imei);
                    } else {
                        reqiure_CheckFreeDevice();
                    }
                }
                break;
            case R.id.fragment_home_page_ll_car_check: //车辆保养

                // Maintenance behaves differently per app type. MDT_PERSON opens the car check
                // screen. MDT_TRACK asks for a phone location, marks the map chooser as
                // repair-shop search and shows it. Any other type does nothing.
                if (defaultVehicleInfo == null) {
                    break;
                }
                if (defaultVehicleInfo.getAppType().equals(Constant.APPTYPE_MDT_PERSON)) {
                    Intent carCheckIntent1 = new Intent(getContext(), CarCheckActivity.class);
                    carCheckIntent1.putExtra("updateTime", defaultVehicleInfo.getGpsTime());
                    startActivityForResult(carCheckIntent1, REBACK_CAR_STATUS);

                } else if (defaultVehicleInfo.getAppType().equals(Constant.APPTYPE_MDT_TRACK)) { //车保姆
                    // Registers this fragment as the location listener. onDestroyView removes it,
                    // and the location callbacks fill PhoneLatLngString, which openBaiduMap needs
                    // for the repair-shop search.
                    GPSUtils.getInstance(getContext()).getLngAndLat(this);
                    isBaoYangNavigation = true;
                    showAvatarPopWindow(getView());
                }
                break;
            case R.id.fragment_home_page_ll_refueling_discount:

                // Asks for a new phone location but uses whatever string is already stored. The
                // first tap can therefore use the vehicle's position, and later taps use the phone
                // fix.
                GPSUtils.getInstance(getContext()).getLngAndLat(this);

                // With no phone fix, the vehicle's own raw lat and lng are used, for example
                // "22.5,113.9". No vehicle either means a "no location" toast and no navigation.
                if (PhoneLatLngString.length() < 3) {
                    if (defaultVehicleInfo == null) {
                        ToastUtils.showToast(getContext(), "暂无定位");
                        break;
                    }
                    PhoneLatLngString = defaultVehicleInfo.getLat() + "," + defaultVehicleInfo.getLng();
                }
                Intent intent2 = new Intent(getContext(), RefuelingDiscountActivity.class);
                intent2.putExtra("LatLngString", PhoneLatLngString);
                startActivity(intent2);
                break;
            case R.id.fragment_home_page_ll_policy: //服务热线

                IS_ACCIDENT_OR_ROAD_VIOLATION = "0";//"1"：道路救援  "0"：事故报修   "2":违章查询

                // The hotline tile mirrors the assistance tile with "0" as the pending action.
                // MDT_FOURS dials the service phone. The other two types open the rescue service
                // screen only for the accident-plus-rescue product.
                if (defaultVehicleInfo != null && defaultVehicleInfo.getAppType().equals("MDT_FOURS")) {
                    callTo4S_Store("服务热线", defaultVehicleInfo.getServicePhone());

                } else if (defaultVehicleInfo != null && defaultVehicleInfo.getAppType().equals(Constant.APPTYPE_MDT_TRACK)) {

                    if (trancactionRecord.equals(Constant.ACCIDENT_TO_ASSIST_RESCUE)) {
                        startActivity(new Intent(getContext(), RescueServiceActivity.class));

                    } else {
                        startActivity(new Intent(getContext(), AssistanceActivity.class));
                    }

                } else if (defaultVehicleInfo != null && defaultVehicleInfo.getAppType().equals(Constant.APPTYPE_MDT_PERSON)) {
                    if (trancactionRecord.equals(Constant.ACCIDENT_TO_ASSIST_RESCUE)) {
                        startActivity(new Intent(getContext(), RescueServiceActivity.class));
                    } else {
                        reqiure_CheckFreeDevice();
                    }
                }
                break;

            case R.id.fragment_home_page_ll_weizhang_query:
                IS_ACCIDENT_OR_ROAD_VIOLATION = "2"; //"1"：道路救援  "0"：事故报修   "2":违章查询

                // MDT_FOURS opens the violation query directly with the frame and engine numbers.
                // MDT_TRACK with the accident-plus-rescue product starts a type-14 video call
                // instead. Any other loaded vehicle goes through the device check with "2"
                // pending.
                if (defaultVehicleInfo != null && defaultVehicleInfo.getAppType().equals("MDT_FOURS")) {
                    Intent intent4 = new Intent(getContext(), ViolationQueryActivity.class);
                    intent4.putExtra("frameNo", defaultVehicleInfo.getVin());
                    intent4.putExtra("engineNo", defaultVehicleInfo.getEngineNumber());
                    startActivity(intent4);

                } else if (defaultVehicleInfo != null && defaultVehicleInfo.getAppType().equals(Constant.APPTYPE_MDT_TRACK)) {

                    if (trancactionRecord.equals(Constant.ACCIDENT_TO_ASSIST_RESCUE)) {
                        VideoSettingsManager.getInstance().startEcarCall(getContext(), 14, imei);
                    } else {
                        Intent intent4 = new Intent(getContext(), ViolationQueryActivity.class);
                        intent4.putExtra("frameNo", defaultVehicleInfo.getVin());
                        intent4.putExtra("engineNo", defaultVehicleInfo.getEngineNumber());
                        startActivity(intent4);
                    }
                } else if (defaultVehicleInfo != null) {
                    reqiure_CheckFreeDevice();
                }
                break;
            case R.id.fragment_home_page_ll_guard_against_theft:
                // Needs both a vehicle id and a loaded vehicle. It returns instead of breaking,
                // which has the same effect here because nothing follows the switch.
                if (vehicleId.length() < 1 || defaultVehicleInfo == null) {
                    return;
                }
                // Stops only when latitude and longitude are both empty. If just one is empty the
                // screen still opens with that empty value.
                if (defaultVehicleInfo.getLat().length() < 1 && defaultVehicleInfo.getLng().length() < 1) {
                    ToastUtils.showToast(getContext(), "暂无定位");
                    return;
                }
                Intent intent3 = new Intent(getContext(), GuardAgainstTheftActivity.class);
                intent3.putExtra("lat", defaultVehicleInfo.getLat());
                intent3.putExtra("lng", defaultVehicleInfo.getLng());
                intent3.putExtra("data", defaultVehicleInfo);
                intent3.putExtra("vehicleId", vehicleId);
                // Hands over the status text currently shown on the dashboard rather than a value
                // from the vehicle data.
                intent3.putExtra("car_status", tv_vehicleStatus.getText().toString());
                startActivity(intent3);
                break;
            case R.id.fragment_home_page_ll_driving_test:

                // Without a vehicle id this shows a toast and starts a refresh to try loading the
                // vehicle again. A vehicle id is only set together with defaultVehicleInfo, so the
                // else branch can read getAppType() safely.
                if (vehicleId.equals("")) {
                    ToastUtils.showToast(getContext(), "没有绑定车辆！");
                    getmXRefreshView().startRefresh();
                    hideDialog();
                } else {
                    Intent intent5 = new Intent(getContext(), DrivingTestActivity.class);
                    intent5.putExtra("vehicleId", vehicleId);
                    intent5.putExtra("tripMark", "");
                    String appType1 = defaultVehicleInfo.getAppType();
                    // The extra is 0 for MDT_FOURS vehicles and 1 for every other app type.
                    intent5.putExtra("is4S_store", appType1.equals("MDT_FOURS") ? 0 : 1);  //是否来自4S店？
                    startActivity(intent5);
                }
                break;
            case R.id.fragment_home_page_tv_logType1:
                // Selecting the today tab: it shows the loading dialog, sets logType to "1",
                // highlights this tab, dims the other and reloads drive data. The drive-data
                // callback hides the dialog.
                showDialog();
                logType = "1";
                tv_logType1.setBackgroundResource(R.mipmap.bg_zhuangtai);
                tv_logType1.getBackground().setAlpha(255);
                tv_logType0.getBackground().setAlpha(0);
                requireData(requireType.getVehicleDriveData);
                break;
            case R.id.fragment_home_page_tv_logType0:
                // The mirror of the branch above for the other tab. It switches to the right-hand
                // background image, which is why setBackgroundResource is called again here.
                showDialog();
                logType = "0";
                tv_logType0.setBackgroundResource(R.mipmap.bg_zhuangtai_right);
                tv_logType0.getBackground().setAlpha(255);
                tv_logType1.getBackground().setAlpha(0);
                requireData(requireType.getVehicleDriveData);
                break;
            case R.id.fragment_home_page_tv_address: //车辆地址
                // Asks for the device's latest position. require_qryDeviceData then opens the
                // real-time trajectory screen with that single point.
                Map<String, Object> deviceMap = MapUtils.getTokenIdMap(getContext());
                deviceMap.put("vehicleId", vehicleId);
                getPresenter().require_qryDeviceData(deviceMap);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a two-button map chooser: one button opens Baidu Map and the other opens Amap. It is
     * anchored below the given view, which is the fragment's root view. Tapping again while it is
     * open does nothing, because it is rebuilt only when it is not showing.
     */
    public void showAvatarPopWindow(View view) {

        if (myPopWindow == null) {
            builder = getPupWindowBuilder();
            myPopWindow = builder.setCommonBtn("百度地图", R.color.main_color, new MyPopupWindow.OnCommenBtn() {
                @Override
                public void onClick() {
                    openBaiduMap();
                    myPopWindow.dismiss();
                }
            }).setCommonBtn("高德地图", R.color.main_color, new MyPopupWindow.OnCommenBtn() {
                @Override
                public void onClick() {
                    openGaoDeMap();
                }
            }).createPopupwindow();
            myPopWindow.showAsDropDown(view);
        } else {

            // The popup already exists but has been dismissed, so it is built again from the
            // shared builder and shown again.
            if (!myPopWindow.isShowing()) {
                builder = getPupWindowBuilder();
                myPopWindow = builder.setCommonBtn("百度地图", R.color.main_color, new MyPopupWindow.OnCommenBtn() {
                    @Override
                    public void onClick() {
                        openBaiduMap();
                        myPopWindow.dismiss();
                    }
                }).setCommonBtn("高得地图", R.color.main_color, new MyPopupWindow.OnCommenBtn() {
                    @Override
                    public void onClick() {
                        openGaoDeMap();
                    }
                }).createPopupwindow();
                myPopWindow.showAsDropDown(view);


            }
        }
    }

    /**
     * Creates the builder on first use and returns the same one on every later call.
     */
    public MyPopupWindow.Builder getPupWindowBuilder() {
        if (builder == null) {
            builder = new MyPopupWindow.Builder(getContext());
        }
        return builder;
    }

    //打开百度地图
    public void openBaiduMap() {

        if (isAppInstalled(getActivity(), "com.baidu.BaiduMap")) {

            if (isBaoYangNavigation) {
                // The repair search needs a phone fix. Without one the user gets a toast and the
                // chooser closes.
                if (PhoneLatLngString.length() < 3) {
                    ToastUtils.showToast(getContext(), "无法获取手机定位");
                    myPopWindow.dismiss();
                    return;
                }

                // Searches within a 1000 m radius of PhoneLatLngString, which is already in the
                // converted form the location callbacks produce.
                String url = "baidumap://map/place/search?query=汽车维修&location=" + PhoneLatLngString + "&radius=1000&src=com.ixvafen.cowl";
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else {
                // A latitude string shorter than 2 characters counts as no vehicle position. Only
                // the latitude is checked before both values are parsed as doubles.
                if (defaultVehicleInfo == null||defaultVehicleInfo.getLat().length()<2) {
                    ToastUtils.showToast(getContext(), "车辆暂无定位");
                    myPopWindow.dismiss();
                    return;
                }
                // Double.valueOf throws NumberFormatException for text that is not a number, and
                // nothing here catches it.
                double lat1 = Double.valueOf(defaultVehicleInfo.getLat());
                double lon1 = Double.valueOf(defaultVehicleInfo.getLng());
                // The vehicle's raw coordinates go through bd_encrypt before they are placed in
                // the route intent; the phone string does not, because it was converted when it
                // was stored.
                double[] latlng = bd_encrypt(lat1, lon1);
                try {
                    // Intent.getIntent parses an intent: URI string into an explicit Intent, and a
                    // malformed string raises the URISyntaxException caught below.
                    Intent intent = Intent.getIntent("intent://map/direction?" +
                            "destination=latlng:" + latlng[0] + "," + latlng[1] + "|name:我的目的地&" +     //终点
                            "mode=walking&" +          //导航路线方式, driving -> 驾车/ navigation -> 导航/ transit -> 公交/ riding -> 骑行 / walking -> 步行
                            "region=广东&" +
                            "src=车保姆#Intent;" +
                            "scheme=bdapp;package=com.baidu.BaiduMap;end");
                    getContext().startActivity(intent); //启动调用
                } catch (URISyntaxException e) {
                    Log.e("intent", e.getMessage());
                }
            }
        } else {
            //提示用户下载
            Toast.makeText(getActivity(), "您尚未安装百度地图", Toast.LENGTH_LONG).show();
            // Opens the store listing for the package through a market: URI; the catch covers
            // devices with no app that handles it.
            Uri uri = Uri.parse("market://details?id=" + "com.baidu.BaiduMap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                getActivity().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Evaluates to pi × 3000 / 180, which is pi × 50 / 3, about 52.36. It is used only as the
     * frequency of the small sine and cosine terms in bd_encrypt.
     */
    double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

    /**
     * Converts a latitude and longitude pair to another planar form. It takes the polar radius and
     * angle of (lon, lat), adds small sine and cosine terms, converts back, then adds 0.0065 to
     * longitude and 0.006 to latitude. For (0, 0): z is 0 and theta is 0.000003, so the result is
     * {0.006, 0.0065}. The returned array is {lat, lon}, which is the reverse of the order the
     * math works in.
     */
    double[] bd_encrypt(double gg_lat, double gg_lon) {
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new double[]{bd_lat, bd_lon};
    }

    //打开高德地图
    public void openGaoDeMap() {
        if (isAppInstalled(getActivity(), "com.autonavi.minimap")) {
            try {
                if (isBaoYangNavigation) {

                    // The repair search sends only a keyword, with no coordinates, so the location
                    // is left to the map app. FLAG_ACTIVITY_NEW_TASK is added to the intent.
                    Intent intent = Intent.getIntent("androidamap://arroundpoi?sourceApplication=车保姆&keywords=汽车修理&dev=0");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent);

                } else {


                    // Route planning to the car uses the vehicle's raw lat and lng without the
                    // bd_encrypt conversion, and it dereferences defaultVehicleInfo without a null
                    // check.
                    Intent intent = Intent.getIntent("amapuri://route/plan/?sourceApplication=魔驾宝&dname=爱车位置&dlat=" + defaultVehicleInfo.getLat() + "&dlon=" + defaultVehicleInfo.getLng() + "&dev=0&t=2");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            //提示用户下载
            Toast.makeText(getActivity(), "您尚未安装高德地图", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=" + "com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                getActivity().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断指定包名的APP是否安装
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 是否安装
     */
    private boolean isAppInstalled(Context context, String packageName) {
        // First asks PackageManager for the package directly. If it is not found, it searches the
        // full installed-package list by name. It returns false only when both fail.
        PackageInfo info;

        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // 获取所有已安装程序的包信息
            List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
            // A linear scan over every installed package, so it costs time in proportion to the
            // number of apps on the device.
            for (int i = 0; i < packageInfos.size(); i++) {
                if (packageInfos.get(i).packageName.equals(packageName)) {
                    return true;
                }
            }
            info = null;
            e.printStackTrace();
        }

        if (info == null) {
            System.out.println("没有安装");
            return false;
        } else {
            System.out.println("已经安装");
            return true;
        }

    }

    /**
     * Returns the SHA-1 of the app's first signing certificate as upper-case hex bytes joined by
     * colons, or null if the package or algorithm cannot be found. Two bytes 0x0A and 0xFF become
     * "0A:FF".
     */
    public String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // The 0xFF mask turns signed bytes into 0 to 255 before hex conversion. Without
                // it, a byte like -1 would give "ffffffff".
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                // Integer.toHexString leaves out the leading zero, so single digits such as "A"
                // are padded to "0A" to keep two characters per byte.
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Removes the trailing colon added after the last byte. A certificate always yields a
            // 20-byte digest, so the string is never empty here.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Requests the physical examination for the current vehicle. With no vehicle id it shows a
     * toast, starts a refresh and hides the dialog. Its callback, require_getVehiclePhyExamina, is
     * what ends the refresh on non-tracker vehicles.
     */
    public void require_VehiclehysicalExamin() {
        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
        if (vehicleId.equals("")) {
            ToastUtils.showToast(getContext(), "没有绑定车辆！");
            getmXRefreshView().startRefresh();
            hideDialog();
            return;
        }
        map.put("vehicleId", vehicleId);
        getPresenter().require_getVehiclePhyExamina(map);
        // Logs the signature fingerprint each time an examination is requested.
        Log.e("1511", sHA1(getContext()));
    }


    /**
     * Reads a static int field by name from the given class through reflection, for example an id
     * from a generated R class. Any failure, such as a missing field or a field that is not an
     * int, returns -1.
     */
    public static int getResId(String variableName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(variableName);
            // For a static field, Field.getInt ignores its object argument, so passing the Field
            // itself works.
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The three request kinds requireData can send.
     */
    public enum requireType {
        getDefaultVehicleInfo, getVehicleDriveData, getVehicleStatus;
    }

    /**
     * Builds the token map and sends one request by kind. getVehicleStatus and getVehicleDriveData
     * both need defaultVehicleInfo and vehicleId, so they are only valid after success() has
     * stored them.
     */
    public void requireData(requireType type) {
        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
        switch (type) {
            case getDefaultVehicleInfo:

                getPresenter().require_getDefaultVehicleInfo(map);
                break;
            case getVehicleStatus:
                // Tracker vehicles get the plain car background and the plate number at once, and
                // also ask for drive data here before the status request below.
                if (defaultVehicleInfo.getAppType().equals(Constant.APPTYPE_MDT_TRACK)) {
                    topImageRelativeLayout.setBackgroundResource(R.mipmap.bg_home_che);
                    tv_carstatus.setText(MapUtils.getCarnumber(getContext()));

                    if (vehicleId.equals("")) {
                        ToastUtils.showToast(getContext(), "数据请求出错，请重新刷新");
                        hideDialog();
                        break;
                    } else {
                        // For a simple device the day filter is forced to "0" before drive data is
                        // requested, even if the user had selected the other tab.
                        if (MapUtils.getIsSimpleDevice(getContext())) {
                            logType = "0";
                        }
                        requireData(requireType.getVehicleDriveData);
                    }
                }

                // This runs for every app type, so status is requested even after the MDT_TRACK
                // branch has already asked for drive data.
                map.put("vehicleId", vehicleId);
                //车辆状态 日志背景
                tv_vehicleStatus.setBackgroundResource(R.mipmap.bg_zhuangtai);

                getPresenter().require_getVehicleStatus(map);
                break;
            case getVehicleDriveData:
                // With no vehicle id this only shows a toast and hides the dialog; the refresh
                // indicator keeps running until some other callback stops it.
                if (vehicleId.equals("")) {
                    ToastUtils.showToast(getContext(), "数据请求出错，请重新刷新");
                    hideDialog();
                } else {
                    //车辆状态 日志背景
                    tv_vehicleStatus.setBackgroundResource(R.mipmap.bg_zhuangtai);

                    /**
                     * 				- 参数：vehicleId：车辆Id
                     * 				logType：是否当天（数值0、1）
                     */
                    map.put("vehicleId", vehicleId);
                    // logType is whatever the tabs, or the simple-device override, last set. The
                    // tab text colours are updated right after the request is sent, without
                    // waiting for its reply.
                    map.put("logType", logType);
                    getPresenter().require_getVehicleDriveData(map);
                    if (logType.equals("1")) {
                        tv_logType1.setTextColor(getResources().getColor(R.color.blue_color_4836FF));
                        tv_logType0.setTextColor(getResources().getColor(R.color.tv_default_color));
                    } else {
                        tv_logType0.setTextColor(getResources().getColor(R.color.blue_color_4836FF));
                        tv_logType1.setTextColor(getResources().getColor(R.color.tv_default_color));
                    }
                }

                break;
            default:
                break;
        }


    }


    /**
     * Opens the insurance screen with the four policy fields in a HashMap, keyed by
     * AddNewVehicleActivity's constants. The map can be sent as a Serializable extra only if every
     * value in it is serializable.
     */
    @Override
    public void require_getInsuranceInfo(GetInsuranceInfo obj) {
        Intent intent = new Intent(getContext(), InsuranceActivity.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put(AddNewVehicleActivity.FLAG_EXPIRATION_TIME, obj.getExpirationTime());
        map.put(AddNewVehicleActivity.FLAG_COMPANY_NAME, obj.getCompanyName());
        map.put(AddNewVehicleActivity.FLAG_INSURE_CITY, obj.getInsureCity());
        map.put(AddNewVehicleActivity.FLAG_LATELY_BUY_TIME, obj.getLatelyBuyTime());
        intent.putExtra("map", map);
        intent.putExtra("vehicleId", vehicleId);
        intent.putExtra("type", "from_homepage_fragment");
        startActivity(intent);
        hideDialog();
    }

    /**
     * Turns the device position reply into a single-point track and opens the real-time trajectory
     * screen. It also saves the device sn under "sn". A null reply gives a "no data" toast.
     */
    @Override
    public void require_qryDeviceData(QryDeviceData2 data) {
        hideDialog();
        if (data != null) {
            ArrayList<TrackInfo> info = new ArrayList<>();
            TrackInfo l = new TrackInfo();
            l.setLat(data.getGpsinfo().getLat());
            l.setLng(data.getGpsinfo().getLng());
            l.setTime(data.getGpsinfo().getGpstime());
            l.setSpeed(data.getGpsinfo().getSpeed());
            l.setCreateTime(data.getCommunicationTime());
            l.setSn(data.getSn());
            info.add(l);
            ShareParamUtils.putStringParam(getContext(), "sn", data.getSn());
            Intent intent = new Intent(getActivity(), RealTimeTrajectoryActivity.class);
            intent.putParcelableArrayListExtra("trackInfos", info);
            intent.putParcelableArrayListExtra("snList", new ArrayList<>());
            intent.putExtra("vehicleId", vehicleId);
            startActivity(intent);
        } else {
            ToastUtils.showToast(getActivity(), "暂无数据");
        }
    }

    /**
     * The drive-data callback. A null reply stops the refresh but leaves the spinner running.
     * MDT_TRACK vehicles go on to fetch trip records sorted by accOffTime in descending order.
     * Other types fill the dashboard totals and request the physical examination, whose callback
     * stops the spinner.
     */
    @Override
    public void require_getVehicleDriveData(GetVehicleDriveData obj) {


        hideDialog();
        if (obj == null) {
            getmXRefreshView().stopRefresh();
            getmXRefreshView().stopLoadMore();
            return;
        }
        if (defaultVehicleInfo.getAppType().equals(Constant.APPTYPE_MDT_TRACK)) {
            tv_logType1.setTextColor(getResources().getColor(R.color.blue_color_4836FF));
            Map<String, Object> postMap = MapUtils.getTokenIdMap(getContext());
            postMap.put("logType", logType);
            postMap.put("orderBy", "accOffTime desc");
            postMap.put("vehicleId", vehicleId);
            getPresenter().require_GetDriveDataBean(postMap);
        } else {
            // The tab colours are set again from the reply's side, so they match logType even when
            // the request came from the status callback.
            if (logType.equals("1")) {
                tv_logType1.setTextColor(getResources().getColor(R.color.blue_color_4836FF));
                tv_logType0.setTextColor(getResources().getColor(R.color.tv_default_color));
            } else {
                tv_logType0.setTextColor(getResources().getColor(R.color.blue_color_4836FF));
                tv_logType1.setTextColor(getResources().getColor(R.color.tv_default_color));
            }

            shutDownTimeTV.setVisibility(View.GONE);
            tv_totalOil.setText(obj.getTotalOil());
            tv_spend.setText(obj.getSpend());

            // Sent before the remaining fields are filled in. The call only queues the request, so
            // the fields are still set in this pass.
            require_VehiclehysicalExamin();

            tv_totalMil.setText(obj.getTotalMil());
            tv_driveTime.setText(obj.getDriveTime());
            //车辆状态 日志背景
            tv_vehicleStatus.setBackgroundResource(R.mipmap.bg_zhuangtai);

        }
    }

    /**
     * Fills the status panel and picks the header image and headline from the reported fault text.
     * It ends by requesting drive data. A null reply stops the refresh without sending that
     * request.
     */
    @Override
    public void require_getVehicleStatus(GetVehicleStatus obj) {
        if (obj == null) {
            getmXRefreshView().stopRefresh();
            getmXRefreshView().stopLoadMore();
            return;
        }

        // Saves the total mileage and reads it back with a default of "0KM". The read-back value
        // then goes through the same cut as a stored one.
        ShareParamUtils.putStringParam(getContext(), "totalMileage", obj.getTotalMileage());
        String huanyouLiCheng = ShareParamUtils.getStringParam(getContext(), "totalMileage", "0KM");
        // Removes the last two characters, which are expected to be a unit such as "KM". "3500KM"
        // becomes "3500", and a value shorter than two characters throws
        // StringIndexOutOfBoundsException.
        huanyouLiCheng = huanyouLiCheng.substring(0, huanyouLiCheng.length() - 2);
        if (defaultVehicleInfo != null && defaultVehicleInfo.getAppType().equals("MDT_FOURS")) {
            // Float.parseFloat("3500") is 3500, which is over 3000, so an MDT_FOURS vehicle's
            // evaluation tile is relabelled. A remaining value that is not a number throws
            // NumberFormatException.
            if (Float.parseFloat(huanyouLiCheng) > 3000) {
                textView_Evalution.setText("智驾评测");
            }
        }
        // Tracker vehicles show total mileage in the spend field, matching the "total mileage"
        // label success() sets for simple devices.
        if (defaultVehicleInfo.getAppType().equals(Constant.APPTYPE_MDT_TRACK)) {
            tv_spend.setText(obj.getTotalMileage());
        }
        tv_speed.setText(obj.getSpeed());

        tv_totalMileage.setText(obj.getTotalMileage());
        tv_voltage.setText(obj.getVoltage());
        tv_engineSpeed.setText(obj.getEngineSpeed());
        tv_waterTankTemp.setText(obj.getWaterTankTemp());
        // The line below overwrites this text when status is null, so the "vehicle" prefix with an
        // empty status never stays on screen.
        tv_car_status.setText("车辆" + (obj.getStatus() == null ? "" : obj.getStatus()));
        // A null status means the device has not reported. Each known fault string gets its own
        // background, and any other string gets the plain car image and the plate number.
        if (obj.getStatus() == null) {
            tv_car_status.setText("请激活设备");
            tv_carstatus.setText(MapUtils.getCarnumber(getContext()));
        } else if (obj.getStatus().equals("发动机系统故障")) {
            topImageRelativeLayout.setBackgroundResource(R.mipmap.bg_home_fadongji);
            tv_carstatus.setText("发动机系统故障");
        } else if (obj.getStatus().equals("传动系统故障")) {
            topImageRelativeLayout.setBackgroundResource(R.mipmap.bg_home_qudong);
            tv_carstatus.setText("传动系统故障");
        } else if (obj.getStatus().equals("ABS制动系统故障")) {
            topImageRelativeLayout.setBackgroundResource(R.mipmap.bg_home_chelun);
            tv_carstatus.setText("ABS制动系统故障");
        } else if (obj.getStatus().equals("车身控制系统故障")) {
            topImageRelativeLayout.setBackgroundResource(R.mipmap.bg_home_cheke);
            tv_carstatus.setText("车身控制系统故障");
        } else if (obj.getStatus().equals("辅助安全系统故障")) {
            topImageRelativeLayout.setBackgroundResource(R.mipmap.bg_home_cheke);
            tv_carstatus.setText("辅助安全系统故障");
        } else if (obj.getStatus().equals("其他系统故障")) {
            topImageRelativeLayout.setBackgroundResource(R.mipmap.bg_home_cheke);
            tv_carstatus.setText("其他系统故障");
        } else if (obj.getStatus().equals("电瓶故障")) {
            topImageRelativeLayout.setBackgroundResource(R.mipmap.bg_home_fadongji);
            tv_carstatus.setText("电瓶故障");
        } else {
            topImageRelativeLayout.setBackgroundResource(R.mipmap.bg_home_che);
            tv_carstatus.setText(MapUtils.getCarnumber(getContext()));
        }

        tv_vehicleStatus.setText(obj.getVehicleStatus());
        //车辆状态 日志背景
        tv_vehicleStatus.setBackgroundResource(R.mipmap.bg_zhuangtai);

        requireData(requireType.getVehicleDriveData);
    }

    /**
     * The evaluation reply is not shown; only the loading dialog is closed.
     */
    @Override
    public void require_getDriveEvaluation(GetDriveEvaluation obj) {
        hideDialog();

    }

    /**
     * Ends the non-tracker refresh path. It stops pull-to-refresh and removes the spinner, with
     * null checks on the views in case the view is gone.
     */
    @Override
    public void require_getVehiclePhyExamina(List<GetVehiclePhyExamina> obj) {
        getmXRefreshView().stopRefresh();
        getmXRefreshView().stopLoadMore();
        if (rotateImage != null)
            rotateImage.setVisibility(View.GONE);
        if (rotateImage != null && rotateImage.getAnimation() != null) {
            rotateImage.clearAnimation();
        }
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
            rotateBGImage.setVisibility(View.GONE);
        }

    }

    /**
     * Handles the server version. It starts a dashboard refresh, stores the server version and
     * compares it with the stored "version" value, which defaults to the installed version code.
     * The update dialog is shown only when the server number is higher. The current time is saved
     * so init() skips the check for a while.
     */
    @Override
    public void getVersion(GetVersionBean obj) {
        Log.e("1511", "getVersion: " + obj.getVersion());
        // Integer.parseInt throws NumberFormatException if the server sends anything other than a
        // plain integer.
        int internet_version = Integer.parseInt(obj.getVersion());
        getmXRefreshView().startRefresh();
        ShareParamUtils.putIntParam(getActivity(), Constant.GET_Android_Version_From_FUWUQI, internet_version);
        int androidVersion = ShareParamUtils.getIntParam(getActivity(), Constant.GET_Android_Version_From_FUWUQI, 0);
        int andriodMode = ShareParamUtils.getIntParam(getActivity(), "version", AppUtil.getVersionCode(getActivity()));
        Log.e("1511", "init: " + ShareParamUtils.getIntParam(getActivity(), "version", AppUtil.getVersionCode(getActivity())));
        // Server 12 against a stored 11 shows the dialog; equal or lower versions show nothing.
        if (internet_version > andriodMode) {
            DialogUtils.showUpdateDialog(getActivity(), 1, androidVersion);
        }
        ShareParamUtils.putStringParam(getContext(), "updateApp", TimeUtils.getCurrentSystemTime());
    }


    /**
     * The trip-record reply on the tracker path. Either way it stops the refresh and the spinner,
     * then requests payment records for the stored vehicle id, so trancactionRecord is rebuilt on
     * every refresh.
     */
    @Override
    public void require_GetDriveDataBean(List<GetDriveDataBean> obj) {

        // With no trips, the headline falls back to the plate number and the ignition label is
        // blanked.
        if (obj == null || obj.size() == 0) {
            getmXRefreshView().stopRefresh();
            getmXRefreshView().stopLoadMore();
            if (rotateImage != null) {
                if (rotateImage.getAnimation() != null)
                    rotateImage.clearAnimation();
            }
            if (rotateImage != null)
                rotateImage.setVisibility(View.GONE);
            if (rotateAnimation != null) {
                rotateAnimation.cancel();
                rotateBGImage.setVisibility(View.GONE);
            }
            // Whether trips are found or not, the payment-record request below still goes out, so
            // the purchased product is known even for a vehicle that has never been driven.
            tv_carstatus.setText(MapUtils.getCarnumber(getContext()));
            tv_logType1.setText("");
            Map<String, Object> postMap = MapUtils.getTokenIdMap(getContext());
            postMap.put("vehicleId", MapUtils.getVehicleId(getContext()));
            getPresenter().getWechatPayTrancactionRecord(postMap);
            return;
        }
        // Only the newest trip is shown, since the request sorted by accOffTime descending.
        GetDriveDataBean data = obj.get(0);

        shutDownTimeTV.setVisibility(View.VISIBLE);
        tv_logType1.setTextColor(getResources().getColor(R.color.blue_color_4836FF));
        tv_totalMil.setText(data.getTotalMil());
        tv_driveTime.setText(data.getDriveTime());
        tv_logType1.setText("点火：" + data.getAccOnTime());
        shutDownTimeTV.setText("熄火：" + data.getAccOffTime());
        // The fuel field shows the trip's average speed, matching the "average speed" label
        // success() sets for simple devices.
        tv_totalOil.setText(data.getSpeedAverage());
        getmXRefreshView().stopRefresh();
        getmXRefreshView().stopLoadMore();
        if (rotateImage != null) {
            if (rotateImage.getAnimation() != null)
                rotateImage.clearAnimation();
        }
        if (rotateImage != null)
            rotateImage.setVisibility(View.GONE);
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
            rotateBGImage.setVisibility(View.GONE);
        }

        Map<String, Object> postMap = MapUtils.getTokenIdMap(getContext());
        postMap.put("vehicleId", MapUtils.getVehicleId(getContext()));
        getPresenter().getWechatPayTrancactionRecord(postMap);


    }

    /**
     * Sends the kept vehicle's sn to check whether the device is registered. It requires
     * defaultVehicleInfo; the reply arrives in require_checkFreeDevice.
     */
    public void reqiure_CheckFreeDevice() {
        Map<String, Object> postMap = MapUtils.getTokenIdMap(getContext());
        postMap.put("sn", defaultVehicleInfo.getSn());
        getPresenter().require_checkFreeDevice(postMap);
    }

    /**
     * Asks for confirmation before the user is sent to update frame and engine numbers. "Continue"
     * loads the vehicle's full settings, and require_queryVehicleAllSetInfo then opens the edit
     * screen.
     */
    public void JudgeAccidentOrRoadAssistantInto() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("注意")
                .setMessage("若需使用服务，将前往更新车架号和发动机号")
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Map<String, Object> postMap = MapUtils.getTokenIdMap(getContext());
                        postMap.put("vehicleId", MapUtils.getVehicleId(getContext()));
                        getPresenter().require_queryVehicleAllSetInfo(postMap);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();

    }

    /**
     * Shows a confirmation naming the service and number. Confirm opens the dialer with the number
     * pre-filled through ACTION_DIAL, which does not place the call and needs no call permission;
     * cancel does nothing.
     */
    public void callTo4S_Store(String text, final String phoneNumber) {
        new AlertDialog.Builder(getContext()).setTitle(R.string.prompt).setMessage("即将拨打" + text + "电话：" + phoneNumber).setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phoneNumber);
                intent.setData(data);
                startActivity(intent);
            }
        }).show();
    }


    /**
     * Handles payment records. With no records, only MDT_PERSON vehicles move on, to the screen
     * for the pending action. With records, successful purchases set trancactionRecord and the
     * paid flags. Any paid flag sends "0" and "1" to the rescue screen and "2" to a type-14 video
     * call. The list must not be null, and for MDT_FOURS vehicles non-empty records cause no
     * change.
     */
    @Override
    public void getWechatPayTrancactionRecord(List<TransactionRecordBean> l) {
        if (l.size() == 0) { //没有记录
            if (defaultVehicleInfo.getAppType().equals(Constant.APPTYPE_MDT_PERSON)) {
                switch (IS_ACCIDENT_OR_ROAD_VIOLATION) {
                    case "0":
                        startActivity(new Intent(getContext(), AssistanceActivity.class));
                        break;

                    case "1":
                        startActivity(new Intent(getContext(), AssistanceActivity.class));
                        break;
                    case "2":
                        Intent intent4 = new Intent(getContext(), ViolationQueryActivity.class);
                        intent4.putExtra("frameNo", defaultVehicleInfo.getVin());
                        intent4.putExtra("engineNo", defaultVehicleInfo.getEngineNumber());
                        startActivity(intent4);

                        break;
                    default:
                        break;
                }
            }

        } else {

            // Records are read only for the two device-based app types.
            if (defaultVehicleInfo.getAppType().equals(Constant.APPTYPE_MDT_TRACK) || defaultVehicleInfo.getAppType().equals(Constant.APPTYPE_MDT_PERSON)) {
                for (int i = 0; i < l.size(); i++) {
                    TransactionRecordBean transactionRecordBean = l.get(i);
                    // Only "SUCCESS" records count, and each matching product overwrites
                    // trancactionRecord. With a road-rescue record followed by an accident record,
                    // the string ends as the accident code while both flags are true.
                    if (transactionRecordBean.getStatus().equals("SUCCESS")) {
                        if (transactionRecordBean.getProduct().equals(Constant.ACCIDENT_TO_ASSIST)) {  //事故报修
                            trancactionRecord = transactionRecordBean.getProduct();
                            isPayAccident = true;
                        } else if (transactionRecordBean.getProduct().equals(Constant.ROAD_RESCUE)) {
                            trancactionRecord = transactionRecordBean.getProduct();
                            isPayRoadAssistance = true;
                        } else if (transactionRecordBean.getProduct().equals(Constant.DISCOUNT_ROAD_RESCUE)) {
                            trancactionRecord = transactionRecordBean.getProduct();
                            isPayDiscount = true;
                        } else if (transactionRecordBean.getProduct().equals(Constant.ACCIDENT_TO_ASSIST_RESCUE)) {
                            trancactionRecord = transactionRecordBean.getProduct();
                            isPayAccidentAndRescue = true;
                        }

                    }
                }
                // The flags are not cleared here, so a purchase seen in an earlier reply still
                // counts until the next refresh resets the first three.
                if (isPayAccident || isPayRoadAssistance || isPayDiscount || isPayAccidentAndRescue) {
                    switch (IS_ACCIDENT_OR_ROAD_VIOLATION) {
                        case "0":
                            startActivity(new Intent(getContext(), RescueServiceActivity.class));
                            break;

                        case "1":
                            startActivity(new Intent(getContext(), RescueServiceActivity.class));
                            break;
                        case "2":
                            VideoSettingsManager.getInstance().startEcarCall(getContext(), 14, imei);
                            break;
                        default:
                            break;
                    }
                } else {
                    if (isPayAccident) {
                        VideoSettingsManager.getInstance().startEcarCall(getContext(), 13, imei);
                    } else {
                        // No successful purchase: the user gets the unpaid screens,
                        // AssistanceActivity for "0" and "1", or the violation query for "2".
                        switch (IS_ACCIDENT_OR_ROAD_VIOLATION) {
                            case "0":
                                startActivity(new Intent(getContext(), AssistanceActivity.class));
                                break;

                            case "1":
                                startActivity(new Intent(getContext(), AssistanceActivity.class));
                                break;
                            case "2":
                                Intent intent4 = new Intent(getContext(), ViolationQueryActivity.class);
                                intent4.putExtra("frameNo", defaultVehicleInfo.getVin());
                                intent4.putExtra("engineNo", defaultVehicleInfo.getEngineNumber());
                                startActivity(intent4);

                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the vehicle editor in update mode, not entered from home, with the loaded settings and
     * the registration flag. Request code 76 is used, and onActivityResult also checks for 76.
     */
    @Override
    public void require_queryVehicleAllSetInfo(queryVehicleAllSetInfo obj) {
        Intent intent = new Intent(getContext(), AddNewVehicleActivity.class);
        intent.putExtra(AddNewVehicleActivity.FLAG_IS_HOME_INTO, "NO");
        intent.putExtra(AddNewVehicleActivity.FLAG_INTER_ADD_NEW_VEHICLE_ACTIVITY, AddNewVehicleActivity.FLAG_UPDATE);
        intent.putExtra("data", obj);
        intent.putExtra(Constant.IS_ECAR_REGISTER, true);
        startActivityForResult(intent, 76);
    }

    /**
     * Handles the device check. A null reply or a missing sn means the device is not recognised,
     * so the flow goes on to payment records. Otherwise registerStatus 1 asks the user to complete
     * the vehicle details, and any other status gives the paid paths directly.
     */
    @Override
    public void require_checkFreeDevice(CheckFreeDeviceBean obj) {
        // The pending action is not changed, so getWechatPayTrancactionRecord routes by the tile
        // that started the check.
        if (obj == null || obj.getSn() == null) { //当前设备以前没有绑定过爱车卫士！

            Map<String, Object> postMap = MapUtils.getTokenIdMap(getContext());
            postMap.put("vehicleId", MapUtils.getVehicleId(getContext()));
            getPresenter().getWechatPayTrancactionRecord(postMap);
            return;
        }
        // With status 1, "0" and "1" both go through the confirmation dialog, while "2" opens the
        // violation query at once.
        if (obj.getRegisterStatus() == 1) {
            switch (IS_ACCIDENT_OR_ROAD_VIOLATION) {
                case "0":
                    JudgeAccidentOrRoadAssistantInto();
                    break;

                case "1":
                    JudgeAccidentOrRoadAssistantInto();
                    break;
                case "2":
                    Intent intent4 = new Intent(getContext(), ViolationQueryActivity.class);
                    intent4.putExtra("frameNo", defaultVehicleInfo.getVin());
                    intent4.putExtra("engineNo", defaultVehicleInfo.getEngineNumber());
                    startActivity(intent4);

                    break;
                default:
                    break;
            }
        } else {
            // Any status other than 1 is treated like a paid purchase: the rescue screen for "0"
            // and "1", and a type-14 video call for "2".
            switch (IS_ACCIDENT_OR_ROAD_VIOLATION) {
                case "0":
                    startActivity(new Intent(getContext(), RescueServiceActivity.class));
                    break;

                case "1":
                    startActivity(new Intent(getContext(), RescueServiceActivity.class));
                    break;
                case "2":
                    VideoSettingsManager.getInstance().startEcarCall(getContext(), 14, imei);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 拿到GPS数据后并有效
     */
    @Override
    public void onLocationResult(Location location) {

        // Turns the fix into the coordinates GPSUtils produces, in two steps, and stores them as
        // "lat,lng" for the map search and refuel screen. The first element of each array is
        // latitude.
        double[] gcj = GPSUtils.getInstance(getContext()).gps_transform_Baidu(location.getLatitude(), location.getLongitude());
        double[] bd = GPSUtils.getInstance(getContext()).bd_encrypt(gcj[0], gcj[1]);
        PhoneLatLngString = bd[0] + "," + bd[1];
    }

    /**
     * Repeats onLocationResult for later updates, so PhoneLatLngString always holds the most
     * recent fix.
     */
    @Override
    public void OnLocationChange(Location location) {
        double[] gcj = GPSUtils.getInstance(getContext()).gps_transform_Baidu(location.getLatitude(), location.getLongitude());
        double[] bd = GPSUtils.getInstance(getContext()).bd_encrypt(gcj[0], gcj[1]);
        PhoneLatLngString = bd[0] + "," + bd[1];

    }

    /**
     * 从更新车辆界面回来
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on resultCode, not requestCode. A result of 76 opens the rescue service screen,
        // and REBACK_CAR_STATUS does nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == REBACK_CAR_STATUS) {

        } else if (resultCode == 76) {
            startActivity(new Intent(getContext(), RescueServiceActivity.class));
        }
    }

    /**
     * The default-vehicle reply. It keeps the vehicle, sets the tile labels by app type, writes
     * the simple-device flag and resets the dashboard placeholders. It then copies the vehicle's
     * fields into preferences and asks for vehicle status, which continues the refresh chain. A
     * null reply stops the refresh and leaves the spinner running.
     */
    @Override
    public void success(GetDefaultVehicleInfo defaultVehicleInfo) {
        if (defaultVehicleInfo == null) {
            getmXRefreshView().stopRefresh();
            getmXRefreshView().stopLoadMore();
            return;
        }
        // Must be stored before anything else, because the later callbacks and
        // requireData(getVehicleStatus) dereference this field.
        this.defaultVehicleInfo = defaultVehicleInfo;
        imei = defaultVehicleInfo.getSn();
        mobile = MapUtils.getUserPhone(getContext());
        carCode = defaultVehicleInfo.getCarnumber();
        // getVin() and getEngineNumber() must not be null, because length() is called on them. An
        // empty string is swapped for a fixed placeholder.
        vin = defaultVehicleInfo.getVin().length() == 0 ? "363459" : defaultVehicleInfo.getVin();
        engineNum = defaultVehicleInfo.getEngineNumber().length() == 0 ? "298189" : defaultVehicleInfo.getEngineNumber();
        carType_yk = "02";
        // The three label sets: MDT_FOURS gets the dealer labels and a clear simple-device flag.
        // Types ending in "MDT_TRACK" set the flag and get the knowledge and maintenance labels.
        // All others clear the flag and get the evaluation and check labels.
        if (defaultVehicleInfo != null && defaultVehicleInfo.getAppType().equals("MDT_FOURS")) {
            ll_img_baoyang.setImageResource(R.mipmap.icon_daohang);
            tv_baoyang.setText("一键导航");
            //热线服务
            textView_accident.setText("4S店热线");
            textView_navigation.setText("    ");
            //道路救援
            tv_assitance.setText("4S店救援");
            textView_Evalution.setText("智联融合");
            image_navigation.setImageResource(R.mipmap.icon_yanghu);
            textView_navigation.setText(defaultVehicleInfo.getFunctionName() == null ? "魔驾俱乐部" : defaultVehicleInfo.getFunctionName());
            ShareParamUtils.putBooleanParam(getContext(), Constant.isSimpleDevicce, false);
        } else if (defaultVehicleInfo != null && defaultVehicleInfo.getAppType().endsWith("MDT_TRACK")) {
            ShareParamUtils.putBooleanParam(getContext(), Constant.isSimpleDevicce, true);
            textView_accident.setText("救援服务");
            textView_Evalution.setText("车辆知识");
            cepingIMGV.setImageResource(R.mipmap.icon_zhishi);
            car_checkTV.setText("保养维修");
        } else {
            ShareParamUtils.putBooleanParam(getContext(), Constant.isSimpleDevicce, false);
            textView_accident.setText("救援服务");
            textView_Evalution.setText("智驾评测");
            cepingIMGV.setImageResource(R.mipmap.icon_ceping);
            car_checkTV.setText("车辆体检");
            tijian_IMGV.setImageResource(R.mipmap.icon_tijian);
        }

        // Simple devices hide the status row and zero the trip fields with speed and mileage
        // units. Other devices show the status row with dash placeholders and the "today" tab
        // text.
        if (MapUtils.getIsSimpleDevice(getContext())) {
            //隐藏布局
            carStatell.setVisibility(View.GONE);
            //刷新视图
            oilTextView.setText("平均速度：");
            spendMoneyTV.setText("总里程：");

            tv_totalOil.setText("0KM/H");
            tv_spend.setText("0KM");
            tv_totalMil.setText("0KM");
            tv_driveTime.setText("0时0分");
            shutDownTimeTV.setText("");
            shutDownTimeTV.setVisibility(View.VISIBLE);
            tv_logType0.setVisibility(View.GONE);
        } else {

            carStatell.setVisibility(View.VISIBLE);
            tv_vehicleStatus.setText("暂无状态");
            // An address shorter than 3 characters is read as a device that has never reported, so
            // the status reads "device not activated".
            if (this.defaultVehicleInfo.getAddress().length() < 3) {
                tv_vehicleStatus.setText("设备未激活");
            }
            oilTextView.setText("耗油：");


            tv_totalOil.setText("--L");
            tv_spend.setText("--元");
            tv_totalMil.setText("--KM");
            tv_driveTime.setText("--小时--分");
            tv_logType1.setText("今日用车");
            spendMoneyTV.setText("花费：");
            shutDownTimeTV.setVisibility(View.GONE);
            tv_logType0.setVisibility(View.VISIBLE);
        }

        Log.i("1511", "tokenId: " + MapUtils.getTokenIdMap(getContext()));
        // Sets the push alias from the vehicle's user id with a fixed prefix. The 1 is the request
        // sequence number passed to JPush.
        JPushInterface.setAlias(getContext(), 1, "ZYKJ" + defaultVehicleInfo.getUserId());

        // A null GPS time is replaced with a single space, so the text view and the car-check
        // intent extra never get null.
        if (this.defaultVehicleInfo.getGpsTime() == null) {
            this.defaultVehicleInfo.setGpsTime(" ");
        }
        tv_time.setText(" " + this.defaultVehicleInfo.getGpsTime());

        // An address shorter than 2 characters shows a message asking the user to drive into open
        // outdoor space.
        tv_address.setText(this.defaultVehicleInfo.getAddress().length() < 2 ? "暂无定位，请将车行驶至室外空旷处" : this.defaultVehicleInfo.getAddress());
        vehicleId = this.defaultVehicleInfo.getId() + "";
        carBrand = this.defaultVehicleInfo.getCarBrand();//车辆品牌
        carNumber = this.defaultVehicleInfo.getCarnumber();//车牌号
        carType = this.defaultVehicleInfo.getCarType(); //车辆型号
        // These preference keys are how other screens find the current vehicle;
        // MapUtils.getVehicleId is used to read the vehicle id back for payment requests.
        ShareParamUtils.putStringParam(getContext(), "vehicleId", vehicleId); //存储车辆ID
        ShareParamUtils.putStringParam(getContext(), "carBrand", this.defaultVehicleInfo.getCarBrand());
        ShareParamUtils.putStringParam(getContext(), "carType", this.defaultVehicleInfo.getCarType());
        ShareParamUtils.putStringParam(getContext(), "carnumber", this.defaultVehicleInfo.getCarnumber());
        ShareParamUtils.putStringParam(getContext(), "appUserId", this.defaultVehicleInfo.getUserId() + "");
        ShareParamUtils.putStringParam(getContext(), "carBrandPic", this.defaultVehicleInfo.getCarBrandPic());
        ShareParamUtils.putIntParam(getContext(), "carTypeId", this.defaultVehicleInfo.getCarTypeId());
        ShareParamUtils.putStringParam(getContext(), "sn", this.defaultVehicleInfo.getSn() + "");
        ShareParamUtils.putIntParam(getContext(), "carBrandId", this.defaultVehicleInfo.getCarBrandId());
        ShareParamUtils.putIntParam(getContext(), "backUserId", this.defaultVehicleInfo.getBackUserId());
        ShareParamUtils.putStringParam(getContext(), "address", this.defaultVehicleInfo.getAddress());
        // Continues the chain, so the status request always follows a successful vehicle load.
        requireData(requireType.getVehicleStatus);
    }

    /**
     * Any failed request ends the refresh and the spinner. Code 1 means the device has no
     * detection data yet. Code 4 opens the add-vehicle screen entered from home, so the user can
     * bind a first vehicle.
     */
    @Override
    public void error(ApiException obj) {
        getmXRefreshView().stopRefresh();
        getmXRefreshView().stopLoadMore();
        if (rotateImage != null) {
            if (rotateImage.getAnimation() != null)
                rotateImage.clearAnimation();
        }
        if (rotateImage != null)
            rotateImage.setVisibility(View.GONE);
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
            rotateBGImage.setVisibility(View.GONE);
        }

        // The two codes are checked separately, and any other code only stops the refresh without
        // a message.
        if (obj.getCode() == 1) {
            ToastUtils.showToast(getContext(), "暂无检测数据，请把设备插入车并启动车辆");
        }
        if (obj.getCode() == 4) {
            Intent intent5 = new Intent(getContext(), AddNewVehicleActivity.class);
            intent5.putExtra(AddNewVehicleActivity.FLAG_INTER_ADD_NEW_VEHICLE_ACTIVITY, AddNewVehicleActivity.FLAG_ADD);
            intent5.putExtra(AddNewVehicleActivity.FLAG_IS_HOME_INTO, "YES");
            startActivity(intent5);
            return;
        }
    }

    /**
     * A banner page holder that shows one drawable resource per page.
     */
    private class LocalImageHolderView implements Holder<Integer> {
        private ImageView imageView;

        /**
         * Each holder creates one ImageView, stretched with FIT_XY, and keeps it so UpdateUI can
         * set its image.
         */
        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        /**
         * The data value is a drawable resource id; position is not used.
         */
        @Override
        public void UpdateUI(Context context, final int position, Integer data) {
            imageView.setImageResource(data);
        }
    }
}
