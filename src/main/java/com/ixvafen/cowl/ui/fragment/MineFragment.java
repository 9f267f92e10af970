/*
 * Shows a profile and settings page: avatar and name, the default vehicle's picture, plate and
 * brand/model, editable oil price, total mileage and maintenance mileage, and three warning
 * switches. The presenter delivers results back through success, error, require_getOtherSet and
 * require_updateOtherSet. Each switch change sends an update and then re-fetches the settings, and
 * only that re-fetch updates the switch flags. setting_getOtherSet must be loaded before a switch
 * or maintenance edit is sent, while the default vehicle is loaded on the pull-to-refresh path.
 * Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.ixvafen.cowl.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.GetDefaultVehicleInfo;
import com.ixvafen.cowl.bean.GetOtherSet;
import com.ixvafen.cowl.bean.loginOutBean;
import com.ixvafen.cowl.ui.activity.LoginActivity;
import com.ixvafen.cowl.ui.activity.ObdDeviceListActivity;
import com.ixvafen.cowl.ui.activity.PersonalCenterActivity;
import com.ixvafen.cowl.ui.activity.RenewFeeActivity;
import com.ixvafen.cowl.ui.activity.ServiceAdviceActivity;
import com.ixvafen.cowl.ui.activity.VehicleListActivity;
import com.ixvafen.cowl.ui.base.BaseXRefreshViewFragment;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.MineFragmentView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.MineFragmentPresenter;
import com.ixvafen.cowl.ui.utils.DialogUtils;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.utils.glideUtils.GlideImgManager;
import com.ixvafen.cowl.ui.view.SuperTextView;

import java.util.Map;

/**
 * The generic arguments pair the fragment with its view interface and its presenter. getPresenter,
 * getmXRefreshView, showDialog and hideDialog are used below without being defined here.
 */
public class MineFragment extends BaseXRefreshViewFragment<MineFragmentView, MineFragmentPresenter> implements MineFragmentView {
    @BindView(R.id.activity_setting_stv_oil)
    SuperTextView stv_oil;//油费设置
    @BindView(R.id.fragment_mine_wallet)
    SuperTextView fragmentMineStvWallet;
    @BindView(R.id.fragment_mine_stv_obd_device)
    SuperTextView fragmentMineStvObdDevice;
    @BindView(R.id.fragment_mine_fire_ll)
    LinearLayout mine_fire_ll;//显示隐藏
    @BindView(R.id.fragment_mine_tv_car_manager)
    TextView fragmentMineTvCarManager;
    @BindView(R.id.fragment_mine_tv_car_number)
    TextView tv_car_number;//车牌
    @BindView(R.id.fragment_mine_tv_car_brand_and_model)
    TextView tv_car_brand_and_model;//车品牌
    @BindView(R.id.fragment_mine_ll_car_icon)
    ImageView carIconImgV;//车图片
    @BindView(R.id.fragment_mine_image_head)
    ImageView headImageV;//头像
    @BindView(R.id.fragment_mine_tv_name)
    TextView tv_name;//姓名
    @BindView(R.id.activity_setting_mileage)
    SuperTextView stv_mileage;//总里程
    @BindView(R.id.fragment_mine_stv_baoyang)
    SuperTextView stv_baoyangMil;//保养里程
    @BindView(R.id.fragment_mine_image_fireup)
    ImageView fireUpImage;// 点火
    @BindView(R.id.fragment_mine_image_over_speed)
    ImageView overSpeedImage;//超速
    @BindView(R.id.fragment_mine_image_travel_push)
    ImageView travelPushImage;//行程推送
    /**
     * Holds the result of ButterKnife.bind in onCreateView. onDestroyView unbinds it, and
     * unbinding twice throws.
     */
    Unbinder unbinder;
    /**
     * Assigned only in success. It stays null until the first default-vehicle response, and while
     * it is null the mileage dialog sends nothing.
     */
    GetDefaultVehicleInfo defaultVehicleInfo;
    /**
     * Assigned only in require_getOtherSet. otherSetMissing checks it before any edit that needs
     * its id and userId.
     */
    GetOtherSet setting_getOtherSet;

    /**
     * The request code is passed when choosing a default vehicle. The result code is the value
     * onActivityResult reacts to.
     */
    public static final int from_VehicleListActivity_request = 0;
    public static final int from_VehicleListActivity_result = 1;

    @Override
    protected int getContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    protected int getXRefreshViewId() {
        return R.id.fragment_mine_xrv_XRefreshView;
    }

    @Override
    protected void init(View view, @Nullable Bundle savedInstanceState) {
        // Settings are requested right away so the oil, maintenance and switch views fill in
        // through require_getOtherSet.
        getPresenter().require_getOtherSet(MapUtils.getTokenIdMap(getContext()));
        //显示头像
        if (MapUtils.getuserHead(getContext()).length() > 1) {
            GlideImgManager.glideLoader(getContext(), MapUtils.getuserHead(getContext()), R.mipmap.fragment_mine_me, R.mipmap.fragment_mine_me, headImageV, 0);

        }
        //显示名字
        if (MapUtils.getUserName(getContext()) != null)
            tv_name.setText(MapUtils.getUserName(getContext()));
        // Shows the stored total mileage, or "--KM" if none is stored. onHiddenChanged reads it
        // again.
        String total = ShareParamUtils.getStringParam(getContext(), "totalMileage", "--KM");
        stv_mileage.setRightString(total);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields and click handlers against the view that super inflated. The unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public MineFragmentPresenter createPresenter() {
        return new MineFragmentPresenter(getContext(), this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the fragment stops holding views and listeners once its view is
        // gone.
        unbinder.unbind();
    }

    /**
     * true means the warning is currently off and a click will send 1. The flags are not flipped
     * on click. Only require_getOtherSet changes them, from the re-fetched settings.
     */
    boolean Fier_Up = true;
    boolean Over_Speed = true;
    boolean travelPush = true;

    @OnClick({R.id.fragment_mine_image_fireup,
            R.id.fragment_mine_image_over_speed,
            R.id.fragment_mine_image_travel_push,
            R.id.fragment_mine_tv_car_manager,
            R.id.fragment_mine_ll_personal_center,
            R.id.fragment_mine_stv_baoyang,
            R.id.fragment_mine_ll_default_vehicle,
            R.id.fragment_mine_stv_obd_device,
            R.id.fragment_mine_stv_service_phone,
            R.id.activity_setting_loginout,
            R.id.activity_setting_mileage,
            R.id.activity_setting_renew,
            R.id.activity_setting_stv_oil,
            R.id.fragment_mine_wallet})
    public void onViewClicked(View view) {
        // All fourteen clickable views bound in onCreateView arrive here and are told apart by id.
        switch (view.getId()) {
            case R.id.activity_setting_loginout:
                getPresenter().require_loginout(MapUtils.getTokenIdMap(getContext()));
                break;
            case R.id.activity_setting_mileage:
                // The dialog reports the entered text to the callback. The int array is passed
                // through as given. The label and dialog change only inside the presenter's
                // success callback.
                DialogUtils.showStvDialog(getContext(), "里程(KM)", stv_mileage, new DialogUtils.StvCallBack() {
                    @Override
                    public void stvCallBack(Dialog stv_dialog, String text) {
                        Log.e("1511", "stvCallBack");
                        // The correction needs the default vehicle's sn. Before the first vehicle
                        // response the entry is dropped and the dialog stays open.
                        if (defaultVehicleInfo == null)
                            return;
                        showDialog();
                        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
                        // For an entry of "12000", sn and correctMil "12000" are sent, and on
                        // success the label reads "12000KM".
                        map.put("sn", defaultVehicleInfo.getSn());
                        map.put("correctMil", text);
                        getPresenter().require_device_CorrectMil(map, new MineFragmentPresenter.DeviceCorrectMilCallBack() {
                            @Override
                            public void deviceCorrectMilCallBack() {
                                stv_mileage.setRightString(text + "KM");
                                stv_dialog.dismiss();
                            }
                        });
                    }
                }, new int[]{5});
                break;
            case R.id.activity_setting_renew:
                startActivity(new Intent(getContext(), RenewFeeActivity.class));
                break;
            case R.id.activity_setting_stv_oil:
                // Oil price is sent with only the token map and oilPrice, without id or appUserId.
                // This path does not check setting_getOtherSet.
                DialogUtils.showStvDialog(getContext(), "油价(元/L)", stv_oil, new DialogUtils.StvCallBack() {
                    @Override
                    public void stvCallBack(Dialog stv_dialog, String text) {
                        Log.e("1511", "stvCallBack");
                        showDialog();
                        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
                        map.put("oilPrice", text);
                        getPresenter().require_updateOtherSet(map, new MineFragmentPresenter.UpdateOtherSetCallBack() {
                            @Override
                            public void updateOtherSetCallback() {
                                stv_oil.setRightString(text + "元/L");
                                stv_dialog.dismiss();
                            }
                        });
                    }
                }, new int[]{3});
                break;
            case R.id.fragment_mine_stv_baoyang://保养
                DialogUtils.showStvDialog(getContext(), "保养里程(KM)", stv_baoyangMil, new DialogUtils.StvCallBack() {
                    @Override
                    public void stvCallBack(Dialog stv_dialog, String text) {
                        // If settings are not loaded yet, otherSetMissing starts a fetch and this
                        // entry is dropped. The user has to enter the value again.
                        if (otherSetMissing())
                            return;
                        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
                        map.put("id", setting_getOtherSet.getId());
                        map.put("appUserId", setting_getOtherSet.getUserId());
                        map.put("maintainMil", text);
                        getPresenter().require_updateOtherSet(map, new MineFragmentPresenter.UpdateOtherSetCallBack() {
                            @Override
                            public void updateOtherSetCallback() {
                                stv_baoyangMil.setRightString(text + "KM");
                                stv_dialog.dismiss();
                            }
                        });
                    }
                }, new int[]{4});
                break;
            case R.id.fragment_mine_image_fireup://点火熄火
                // Before settings arrive, a tap only starts a fetch. No image changes and nothing
                // is sent.
                if (otherSetMissing())
                    break;
                // The image switches before the request is sent. For example, with Fier_Up true
                // the image becomes kaiguanguan_2 and pointsOffWarn 1 is sent. The re-fetch then
                // reports 1, and require_getOtherSet sets Fier_Up to false.
                if (Fier_Up)
                    fireUpImage.setImageResource(R.mipmap.kaiguanguan_2);
                else
                    fireUpImage.setImageResource(R.mipmap.kaiguanguan);
                Map<String, Object> fireUpMap = MapUtils.getTokenIdMap(getContext());
                fireUpMap.put("id", setting_getOtherSet.getId());
                fireUpMap.put("appUserId", setting_getOtherSet.getUserId());
                fireUpMap.put("pointsOffWarn", Fier_Up ? 1 : 0);
                // No callback is passed to this overload. The follow-up runs through this
                // fragment's require_updateOtherSet.
                getPresenter().require_updateOtherSet(fireUpMap);

                break;
            case R.id.fragment_mine_image_over_speed://超速
                if (otherSetMissing())
                    break;
                // Same scheme for overspeedWarn, driven by Over_Speed.
                if (Over_Speed)
                    overSpeedImage.setImageResource(R.mipmap.kaiguanguan_2);
                else
                    overSpeedImage.setImageResource(R.mipmap.kaiguanguan);

                Map<String, Object> overspeedMap = MapUtils.getTokenIdMap(getContext());
                overspeedMap.put("id", setting_getOtherSet.getId());
                overspeedMap.put("appUserId", setting_getOtherSet.getUserId());
                overspeedMap.put("overspeedWarn", Over_Speed ? 1 : 0);
                getPresenter().require_updateOtherSet(overspeedMap);

                break;
            case R.id.fragment_mine_image_travel_push://行程推送
                if (otherSetMissing())
                    break;
                // Same scheme for tripWarn, driven by travelPush.
                if (travelPush)
                    travelPushImage.setImageResource(R.mipmap.kaiguanguan_2);
                else
                    travelPushImage.setImageResource(R.mipmap.kaiguanguan);
                Map<String, Object> tripMap = MapUtils.getTokenIdMap(getContext());
                tripMap.put("id", setting_getOtherSet.getId());
                tripMap.put("appUserId", setting_getOtherSet.getUserId());
                tripMap.put("tripWarn", travelPush ? 1 : 0);

                getPresenter().require_updateOtherSet(tripMap);
                break;
            case R.id.fragment_mine_tv_car_manager:
                Intent intent = new Intent(getContext(), VehicleListActivity.class);
                // Opens the vehicle list in its all-vehicles mode. startActivity is used, so no
                // result comes back here.
                intent.putExtra(VehicleListActivity.FLAG_VEHICLE_LIST_ACTIVITY, VehicleListActivity.FLAG_FROM_CHOICE_ALL);
                startActivity(intent);
                break;
            case R.id.fragment_mine_stv_service_phone:
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number filled in. It does not place the
                // call.
                Uri data = android.net.Uri.parse("tel:" + "000-00000000");
                intent1.setData(data);
                startActivity(intent1);
                break;
            case R.id.fragment_mine_stv_obd_device:
                startActivity(new Intent(getContext(), ObdDeviceListActivity.class));

                break;
            case R.id.fragment_mine_ll_personal_center:
                startActivity(new Intent(getContext(), PersonalCenterActivity.class));
                break;
            case R.id.fragment_mine_ll_default_vehicle:
                Intent intent1_ = new Intent(getContext(), VehicleListActivity.class);
                intent1_.putExtra(VehicleListActivity.FLAG_VEHICLE_LIST_ACTIVITY, VehicleListActivity.FLAG_CHOICE_DEFAULT);
                // Started for a result so that returning with result code 1 refreshes this page.
                startActivityForResult(intent1_, from_VehicleListActivity_request);
                break;
            case R.id.fragment_mine_wallet:
                startActivity(new Intent(getContext(), ServiceAdviceActivity.class));

                break;
        }
    }

    /**
     * Returns false once settings are loaded. Otherwise it starts a settings request and returns
     * true, so every tap made before the response starts another request.
     */
    private boolean otherSetMissing() {
        if (setting_getOtherSet != null)
            return false;
        getPresenter().require_getOtherSet(MapUtils.getTokenIdMap(getContext()));
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code is compared. A result of 1 starts the refresh view's refresh, whose
        // handler calls requireData.
        switch (resultCode) {
            case from_VehicleListActivity_result:
                getmXRefreshView().startRefresh();
                break;
        }
    }

    /*
     * 获取默认车辆信息成功
     * */
    @Override
    public void success(GetDefaultVehicleInfo getDefaultVehicleInfo) {
        // Both indicators are stopped whichever one was running.
        getmXRefreshView().stopRefresh();
        getmXRefreshView().stopLoadMore();
        //显示车图片
        GlideImgManager.glideLoader(getContext(), "https://img.example/" + getDefaultVehicleInfo.getCarBrandPic(), R.mipmap.car_amah, R.mipmap.car_amah, carIconImgV, 0);
        //显示车牌
        tv_car_number.setText(getDefaultVehicleInfo.getCarnumber());
        // Kept for the mileage correction, which sends its sn.
        defaultVehicleInfo = getDefaultVehicleInfo;
        //显示品牌车型
        String brandAndModel = "";
        // The brand and type join with a dash only when both are non-empty. Brand "X" with type
        // "Y" gives "X-Y", brand "X" alone gives "X", and type "Y" alone gives "Y".
        if (getDefaultVehicleInfo.getCarBrand() != null && !getDefaultVehicleInfo.getCarBrand().equals("")) {
            brandAndModel = getDefaultVehicleInfo.getCarBrand();
            if (getDefaultVehicleInfo.getCarType() != null && !getDefaultVehicleInfo.getCarType().equals(""))
                brandAndModel += "-" + getDefaultVehicleInfo.getCarType();
        } else if (getDefaultVehicleInfo.getCarType() != null && !getDefaultVehicleInfo.getCarType().equals(""))
            brandAndModel += getDefaultVehicleInfo.getCarType();

        tv_car_brand_and_model.setText(brandAndModel);
        // The vehicle's appType is saved in shared params under "appType".
        ShareParamUtils.putStringParam(getContext(), "appType", getDefaultVehicleInfo.getAppType());
    }

    @Override
    protected void onXRefreshViewRefresh() {
        //显示头像
        if (MapUtils.getuserHead(getContext()).length() > 1) {
            GlideImgManager.glideLoader(getContext(), "https://" + MapUtils.getuserHead(getContext()), R.mipmap.fragment_mine_me, R.mipmap.fragment_mine_me, headImageV, 0);
            Log.e("1511", "onXRefreshViewRefresh: " + MapUtils.getuserHead(getContext()));

        }
        //显示名字
        if (MapUtils.getUserName(getContext()) != null) {
            tv_name.setText(MapUtils.getUserName(getContext()));
        }

        requireData();
    }

    //请求该页面需要的数据
    public void requireData() {
        // Requests the default vehicle, whose response arrives in success. The oil row and the
        // switch block are hidden for simple devices and shown otherwise, matching
        // onHiddenChanged.
        getPresenter().require_getDefaultVehicleInfo(MapUtils.getTokenIdMap(getContext()));
        if (MapUtils.getIsSimpleDevice(getContext())) {
            stv_oil.setVisibility(View.GONE);
            mine_fire_ll.setVisibility(View.GONE);
        } else {
            stv_oil.setVisibility(View.VISIBLE);
            mine_fire_ll.setVisibility(View.VISIBLE);
        }
    }

    /** 错误传递
     * @param e */
    @Override
    public void error(ApiException e) {
        // Stopping the indicators keeps a failed request from leaving the refresh spinner running.
        ToastUtils.showToast(getContext(), e.getDisplayMessage());
        getmXRefreshView().stopRefresh();
        getmXRefreshView().stopLoadMore();
    }

    /**
     * Loading more is not supported, so this is intentionally empty.
     */
    @Override
    protected void onXRefreshViewLoadMore(boolean isSilence) {

    }

    @Override
    public void require_loginout_succesee(loginOutBean bean) {
        // The stored tokenId is overwritten before the login screen opens; the app's open screens
        // close first, as on the re-login dialog.
        ShareParamUtils.putStringParam(getContext(), "tokenId", "");
        getContext().sendBroadcast(new Intent("ExitApp"));
        startActivity(new Intent(getContext(), LoginActivity.class));

    }

    @Override
    public void require_getOtherSet(GetOtherSet bean) {
        // Stored first, so otherSetMissing returns false from now on and the edit handlers can
        // read id and userId.
        setting_getOtherSet = bean;
        stv_oil.setRightString(setting_getOtherSet.getOilPrice() + "元/L");
        stv_baoyangMil.setRightString(setting_getOtherSet.getMaintainMil() + "KM");
        // The "KM" label set just above is replaced with "未设置" when the maintenance value has no
        // characters.
        if (setting_getOtherSet.getMaintainMil().length() < 1)
            stv_baoyangMil.setRightString("未设置");

        // A server value of 0 gives the kaiguanguan image and a flag of true, so the next click
        // sends 1. Any other value gives kaiguanguan_2 and false, so the next click sends 0.
        if (bean.getOverspeedWarn() == 0) {
            overSpeedImage.setImageResource(R.mipmap.kaiguanguan);
            Over_Speed = true;
        } else {
            overSpeedImage.setImageResource(R.mipmap.kaiguanguan_2);
            Over_Speed = false;
        }
        if (bean.getPointsOffWarn() == 0) {
            fireUpImage.setImageResource(R.mipmap.kaiguanguan);
            Fier_Up = true;
        } else {
            fireUpImage.setImageResource(R.mipmap.kaiguanguan_2);
            Fier_Up = false;
        }
        // A null tripWarn is treated as 0. The other two warnings are compared directly.
        if (bean.getTripWarn() == null || bean.getTripWarn() == 0) {

            travelPushImage.setImageResource(R.mipmap.kaiguanguan);
            travelPush = true;
        } else {
            travelPushImage.setImageResource(R.mipmap.kaiguanguan_2);
            travelPush = false;
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reread each time the fragment is shown or hidden, so a mileage stored elsewhere appears
        // here.
        String total = ShareParamUtils.getStringParam(getContext(), "totalMileage", "--KM");
        stv_mileage.setRightString(total);

        // Visibility is recomputed here as well as in requireData, so a change of device type
        // takes effect without a refresh.
        if (MapUtils.getIsSimpleDevice(getContext())) {
            stv_oil.setVisibility(View.GONE);
            mine_fire_ll.setVisibility(View.GONE);
        } else {
            stv_oil.setVisibility(View.VISIBLE);
            mine_fire_ll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void success(String bean) {
        // The progress dialog is hidden on every response. The toast shows only when the response
        // equals the empty string.
        hideDialog();
        if (bean.equals("")) {
            ToastUtils.showToast(getContext(), "设置成功");
        }

    }

    @Override
    public void require_updateOtherSet(String str) {//设置后重新请求查询最新状态
        // The fresh settings arrive in require_getOtherSet, which resets the switch images and
        // flags.
        Map<String, Object> tokenIdMap = MapUtils.getTokenIdMap(getContext());
        getPresenter().require_getOtherSet(tokenIdMap);
    }
}
