/*
 * Edits one vehicle and saves it: plate, VIN and engine number come from the form, and every other
 * field comes from vehicleMap, which the sub-form screens receive as an extra and refill through
 * onActivityResult. Saving merges the token map, vehicleMap and the form text into one request,
 * and the presenter answers through the view callbacks. In pay or register mode a successful save
 * starts a chain, each step started from the previous callback: the free-device check, then the
 * free-device update, or in pay mode the record check, unified order, WeChat payment and an
 * order-state query on each resume. The result code tells the caller the outcome.
 */
package com.ixvafen.cowl.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.application.MyApplication;
import com.ixvafen.cowl.bean.CheckFreeDeviceBean;
import com.ixvafen.cowl.bean.DeviceFindAllBean;
import com.ixvafen.cowl.bean.FindAllCarBrand;
import com.ixvafen.cowl.bean.TransactionRecordBean;
import com.ixvafen.cowl.bean.WeChatPayPrepayBean;
import com.ixvafen.cowl.bean.queryVehicleAllSetInfo;
import com.ixvafen.cowl.ui.base.BasePresenterActivity;
import com.ixvafen.cowl.ui.fragment.HomePageFragment;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.AddNewVehicleActivityView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.AddNewVehicleActivityPresenter;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.utils.cheguanjiaUtils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加/修改车辆。The sub-forms (maintenance, annual inspection, security alarm, insurance) get
 * the values as the "map" extra and give them back under the same FLAG_* keys, which are also the
 * field names sent with vehicle/addOrUpdateVehicle. Opened with WECHATPAY_SERVICE it also buys the
 * device service after saving; with IS_ECAR_REGISTER it completes a free device's registration.
 */
public class AddNewVehicleActivity extends BasePresenterActivity<AddNewVehicleActivityView, AddNewVehicleActivityPresenter> implements AddNewVehicleActivityView, View.OnClickListener {

    /**
     * Intent extras: where the screen was opened from ("YES" from the home page with no vehicle,
     * "NO" elsewhere) and whether it adds or updates (FLAG_ADD / FLAG_UPDATE, the update carries
     * the vehicle as "data").
     */
    public static final String FLAG_IS_HOME_INTO = "isHomeInto";
    /**
     * isUpdate is true only when this extra equals FLAG_UPDATE; a missing or other value opens add
     * mode.
     */
    public static final String FLAG_INTER_ADD_NEW_VEHICLE_ACTIVITY = "interAddNewVehicleActivity";
    public static final String FLAG_ADD = "add";
    public static final String FLAG_UPDATE = "update";

    /**
     * 品牌/车型 ids, as FindAllCarBrandActivity returns them and the order requests send them.
     */
    public static final String FLAG_CAR_BRAND = "carBrand";
    /**
     * In a brand-picker result both ids arrive as ints, -1 when an extra is missing; in update
     * mode they are copied from the vehicle only when not null.
     */
    public static final String FLAG_CAR_TYPE = "carType";
    // 保养信息
    public static final String FLAG_TOTAL_MIL = "totalMil";
    public static final String FLAG_LATELY_MAINTAIN_MIL = "latelyMaintainMil";
    public static final String FLAG_MAINTAIN_INTERVAL = "maintainInterval";
    public static final String FLAG_LATELY_MAINTAIN_TIME = "latelyMaintainTime";
    // 年审信息
    public static final String FLAG_VEHICLE_REGISTER_TIME = "vehicleRegisterTime";
    public static final String FLAG_EXPRTRIAL_TIME = "exprTrialTime";
    public static final String FLAG_LATELY_TRIAL_TIME = "latelyTrialTime";
    // 安防报警, 0 on and 1 off as SecurityAlarmActivity sends them
    public static final String FLAG_TRAILER_ALARM = "trailerAlarm";
    public static final String FLAG_WATER_TEM_ALARM = "waterTemAlarm";
    public static final String FLAG_Fault_ALARM = "faultAlarm";
    public static final String FLAG_LOW_VOLTAGE_ALARM = "lowVoltageAlarm";
    public static final String FLAG_Crash_MOVE_ALARM = "crashAlarm";
    // 保险信息
    public static final String FLAG_EXPIRATION_TIME = "expirationTime";
    public static final String FLAG_COMPANY_NAME = "companyName";
    public static final String FLAG_INSURE_CITY = "insureCity";
    public static final String FLAG_LATELY_BUY_TIME = "latelyBuyTime";
    public static final String FLAG_NEXT_BUY_TIME = "nextBuyTime";

    /**
     * Request codes of the sub-forms and the result codes they finish with. The brand picker
     * pair is the one AppointmentMaintainActivity and AssistanceActivity2 use too.
     */
    public static final int CODE_FIND_ALL_CAR_BRAND_ACTIVITY_REQUIRE = 8;
    /**
     * onActivityResult tells the sub-forms apart by these result codes, not by the request codes,
     * so each result code must stay distinct from the others and from RESULT_OK.
     */
    public static final int CODE_FIND_ALL_CAR_BRAND_ACTIVITY_RESULT = 9;
    public static final int CODE_MAINTENANCE_REQUIRE = 10;
    public static final int CODE_MAINTENANCE_RESULT = 11;
    public static final int CODE_YEAR_OF_CAREFUL_REQUIRE = 12;
    public static final int CODE_YEAR_OF_CAREFUL_RESULT = 13;
    public static final int CODE_SECURITTY_ALARM_REQUIRE = 14;
    public static final int CODE_SECURITTY_ALARM_SETTING = 15;
    public static final int CODE_INSURANCE_REQUIRE = 16;
    public static final int CODE_INSURANCE_RESULT = 17;
    /**
     * Results this screen finishes with: 75 to AssistanceActivity ("theResult" SUCCESS once the
     * service is paid or free), 76 to HomePageFragment once a free device's vehicle is updated.
     */
    public static final int CODE_WECHAT_PAY_RESULT = 75;
    public static final int CODE_ECAR_REGISTER_RESULT = 76;

    /**
     * Bound in init before any listener can fire.
     */
    EditText et_carnumber;
    EditText et_vin;
    EditText et_engine;
    TextView tv_brand;
    LinearLayout ll_pay;
    TextView tv_product;
    TextView tv_price;
    TextView tv_pay_state;
    Button btn_save;
    Button btn_delete;

    /**
     * The values of the four sub-forms and the brand ids. In update mode it also holds "id".
     */
    private HashMap<String, Object> vehicleMap = new HashMap<>();
    /**
     * The vehicle passed in update mode; null in add mode, which is why the sn lookups check it
     * before use.
     */
    private queryVehicleAllSetInfo data;
    /**
     * The three mode flags are read once in init from the intent; pay mode and register mode can
     * each combine with add or update.
     */
    private boolean isUpdate;
    private boolean isWechatPayService;
    private boolean isEcarRegister;
    /**
     * Pay parameters from the intent, never null after init.
     */
    private String productName = "";
    private String payProduct = "";
    private int totalFee;
    /**
     * Empty until weChatPay stores the order number; onResume queries the order state only once it
     * is set.
     */
    private String orderNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_new_vehicle;
    }

    /**
     * Order matters: the defaults go into vehicleMap before initData so that update mode
     * overwrites them, and the pay section is set up last so its button text replaces the
     * layout's.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setBackBtnIsVisible(true);
        et_carnumber = (EditText) findViewById(R.id.activity_add_new_vehicle_et_carnumber);
        et_vin = (EditText) findViewById(R.id.activity_add_new_vehicle_et_vin);
        et_engine = (EditText) findViewById(R.id.activity_add_new_vehicle_et_engine);
        tv_brand = (TextView) findViewById(R.id.activity_add_new_vehicle_tv_brand);
        ll_pay = (LinearLayout) findViewById(R.id.activity_add_new_vehicle_ll_pay);
        tv_product = (TextView) findViewById(R.id.activity_add_new_vehicle_tv_product);
        tv_price = (TextView) findViewById(R.id.activity_add_new_vehicle_tv_price);
        tv_pay_state = (TextView) findViewById(R.id.activity_add_new_vehicle_tv_pay_state);
        btn_save = (Button) findViewById(R.id.activity_add_new_vehicle_btn_save);
        btn_delete = (Button) findViewById(R.id.activity_add_new_vehicle_btn_delete);
        tv_brand.setOnClickListener(this);
        findViewById(R.id.activity_add_new_vehicle_tv_maintenance).setOnClickListener(this);
        findViewById(R.id.activity_add_new_vehicle_tv_year).setOnClickListener(this);
        findViewById(R.id.activity_add_new_vehicle_tv_alarm).setOnClickListener(this);
        findViewById(R.id.activity_add_new_vehicle_tv_insurance).setOnClickListener(this);
        btn_save.setOnClickListener(this);
        btn_delete.setOnClickListener(this);

        // Compared with FLAG_UPDATE.equals, so a null extra is safe and means add.
        isUpdate = FLAG_UPDATE.equals(getIntent().getStringExtra(FLAG_INTER_ADD_NEW_VEHICLE_ACTIVITY));
        isWechatPayService = getIntent().getBooleanExtra(AssistanceActivity.WECHATPAY_SERVICE, false);
        isEcarRegister = getIntent().getBooleanExtra(Constant.IS_ECAR_REGISTER, false);

        // Alarms start on (0) for a new vehicle; the text values start empty.
        vehicleMap.put(FLAG_TRAILER_ALARM, 0);
        vehicleMap.put(FLAG_WATER_TEM_ALARM, 0);
        vehicleMap.put(FLAG_Fault_ALARM, 0);
        vehicleMap.put(FLAG_LOW_VOLTAGE_ALARM, 0);
        vehicleMap.put(FLAG_Crash_MOVE_ALARM, 0);
        // Every text key gets "" so the request always carries the sub-form fields, even when the
        // user never opens a sub-form.
        for (String key : new String[]{FLAG_TOTAL_MIL, FLAG_LATELY_MAINTAIN_MIL, FLAG_MAINTAIN_INTERVAL, FLAG_LATELY_MAINTAIN_TIME,
                FLAG_VEHICLE_REGISTER_TIME, FLAG_EXPRTRIAL_TIME, FLAG_LATELY_TRIAL_TIME,
                FLAG_EXPIRATION_TIME, FLAG_COMPANY_NAME, FLAG_INSURE_CITY, FLAG_LATELY_BUY_TIME, FLAG_NEXT_BUY_TIME}) {
            vehicleMap.put(key, "");
        }

        if (isUpdate) {
            setTitle("车辆信息");
            // initData reads this without a null check, so update mode needs the "data" extra.
            data = (queryVehicleAllSetInfo) getIntent().getSerializableExtra("data");
            initData();
            // Deleting is offered only in plain update mode, not while paying for a service or
            // registering a device.
            if (!isWechatPayService && !isEcarRegister) {
                btn_delete.setVisibility(View.VISIBLE);
            }
        } else {
            setTitle("添加车辆");
            // Only the exact text "YES" shows the hint.
            if ("YES".equals(getIntent().getStringExtra(FLAG_IS_HOME_INTO))) {
                // Opened by the home page because the account has no vehicle yet.
                ToastUtils.showToast(getContext(), "请先添加车辆");
            }
        }

        if (isWechatPayService) {
            // A missing extra becomes "", so payProduct.equals in the record loop never meets a
            // null receiver.
            productName = getIntent().getStringExtra("productName") == null ? "" : getIntent().getStringExtra("productName");
            payProduct = getIntent().getStringExtra("payProduct") == null ? "" : getIntent().getStringExtra("payProduct");
            // Defaults to 0 when the caller passes no fee.
            totalFee = getIntent().getIntExtra("totalFee", 0);
            ll_pay.setVisibility(View.VISIBLE);
            tv_product.setText("开通服务：" + productName);
            // totalFee is in fen: 990 becomes 9.9 and is shown as "9.90".
            tv_price.setText("价格：" + String.format("%.2f", totalFee / 100.0) + "元");
            btn_save.setText("保存并开通服务");
        }
    }

    /**
     * Fills the form and vehicleMap from the vehicle passed in update mode.
     */
    private void initData() {
        // Called only in update mode, after the defaults are in place, so each put below replaces
        // a default.
        et_carnumber.setText(data.getCarnumber());
        et_vin.setText(data.getVin());
        et_engine.setText(data.getEngineNumber());
        if (data.getCarBrand() != null) {
            // With a brand but no type the label ends in a bare dash, e.g. "品牌车型：A-"; with no
            // brand it keeps the layout text.
            tv_brand.setText("品牌车型：" + data.getCarBrand() + "-" + (data.getCarType() == null ? "" : data.getCarType()));
        }
        // Stored even when null; getVehicleIdString then falls back to the shared vehicle id.
        vehicleMap.put("id", data.getId());
        // Put only when present, so a vehicle without a brand sends no brand keys.
        if (data.getCarBrandId() != null) vehicleMap.put(FLAG_CAR_BRAND, data.getCarBrandId());
        if (data.getCarTypeId() != null) vehicleMap.put(FLAG_CAR_TYPE, data.getCarTypeId());
        vehicleMap.put(FLAG_TOTAL_MIL, text(data.getTotalMil()));
        vehicleMap.put(FLAG_LATELY_MAINTAIN_MIL, text(data.getLatelyMaintainMil()));
        vehicleMap.put(FLAG_MAINTAIN_INTERVAL, text(data.getMaintainInterval()));
        vehicleMap.put(FLAG_LATELY_MAINTAIN_TIME, text(data.getLatelyMaintainTime()));
        vehicleMap.put(FLAG_VEHICLE_REGISTER_TIME, text(data.getVehicleRegisterTime()));
        vehicleMap.put(FLAG_EXPRTRIAL_TIME, text(data.getExprTrialTime()));
        vehicleMap.put(FLAG_LATELY_TRIAL_TIME, text(data.getLatelyTrialTime()));
        // Alarm values go in as the vehicle returns them, without text(), and replace the 0
        // defaults.
        vehicleMap.put(FLAG_TRAILER_ALARM, data.getTrailerAlarm());
        vehicleMap.put(FLAG_WATER_TEM_ALARM, data.getWaterTemAlarm());
        vehicleMap.put(FLAG_Fault_ALARM, data.getFaultAlarm());
        vehicleMap.put(FLAG_LOW_VOLTAGE_ALARM, data.getLowVoltageAlarm());
        vehicleMap.put(FLAG_Crash_MOVE_ALARM, data.getCrashAlarm());
        vehicleMap.put(FLAG_EXPIRATION_TIME, text(data.getExpirationTime()));
        vehicleMap.put(FLAG_COMPANY_NAME, text(data.getCompanyName()));
        vehicleMap.put(FLAG_INSURE_CITY, text(data.getInsureCity()));
        vehicleMap.put(FLAG_LATELY_BUY_TIME, text(data.getLatelyBuyTime()));
        vehicleMap.put(FLAG_NEXT_BUY_TIME, text(data.getNextBuyTime()));
    }

    /**
     * The form values go into a request map, which takes no nulls.
     */
    private String text(String s) {
        return s == null ? "" : s;
    }

    /**
     * Prefers the id from update mode and turns it into text, e.g. 42 becomes "42"; add mode never
     * stores an id, so there it uses MapUtils.getVehicleId.
     */
    private String getVehicleIdString() {
        return vehicleMap.get("id") == null ? MapUtils.getVehicleId(getContext()) : vehicleMap.get("id") + "";
    }

    @Override
    public void onClick(View view) {
        // Every view given a listener in init is handled here; other ids do nothing.
        switch (view.getId()) {
            case R.id.activity_add_new_vehicle_tv_brand:
                // The dialog shown here is hidden by require_findAllCarBrand or by onError.
                showDialog();
                getPresenter().require_findAllCarBrand();
                break;
            case R.id.activity_add_new_vehicle_tv_maintenance:
                Intent maintenanceIntent = new Intent(getContext(), MaintenanceActivity.class);
                // The sub-form sees vehicleMap as it is now; its edits reach this screen only
                // through onActivityResult.
                maintenanceIntent.putExtra("map", vehicleMap);
                startActivityForResult(maintenanceIntent, CODE_MAINTENANCE_REQUIRE);
                break;
            case R.id.activity_add_new_vehicle_tv_year:
                Intent yearIntent = new Intent(getContext(), YearOfCarefulActivity.class);
                yearIntent.putExtra("map", vehicleMap);
                startActivityForResult(yearIntent, CODE_YEAR_OF_CAREFUL_REQUIRE);
                break;
            case R.id.activity_add_new_vehicle_tv_alarm:
                // Without "id" (a new vehicle) the alarm screen only hands its switches back.
                Intent alarmIntent = new Intent(getContext(), SecurityAlarmActivity.class);
                alarmIntent.putExtra("map", vehicleMap);
                startActivityForResult(alarmIntent, CODE_SECURITTY_ALARM_REQUIRE);
                break;
            case R.id.activity_add_new_vehicle_tv_insurance:
                Intent insuranceIntent = new Intent(getContext(), InsuranceActivity.class);
                insuranceIntent.putExtra("map", vehicleMap);
                // Insurance also gets a source tag and the vehicle id, which in add mode is the
                // fallback id from getVehicleIdString.
                insuranceIntent.putExtra("type", "from_add_new_vehicle_activity");
                insuranceIntent.putExtra("vehicleId", getVehicleIdString());
                startActivityForResult(insuranceIntent, CODE_INSURANCE_REQUIRE);
                break;
            case R.id.activity_add_new_vehicle_btn_save:
                require_addOrUpdateVehicle();
                break;
            case R.id.activity_add_new_vehicle_btn_delete:
                // Asks for confirmation first; only the positive button sends the delete request.
                new AlertDialog.Builder(AddNewVehicleActivity.this)
                        .setTitle("注意")
                        .setMessage("是否删除该车辆信息？")
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Reached only in update mode, so "id" comes from the vehicle
                                // passed in.
                                Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
                                map.put("id", vehicleMap.get("id"));
                                getPresenter().require_delVehicle(map);
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * A vehicle needs its plate number; the other fields may stay empty.
     */
    private void require_addOrUpdateVehicle() {
        // Trimmed first, so a plate of only spaces counts as empty and nothing is sent.
        String carnumber = et_carnumber.getText().toString().trim();
        if (carnumber.equals("")) {
            et_carnumber.setError("车牌号不能为空");
            et_carnumber.requestFocus();
            ToastUtils.showToast(getContext(), "请输入车牌号");
            return;
        }
        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
        // The order sets precedence: vehicleMap overrides same-named token-map keys, and the three
        // form fields go in last and override both.
        map.putAll(vehicleMap);
        map.put("carnumber", carnumber);
        map.put("vin", et_vin.getText().toString().trim());
        map.put("engineNumber", et_engine.getText().toString().trim());
        // Hidden again in success or onError.
        showDialog();
        getPresenter().require_addOrUpdateVehicle(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A sub-form that finishes without result data leaves vehicleMap unchanged.
        if (data == null) {
            return;
        }
        // The sub-forms are told apart by the result code each one finishes with.
        switch (resultCode) {
            case CODE_FIND_ALL_CAR_BRAND_ACTIVITY_RESULT:
                // -1 when the picker leaves an id out; -1 is then sent as that id.
                vehicleMap.put(FLAG_CAR_BRAND, data.getIntExtra(FLAG_CAR_BRAND, -1));
                vehicleMap.put(FLAG_CAR_TYPE, data.getIntExtra(FLAG_CAR_TYPE, -1));
                // The picker's display name replaces the label; the ids are not shown.
                tv_brand.setText("品牌车型：" + data.getStringExtra("name"));
                break;
            case CODE_MAINTENANCE_RESULT:
                putResult(data, FLAG_TOTAL_MIL, FLAG_LATELY_MAINTAIN_MIL, FLAG_MAINTAIN_INTERVAL, FLAG_LATELY_MAINTAIN_TIME);
                break;
            case CODE_YEAR_OF_CAREFUL_RESULT:
                putResult(data, FLAG_VEHICLE_REGISTER_TIME, FLAG_EXPRTRIAL_TIME, FLAG_LATELY_TRIAL_TIME);
                break;
            case CODE_SECURITTY_ALARM_SETTING:
                for (String key : new String[]{FLAG_TRAILER_ALARM, FLAG_WATER_TEM_ALARM, FLAG_Fault_ALARM, FLAG_LOW_VOLTAGE_ALARM, FLAG_Crash_MOVE_ALARM}) {
                    // A missing switch defaults to 0, which means on.
                    vehicleMap.put(key, data.getIntExtra(key, 0));
                }
                break;
            case CODE_INSURANCE_RESULT:
                putResult(data, FLAG_EXPIRATION_TIME, FLAG_COMPANY_NAME, FLAG_INSURE_CITY, FLAG_LATELY_BUY_TIME, FLAG_NEXT_BUY_TIME);
                break;
        }
    }

    /**
     * Copies the listed string extras into vehicleMap; keys not listed keep their values.
     */
    private void putResult(Intent data, String... keys) {
        for (String key : keys) {
            // A missing extra becomes "" instead of null.
            vehicleMap.put(key, text(data.getStringExtra(key)));
        }
    }

    @Override
    public AddNewVehicleActivityPresenter createPresenter() {
        // Presenter answers come back to this activity through the view interface methods.
        return new AddNewVehicleActivityPresenter(getContext(), this);
    }

    /**
     * 保存成功
     */
    @Override
    public void success(String s) {
        // Reached after a save; the same callback serves both add and update.
        hideDialog();
        ToastUtils.showToast(getContext(), "保存成功");
        // Static flags that ask the home page and the vehicle list to reload.
        HomePageFragment.FLAG_VEHICLE_LIST_ACTIVITY_NEED_REFRESH = true;
        VehicleListActivity.FLAG_VEHICLE_LIST_ACTIVITY_NEED_REFRESH = true;
        // Only when the screen was opened from the violation query; the trimmed VIN and engine
        // number are saved as its defaults.
        if (getIntent().getBooleanExtra(ViolationQueryActivity.FROM_Vilation, false)) {
            // The violation query asks again with these once this screen is closed.
            ShareParamUtils.putStringParam(getContext(), "defaultChoiceVin", et_vin.getText().toString().trim());
            ShareParamUtils.putStringParam(getContext(), "defaultChoiceEngine", et_engine.getText().toString().trim());
        }
        // Pay and register mode do not close here; the screen stays open until the chain ends.
        if (isWechatPayService || isEcarRegister) {
            // 免费设备检查：a free device is opened by completing its vehicle, others are paid for.
            Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
            // The sn comes from the vehicle in update mode, else from the saved "sn" preference,
            // else "".
            map.put("sn", data != null && data.getSn() != null ? data.getSn() : ShareParamUtils.getStringParam(getContext(), "sn", ""));
            getPresenter().require_checkFreeDevice(map);
            return;
        }
        // Plain saves finish with RESULT_OK and no data.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(ApiException e) {
        // Any failed request ends here, including a step of the pay chain, which then stops with
        // the screen still open.
        hideDialog();
        ToastUtils.showToast(getContext(), e.getDisplayMessage());
    }

    @Override
    public void require_device_findAll(List<DeviceFindAllBean> dat) {
        hideDialog();
        // Only logs the count; nothing else here uses this list.
        Log.e("1511", "device_findAll:" + dat.size());
    }

    @Override
    public void require_findAllCarBrand(List<FindAllCarBrand> dat) {
        hideDialog();
        Intent intent = new Intent(this, FindAllCarBrandActivity.class);
        // The cast requires the presenter's list to be an ArrayList at run time.
        intent.putParcelableArrayListExtra("findAllCarBrands", (ArrayList) dat);
        startActivityForResult(intent, CODE_FIND_ALL_CAR_BRAND_ACTIVITY_REQUIRE);
    }

    @Override
    public void require_checkFreeDevice(CheckFreeDeviceBean bean) {
        // Three outcomes: a registered free device (registerStatus 1 with an sn) is bound to the
        // vehicle; otherwise pay mode checks past payments; otherwise, in register mode, the
        // screen closes with 76 and no theResult.
        if (bean != null && bean.getSn() != null && bean.getRegisterStatus() == 1) {
            // 免费设备：车辆信息已完善，更新设备状态
            Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
            // The sn the server reports is the one that gets bound.
            map.put("sn", bean.getSn());
            map.put("vehicleId", getVehicleIdString());
            getPresenter().require_updateFreeDevice(map);
        } else if (isWechatPayService) {
            // 先查交易记录，已支付过的产品不再下单
            Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
            map.put("vehicleId", getVehicleIdString());
            getPresenter().getWechatPayTrancactionRecord(map);
        } else {
            // Carries no theResult, unlike the free-device path.
            setResult(CODE_ECAR_REGISTER_RESULT, new Intent());
            finish();
        }
    }

    @Override
    public void successUpdateFreeDevice(String message) {
        ToastUtils.showToast(getContext(), "服务已开通");
        Intent intent = new Intent();
        intent.putExtra("theResult", "SUCCESS");
        // isEcarRegister takes precedence: with both flags set the code is 76.
        setResult(isEcarRegister ? CODE_ECAR_REGISTER_RESULT : CODE_WECHAT_PAY_RESULT, intent);
        finish();
    }

    @Override
    public void getWechatPayTrancactionRecord(List<TransactionRecordBean> recordBeanList) {
        // The first SUCCESS record for the same product ends the screen; an empty list or no match
        // falls through to a new order.
        for (TransactionRecordBean record : recordBeanList) {
            // Constant-first equals and the non-null payProduct keep null record fields from
            // throwing.
            if ("SUCCESS".equals(record.getStatus()) && payProduct.equals(record.getProduct())) {
                tv_pay_state.setText("支付状态：已开通");
                ToastUtils.showToast(getContext(), "该服务已开通");
                Intent intent = new Intent();
                intent.putExtra("theResult", "SUCCESS");
                setResult(CODE_WECHAT_PAY_RESULT, intent);
                finish();
                return;
            }
        }
        // 统一下单
        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
        map.put("productName", productName);
        map.put("totalFee", totalFee);//单位分
        map.put("payProduct", payProduct);
        // Uses the same vehicle id and sn fallbacks as the free-device check.
        map.put("vehicleId", getVehicleIdString());
        map.put("sn", data != null && data.getSn() != null ? data.getSn() : ShareParamUtils.getStringParam(getContext(), "sn", ""));
        // The answer comes back in weChatPay.
        getPresenter().GetAPP_Pay_UnifiedOrder(map);
    }

    @Override
    public void weChatPay(WeChatPayPrepayBean weChatPayPrepayBean) {
        // Stored before WeChat opens, so that onResume, which runs when the user comes back,
        // queries this order.
        orderNumber = weChatPayPrepayBean.getOrderNumber();
        PayReq req = new PayReq();
        req.appId = weChatPayPrepayBean.getAppId();
        req.partnerId = weChatPayPrepayBean.getPartnerId();
        req.prepayId = weChatPayPrepayBean.getPrepayId();
        req.nonceStr = weChatPayPrepayBean.getNonceStr();
        req.timeStamp = weChatPayPrepayBean.getTimeStamp();
        req.packageValue = weChatPayPrepayBean.getPackageValue();
        req.sign = weChatPayPrepayBean.getSign();
        req.extData = "app data";
        // Only a waiting label; the real outcome comes from the order-state query, not from this
        // call.
        tv_pay_state.setText("支付状态：等待微信支付结果");
        // Hands the request to the WeChat app through the shared API object.
        MyApplication.wxapi.sendReq(req);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //查询订单状态
        if (orderNumber == null || orderNumber.length() < 2) {
            return;
        }
        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
        map.put("orderNumber", orderNumber);
        // The state comes back in GetWeChatPayResult.
        getPresenter().wechaPayQueryOrderState(map);
    }

    @Override
    public void GetWeChatPayResult(String state) {
        Log.e("1511", "GetWeChatPayResult: " + state);
        String stateStr = "";
        // An unlisted state leaves stateStr empty, so the label shows only the prefix and the
        // toast is blank.
        switch (state) {
            case "SUCCESS":  //SUCCESS—支付成功
                stateStr = "支付成功";
                break;
            case "REFUND":  //REFUND—转入退款
                stateStr = "转入退款";
                break;
            case "NOTPAY":  //NOTPAY—未支付
                stateStr = "未支付";
                break;
            case "CLOSED": //CLOSED—已关闭
                stateStr = "已关闭";
                break;
            case "REVOKED": //REVOKED—已撤销（刷卡支付）
                stateStr = "已撤销（刷卡支付）";
                break;
            case "USERPAYING": //USERPAYING--用户支付中
                stateStr = "用户支付中";
                break;
            case "PAYERROR": //PAYERROR--支付失败(其他原因，如银行返回失败)
                stateStr = "支付失败(其他原因，如银行返回失败)";
                break;
        }
        tv_pay_state.setText("支付状态：" + stateStr);
        ToastUtils.showToast(getContext(), stateStr);
        // Only SUCCESS closes the screen; any other state leaves it open, and the next resume
        // queries again.
        if (state.equals("SUCCESS")) {
            Intent intent = new Intent();
            intent.putExtra("theResult", "SUCCESS");
            setResult(CODE_WECHAT_PAY_RESULT, intent);
            finish();
        }
    }

    @Override
    public void require_delVehicle(String msg) {
        // Also raises both refresh flags, since the vehicle list changed.
        ToastUtils.showToast(getContext(), "删除成功");
        HomePageFragment.FLAG_VEHICLE_LIST_ACTIVITY_NEED_REFRESH = true;
        VehicleListActivity.FLAG_VEHICLE_LIST_ACTIVITY_NEED_REFRESH = true;
        // The same RESULT_OK as a plain save, so a caller cannot tell a delete from a save by the
        // code alone.
        setResult(RESULT_OK);
        finish();
    }
}
