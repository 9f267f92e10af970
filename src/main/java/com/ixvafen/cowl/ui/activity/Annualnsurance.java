/*
 * Shows the annual inspection and insurance menu screen. init sets the title and back button,
 * sends a settings request built from the stored token map, and wires two entries that open the
 * inspection booking screen and the insurance service screen. The inspection entry passes along
 * the vehicle data this screen was started with. An intent delivered later with the EXIST flag set
 * closes the screen.
 */
package com.ixvafen.cowl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.GetAnnualSettingBean;
import com.ixvafen.cowl.ui.activity.AnnualInsuranceActivity.BookingCarInspectionActivity;
import com.ixvafen.cowl.ui.activity.AnnualInsuranceActivity.InsuranceServiceActivity;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;
import com.ixvafen.cowl.ui.utils.MapUtils;

import java.util.Map;

public class Annualnsurance extends TopBarBaseActivity implements ErrorCallback {
    /**
     * Extra key read in onNewIntent: an incoming intent with this key set to true closes this
     * screen.
     */
    public static final String EXIST = "exist";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_annualnsurance;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("年检保险");
        setBackBtnIsVisible(true);

        //获取年检服务设置
        Map<String, Object> map = MapUtils.getTokenIdMap(this.getContext());
        // The request body is the token map from MapUtils, and the subscriber forwards each result
        // only to SampleProgressObserver, which is built with this context.
        HttpMethods.getInstance(this)
                .require_getATSetting(map).subscribe(new SampleProgressObserver<GetAnnualSettingBean>(getContext()) {
            @Override
            public void onNext(GetAnnualSettingBean getAnnualSettingBean) {
                super.onNext(getAnnualSettingBean);
            }
        });

        //预约年检

        findViewById(R.id.activity_annual_insurance_lv_annual).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), BookingCarInspectionActivity.class);
                // Copies the defaultVehicleData serializable extra from this screen's own launch
                // intent, so the booking screen sees the same vehicle; if the extra is absent,
                // null is forwarded.
                intent.putExtra("defaultVehicleData",getIntent().getSerializableExtra("defaultVehicleData"));
                startActivity(intent);
            }
        });

        findViewById(R.id.activity_annual_insurance_lv_insurance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The insurance screen is started without extras.
                Intent intent = new Intent(getContext(), InsuranceServiceActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void error(String error) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent, or a missing extra (which defaults to false), leaves the screen open.
        if(intent!=null){
            if(intent.getBooleanExtra(EXIST,false)){
                finish();
            }
        }

    }
}
