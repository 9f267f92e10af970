/*
 * Shows the rescue service screen with two image buttons, accident rescue and road assistance,
 * whose clicks reach onViewClicked through the Butter Knife binder.
 */
package com.ixvafen.cowl.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synedex.ecarvideocall.call.utils.VideoSettingsManager;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;

/**
 * 急救服务界面
 */
public class RescueServiceActivity extends TopBarBaseActivity {


    @BindView(R.id.activity_rescue_service_accident)
    ImageView service_AccidentImg;
    @BindView(R.id.activity_rescue_service_road_assistance)
    ImageView road_assistanceImg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // init only sets up the top bar; all behaviour lives in the click handler.
        setBackBtnIsVisible(true);
        setTitle("救援服务");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_rescue_service;
    }


    @OnClick({R.id.activity_rescue_service_accident, R.id.activity_rescue_service_road_assistance})
    public void onViewClicked(View view) {
        // Both buttons start a call through VideoSettingsManager with the stored "sn" parameter.
        // They differ only in the number passed: 13 for the accident button and 3 for the
        // road-assistance button.
        switch (view.getId()) {
            case R.id.activity_rescue_service_accident://事故救援
                VideoSettingsManager.getInstance().startEcarCall(getContext(), 13, ShareParamUtils.getStringParam(getContext(), "sn", ""));
                break;
            case R.id.activity_rescue_service_road_assistance://道路救援
                VideoSettingsManager.getInstance().startEcarCall(getContext(), 3, ShareParamUtils.getStringParam(getContext(), "sn", ""));


                break;
            default:
                break;
        }
    }
}
