/*
 * Starts a video call through VideoSettingsManager with the sn saved in preferences (empty when
 * none), then closes itself without staying on screen. The call is started in init. finish is
 * requested right after super.onCreate and again in onResume. The presenter callbacks only log or
 * do nothing.
 */
package com.ixvafen.cowl.ui.activity;

import android.os.Bundle;
import android.util.Log;

import com.synedex.ecarvideocall.call.utils.VideoSettingsManager;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.Test2bean;
import com.ixvafen.cowl.ui.base.BasePresenterActivity;
import com.ixvafen.cowl.ui.mvp.iView.impl.Test2ActivityView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.Test2ActivityPresenter;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;

public class Test2Activity extends BasePresenterActivity<Test2ActivityView,Test2ActivityPresenter> implements Test2ActivityView {

    private static String TAG = "Test2Activity";

    @Override
    protected void init(Bundle savedInstanceState) {

        String sn = ShareParamUtils.getStringParam(getContext(), "sn", "");
        VideoSettingsManager.getInstance().startEcarCall(getContext(), 14, sn);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_test3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() runs only after super.onCreate returns, so anything the base class starts
        // during creation still happens before the activity closes.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        finish();
    }

    @Override
    public Test2ActivityPresenter createPresenter() {
        return new Test2ActivityPresenter(getContext(), this);
    }

    @Override
    public void require_getCode(String cmoInfo) {
        Log.e(TAG, "fdfads:" + cmoInfo);

    }

    @Override
    public void require_bbb(Test2bean info) {

    }
}
