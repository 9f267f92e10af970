/*
 * Runs a one-tap assistance request form: the user picks one of five aid-type tabs, confirms a
 * vehicle prefilled from the launching intent, enters contact details and submits. All request
 * parameters accumulate in one map, built in init, changed by tab clicks and the car-type picker
 * result, and handed to the presenter on commit. Choosing a car type asks the presenter for
 * brands; its callback launches FindAllCarBrandActivity, whose answer returns through
 * onActivityResult. The success callback shows a dialog that leads to the assistance center and,
 * when a chat target id was supplied, a private chat.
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
import com.ixvafen.cowl.application.MyApplication;
import com.ixvafen.cowl.bean.FindAllCarBrand;
import com.ixvafen.cowl.bean.GetDefaultVehicleInfo;
import com.ixvafen.cowl.ui.activity.AssistanceCenter.AssistantCenterActivity;
import com.ixvafen.cowl.ui.base.BasePresenterActivity;
import com.ixvafen.cowl.ui.mvp.iView.impl.AssistanceActivity2View;
import com.ixvafen.cowl.ui.mvp.presenter.impl.AssistanceActivity2Presenter;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.view.SuperTextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AssistanceActivity2 extends BasePresenterActivity<AssistanceActivity2View, AssistanceActivity2Presenter> implements AssistanceActivity2View {

    @BindView(R.id.activity_assistance2_stv_address)
    TextView stv_address;
    @BindView(R.id.activity_assistance2_tv_tuoche)
    TextView tv_tuoche;
    @BindView(R.id.activity_assistance2_tv_dadian)
    TextView tv_dadian;
    @BindView(R.id.activity_assistance2_tv_huantai)
    TextView tv_huantai;
    @BindView(R.id.activity_assistance2_tv_chongqi)
    TextView tv_chongqi;
    @BindView(R.id.activity_assistance2_tv_shigu)
    TextView tv_shigu;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.activity_assistance2_stv_car_type)
    SuperTextView stv_car_type;
    @BindView(R.id.activity_assistance2_et_car_number)
    EditText et_car_num;
    @BindView(R.id.activity_assistance2_et_user_phone)
    EditText et_car_phone;
    @BindView(R.id.activity_assistance2_et_assistance_username)
    EditText et_car_user;
    @BindView(R.id.activity_assistance2_btn_commit)
    Button activityAssistance2BtnCommit;
    @BindView(R.id.activity_assistance2_remark_edit)
    EditText remark_edit;
    /**
     * The aid-type tab currently styled as selected. It is null until init's first clickWhoTv call
     * records the default tab.
     */
    private TextView cur_click_tv;
    /**
     * Request parameters shared by init, the tab clicks, the picker result and commit. It is
     * created in init, so no click handler may run before init.
     */
    private Map<String, Object> map_require;
    /**
     * Updated from the picker result, falling back to these same start values when the returned
     * intent lacks the extras.
     */
    private int carBrandId = 172;
    private int carTypeId = 3026;
    /**
     * Vehicle passed in by the launching intent. It prefills the plate and car label and supplies
     * lat, lng and address on commit.
     */
    private GetDefaultVehicleInfo defaultVehicleInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_assistance2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("一键救援");
        setBackBtnIsVisible(true);
        // On this first call cur_click_tv is null, so tv_tuoche is only recorded and keeps its
        // layout styling. The aidType 1 put below matches this default tab.
        clickWhoTv(tv_tuoche);
        stv_address.setText(getIntent().getStringExtra("address"));
        // The map starts from MapUtils' token map, then gets the default aid type and the stored
        // brand and type ids. Integer values are stored, which is why commit reads aidType back
        // through String.valueOf.
        map_require = MapUtils.getTokenIdMap(getContext());
        map_require.put("aidType", 1);
        map_require.put("carBrand", Integer.valueOf(MapUtils.getCarbrandId(getContext()).intValue()));
        map_require.put("carType", Integer.valueOf(MapUtils.getCarTypeId(getContext()).intValue()));
        // The launching intent must carry defaultVehicleData, since the next lines dereference it
        // without a null check.
        defaultVehicleInfo = ((GetDefaultVehicleInfo) getIntent().getSerializableExtra("defaultVehicleData"));
        et_car_num.setText(defaultVehicleInfo.getCarnumber());
        // The phone is prefilled only when one is stored; otherwise the field stays empty and
        // commit's check catches it.
        if (MapUtils.getUserPhone(getContext()) != null)
            et_car_phone.setText(MapUtils.getUserPhone(getContext()));
        // Shows brand and type joined by a dash, so brand X and type Y give "X-Y". Commit only
        // checks that this text is non-empty.
        stv_car_type.setRightString(defaultVehicleInfo.getCarBrand() + "-" + defaultVehicleInfo.getCarType());

    }

    private void connectRongServer(String token) {

        // Connects only when the current process name equals the package name, so any other
        // process of the app skips the connection.
        if (getApplicationInfo().packageName.equals(MyApplication.getCurProcessName(this.getApplicationContext()))) {


            /*
             * 建立与融云服务器的连接
             */
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                /**
                 * Token 错误
                 */
                @Override
                public void onTokenIncorrect() {
                    Log.e("rong", "参数错误");
                }

                /**
                 * 连接融云成功
                 * @param userid 当前 token 对应的用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    Log.e("rong", "连接成功成功，userid" + userid);
                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e("rong", "失败");
                }
            });
        }
    }

    @OnClick({R.id.activity_assistance2_et_assistance_username, R.id.activity_assistance2_tv_tuoche, R.id.activity_assistance2_et_car_number, R.id.activity_assistance2_tv_dadian, R.id.activity_assistance2_tv_chongqi, R.id.activity_assistance2_tv_shigu, R.id.activity_assistance2_stv_car_type, R.id.activity_assistance2_et_user_phone, R.id.activity_assistance2_tv_huantai, R.id.activity_assistance2_btn_commit})
    public void onViewClicked(View view) {
        // Ids with no case here (the name, plate and phone fields) fall through the switch with no
        // effect.
        switch (view.getId()) {
            case R.id.activity_assistance2_tv_tuoche:
                clickWhoTv(tv_tuoche);
                // aidType codes set by the tabs are tuoche 1, dadian 2, huantai 3, chongqi 4 and
                // shigu 5. remark_edit is shown for 1 and 5 and hidden for 2 and 3.
                map_require.put("aidType", 1);
                remark_edit.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_assistance2_tv_huantai:
                clickWhoTv(tv_huantai);
                map_require.put("aidType", 3);
                remark_edit.setVisibility(View.GONE);
                break;
            case R.id.activity_assistance2_tv_dadian:
                clickWhoTv(tv_dadian);
                map_require.put("aidType", 2);
                remark_edit.setVisibility(View.GONE);
                break;
            case R.id.activity_assistance2_tv_chongqi:
                // This tab leaves remark_edit's visibility as it was, so it stays hidden after
                // huantai or dadian and visible after tuoche or shigu.
                map_require.put("aidType", 4);
                clickWhoTv(tv_chongqi);
                break;
            case R.id.activity_assistance2_tv_shigu:
                map_require.put("aidType", 5);
                clickWhoTv(tv_shigu);
                remark_edit.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_assistance2_stv_car_type:
                // The brand list arrives later in require_findAllCarBrand, which opens the picker.
                showDialog();
                getPresenter().require_findAllCarBrand();
                break;
            // Checks run in the order car type, plate, contact name, phone. The first empty one
            // shows its toast and breaks out of the case, so nothing is sent.
            case R.id.activity_assistance2_btn_commit:
                //防止传空参数，判断输入参数是否为空
                if (stv_car_type.getRightTextString().equals("")) {
                    ToastUtils.showToast(getContext(), "车型不能为空");
                    break;
                } else if (et_car_num.getText().toString().equals("")) {
                    ToastUtils.showToast(getContext(), "车牌号不能为空");
                    break;
                } else if (et_car_user.getText().toString().equals("")) {
                    ToastUtils.showToast(getContext(), "紧急联系人不能为空");
                    break;
                } else if (et_car_phone.getText().toString().equals("")) {
                    ToastUtils.showToast(getContext(), "联系方式不能为空");
                    break;
                }
                    // String.valueOf turns the stored Integer into text for comparison, so remark
                    // is added only for aid types 1 and 5; a stored 5 becomes "5" and matches.
                    if (String.valueOf(map_require.get("aidType")).equals("5")||String.valueOf(map_require.get("aidType")).equals("1")){
                    map_require.put("remark",remark_edit.getText().toString());
                }
                showDialog();
                // Location and address come from the passed-in vehicle, not from the "address"
                // extra shown in stv_address.
                map_require.put("lat", defaultVehicleInfo.getLat());
                map_require.put("lng", defaultVehicleInfo.getLng());
                map_require.put("address",defaultVehicleInfo.getAddress());
                // getText returns the field's Editable, and that object itself is what goes into
                // the map.
                map_require.put("userName", et_car_user.getText());
                map_require.put("userPhone", et_car_phone.getText());
                map_require.put("carNumber",et_car_num.getText());
                // Only the keys are logged, not the values.
                for (Map.Entry<String, Object> entry : map_require.entrySet()) {
                    Log.e("1511", "key:" + entry.getKey());
                }
                getPresenter().require_releaseAid(map_require);
                break;
        }
    }

    /**
     * Moves the selected look from the previous tab to whoTv: the previous tab gets the grey
     * background and blue text, the new one the rounded drawable and white text. Clicking the
     * already selected tab applies both steps to the same view, which ends selected. The first
     * call only records its tab.
     */
    private void clickWhoTv(TextView whoTv) {
        if (cur_click_tv == null) {
            cur_click_tv = whoTv;
        } else {
            cur_click_tv.setBackgroundColor(Color.parseColor("#efecec"));
            cur_click_tv.setTextColor(Color.parseColor("#04AAED"));
            whoTv.setBackgroundResource(R.drawable.button_left_side_circular_shape);
            whoTv.setTextColor(Color.parseColor("#ffffff"));

            cur_click_tv = whoTv;
        }
    }

    /**
     * Shows a confirmation dialog. Its confirm button always opens AssistantCenterActivity with
     * exist=true, then opens a private chat if the launching intent held rongTargetId.
     */
    @Override
    public void success(Object success) {
        new AlertDialog.Builder(this).setTitle(R.string.prompt).setMessage(R.string.commitSuccess).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String rongTargetId = getIntent().getStringExtra("rongTargetId");
                Intent assistantIntent = new Intent(getContext(), AssistantCenterActivity.class);
                assistantIntent.putExtra("exist",true);
                startActivity(assistantIntent);
                // Without a chat target the user still reaches the assistance center, and a toast
                // says no agent is online.
                if (rongTargetId == null) {
                    ToastUtils.showToast(getContext(), "暂时无客服在线");
                } else {
                    // The chat starts only when RongIM.getInstance() returns an instance.
                    if (RongIM.getInstance() != null)
                        RongIM.getInstance().startPrivateChat(getContext(), rongTargetId == null ? "backUser1" : rongTargetId, "救援客服,1");
                }
            }
        }).show();
    }

    @Override
    public AssistanceActivity2Presenter createPresenter() {
        return new AssistanceActivity2Presenter(getContext(), this);
    }

    /**
     * Receives the brand list requested by the car-type click. The cast requires the presenter's
     * list to be an ArrayList, and the picker's answer comes back in onActivityResult.
     */
    @Override
    public void require_findAllCarBrand(List<FindAllCarBrand> alldatas) {
        Intent intent = new Intent(this, FindAllCarBrandActivity.class);
        intent.putParcelableArrayListExtra("findAllCarBrands", (ArrayList) alldatas);
        startActivityForResult(intent, FindAllCarBrandActivity.CODE_FIND_ALL_CAR_BRAND_ACTIVITY_REQUIRE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, so any child returning the picker's result code is treated
        // as a car selection, and data must then be non-null.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == FindAllCarBrandActivity.CODE_FIND_ALL_CAR_BRAND_ACTIVITY_RESULT) {
            // Missing extras are stored as -1 in the map, while the fields below fall back to 3026
            // and 172. For example, an intent with only brand id 9 yields a map type of -1 and
            // carTypeId 3026.
            map_require.put(AddNewVehicleActivity.FLAG_CAR_BRAND, data.getIntExtra(AddNewVehicleActivity.FLAG_CAR_BRAND, -1));
            map_require.put(AddNewVehicleActivity.FLAG_CAR_TYPE, data.getIntExtra(AddNewVehicleActivity.FLAG_CAR_TYPE, -1));
            stv_car_type.setRightString(data.getStringExtra("name"));
            //记录所选的车型和品牌
            carTypeId = data.getIntExtra(AddNewVehicleActivity.FLAG_CAR_TYPE, 3026);
            carBrandId = data.getIntExtra(AddNewVehicleActivity.FLAG_CAR_BRAND, 172);
            Log.e("1511", "brand:" + map_require.get(AddNewVehicleActivity.FLAG_CAR_BRAND) + "  type:" + map_require.get(AddNewVehicleActivity.FLAG_CAR_TYPE));
        }
    }


}
