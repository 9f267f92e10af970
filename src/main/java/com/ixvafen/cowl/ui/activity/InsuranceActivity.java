/*
 * Shows a vehicle's insurance details (expiry date, company, insured city and last purchase date)
 * in four rows, and either saves them to the server or hands them back to the calling screen. init
 * reads the "type" and "map" intent extras, and initdata fills the rows from the map and picks
 * which buttons show. Date rows open a picker seeded from the shared curChooseDate, and text rows
 * open a DialogUtils dialog given the row. From the home page, edits go through
 * InsuranceActivityPresenter and its success callback closes the screen; for other callers the
 * bind button returns them as an activity result.
 */
package com.ixvafen.cowl.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.UpdateInsuranceInfo;
import com.ixvafen.cowl.ui.base.BasePresenterActivity;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.mvp.iView.impl.InsuranceActivityView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.InsuranceActivityPresenter;
import com.ixvafen.cowl.ui.utils.DialogUtils;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.TimeUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.view.SuperTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

// 保险信息
public class InsuranceActivity extends BasePresenterActivity<InsuranceActivityView, InsuranceActivityPresenter> implements InsuranceActivityView, TopBarBaseActivity.TvInsuranceUpdateListener { // 保险信息

    @BindView(R.id.activity_policy_stv_policy_expire_time)
    SuperTextView stv_policy_expire_time;// 保单到期时间
    @BindView(R.id.activity_policy_stv_policy_company)
    SuperTextView stv_policy_company;// 保险公司
    @BindView(R.id.activity_policy_stv_policy_insured_city)
    SuperTextView stv_policy_insured_city;// 保险投保城市
    @BindView(R.id.activity_policy_stv_recently_buy_insurance_time)
    SuperTextView stv_recently_buy_insurance_time;// 最近购买保险日期
    @BindView(R.id.activity_assistance_btn_buy_policy)
    Button btn_buy_policy;// 购买保险
    /**
     * Values passed in by the caller, keyed by AddNewVehicleActivity's FLAG_ constants; initdata
     * casts each to String.
     */
    private HashMap<String, Object> map;
    /**
     * Caller tag compared with the two constants below; it decides between saving through the
     * presenter and returning a result.
     */
    private String type = "";
    private String FROM_HOME_PAGE_FRAGMENT = "from_homepage_fragment";// 从首页fragment跳转过来的
    private String FROM_ADD_NEW_VEHICLE_ACTIVITY = "from_add_new_vehicle_activity";// 从添加新车辆界面跳转过来的

    @BindView(R.id.activity_assistance_btn_buy_policy2)
    Button btn_buy_policy2;// 购买保险2

    @BindView(R.id.activity_assistance_btn_bind)
    Button btn_bind;// 绑定保险

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("保险信息");
        // initdata dereferences both type and map with no null checks, so callers must supply the
        // "type" and "map" extras.
        type = getIntent().getStringExtra("type");
        setBackBtnIsVisible(true);
        map = (HashMap<String, Object>) getIntent().getSerializableExtra("map");// 从界面传过来的各项信息
        initdata();
    }

    private void initdata() {
        // 赋值显示
        stv_policy_expire_time.setRightString((String) map.get(AddNewVehicleActivity.FLAG_EXPIRATION_TIME));
        stv_policy_company.setRightString((String) map.get(AddNewVehicleActivity.FLAG_COMPANY_NAME));
        stv_policy_insured_city.setRightString((String) map.get(AddNewVehicleActivity.FLAG_INSURE_CITY));
        stv_recently_buy_insurance_time.setRightString((String) map.get(AddNewVehicleActivity.FLAG_LATELY_BUY_TIME));

        if (type.equals(FROM_HOME_PAGE_FRAGMENT)) {// 从首页fragment传递过来的
            // allStvIsNull is true when at least one row is empty; then the user is offered buy
            // and bind, while a fully filled record gets buy2 plus the top bar save action
            // instead.
            if (allStvIsNull(stv_policy_expire_time, stv_policy_company, stv_policy_insured_city, stv_recently_buy_insurance_time)) {// 如果有任一信息为空
                // 显示btn_buy_policy
                btn_buy_policy.setVisibility(View.VISIBLE);
                btn_bind.setVisibility(View.VISIBLE);
                btn_buy_policy2.setVisibility(View.GONE);
            } else {
                // 显示btn_buy_policy2
                btn_buy_policy2.setVisibility(View.VISIBLE);
                btn_buy_policy.setVisibility(View.GONE);
                btn_bind.setVisibility(View.GONE);
                // Registers this activity as the top bar save listener, so
                // onTvInsuranceUpdateClick sends the edited rows; the listener is set only on this
                // branch.
                setTvInsuranceUpdate(this);// 设置保存监听
            }
        } else {
            // For any other caller, btn_bind keeps the visibility its layout declares, and
            // clicking it returns the rows as a result.
            btn_buy_policy.setVisibility(View.GONE);
            btn_buy_policy2.setVisibility(View.GONE);

        }
    }

    // 判断是否有stv的右部字符串为空
    private boolean allStvIsNull(SuperTextView... stv) {
        // Stops at the first row whose right text is empty; with no arguments it returns false.
        // getRightTextString must not return null here.
        for (int i = 0; i < stv.length; i++) {
            if (stv[i].getRightTextString().equals(""))
                return true;
        }
        return false;
    }

    @OnClick({R.id.activity_policy_stv_policy_expire_time, R.id.activity_policy_stv_policy_company, R.id.activity_policy_stv_policy_insured_city, R.id.activity_policy_stv_recently_buy_insurance_time, R.id.activity_assistance_btn_buy_policy, R.id.activity_assistance_btn_buy_policy2, R.id.activity_assistance_btn_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_policy_stv_policy_expire_time: // 保单到期时间
                showDatePickerDialog(stv_policy_expire_time);// 显示日期选择器，选择日期后把文字赋值给superview
                break;
            case R.id.activity_policy_stv_policy_company: // 保险公司
                DialogUtils.showStvDialog(getContext(), "保险公司", stv_policy_company);
                break;
            case R.id.activity_policy_stv_policy_insured_city: // 保险投保城市
                DialogUtils.showStvDialog(getContext(), "保险投保城市", stv_policy_insured_city);
                break;
            case R.id.activity_policy_stv_recently_buy_insurance_time: // 最近购买保险日期
                showDatePickerDialog(stv_recently_buy_insurance_time);
                break;
            case R.id.activity_assistance_btn_buy_policy: // 购买保险
                startActivity(new Intent(getContext(), BuyPolicyActivity.class));
                break;

            case R.id.activity_assistance_btn_bind: // 绑定保险
                // From the home page, the rows are sent to the server under the vehicleId extra;
                // the success callback require_updateInsuranceInfo then closes the screen.
                if (type.equals(FROM_HOME_PAGE_FRAGMENT)) {// 从首页fragment传递过来的
                    // This local map shadows the field map; it starts from MapUtils's token map
                    // and gains the vehicle id and the four row values.
                    Map<String, Object> map = MapUtils.getTokenIdMap(getContext());// map,暂存放tokenId,vehicleId及各项保险信息
                    map.put("vehicleId", getIntent().getStringExtra("vehicleId"));
                    map.put(AddNewVehicleActivity.FLAG_EXPIRATION_TIME, stv_policy_expire_time.getRightTextString());
                    map.put(AddNewVehicleActivity.FLAG_COMPANY_NAME, stv_policy_company.getRightTextString());
                    map.put(AddNewVehicleActivity.FLAG_INSURE_CITY, stv_policy_insured_city.getRightTextString());
                    map.put(AddNewVehicleActivity.FLAG_LATELY_BUY_TIME, stv_recently_buy_insurance_time.getRightTextString());
                    getPresenter().require_updateInsuranceInfo(map);
                } else {
                    // Other callers get the four values back in the intent under the same FLAG_
                    // keys, plus an empty next purchase time, with CODE_INSURANCE_RESULT as the
                    // result code.
                    Intent intent = new Intent();
                    intent.putExtra(AddNewVehicleActivity.FLAG_EXPIRATION_TIME, stv_policy_expire_time.getRightTextString());
                    intent.putExtra(AddNewVehicleActivity.FLAG_COMPANY_NAME, stv_policy_company.getRightTextString());
                    intent.putExtra(AddNewVehicleActivity.FLAG_INSURE_CITY, stv_policy_insured_city.getRightTextString());
                    intent.putExtra(AddNewVehicleActivity.FLAG_LATELY_BUY_TIME, stv_recently_buy_insurance_time.getRightTextString());
                    intent.putExtra(AddNewVehicleActivity.FLAG_NEXT_BUY_TIME, "");
                    setResult(AddNewVehicleActivity.CODE_INSURANCE_RESULT, intent);
                    finish();
                }
                break;

            case R.id.activity_assistance_btn_buy_policy2: // 购买保险2
                startActivity(new Intent(getContext(), BuyPolicyActivity.class));
                break;
        }
    }

    // 显示日期选择器,fillText:要往哪个文本控件上面填写
    public void showDatePickerDialog(final SuperTextView fillText) {
        // Both date rows share curChooseDate, which is set when the activity is constructed, so
        // the picker opens on the last date chosen in either row, or on the current time before
        // any choice. getYearOrMonthOrDay returns Calendar's zero-based month, which is what
        // DatePickerDialog expects, so the initial month needs no adjustment.
        DatePickerDialog picker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based; adding one and zero-padding gives yyyy-MM-dd,
                // so month index 2 with day 5 becomes "-03-05".
                monthOfYear += 1;
                String monthStr, dayStr;
                if (monthOfYear < 10) {
                    monthStr = "0" + monthOfYear;
                } else {
                    monthStr = "" + monthOfYear;
                }
                if (dayOfMonth < 10) {
                    dayStr = "0" + dayOfMonth;
                } else {
                    dayStr = "" + dayOfMonth;
                }
                String chosenDate = year + "-" + monthStr + "-" + dayStr;
                // The appended time makes curChooseDate match the pattern getYearOrMonthOrDay
                // parses when the next picker opens.
                curChooseDate = chosenDate + " 00:00:00";
                fillText.setRightString(chosenDate);
            }
        }, getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_YEAR), getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_MONTH), getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_DAY_OF_MONTH));
        picker.show();
    }

    /**
     * Field selectors for getYearOrMonthOrDay; their values 1, 2 and 3 must stay equal to the
     * literals it tests.
     */
    private int GET_CURCHOOSEDATE_YEAR = 1;
    private int GET_CURCHOOSEDATE_MONTH = 2;
    private int GET_CURCHOOSEDATE_DAY_OF_MONTH = 3;

    // 从时间字符串中获得年，或者月，或者日，curChooseTime:要分离的时间字符串，field:1取年,2取月,3取日
    public static int getYearOrMonthOrDay(String curChooseTime, int field) {
        // Parses the string into a fresh Calendar; if parsing fails, the calendar keeps the
        // current time, so a bad string yields the current field. Any field other than 1, 2 or 3
        // returns -1.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");// 设置要解析的日期格式
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(dateFormat.parse(curChooseTime));// 解析时间字符串，失败时保留当前时间
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        if (field == 1) {
            return calendar.get(Calendar.YEAR);// 获取年
        } else if (field == 2) {// 获取月，月份是从零开始,一月是0，二月是1，三月是2
            return calendar.get(Calendar.MONTH);
        } else if (field == 3) {// 获取日
            return calendar.get(Calendar.DATE);
        }
        return -1;
    }

    // 当前选择的日期，初始为当前系统时间
    private String curChooseDate = TimeUtils.getCurrentSystemTime();

    @Override
    protected int getContentView() {
        return R.layout.activity_insurance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds views through the generated InsuranceActivity$$ViewBinder, which also routes their
        // clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * Called by the presenter after a successful update; it hides the progress dialog and closes
     * the screen, returning the user to the caller.
     */
    @Override
    public void require_updateInsuranceInfo(UpdateInsuranceInfo UpdateInsuranceInfo) { // 更新保险信息成功
        ToastUtils.showToast(getContext(), "更新成功");

        hideDialog();
        finish();
    }

    @Override
    public InsuranceActivityPresenter createPresenter() {
        return new InsuranceActivityPresenter(getContext(), this);
    }

    /**
     * Fires from the top bar save action registered in initdata. It shows a progress dialog, which
     * require_updateInsuranceInfo hides on success, then sends the same payload as the home page
     * bind button.
     */
    @Override
    public void onTvInsuranceUpdateClick(View view) {
        showDialog();

        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());// map,暂存放tokenId,vehicleId及各项保险信息
        Log.e("1511", "getintent id:" + getIntent().getStringExtra("vehicleId"));
        map.put("vehicleId", getIntent().getStringExtra("vehicleId"));
        map.put(AddNewVehicleActivity.FLAG_EXPIRATION_TIME, stv_policy_expire_time.getRightTextString());
        map.put(AddNewVehicleActivity.FLAG_COMPANY_NAME, stv_policy_company.getRightTextString());
        map.put(AddNewVehicleActivity.FLAG_INSURE_CITY, stv_policy_insured_city.getRightTextString());
        map.put(AddNewVehicleActivity.FLAG_LATELY_BUY_TIME, stv_recently_buy_insurance_time.getRightTextString());

        getPresenter().require_updateInsuranceInfo(map);
    }
}
