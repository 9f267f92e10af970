/*
 * Shows a settings screen of device-command rows for the currently stored vehicle. Each row sends
 * a command code to the server. Views come from the layout through ButterKnife: onCreateView binds
 * them, and onDestroyView releases them. Stored preferences decide which group of rows is visible.
 * connectType is checked when the view is created and again whenever the fragment is shown.
 * accounttype is checked only when the view is created. A click is mapped by view id to a
 * work_pattern code, which requestDatas sends in a GET request together with the stored sn,
 * tokenId and connectType. The reply comes back to mHandler as message 555.
 */
package com.ixvafen.cowl.ui.fragment.mapFragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.cheguanjiaBean.GetDevOrderBean;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.utils.cheguanjiaUtils.OkHttpPostUtils;
import com.ixvafen.cowl.ui.utils.cheguanjiaUtils.UrlUtils;

/**
 * Hosts both device panels at once and switches them with visibility instead of replacing views,
 * so the bindings stay valid while the fragment is hidden and shown.
 */
public class VehicleSettingFragment extends Fragment {


    /**
     * The first four codes go with the rows inside the active-device panel.
     */
    public static final String FLAG_PASS_BACK_INTERVAL = "1";//回传时间间隔
    public static final String FLAG_FUEL_CUT_AND_OUTAGE = "2";//断油电
    public static final String FLAG_SINGLE_CALL_THE_ROLL = "3";//点名一次
    public static final String FLAG_RESTART_DEVICE = "4";//重启设备
    /**
     * The next group starts again at "1", so the two groups share values. For example,
     * pass-back-interval and rouse-dormant both send work_pattern=1, and only device_type in the
     * request differs between the panels.
     */
    public static final String FLAG_ROUSE_DORMANT = "1";//唤醒休眠
    public static final String FLAG_TRACE_PATTERN = "2";//轨迹模式开机;
    public static final String FLAG_MULTIPOINT_PASS_BACK_PARM_SETTING = "3";//多点回传参数设置

    public static final String FLAG_WEEKEND_MODE = "4";//拆除报警开关
    public static final String FLAG_GPS_LOCATION_SWITCH = "5";//GPS定位开关
    public static final String FLAG_WIFI_LOCATION_SWITCH = "6";//WiFi定位开关
    public static final String FLAG_WORK_PATTERN_SEARCH = "7";//工作模式查询
    public static final String FLAG_ANTI_DISMANTLE_ALARM_TRACE = "8";//防拆报警轨迹开关


    /**
     * Filled in by the binder during onCreateView. The fields stay null before that call and again
     * after onDestroyView.
     */
    @BindView(R.id.fragment_vehicle_setting_ll_one_key_fortify)
    LinearLayout fragmentVehicleSettingLlOneKeyFortify;
    @BindView(R.id.fragment_vehicle_setting_ll_pass_back_interval)
    LinearLayout fragmentVehicleSettingLlPassBackInterval;
    @BindView(R.id.fragment_vehicle_setting_ll_fuel_cut_and_outage)
    LinearLayout fragmentVehicleSettingLlFuelCutAndOutage;
    @BindView(R.id.fragment_vehicle_setting_ll_single_call_the_roll)
    LinearLayout fragmentVehicleSettingLlSingleCallTheRoll;
    @BindView(R.id.fragment_vehicle_setting_ll_restart_device)
    LinearLayout fragmentVehicleSettingLlRestartDevice;
    @BindView(R.id.fragment_vehicle_setting_ll_active_device)
    LinearLayout ll_active_device;
    @BindView(R.id.fragment_vehicle_setting_ll_rouse_dormant)
    LinearLayout fragmentVehicleSettingLlRouseDormant;
    @BindView(R.id.fragment_vehicle_setting_ll_trace_pattern)
    LinearLayout fragmentVehicleSettingLlTracePattern;
    @BindView(R.id.fragment_vehicle_setting_ll_multipoint_pass_back_parm_setting)
    LinearLayout fragmentVehicleSettingLlMultipointPassBackParmSetting;
    /**
     * Bound to the weekend-mode row id. onViewClicked sends FLAG_WEEKEND_MODE for that id.
     */
    @BindView(R.id.fragment_vehicle_setting_ll_weekend_mode)
    LinearLayout fragmentVehicleSettingLlDismantleAlarmSwitch;
    @BindView(R.id.fragment_vehicle_setting_ll_gps_lacation_switch)
    LinearLayout fragmentVehicleSettingLlGpsLacationSwitch;
    @BindView(R.id.fragment_vehicle_setting_ll_wifi_lacation_switch)
    LinearLayout fragmentVehicleSettingLlWifiLacationSwitch;
    @BindView(R.id.fragment_vehicle_setting_ll_work_pattern_search)
    LinearLayout fragmentVehicleSettingLlWorkPatternSearch;
    @BindView(R.id.fragment_vehicle_setting_ll_anti_dismantle_mode_setting)
    LinearLayout fragmentVehicleSettingLlAntiDismantleAlarmTrace;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.fragment_vehicle_setting_ll_passive_device)
    LinearLayout ll_passive_device;
    @BindView(R.id.fragment_setting_st_one_device_switch)
    Switch st_one_device_switch;
    @BindView(R.id.fragment_setting_ll_one_device_switch)
    LinearLayout ll_one_device_switch;
    @BindView(R.id.fragment_vehicle_setting_ll_one_device_setting)
    LinearLayout ll_one_device_setting;

    /**
     * Returned by ButterKnife.bind. It must be unbound exactly once, because a second unbind
     * throws IllegalStateException.
     */
    Unbinder unbinder;
    /**
     * Receives the server reply for requestDatas, which passes 555 as the message code.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 555:
                    Log.e("1511", "inter 555");
                    // Casts msg.obj without checking it. A message 555 whose obj is null or of
                    // another type would throw here, and so would a bean whose getData returns
                    // null in the next line.
                    GetDevOrderBean bean = (GetDevOrderBean) msg.obj;
                    Log.e("1511", "bean:" + bean.getData().toString());
                    break;

            }
            // Returning false tells Handler the message was not consumed, so the Handler's own
            // handleMessage also runs. That handleMessage does nothing by default.
            return false;
        }
    });
    private Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            return false;
        }
    });
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState
                             ) {
        // Passing false for attachToRoot lets the fragment manager add the view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_vehicle_setting, container, false);
        // Must run before onViewCreated, which reads the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState
                              ) {
        super.onViewCreated(view, savedInstanceState);

        // Only the exact string "0" selects the active-device panel. An empty or missing
        // connectType and any other value show the passive panel.
        if (ShareParamUtils.getStringParam(getActivity(), "connectType", "").equals("0")) {
            ll_active_device.setVisibility(View.VISIBLE);
            ll_passive_device.setVisibility(View.GONE);
        }else {
            ll_active_device.setVisibility(View.GONE);
            ll_passive_device.setVisibility(View.VISIBLE);
        }

        // Rows are only hidden, never shown again here. Any accounttype other than "0" keeps the
        // layout's own visibility.
        if (ShareParamUtils.getStringParam(getActivity(), "accounttype", "").equals("0")) {
            ll_one_device_setting.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide/show transactions do not recreate the view, so the connectType panel choice is
        // reapplied here each time the fragment becomes visible. The accounttype rule is not
        // rechecked.
        if (!hidden) {
            if (ShareParamUtils.getStringParam(getActivity(), "connectType", "").equals("0")) {
                ll_active_device.setVisibility(View.VISIBLE);
                ll_passive_device.setVisibility(View.GONE);
            }else {
                ll_active_device.setVisibility(View.GONE);
                ll_passive_device.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView, and clears the click listeners and nulls the bound
        // fields so the torn-down views no longer point back at this fragment.
        unbinder.unbind();
    }

    /**
     * Reads sn, tokenId and connectType from stored preferences on every call, so each request
     * uses the latest saved values. A missing key becomes an empty string in the query.
     */
    private void requestDatas(String type) {
        String sn = ShareParamUtils.getStringParam(getActivity(), "sn", "");
        String tokenId = ShareParamUtils.getStringParam(getActivity(), "tokenId", "");
        String connectType = ShareParamUtils.getStringParam(getActivity(), "connectType", "");

        // The query is joined as plain text. For example, type "5" with sn A, token T and
        // connectType 0 gives tokenId=T&sn=A&device_type=0&work_pattern=5.
        OkHttpPostUtils.okHttpGetRequest(getActivity(),
                UrlUtils.GET_DEV_ORDER, "tokenId=" + tokenId + "&sn=" + sn + "&device_type=" + connectType + "&work_pattern=" + type,
                mHandler, 555, true);

    }

    @OnClick({R.id.fragment_vehicle_setting_ll_add_fence, R.id.fragment_vehicle_setting_ll_one_key_fortify,
            R.id.fragment_vehicle_setting_ll_pass_back_interval, R.id.fragment_vehicle_setting_ll_fuel_cut_and_outage,
            R.id.fragment_vehicle_setting_ll_single_call_the_roll, R.id.fragment_vehicle_setting_ll_restart_device,
            R.id.fragment_vehicle_setting_ll_rouse_dormant, R.id.fragment_vehicle_setting_ll_trace_pattern,
            R.id.fragment_vehicle_setting_ll_multipoint_pass_back_parm_setting, R.id.fragment_vehicle_setting_ll_weekend_mode,
            R.id.fragment_vehicle_setting_ll_gps_lacation_switch, R.id.fragment_vehicle_setting_ll_wifi_lacation_switch,
            R.id.fragment_vehicle_setting_ll_work_pattern_search, R.id.fragment_vehicle_setting_ll_anti_dismantle_mode_setting,
            R.id.fragment_setting_ll_one_device_switch})
    public void onViewClicked(View view) {
        // The case is chosen by the clicked view's id. For example, the GPS-location row sends
        // work_pattern=5.
        switch (view.getId()) {
            case R.id.fragment_vehicle_setting_ll_anti_dismantle_mode_setting:
                requestDatas(FLAG_ANTI_DISMANTLE_ALARM_TRACE);
                break;
            case R.id.fragment_vehicle_setting_ll_fuel_cut_and_outage:
                requestDatas(FLAG_FUEL_CUT_AND_OUTAGE);
                break;
            case R.id.fragment_vehicle_setting_ll_gps_lacation_switch:
                requestDatas(FLAG_GPS_LOCATION_SWITCH);
                break;
            case R.id.fragment_vehicle_setting_ll_multipoint_pass_back_parm_setting:
                requestDatas(FLAG_MULTIPOINT_PASS_BACK_PARM_SETTING);
                break;
            // The fortify row sends no request. It only checks the stored circle.lng value and
            // shows a toast when that value is empty. When the value is present, the click does
            // nothing.
            case R.id.fragment_vehicle_setting_ll_one_key_fortify:
                if (ShareParamUtils.getStringParam(getActivity(), "circle.lng", "").equals(""))
                    ToastUtils.showToast(getActivity(), "该设备无轨迹信息，暂时无法设防");

                break;
            case R.id.fragment_vehicle_setting_ll_pass_back_interval:
                requestDatas(FLAG_PASS_BACK_INTERVAL);
                break;
            case R.id.fragment_vehicle_setting_ll_restart_device:
                requestDatas(FLAG_RESTART_DEVICE);
                break;
            case R.id.fragment_vehicle_setting_ll_rouse_dormant:
                requestDatas(FLAG_ROUSE_DORMANT);
                break;
            case R.id.fragment_vehicle_setting_ll_single_call_the_roll:
                requestDatas(FLAG_SINGLE_CALL_THE_ROLL);
                break;
            case R.id.fragment_vehicle_setting_ll_trace_pattern:
                requestDatas(FLAG_TRACE_PATTERN);
                break;
            case R.id.fragment_vehicle_setting_ll_weekend_mode:
                requestDatas(FLAG_WEEKEND_MODE);
                break;
            case R.id.fragment_vehicle_setting_ll_wifi_lacation_switch:
                requestDatas(FLAG_WIFI_LOCATION_SWITCH);
                break;
            // Add-fence and the one-device-switch row are registered for clicks but have no case,
            // so their clicks pass through this switch without any action.
            case R.id.fragment_vehicle_setting_ll_work_pattern_search:
                requestDatas(FLAG_WORK_PATTERN_SEARCH);
                break;
        }
    }
}
