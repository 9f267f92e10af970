/*
 * Collects a buyer's name, phone, ID card number, car number and a driving-licence field, then
 * sends them to the presenter as an insurance order. The commit click runs the checks in turn and
 * stops at the first failure with a toast or a field error. Only when all checks pass is the
 * request map built. The presenter reports success through success, which shows a confirm dialog
 * that closes the screen.
 */
package com.ixvafen.cowl.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.base.BasePresenterActivity;
import com.ixvafen.cowl.ui.mvp.iView.impl.OrderInsuranceActivityView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.OrderInsuranceActivityPresenter;
import com.ixvafen.cowl.ui.utils.DialogUtils;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.utils.ValidateUtils;

import java.util.Map;

public class BuyPolicyActivity extends BasePresenterActivity<OrderInsuranceActivityView, OrderInsuranceActivityPresenter> implements OrderInsuranceActivityView {


    @BindView(R.id.activity_buy_policy_et_car_number)
    EditText et_car_num;
    @BindView(R.id.activity_buy_policy_et_car_idcard)
    EditText et_car_idcard;
    @BindView(R.id.activity_buy_policy_et_user_idcard)
    EditText et_idCard;
    @BindView(R.id.activity_buy_policy_et_username)
    EditText et_username;
    @BindView(R.id.activity_buy_policy_et_phone)
    EditText et_userPhone;

    @BindView(R.id.activity_buy_policy_btn_commit)
    Button activityBuyPolicyBtnCommit;

    @Override
    protected int getContentView() {
        return R.layout.activity_buy_policy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("买保险");
        setBackBtnIsVisible(true);

        // The phone field is prefilled from MapUtils.getUserPhone when that returns a value;
        // otherwise it stays empty.
        if (MapUtils.getUserPhone(getContext())!=null) {
            et_userPhone.setText((MapUtils.getUserPhone(getContext())));
        }


    }

    @Override
    public OrderInsuranceActivityPresenter createPresenter() {
        return new OrderInsuranceActivityPresenter(getContext(), this);
    }

    @OnClick(R.id.activity_buy_policy_btn_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_buy_policy_btn_commit:

                // Checks run in this order: a name of at least two characters, a phone of exactly
                // 11 characters, a phone that passes ValidateUtils.checkPhone, an ID card that
                // passes DialogUtils.checkIDCard, and a car number of at least five characters.
                // For example, a ten-digit phone stops at the length check and never reaches
                // checkPhone.
                if (et_username.getText().length()<2) {
                    ToastUtils.showToast(getContext(),"姓名至少两个字");
                    return;
                }
                if (et_userPhone.getText().toString().length() != 11) {
                    et_userPhone.setError("手机号必须为11位");
                    et_userPhone.requestFocus();
                    return;
                }
                if (!ValidateUtils.checkPhone(et_userPhone.getText().toString())) {
                    et_userPhone.setError("手机号码不正确");
                    et_userPhone.requestFocus();
                    return;
                }
                if (!DialogUtils.checkIDCard(et_idCard.getText().toString())) {
                    ToastUtils.showToast(getContext(),"请输入正确的身份证号");
                    et_idCard.requestFocus();
                    return;
                }
                if (et_car_num.getText().length()<5) {
                    ToastUtils.showToast(getContext(),"请输入正确的车牌号");
                    return;
                }

                // The form values are added to the token map from MapUtils under the keys the
                // request expects; the driving-licence field is sent as entered.
                final Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
                map.put("userName",et_username.getText());
                map.put("userPhone",et_userPhone.getText());
                map.put("carNumber",et_car_num.getText());
                map.put("drivingLicense",et_car_idcard.getText());
                map.put("idCard",et_idCard.getText());
                getPresenter().require_orderInsurance(map);


                break;
        }
    }

    @Override
    public void success(Object obj) {
        // Closing the screen is left to the dialog's confirm button, so the user sees the result
        // before the activity finishes.
        new AlertDialog.Builder(this)
                .setTitle(R.string.prompt)
                .setMessage(R.string.commitSuccess)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();

                    }
                }).show();
    }
}
