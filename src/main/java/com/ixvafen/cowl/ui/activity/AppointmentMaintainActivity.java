/*
 * Maintenance and repair booking screen. init fills in the vehicle, plate, address and phone from
 * MapUtils, and seeds map_require with the token map, the car ids and a mainType of -1. Clicks
 * routed through onViewClicked pick the service type, date and time, pickup choice and car model;
 * for the car model, the presenter fetches all car brands, its callback opens
 * FindAllCarBrandActivity, and the result updates the map. Commit validates the form, copies the
 * inputs into map_require and sends it through the presenter, whose success callback shows a
 * dialog that closes the screen.
 */
package com.ixvafen.cowl.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.FindAllCarBrand;
import com.ixvafen.cowl.bean.OrderMaintain;
import com.ixvafen.cowl.ui.base.BasePresenterActivity;
import com.ixvafen.cowl.ui.mvp.iView.impl.AppointmentMaintainActivityView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.AppointmentMaintainActivityPresenter;
import com.ixvafen.cowl.ui.utils.DatePickerUtils;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.TimePickerUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.view.SuperTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppointmentMaintainActivity extends BasePresenterActivity<AppointmentMaintainActivityView, AppointmentMaintainActivityPresenter> implements AppointmentMaintainActivityView {


    @BindView(R.id.activity_appointment_maintain)
    LinearLayout activityAppointmentMaintain;
    @BindView(R.id.activity_appointment_maintain_stv_carBrand_and_carType)
    SuperTextView stv_carBrand_and_carType;
    @BindView(R.id.activity_appointment_maintain_et_car_number)
    EditText et_carnumber;
    @BindView(R.id.activity_appointment_maintain_et_username)
    EditText et_userName;
    @BindView(R.id.activity_appointment_maintain_et_userphone)
    EditText et_userPhone;
    @BindView(R.id.activity_appointment_maintain_stv_userPhone_tv_appointment_maintaince)
    TextView tv_appointment_maintaince;
    @BindView(R.id.activity_appointment_maintain_stv_userPhone_tv_car_maintaince)
    TextView tv_car_maintaince;
    @BindView(R.id.activity_appointment_maintain_remark_edit)
    EditText remarkEidtText;
    @BindView(R.id.activity_appointment_car_inspection_take_car_place)
    EditText takeCarPlaceEidtText;
    @BindView(R.id.activity_appointment_car_inspection_takecar_time)
    TextView takeCarTimeTV;
    @BindView(R.id.activity_appointment_car_inspection_takecar_date)
    TextView takeCarDateTV;
    @BindView(R.id.activity_appointment_car_inspection_stv_takecar_bool)
    SuperTextView takeCarBoolSTV;
    @BindView(R.id.activity_appointment_maintain_date)
    TextView serviceDateTV;
    @BindView(R.id.activity_appointment_maintain_time)
    TextView serviceTimeTV;
    @BindView(R.id.activity_appointment_maintain_btn_commit)
    Button btn_commit;

    /**
     * The currently highlighted service-type button; it stays null until the first choice, which
     * tells clickWhoTv there is no previous button to reset.
     */
    private TextView cur_click_tv;

    //0表示接车，1表示不接车
    int pickUp =1;
    String bookingPlace = "";

    /**
     * Request parameters shared by init, onViewClicked and onActivityResult; init must run first,
     * because it creates the map and every later step writes into it.
     */
    Map<String,Object> map_require;

    /**
     * Request code for the brand picker; onActivityResult never compares it and matches on the
     * result code alone.
     */
    private int CODE_FIND_ALL_CAR_BRAND_ACTIVITY_REQUIRE = 8;
    public static int CODE_FIND_ALL_CAR_BRAND_ACTIVITY_RESULT = 9;

    ArrayList<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_appointment_maintain;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setBackBtnIsVisible(true);
        setTitle("保养维修");

        map_require = MapUtils.getTokenIdMap(getContext());
        // Shows brand and type joined by a dash, so brand A with type B displays as A-B.
        stv_carBrand_and_carType.setRightString(MapUtils.getCarBrand(getContext()) + "-" + MapUtils.getCarType(getContext()));
        et_carnumber.setText(MapUtils.getCarnumber(getContext()));
        takeCarPlaceEidtText.setText(MapUtils.getAddress(getContext()));

        // -1 means no service type has been chosen yet, and commit refuses to send while it stays
        // -1.
        map_require.put("mainType", -1);
        // The saved brand and type ids are parsed and stored as ints.
        map_require.put("carBrand", Integer.valueOf(MapUtils.getCarbrandId(getContext())).intValue());
        map_require.put("carType", Integer.valueOf(MapUtils.getCarTypeId(getContext())).intValue());
        // The phone is prefilled only when one is stored; otherwise the field stays empty.
        if (MapUtils.getUserPhone(getContext())!=null){
            et_userPhone.setText(MapUtils.getUserPhone(getContext()));
        }
    }

    @Override
    public AppointmentMaintainActivityPresenter createPresenter() {
        return new AppointmentMaintainActivityPresenter(this.getContext(), this);
    }

    @OnClick({R.id.activity_appointment_maintain_stv_carBrand_and_carType, R.id.activity_appointment_maintain_stv_userPhone_tv_appointment_maintaince, R.id.activity_appointment_maintain_stv_userPhone_tv_car_maintaince, R.id.activity_appointment_car_inspection_takecar_time, R.id.activity_appointment_car_inspection_takecar_date, R.id.activity_appointment_car_inspection_stv_takecar_bool, R.id.activity_appointment_maintain_date, R.id.activity_appointment_maintain_time, R.id.activity_appointment_maintain_btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_appointment_maintain_stv_carBrand_and_carType:
                // The progress dialog is shown before the brand list request, and the presenter
                // answers through require_findAllCarBrand.
                showDialog();
                getPresenter().require_findAllCarBrand();
                break;
            case R.id.activity_appointment_maintain_stv_userPhone_tv_appointment_maintaince:
                // mainType 0 and 1 select the two service types; choosing either one also moves
                // the highlight and activates the commit button through clickWhoTv.
                map_require.put("mainType", 0);
                clickWhoTv(tv_appointment_maintaince);
                break;
            case R.id.activity_appointment_maintain_stv_userPhone_tv_car_maintaince:
                clickWhoTv(tv_car_maintaince);
                map_require.put("mainType", 1);
                break;
            case R.id.activity_appointment_car_inspection_takecar_time:
                TimePickerUtils.showTimePickerDialog(getContext(), takeCarTimeTV);
                break;
            case R.id.activity_appointment_car_inspection_takecar_date:
                DatePickerUtils.showDatePickerDialogWithTextView(getContext(), takeCarDateTV);
                break;
            case R.id.activity_appointment_car_inspection_stv_takecar_bool:
                // Choosing 是 (index 0) sets pickUp to 0 and 否 sets it to 1; the value is decided
                // from the label text after it has been set.
                final String[] yesOrNo = {"是", "否"};
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("选择是否接车");
                builder.setItems(yesOrNo,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        takeCarBoolSTV.setRightString(yesOrNo[i]);
                        if ( takeCarBoolSTV.getRightTextString().equals("是")) {
                            pickUp = 0;
                        }else {
                            pickUp = 1;
                        }
                    }
                });
                builder.show();
                break;
            case R.id.activity_appointment_maintain_date:
                DatePickerUtils.showDatePickerDialogWithTextView(getContext(), serviceDateTV);
                break;
            case R.id.activity_appointment_maintain_time:
                TimePickerUtils.showTimePickerDialog(getContext(), serviceTimeTV);
                break;
            case R.id.activity_appointment_maintain_btn_commit:
                // Returns without any message while no service type has been chosen.
                if ((Integer) map_require.get("mainType") == -1)return;
                if (stv_carBrand_and_carType.getRightTextString().equals("")) {
                    ToastUtils.showToast(getContext(), "车型不能为空");
                    return;
                }
                if (et_carnumber.getText().toString().equals("")) {
                    ToastUtils.showToast(getContext(), "车牌号不能为空");
                    return;
                }
                if (et_userName.getText().toString().equals("")) {
                    ToastUtils.showToast(getContext(), "救援联系人不能为空");
                    return;
                }
                if (et_userPhone.getText().toString().equals("")) {
                    ToastUtils.showToast(getContext(), "联系方式不能为空");
                    return;
                }
                // Date text shorter than 5 characters or time text shorter than 3 counts as not
                // picked; for example, a time of 9:30 (4 characters) passes, while empty text
                // fails.
                if (serviceDateTV.getText().length()<5||serviceTimeTV.getText().length()<3 ){
                    ToastUtils.showToast(getContext(), "请选择服务时间");
                    return;
                }

                // The service time is sent as the date, one space, then the time, under the key
                // serciceTime spelled exactly as written.
                map_require.put("serciceTime",serviceDateTV.getText() + " " + serviceTimeTV.getText());
                map_require.put("userName", et_userName.getText());
                map_require.put("userPhone", et_userPhone.getText());
                // An empty remark is sent as an empty string; otherwise the field's text is sent.
                map_require.put("remark", remarkEidtText.getText().length()<1?"":remarkEidtText.getText());
                map_require.put("carNumber", et_carnumber.getText());
                map_require.put("pickUp", pickUp);
                // Pickup date and time are required only when 是 was chosen (pickUp 0); by this
                // point the earlier keys are already in the map, and the next attempt simply
                // overwrites them.
                if ((takeCarDateTV.getText().length() < 5 || takeCarTimeTV.getText().length() < 3) && pickUp == 0){
                    ToastUtils.showToast(getContext(), "请选择接车时间");
                    return;
                }
                map_require.put("pickUpPlace", takeCarPlaceEidtText.getText());
                // Sent even when no pickup was chosen; if both pickup labels are empty, the value
                // is a single space.
                map_require.put("pickUpTime",takeCarDateTV.getText()+" "+takeCarTimeTV.getText());
                // The progress dialog stays up until require_orderMaintain hides it.
                showDialog();
                getPresenter().require_orderMaintain(map_require);
                break;
            default:
                break;
        }
    }

    /**
     * Moves the highlight to the given service-type button: the previous one, if any, goes back to
     * a grey background with blue text, and the new one gets the rounded shape with white text.
     * Clicking the same button twice resets it and then highlights it again, so it stays selected.
     */
    private void clickWhoTv (final TextView cur_click_tv){
        if (this.cur_click_tv == null){
            cur_click_tv.setBackgroundResource(R.drawable.button_left_side_circular_shape);
            cur_click_tv.setTextColor(Color.parseColor("#ffffff"));
            this.cur_click_tv = cur_click_tv;
        }else {
            this.cur_click_tv.setBackgroundColor(Color.parseColor("#efecec"));
            this.cur_click_tv.setTextColor(Color.parseColor("#04AAED"));
            cur_click_tv.setBackgroundResource(R.drawable.button_left_side_circular_shape);
            cur_click_tv.setTextColor(Color.parseColor("#ffffff"));
            this.cur_click_tv = cur_click_tv;
        }
        // After any choice, the commit button takes the blue style; nothing here sets it back.
        btn_commit.setBackgroundColor(Color.parseColor("#04AAED"));
        btn_commit.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is compared, so any result carrying this code updates the car, and
        // data must be non-null in that case; missing ids are stored as -1, and the displayed text
        // comes from the name extra.
        if (resultCode == CODE_FIND_ALL_CAR_BRAND_ACTIVITY_RESULT){
            map_require.put(AddNewVehicleActivity.FLAG_CAR_BRAND,data.getIntExtra(AddNewVehicleActivity.FLAG_CAR_BRAND, -1));
            map_require.put(AddNewVehicleActivity.FLAG_CAR_TYPE,data.getIntExtra(AddNewVehicleActivity.FLAG_CAR_TYPE,-1));
            stv_carBrand_and_carType.setRightString(data.getStringExtra("name"));
        }
    }

    /**
     * Presenter callback with the brand list; the list is cast to ArrayList and passed as a
     * parcelable list extra, so at runtime it must be an ArrayList of Parcelable items.
     */
    @Override
    public void require_findAllCarBrand(List<FindAllCarBrand> list) {
        Log.e("1511","inter require_findAllCarBrand");
        Intent intent = new Intent(this, FindAllCarBrandActivity.class);
        intent.putParcelableArrayListExtra("findAllCarBrands", (ArrayList) list);
        startActivityForResult(intent, CODE_FIND_ALL_CAR_BRAND_ACTIVITY_REQUIRE);
    }

    /**
     * Presenter callback after a successful booking: shows a toast, hides the progress dialog
     * opened at commit, and shows a confirmation dialog whose confirm button closes this screen.
     */
    @Override
    public void require_orderMaintain(OrderMaintain orderMaintain) {
        ToastUtils.showToast(getContext(),"提交成功");
        hideDialog();

       new AlertDialog.Builder(this)
            .setTitle(R.string.prompt)
            .setMessage(R.string.commitSuccess)
            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            })
            .show();
    }

    @Override
    public void success(String success) {

    }


}
