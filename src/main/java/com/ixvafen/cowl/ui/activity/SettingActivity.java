/*
 * Settings screen for the oil price and for logging out. init asks the presenter for the user's
 * settings record; when it arrives through require_getOtherSet, the record is kept and its price
 * is shown on stv_oil. Tapping stv_oil opens an edit dialog whose confirm sends the record's id
 * and user id with the new price to require_updateOtherSet. Tapping log out calls
 * require_loginout, whose success clears the saved session and opens the login screen.
 */
package com.ixvafen.cowl.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.GetOtherSet;
import com.ixvafen.cowl.bean.loginOutBean;
import com.ixvafen.cowl.ui.base.BasePresenterActivity;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.SettingActivityView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.SettingActivityPresenter;
import com.ixvafen.cowl.ui.utils.DialogUtils;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.view.SuperTextView;

import java.util.Map;

public class SettingActivity  extends BasePresenterActivity<SettingActivityView,SettingActivityPresenter> implements SettingActivityView{

    @BindView(R.id.activity_setting_stv_oil)
    SuperTextView stv_oil;
    @BindView(R.id.activity_setting)
    LinearLayout activitySetting;
    @BindView(R.id.activity_setting_loginout)
    SuperTextView stv_loginout;
    /**
     * Last settings record from the presenter. It stays null until require_getOtherSet is called
     * back, and the price edit needs its id and user id.
     */
    GetOtherSet setting_getOtherSet;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("设置");
        setBackBtnIsVisible(true);
        // The token map from MapUtils is the common request body here; the result comes back
        // asynchronously through require_getOtherSet.
        getPresenter().require_getOtherSet(MapUtils.getTokenIdMap(getContext()));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.activity_setting_loginout, R.id.activity_setting_stv_oil})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_setting_stv_oil:

                DialogUtils.showStvDialog(getContext(), "油价(元/L)", stv_oil, new DialogUtils.StvCallBack() {
                    @Override
                    public void stvCallBack(Dialog dialog, String text) {
                        Log.e("1511", "stvCallBack");
                            if (setting_getOtherSet == null) {
                                getPresenter().require_getOtherSet(MapUtils.getTokenIdMap(getContext()));
                                return;
                            }

                            // The progress dialog shown here is hidden again in success once the
                            // update returns.
                            showDialog();

                            Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
                            // Reads the record from require_getOtherSet; until the settings request
                            // has returned, a confirm only asks for it again.
                            map.put("id", setting_getOtherSet.getId());
                            map.put("appUserId", setting_getOtherSet.getUserId());
                            map.put("oilPrice", text);
                            getPresenter().require_updateOtherSet(map);


                    }
                }, new int[]{3});
                break;
            case R.id.activity_setting_loginout:
                getPresenter().require_loginout(MapUtils.getTokenIdMap(getContext()));
                break;
        }
    }

    @Override
    public SettingActivityPresenter createPresenter() {
        return new SettingActivityPresenter(getContext(), this);
    }

    @Override
    public void error(ApiException e) {

    }

    @Override
    public void success(String msg) {
        hideDialog();
        if (msg.equals("")) {
            ToastUtils.showToast(getContext(), "设置成功");
        }
    }

    @Override
    public void require_getOtherSet(GetOtherSet info) {
        this.setting_getOtherSet = info;
        // A price of 7.5 shows as "7.5元/L" on the right side of the row.
        stv_oil.setRightString(setting_getOtherSet.getOilPrice() + "元/L");

    }

    /**
     * Called back after the logout request succeeds. This activity does not call finish() itself.
     */
    @Override
    public void require_loginout_succesee(loginOutBean info) {
        //清除存在本地的token值
        ShareParamUtils.putStringParam(this, "tokenId", "");

        //清除极光推送别名
        JPushInterface.deleteAlias(getContext(), 1);

        // Runs after the stored token and push alias are cleared, so the login screen starts with
        // no saved session. The app's open screens close first, as on the re-login dialog.
        sendBroadcast(new Intent("ExitApp"));
        startActivity(new Intent(this, LoginActivity.class));


    }
}
