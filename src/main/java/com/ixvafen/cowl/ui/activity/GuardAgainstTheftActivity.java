/*
 * Shows the default vehicle's last known position on a map and offers navigation to it through an
 * external map app. onCreate reads the vehicle record and coordinates from the launching Intent,
 * places a car marker and centres the camera. init requests fresh device data to refresh the
 * location and signal times, and wires the trace-replay and navigation buttons. The navigation
 * button opens a popup with two choices. Each choice checks whether its app is installed and
 * either launches it with a route to the stored latLng or sends the user to that app's market
 * page.
 */
package com.ixvafen.cowl.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.FindTrackHis;
import com.ixvafen.cowl.bean.GetDefaultVehicleInfo;
import com.ixvafen.cowl.bean.GetTravelEvent;
import com.ixvafen.cowl.bean.QryDeviceData2;
import com.ixvafen.cowl.ui.base.map.BaseLocationMapActivity;
import com.ixvafen.cowl.ui.fragment.mapFragment.NavigationFragment;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.mvp.iView.impl.TraceReplayFragmentView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.TraceReplayFragmentPresenter;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;
import com.ixvafen.cowl.ui.utils.photoPickerUtils.MyPopupWindow;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//防盗定位
public class GuardAgainstTheftActivity extends BaseLocationMapActivity implements TraceReplayFragmentView, ErrorCallback {
    ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.activity_guard_against_car_position_tv)
    TextView posinteionTV;
    @BindView(R.id.activity_guard_against_car_time_tv)
    TextView timeTV;//定位时间
    @BindView(R.id.activity_guard_against_car_communication_time_tv)
    TextView communication_time_tv;//信号时间
    @BindView(R.id.activity_guard_against_car_stop_tv)
    TextView stopTimeTV;//状态
    @BindView(R.id.activity_guard_against_car_navigation)//车辆导航
            TextView carNavigationTV;
    @BindView(R.id.activity_guard_against_trace_replay)
    TextView traceReplayTV;
    private String gpstime;
    GetDefaultVehicleInfo defaultVehicleInfo;
    QryDeviceData2 qryDeviceDatas;
    private TraceReplayFragment mTraceReplayFragment = new TraceReplayFragment();
    private NavigationFragment mNavigationFragment = new NavigationFragment();
    /**
     * Vehicle position from the Intent. The marker, the camera and both navigation launches read
     * it, so it must be set in onCreate before any navigation choice is used.
     */
    LatLng latLng;

    CameraUpdate cameraUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The Intent must carry a GetDefaultVehicleInfo under "data", and "lat" and "lng" as
        // decimal strings; Double.valueOf throws on a missing or non-numeric value.
        defaultVehicleInfo = (GetDefaultVehicleInfo) getIntent().getSerializableExtra("data");
        timeTV.setText("定位时间：" + defaultVehicleInfo.getGpsTime());
        stopTimeTV.setText("状态：" + getIntent().getStringExtra("car_status"));
        double Lat = Double.valueOf(getIntent().getStringExtra("lat"));
        double Lon = Double.valueOf(getIntent().getStringExtra("lng"));
        latLng = new LatLng(Lat, Lon);
        // The marker shows the plate number as its title, with a brand-type snippet such as
        // "Alpha-Beta" under it.
        String title = defaultVehicleInfo.getCarBrand() + "-" + defaultVehicleInfo.getCarType();
        aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_car)).title(defaultVehicleInfo.getCarnumber()).snippet(title));
        posinteionTV.setText("地址：" + defaultVehicleInfo.getAddress());

        // 缩放级别 14，倾斜角度 0，视角方向 0
        cameraUpdate = CameraUpdateFactory
                .newCameraPosition(new CameraPosition(latLng, 14, 0, 0));
        aMap.moveCamera(cameraUpdate);
        // The presenter receives this activity as its TraceReplayFragmentView, whose callbacks
        // here have empty bodies.
        traceReplayFragmentPresenter = new TraceReplayFragmentPresenter(getContext(), this);
        String carnumber = ShareParamUtils.getStringParam(getContext(), MapUtils.getCarnumber(getContext()), "0");
        // Logs the last character of the value stored under the key from MapUtils.getCarnumber;
        // the value defaults to "0" when nothing is stored.
        Log.e("TopBarBaseActivity", "initMap: " + carnumber.substring(carnumber.length() - 1));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_guard_against_theft;
    }

    @Override
    protected int getMapViewId() {
        return R.id.activity_guard_against_theft_map;
    }


    private TraceReplayFragmentPresenter traceReplayFragmentPresenter;




    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("防盗定位");
        setBackBtnIsVisible(true);
        // Starts from the parameter map that MapUtils.getTokenIdMap supplies and adds the vehicle
        // id from the Intent.
        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
        map.put("vehicleId", getIntent().getStringExtra("vehicleId"));
        HttpMethods.getInstance(this).require_qryDeviceData(map)
                .subscribe(new SampleProgressObserver<QryDeviceData2>(getContext()) {
                    @Override
                    public void onNext(QryDeviceData2 qryDeviceData) {
                        super.onNext(qryDeviceData);
                        qryDeviceDatas = qryDeviceData;
                        // The server's GPS time replaces the location-time text first filled from
                        // the Intent record, and the communication time fills the signal line.
                        timeTV.setText("定位时间：" + qryDeviceData.getGpsinfo().getGpstime());
                        communication_time_tv.setText("信号时间：" + qryDeviceData.getCommunicationTime());
                    }
                });
        traceReplayTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace replay opens DrivingTripActivity and passes logType as the string "1".
                Intent intent = new Intent(getContext(), DrivingTripActivity.class);
                intent.putExtra("logType","1");
                startActivity(intent);
            }
        });
        carNavigationTV.setOnClickListener(new View.OnClickListener() {
            //调用地图导航
            @Override
            public void onClick(View v) {
                // The popup is anchored below the view returned by getRootView.
                showAvatarPopWindow(getRootView());
            }
        });
    }



    /**
     * These callbacks of the map base class and of TraceReplayFragmentView are not used by this
     * screen, so their bodies are empty.
     */
    @Override
    public void initLocationMapData() {

    }

    @Override
    public void require_findTrackHis(List<FindTrackHis.GpsinfoBean> findTrackHis) {

    }

    @Override
    public void require_getTravelEvent(List<GetTravelEvent> getTravelEvent) {

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    private PopupWindow myPopWindow;


    /**
     * On the first call, builds the two-button navigation popup and shows it below the given view.
     * Later calls rebuild and reshow it only when it is not already showing, so a tap while it is
     * open does nothing. Both builds go through the one cached Builder.
     */
    public void showAvatarPopWindow(View view) {
        if (myPopWindow == null) {
            builder = getPupWindowBuilder();
            myPopWindow = builder.setCommonBtn("百度地图导航", R.color.main_color, new MyPopupWindow.OnCommenBtn() {
                @Override
                public void onClick() {
                    openBaiduMap();
                    myPopWindow.dismiss();
                }
            }).setCommonBtn("高德地图导航", R.color.main_color, new MyPopupWindow.OnCommenBtn() {
                @Override
                public void onClick() {
                    openGaoDeMap();
                }
            }).createPopupwindow();
            myPopWindow.showAsDropDown(view);
        } else {
            if (!myPopWindow.isShowing()) {
                builder = getPupWindowBuilder();
                myPopWindow = builder.setCommonBtn("百度地图导航", R.color.main_color, new MyPopupWindow.OnCommenBtn() {
                    @Override
                    public void onClick() {
                        openBaiduMap();
                        myPopWindow.dismiss();
                    }
                }).setCommonBtn("高得地图导航", R.color.main_color, new MyPopupWindow.OnCommenBtn() {
                    @Override
                    public void onClick() {
                        openGaoDeMap();
                    }
                }).createPopupwindow();
                myPopWindow.showAsDropDown(view);
            }
        }
    }

    private MyPopupWindow.Builder builder;

    /**
     * Creates one Builder lazily and returns that same Builder on every later call.
     */
    public MyPopupWindow.Builder getPupWindowBuilder() {
        if (builder == null) {
            builder = new MyPopupWindow.Builder(getContext());
        }
        return builder;
    }

    public void openBaiduMap() {
        if (isAppInstalled(getContext(), "com.baidu.BaiduMap")) {
            // Baidu takes coordinates in its own system, so the AMap position is converted first;
            // index 0 of the result is latitude and index 1 is longitude.
            double[] baiduLat = bd_encrypt(latLng.latitude, latLng.longitude);
            Log.e("TopBarBaseActivity", "openBaiduMap: " + baiduLat[0] + baiduLat[1]);
            Intent intent = null;
            try {
                // Builds an intent URI with the bdapp scheme and the Baidu package that asks for a
                // walking route to the converted point; a malformed URI is only logged.
                intent = Intent.getIntent("intent://map/direction?destination=latlng:" + baiduLat[0] + "," + baiduLat[1] +
                        "|name:我的目的地&mode=walking&region=广东&src=车保姆#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                getContext().startActivity(intent);
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {

            // Without the app, a toast is shown and a market link to the app's page is opened. If
            // no store app handles market URIs, the ActivityNotFoundException is caught and
            // printed.
            Toast.makeText(getContext(), "您尚未安装百度地图", Toast.LENGTH_LONG).show();
            Uri uri = Uri
                    .parse("market://details?id=com.baidu.BaiduMap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true when the package manager knows the package. If getPackageInfo throws
     * NameNotFoundException, the installed-package list is scanned as a second check before
     * returning false. Either outcome is also printed to standard output.
     */
    private boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName
                        .equals(packagename))
                    return true;
            }
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            System.out.println("没有安装");
            return false;
        } else {
            System.out.println("已经安装");
            return true;
        }
    }

    public void openGaoDeMap() {
        if(isAppInstalled(getContext(),"com.autonavi.minimap")){
            double destinationLatitude=latLng.latitude;
            double destinationLongitude=latLng.longitude;
            try {
                // The marker position is passed unconverted, since this screen's map already uses
                // AMap coordinates. dname and sourceApplication are fixed labels, and dev and t
                // are sent as given.
                Intent intent = Intent.getIntent("amapuri://route/plan/?sourceApplication="+"魔驾宝"+"&dname="+"爱车位置"+"&dlat="+destinationLatitude+"&dlon="+
                        destinationLongitude+"&dev=0&t=2");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }else {
            // Same market fallback as in openBaiduMap, for the AMap package.
            Toast.makeText(getContext(), "您尚未安装高德地图", Toast.LENGTH_LONG).show();
            Uri uri = Uri
                    .parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

    // 高德坐标转百度坐标，返回 {纬度, 经度}
    double[] bd_encrypt(double gg_lat, double gg_lon) {
        // Treats the point in polar form, with x as longitude and y as latitude. It nudges the
        // radius and the angle by small sine and cosine terms, then converts back and adds fixed
        // offsets. Arguments come in latitude-then-longitude order, and the returned array uses
        // the same order.
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bd_lon = ((z * Math.cos(theta) + 0.0065));
        double bd_lat = ((z * Math.sin(theta) + 0.006));
        return new double[]{bd_lat, bd_lon};
    }

    /**
     * Errors passed here are dropped without any message to the user.
     */
    @Override
    public void error(String msg) {

    }
}
