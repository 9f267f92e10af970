/*
 * Collects the details for an annual-inspection booking and submits them. init reads the default
 * vehicle from the intent, prefills the pick-up place and the user's phone, and wires the commit
 * button, two choice rows and four date/time fields. On commit, the button builds map_require from
 * the token map, the stored car data and the form fields, checking the inputs in order and
 * stopping with a toast at the first invalid one. requireData then posts the map through
 * HttpMethods, and the screen closes after the user confirms the success dialog. The pickUp field
 * is shared between the yes/no chooser in onClick and the commit handler.
 */
package com.ixvafen.cowl.ui.activity.AnnualInsuranceActivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.GetDefaultVehicleInfo;
import com.ixvafen.cowl.ui.base.BasePresenterActivity;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.mvp.presenter.impl.BaseIPresenter;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;
import com.ixvafen.cowl.ui.utils.DatePickerUtils;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.TimePickerUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.view.SuperTextView;

import java.util.Map;

public class BookingCarInspectionActivity extends BasePresenterActivity implements ErrorCallback, View.OnClickListener {
    SuperTextView isTakeCarSV, bookingPlaceSV, takeCarTimeSV;


    TextView remarkTV, inspectionDateTV, inspectionTimeTV, linkmanNameTV, linkmanPhoneTV, takeCarPlaceTV,
            takeCarDateTV, takeCarTimeTV;


    /**
     * This comes from the "defaultVehicleData" extra and must be present, because init reads its
     * address without a null check.
     */
    GetDefaultVehicleInfo defaultVehicleInfo;

    @Override
    protected int getContentView() {
        return R.layout.activity_booking_car_inspection;
    }

    /**
     * 1 means no pick-up. It stays 1 until the user chooses "是" in the pick-up dialog, which sets
     * it to 0.
     */
    int pickUp = 1;
    String bookingPlace = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("预约年检");
        setBackBtnIsVisible(true);
        defaultVehicleInfo = (GetDefaultVehicleInfo) getIntent().getSerializableExtra("defaultVehicleData");
        // The listener is set before the views are looked up. That works because it only runs on a
        // later click, after init has assigned all the TextViews.
        findViewById(R.id.activity_booking_car_inspection_btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // map_require is rebuilt on every click, so values from an earlier rejected
                // attempt do not carry over.
                map_require = MapUtils.getTokenIdMap(getContext());
                map_require.put("appUserId", MapUtils.getappUserId(getContext()));
                // The name must be at least two characters, so a single-character name is rejected
                // before any request is made.
                if (linkmanNameTV.getText().length() < 2) {
                    ToastUtils.showToast(getContext(), "请填写联系人");
                    return;
                }
                map_require.put("userName", linkmanNameTV.getText());
                map_require.put("userPhone", linkmanPhoneTV.getText());
                map_require.put("carBrand", MapUtils.getCarbrandId(getContext()));
                map_require.put("carType", MapUtils.getCarTypeId(getContext()));
                map_require.put("carNumber", MapUtils.getCarnumber(getContext()));
                // pickUp is sent as an int: 0 when pick-up is wanted, otherwise 1.
                map_require.put("pickUp", pickUp);

                if (takeCarPlaceTV.getText().length() < 2) {
                    ToastUtils.showToast(getContext(), "请选择预约地点");
                    return;
                }
                map_require.put("pickUpPlace", takeCarPlaceTV.getText());
                // The date and time are joined with one space. A date text shorter than five
                // characters or a time text shorter than three counts as not chosen.
                if (inspectionDateTV.getText().length() >= 5 && inspectionTimeTV.getText().length() >= 3) {
                    map_require.put("annualTrialTime", inspectionDateTV.getText() + " " + inspectionTimeTV.getText());
                } else {
                    ToastUtils.showToast(getContext(), "请选择年检时间");
                    return;
                }
                // pickUp == 0 means the user wants the car to be picked up
                if (pickUp == 0 && (takeCarDateTV.getText().length() < 5 || takeCarTimeTV.getText().length() < 3)) {
                    ToastUtils.showToast(getContext(), "请选择接车时间");
                    return;
                } else {
                    // This branch also runs whenever pickUp is 1. pickUpTime is then the two
                    // take-car texts joined by a space, whatever they hold.
                    map_require.put("pickUpTime", takeCarDateTV.getText() + " " + takeCarTimeTV.getText());
                }

                requireData(map_require);
            }
        });
        isTakeCarSV = (SuperTextView) findViewById(R.id.activity_booking_car_inspection_stv_takecar_bool);
        isTakeCarSV.setOnClickListener(this);
        takeCarPlaceTV = (TextView) findViewById(R.id.activity_booking_car_inspection_take_car_place);
        // Prefills the pick-up place from the default vehicle. The two-character check on commit
        // then passes unless the address is shorter.
        takeCarPlaceTV.setText(defaultVehicleInfo.getAddress());

        remarkTV = (TextView) findViewById(R.id.activity_booking_car_inspection_remark_tv);
        linkmanPhoneTV = (TextView) findViewById(R.id.activity_booking_car_inspection_linkman_phone);
        // The stored phone is read twice, once to test it for null and once to set it. When it is
        // null, the field keeps its layout text.
        if (MapUtils.getUserPhone(getContext()) != null) {
            linkmanPhoneTV.setText(MapUtils.getUserPhone(getContext()));
        }
        bookingPlaceSV = (SuperTextView) findViewById(R.id.activity_booking_car_inspection_stv_booking_place);
        bookingPlaceSV.setOnClickListener(this);
        linkmanNameTV = (TextView) findViewById(R.id.activity_booking_car_inspection_linkman_name);
        inspectionDateTV = (TextView) findViewById(R.id.activity_booking_car_inspection__date);
        inspectionTimeTV = (TextView) findViewById(R.id.activity_booking_car_inspection__time);
        takeCarDateTV = (TextView) findViewById(R.id.activity_booking_car_inspection_takecar_date);
        takeCarTimeTV = (TextView) findViewById(R.id.activity_booking_car_inspection_takecar_time);
        // The pickers can only be attached after all four date and time TextViews have been found
        // above.
        DateAndeTextViewIsClicked();
    }

    /**
     * Each date field opens DatePickerUtils and each time field opens TimePickerUtils. The chosen
     * value is written into the TextView itself, and the commit handler later reads it back and
     * checks its length.
     */
    public void DateAndeTextViewIsClicked() {
        inspectionDateTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerUtils.showDatePickerDialogWithTextView(getContext(), inspectionDateTV);
            }
        });
        inspectionTimeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimePickerUtils.showTimePickerDialog(getContext(), inspectionTimeTV);
            }
        });
        takeCarDateTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerUtils.showDatePickerDialogWithTextView(getContext(), takeCarDateTV);
            }
        });
        takeCarTimeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimePickerUtils.showTimePickerDialog(getContext(), takeCarTimeTV);
            }
        });
    }

    /**
     * This field is filled by the commit listener and passed to requireData.
     */
    private Map<String, Object> map_require;

    private void requireData(final Map<String, Object> map) {

        HttpMethods.getInstance(this).require_orderAnnualTrial(map).subscribe(new SampleProgressObserver<String>(getContext()) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                // The screen stays open until the user presses the confirm button in the dialog,
                // which then calls finish.
                new AlertDialog.Builder(BookingCarInspectionActivity.this.getContext()).setTitle(R.string.prompt)
                        .setMessage(R.string.commitSuccess)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        }).show();
            }
        });

    }

    @Override
    public void error(String message) {
        Log.e("1511", message);
    }


    @Override
    public void onClick(View view) {
        // Two rows open choosers here: whether to pick up the car, and which place to book.
        switch (view.getId()) {
            case R.id.activity_booking_car_inspection_stv_takecar_bool:
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("选择是否接车");
                final String[] yesOrNo = {"是", "否"};
                builder.setItems(yesOrNo, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int firstOrSecond) {
                        // The dialog index picks the label, so 0 gives "是" and 1 gives "否". pickUp
                        // is then derived from the displayed text, not from the index.
                        isTakeCarSV.setRightString(yesOrNo[firstOrSecond]);
                        if (isTakeCarSV.getRightTextString().equals("是")) {
                            pickUp = 0;
                        } else {
                            pickUp = 1;
                        }
                    }
                });
                builder.show();
                break;
            case R.id.activity_booking_car_inspection_stv_booking_place:
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
                builder1.setTitle("选择预约地点");
                // The chosen place only sets bookingPlaceSV's right text.
                final String[] place = {"金城江", "都安", "宜州"};
                builder1.setItems(place, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        bookingPlaceSV.setRightString(place[i]);
                    }
                });
                builder1.show();
        }
    }

    /**
     * No presenter is supplied. This screen calls HttpMethods directly.
     */
    @Override
    public BaseIPresenter createPresenter() {
        return null;
    }
}
