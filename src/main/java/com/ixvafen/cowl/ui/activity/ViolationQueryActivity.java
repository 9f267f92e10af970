/*
 * Runs a traffic-violation query for the selected car and shows the total points, the total fine
 * and a list of the records. init shows the plate number, sets up the list adapter and starts the
 * query. The query posts the frame number, engine number and plate number through OkHttpUtils, and
 * RequrestCallBack parses the JSON reply with Gson and fills the screen. If either number from the
 * intent is shorter than six characters, the vehicle's details are fetched instead and
 * AddNewVehicleActivity opens for editing with request code 74. onActivityResult then repeats the
 * query with the stored VIN and engine number, without the once-a-day check.
 */
package com.ixvafen.cowl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.utils.LogUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.ViolationQueryBean;
import com.ixvafen.cowl.bean.queryVehicleAllSetInfo;
import com.ixvafen.cowl.ui.adapter.AbsBaseAdapter;
import com.ixvafen.cowl.ui.adapter.ViewHolderHelper;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;
import com.ixvafen.cowl.ui.utils.TimeUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.utils.cheguanjiaUtils.UrlUtils;
import com.ixvafen.cowl.ui.view.LoadingDialog;
import com.ixvafen.cowl.ui.view.SuperTextView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;

public class ViolationQueryActivity extends TopBarBaseActivity implements ErrorCallback {

    @BindView(R.id.violation_query_lv_listview)
    ListView lv_listview;

    @BindView(R.id.violation_query_carnumber)
    SuperTextView carnumber_STV;

    @BindView(R.id.violation_query_forfeit)
    SuperTextView forfeit_STV;
    @BindView(R.id.violation_query_deduction_points)
    SuperTextView deduction_points_STV;


    String WeiZhangModelKEY = "wzModel";
    /**
     * Sent as the appkey parameter in every violation request.
     */
    String WeiZhangKEY = "YOUR_APP_KEY";
    /**
     * Records from each successful state-1 response are appended here, not replaced, and the whole
     * list is then handed to the adapter.
     */
    ArrayList<ViolationQueryBean.ResultBean.RsBean> violationRSBeanList = new ArrayList<>();
    /**
     * Intent extra key set to true when AddNewVehicleActivity is opened from this screen.
     */
    public static String FROM_Vilation = "FROM_VIOLATION";

    private AbsBaseAdapter<ViolationQueryBean.ResultBean.RsBean> adapter;

    /**
     * Passed to each RequrestCallBack. It only logs the message object and returns false, so
     * normal message handling goes on.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            Log.e("TopBarBaseActivity", "handleMessage: "+msg.obj );
            return false;
        }
    });


    /**
     * initListView must run before ViolationQuery, because the response callback calls
     * adapter.notifyData.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("违章查询");
        setBackBtnIsVisible(true);
        carnumber_STV.setRightString(MapUtils.getCarnumber(getContext()));
        initListView();

        ViolationQuery();
    }


    /**
     * Reads the stored time of the last successful query and allows a new one only if
     * calculateDate reports a difference of at least 1. For example, a result of 0 shows the toast
     * and the reminder text and returns false.
     */
    public Boolean checkTimes() {
        String violation_time = (String) ShareParamUtils.getStringParam(getContext(), "violation_time", "");
        int canSearchVioationTimes = 7;
        try {

            // If parsing throws ParseException, the default of 7 stays and the check passes. The
            // cast drops any fractional part.
            canSearchVioationTimes = (int) TimeUtils.calculateDate(TimeUtils.getCurrentSystemTime(), violation_time);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 距上次查询不足一天则不能再次查询

        if( canSearchVioationTimes < 1){
            ToastUtils.showToast(getContext(), "一天内只能免费查询一次违章");
            TextView remind_TV = (TextView) findViewById(R.id.violation_query_remind);
            remind_TV.setVisibility(View.VISIBLE);
            remind_TV.setText("一天内只能免费查询一次违章");
            return false;
        }else{
            return true;
        }
    }

    /**
     * The frame number and engine number come from the launching intent, and the plate number
     * comes from MapUtils.
     */
    public void ViolationQuery() {

        Map<String, String> map = MapUtils.getmap();
        map.put("appkey", WeiZhangKEY);

        map.put("carType", "02");
        // 用户自己的车架号
        map.put("frameNo", getIntent().getStringExtra("frameNo"));
        // 用户自己的发动机号
        map.put("engineNo", getIntent().getStringExtra("engineNo"));
        // 用户自己的车牌号
        map.put("carNo", MapUtils.getCarnumber(getContext()));

        // Either number shorter than six characters sends the user to the vehicle-edit flow
        // instead. After 2000 ms the full vehicle details are requested for the selected vehicle
        // id.
        if (map.get("frameNo").length() < 6 || map.get("engineNo").length() < 6){
            ToastUtils.showToast(getContext(), "请填写车架号和发动机号后6位");
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run() {
                    Map<String, Object> TokenId = MapUtils.getTokenIdMap(getContext());
                    //选择车辆的id
                    TokenId.put("vehicleId", MapUtils.getVehicleId(getContext()));
                    //查询全部信息接口获取车辆的详情
                    require_queryVehicleAllSetInfo(TokenId);
                }
            }, 2000);
            // No query is sent on this path. It resumes in onActivityResult once the edit screen
            // returns.
            return;
        }

        // The daily limit is checked only after the length check passes, so a failed check shows
        // no loading dialog.
        if (!checkTimes())return;

        // Dismissed in RequrestCallBack.onResponse and onError.
        LoadingDialog.getInstance(getContext()).showDialog();

        OkHttpUtils
                .post()
                .url(UrlUtils.Violation)
                .params(map)
                .build()
                .execute(new RequrestCallBack(mHandler));

    }

    /**
     * onNext opens AddNewVehicleActivity in update mode with the fetched vehicle as the "data"
     * extra. Request code 74 is the one onActivityResult matches to query again.
     */
    public void require_queryVehicleAllSetInfo(Map<String, Object> TokenId) {
        HttpMethods.getInstance(ViolationQueryActivity.this)
                .require_require_queryVehicleAllSetInfo(TokenId)
                .subscribe(new SampleProgressObserver<queryVehicleAllSetInfo>(getContext()) {
                    @Override
                    public void onNext(queryVehicleAllSetInfo data) {
                        super.onNext(data);
                        //打开车辆详情，直接修改车辆信息
                        Intent inten = new Intent(ViolationQueryActivity.this.getContext(), AddNewVehicleActivity.class);
                        inten.putExtra(AddNewVehicleActivity.FLAG_IS_HOME_INTO, "NO");
                        inten.putExtra(AddNewVehicleActivity.FLAG_INTER_ADD_NEW_VEHICLE_ACTIVITY, AddNewVehicleActivity.FLAG_UPDATE);
                        //选中车辆的Bean对象
                        inten.putExtra("data", data);
                        inten.putExtra(FROM_Vilation, true);
                        startActivityForResult(inten, 74);
                    }
                });
    }

    /**
     * Both callbacks dismiss the loading dialog that was shown before the request was sent.
     */
    public class RequrestCallBack extends StringCallback {
        private Handler mHandler;

        public RequrestCallBack(Handler handler) {
            mHandler = handler;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Log.e("TopBarBaseActivity", "onError: "+e );
            LoadingDialog.getInstance(ViolationQueryActivity.this.getContext()).dismiss();
            ToastUtils.showToast(ViolationQueryActivity.this, "查询失败，请稍后重试");
        }

        @Override
        public void onResponse(String response, int id) {

            Log.e("TopBarBaseActivity", "onResponse: "+response );
            // 关闭加载框
            LoadingDialog.getInstance(ViolationQueryActivity.this.getContext()).dismiss();

            // If the reply is not valid JSON, this is null and the method returns with no message
            // to the user.
            ViolationQueryBean violationQueryBean = jsonToBean(response, ViolationQueryBean.class);
            if (violationQueryBean == null) {
                return;
            }

            Log.e("TopBarBaseActivity", "handleMessage " +
                    "请求回来的对象" + violationQueryBean + "对象：code =" + violationQueryBean.getCode() + "对象：state=" + violationQueryBean.getResult().getState());

            // Only code "10000" updates the screen. Any other code is only logged. The query time
            // is saved for every state under this code, and that saved time is what checkTimes
            // reads.
            if (violationQueryBean.getCode().equals("10000")) {
                Log.e("TopBarBaseActivity", "违章剩余次数: " + violationQueryBean.getRemain() + "\n 请求状态：" + violationQueryBean.getMsg());

                //写入查询时间存本地
                ShareParamUtils.putStringParam(ViolationQueryActivity.this.getContext(), "violation_time", TimeUtils.getCurrentSystemTime());

                // State 0 means no records, 1 means records found, and -3, -4 and -5 map to fixed
                // messages. Any other state shows the server's returnInfo text.
                switch (violationQueryBean.getResult().getState()) {
                    case 0:
                        ToastUtils.showToast(ViolationQueryActivity.this, "恭喜您，无违章记录！");
                        break;
                    case 1:

                        ToastUtils.showToast(ViolationQueryActivity.this, "查询到违章记录！");
                        TextView remind_TV = (TextView) findViewById(R.id.violation_query_remind);
                        remind_TV.setVisibility(View.INVISIBLE);

                        // Sums the deduction points across all records, and each value must parse
                        // as an integer. For example, records with "3" and "6" show "9分".
                        Integer deduction_points_value = 0;
                        for (int i = 0; i < violationQueryBean.getResult().getRs().size(); i++) {
                            ViolationQueryBean.ResultBean.RsBean rs_item = violationQueryBean.getResult().getRs().get(i);
                            deduction_points_value = deduction_points_value + Integer.valueOf(rs_item.getDeductPoint());
                        }
                        deduction_points_STV.setRightString(deduction_points_value + "分");

                        // The fines are summed the same way. For example, "200" and "50" show
                        // "250元".
                        Integer forfeit_value = 0;
                        for (int i = 0; i < violationQueryBean.getResult().getRs().size(); i++) {
                            ViolationQueryBean.ResultBean.RsBean rs_item = violationQueryBean.getResult().getRs().get(i);
                            forfeit_value = forfeit_value + Integer.valueOf(rs_item.getFaKuanJinHe());
                        }
                        forfeit_STV.setRightString(forfeit_value + "元");

                        //加载违法信息列表
                        violationRSBeanList.addAll(violationQueryBean.getResult().getRs());
                        Log.e("TopBarBaseActivity", "onResponse: "+violationRSBeanList );
                        adapter.notifyData(violationRSBeanList);

                        break;
                    case -3:
                        //地区不支持查询
                        ToastUtils.showToast(ViolationQueryActivity.this, "地区不支持查询！");
                        break;
                    case -4:
                        ToastUtils.showToast(ViolationQueryActivity.this, "查询次数用完！");
                        break;
                    case -5:
                        ToastUtils.showToast(ViolationQueryActivity.this, "系统正在升级！");
                        break;
                    default:
                        ToastUtils.showToast(ViolationQueryActivity.this, violationQueryBean.getResult().getReturnInfo());
                        break;
                }
            }
        }


        /**
         * Any parse exception is logged and turned into a null result, which onResponse checks
         * before it uses the bean.
         */
        public <T> T jsonToBean(String response, Class<T> clazz) {
            T t = null;
            try {
                Gson gson = new Gson();

                t = gson.fromJson(response, clazz);
            } catch (Exception e) {
                LogUtils.d(e.toString());
            }
            return t;
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_test2;
    }

    private void initListView() {

        // Each row shows the record's time, a combined points-and-fine line, the offence
        // description and the location.
        adapter = new AbsBaseAdapter<ViolationQueryBean.ResultBean.RsBean>(getContext(), R.layout.violation_query_lv_listview_item) {

            @Override
            public void setHolderDatas(ViewHolderHelper helper, int position, ViolationQueryBean.ResultBean.RsBean violationRSBean) {

                //违法时间
                helper.setTextView(R.id.violation_query_lv_listview_time, violationRSBean.getWeiFaSheJiang());
                //扣分  罚款
                String deduction_points = "扣分：" + violationRSBean.getDeductPoint() + "分 罚款：" + violationRSBean.getFaKuanJinHe() + "元";
                helper.setTextView(R.id.violation_query_lv_listview_deduction_points, deduction_points);
                //违法内容
                helper.setTextView(R.id.violation_query_lv_listview_content, violationRSBean.getWeiFaXinWeiMingCheng());
                //违法地点
                helper.setTextView(R.id.violation_query_lv_listview_address, violationRSBean.getWeiFaDiZhi());
            }
        };
        lv_listview.setAdapter(adapter);
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @BindView fields stay null until ButterKnife.bind runs after super.onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 74:

                Map<String, String> map = MapUtils.getmap();
                map.put("appkey", WeiZhangKEY);
                map.put("carType", "02");
                // 用户自己的车架号
                map.put("frameNo", MapUtils.getDefaultChoiceVin(getContext()));
                // 用户自己的发动机号
                map.put("engineNo", MapUtils.getDefaultChoiceEngine(getContext()));
                // 用户自己的车牌号
                map.put("carNo", MapUtils.getCarnumber(getContext()));

                LoadingDialog.getInstance(getContext()).showDialog();

                OkHttpUtils
                        .post()
                        .url(UrlUtils.Violation)
                        .params(map)
                        .build()
                        .execute(new RequrestCallBack(mHandler));

                break;
        }
    }

    @Override
    public void error(String msg) {

    }
}
