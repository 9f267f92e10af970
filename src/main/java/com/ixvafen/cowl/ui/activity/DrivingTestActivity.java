/*
 * Shows per-trip driving scores and fuel figures for one vehicle as horizontally paged cards, with
 * the title following the date of the current card. init marks entry from a message when a
 * tripMark extra is present, sets a seven-day range ending now, starts an oil-price request and,
 * after 500 ms, requests trip data for that range. Each successful response replaces
 * getDriveEvaluationList; initView and initListener then build a fresh RecyclerView pager, adapter
 * and page listener, and the pager scrolls to the last position. MyAdapter reads the shared list
 * in reverse order and uses the oilPrice field for the cost figure. onActivityResult updates
 * logType and the title from a date-selection result.
 */
package com.ixvafen.cowl.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.GetDriveDataByTimeBean;
import com.ixvafen.cowl.bean.GetOtherSet;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;
import com.ixvafen.cowl.ui.utils.TimeUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.view.LoadingDialog;
import com.ixvafen.cowl.ui.view.MyTextImageView;
import com.ixvafen.cowl.ui.view.SuperTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** 本类用于车辆增值服务中的  节油专家界面
 *  内部类 DrivingTestActivity --MyAdapter 按页展示每次行程的评分数据
 *  */
public class DrivingTestActivity extends TopBarBaseActivity implements ErrorCallback {
    /**
     * Result code that onActivityResult treats as a returned date selection; it ignores every
     * other result code.
     */
    public static Integer SelectDateCode = 1;
    private String startTime, endTime;
    @BindView(R.id.activity_driving_test)
    LinearLayout activityDrivingTest;
    LayoutAnimationController controller;
    /**
     * 0:最近一次评分
     * 1:今日评分
     * 2:昨日评分
     * 3:本周评分
     * 4:上周评分
     * 5:本月评分
     * 6:上月评分
     * 7:客户选择的时间
     */
    Integer logType = 4;
    @BindView(R.id.activity_driving_test_rv)
    RelativeLayout rv;
    @BindView(R.id.activity_driving_test_image_question)
    ImageView image_question;
    @BindView(R.id.activity_driving_test_st_date_tv)
    ImageView startDateImg;//选择日期的图片
    @BindView(R.id.activity_driving_test_img_tubiao)
    ImageView img_tubiao;

    private RecyclerView mRecyclerView;
    private ViewPagerLayoutManager mLayoutManager;
    private MyAdapter mAdapter;
    /**
     * Price per litre used for the cost figure; it stays 7 until the response to
     * getOilPriceFromServer overwrites it, so pages bound before then use 7.
     */
    float oilPrice = 7;
    /**
     * Shared with MyAdapter and the page listener: it holds trips in server order, and both index
     * it from the end, so page 0 shows the last element.
     */
    public List<GetDriveDataByTimeBean> getDriveEvaluationList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with code SelectDateCode is handled; a missing logType extra falls back to
        // 0, and startTime and endTime change only for type 7.
        if (resultCode == SelectDateCode) {
            logType = data.getIntExtra("logType", 0);
            if (data.getIntExtra("logType", 0) == 7) {
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
            }
            // Types 0 to 6 get the fixed titles listed at the logType field, 7 builds a range
            // title, and any other value leaves the current title.
            switch (logType) {
                case 0:
                    setTitle("最近一次评分");
                    break;
                case 1:
                    setTitle("今日评分");
                    break;
                case 2:
                    setTitle("昨日评分");
                    break;
                case 3:
                    setTitle("本周评分");
                    break;
                case 4:
                    setTitle("上周评分");
                    break;
                case 5:
                    setTitle("本月评分");
                    break;
                case 6:
                    setTitle("上月评分");
                    break;
                case 7:
                    // Characters 5 to 9 of a yyyy-MM-dd time string are its MM-dd part, so the
                    // title reads start MM-dd, a dash, end MM-dd, then 评分.
                    setTitle(startTime.substring(5, 10) + "-" + endTime.substring(5, 10) + "评分");
                    break;
            }
            // Clears message-entry mode so that a later getDrivingTestWithLogType call sends
            // logType instead of the tripMark filter.
            IsSystemMessageInto = false;
        }
    }

    /**
     * 从服务器获取油价(元/L)
     */
    public void getOilPriceFromServer() {
        Map<String, Object> tokenIdMap = MapUtils.getTokenIdMap(getContext());
        HttpMethods.getInstance(this)
                .require_getOtherSet(tokenIdMap)
                .subscribe(new SampleProgressObserver<GetOtherSet>(getContext()) {
                    @Override
                    public void onNext(GetOtherSet getOtherSet) {
                        super.onNext(getOtherSet);
                        // The server value is narrowed to float; on error oilPrice keeps whatever
                        // value it had.
                        oilPrice = (float) getOtherSet.getOilPrice();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 从服务器获取节油专家所有数据
     *
     * @param logType 查询的时间类型
     */
    public void getDrivingTestWithLogType(int logType, String startTime, String endTime) {
        // Builds the request from the token map plus the time range; vehicleId comes from the
        // intent extra when present, otherwise from MapUtils.
        Map<String, Object> tokenIdMap = MapUtils.getTokenIdMap(getContext());
        tokenIdMap.put("sTime", startTime);
        tokenIdMap.put("eTime", endTime);
        // In message-entry mode the tripMark extra is sent in place of logType, so the time type
        // plays no part in the query.
        if (IsSystemMessageInto) {
            tokenIdMap.put("tripMark", getIntent().getStringExtra("tripMark"));
            Log.e("TopBarBaseActivity", "getDrivingTestWithLogType: " + getIntent().getStringExtra("tripMark"));
        } else {
            tokenIdMap.put("logType", logType);
        }
        tokenIdMap.put("sn", ShareParamUtils.getStringParam(getContext(), "sn", ""));
        tokenIdMap.put("vehicleId", getIntent().getStringExtra("vehicleId") == null ? MapUtils.getVehicleId(getContext()) : getIntent().getStringExtra("vehicleId"));

        // This dialog is hidden at the end of onNext, on an empty result when logType is 0, and in
        // onError; the retry shows the same dialog again.
        LoadingDialog.getInstance(getContext()).showDialog();
        HttpMethods.getInstance(this)
                .getDriveDataBytime(tokenIdMap)
                .subscribe(new SampleProgressObserver<List<GetDriveDataByTimeBean>>(getContext()) {
                    @Override
                    public void onNext(List<GetDriveDataByTimeBean> getDriveEvaluationList) {
                        super.onNext(getDriveEvaluationList);
                        // An empty result retries once with logType 0 (latest trip) and empty
                        // times; the loading dialog stays up, and the retry shows it again. An
                        // empty retry ends there, with the no-data text still shown.
                        if (getDriveEvaluationList != null && getDriveEvaluationList.size() == 0) {
                            // Inside this observer logType is the method parameter, not the field,
                            // so the retry called with 0 reaches this check with 0 and stops.
                            if (logType == 0) {
                                LoadingDialog.getInstance(getContext()).hideDialog();
                                return;
                            }
                            ToastUtils.showToast(getContext(), "将展示最近一次行程数据");
                            getDrivingTestWithLogType(0, "", "");
                            return;
                        }
                        // The no-data text is hidden only once a non-empty list arrives.
                        TextView driving_test_view_pager_nodata = (TextView) findViewById(R.id.driving_test_view_pager_nodata);
                        driving_test_view_pager_nodata.setVisibility(View.GONE);
                        // With a tripMark extra, only element 0 survives: for size 3 the loop
                        // removes i = 2, then i = 1, and keeps i = 0, leaving one trip.
                        if (getIntent().getStringExtra("tripMark") != null && getIntent().getStringExtra("tripMark").length() >= 1) {
                            // 从消息进入时只保留第一条行程
                            int size = getDriveEvaluationList.size();
                            for (int i = size - 1; i >= 0; i--) {
                                if (getDriveEvaluationList.size() > 1 && i != 0) {
                                    getDriveEvaluationList.remove(i);
                                }
                            }
                            DrivingTestActivity.this.getDriveEvaluationList = getDriveEvaluationList;

                        } else {
                            DrivingTestActivity.this.getDriveEvaluationList = getDriveEvaluationList;
                        }
                        // The view and listener are rebuilt after every load, so initListener must
                        // follow initView to attach to the new layout manager. Scrolling to size -
                        // 1 shows list element 0, the first trip the server returned.
                        LoadingDialog.getInstance(getContext()).hideDialog();
                        initView();
                        initListener();
                        mLayoutManager.scrollToPosition(getDriveEvaluationList.size() - 1);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // On failure the dialog is hidden and the previous list and pages stay as
                        // they were.
                        ToastUtils.showToast(getContext(), e.getDisplayMessage());
                        LoadingDialog.getInstance(getContext()).hideDialog();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    private int mViewCount = 0;

    boolean IsSystemMessageInto = false;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("节油专家");
        setBackBtnIsVisible(true);
        // A non-empty tripMark extra switches the data request to filter by that trip instead of
        // by logType.
        if (getIntent().getStringExtra("tripMark") != null && getIntent().getStringExtra("tripMark").length() > 0) {
            IsSystemMessageInto = true;
        }
        // The default range is the seven days before now; the title shows today's date as MM月dd日,
        // with 日 appended if the formatted text lacks it.
        endTime = TimeUtils.getCurrentSystemTime();
        startTime = TimeUtils.chooseLastOrNextDay(endTime, -7);
        String formatDateToday = TimeUtils.formatDate(endTime,"yyyy-MM-dd hh:mm:ss","MM月dd日");
        if(!formatDateToday.contains("日")){
            formatDateToday += "日";
        }
        setTitle(formatDateToday);
        setTv_statisticsIsVisible(true);
        getOilPriceFromServer();
        // The data request runs 500 ms later through a Handler on the current thread's looper; the
        // list is cleared first and is filled again only by a successful response.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getDriveEvaluationList = null;
                getDrivingTestWithLogType(7, startTime == null ? "" : startTime, endTime == null ? "" : endTime);
            }
        }, 500L);

    }

    private boolean isTransitionFinish = true;
    /**
     * The callback returns false for every message, so each one falls through to Handler's own
     * handleMessage.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.activity_driving_test_recyclerview);
        // A horizontal ViewPagerLayoutManager makes each trip card a full page; every call
        // replaces the previous manager and adapter.
        mLayoutManager = new ViewPagerLayoutManager(this, LinearLayoutManager.HORIZONTAL);
        mAdapter = new MyAdapter();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        // Page changes log the released and selected positions and retitle the screen;
        // onInitComplete and onLayoutComplete do nothing.
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                Log.e("TopBarBaseActivity", "释放位置:" + position + " 下一页:" + isNext);
            }

            @Override
            public void onPageSelected(int position, boolean bottom) {
                Log.e("TopBarBaseActivity", "选中位置:" + position + "  是否是滑动到底部:" + bottom);
                // A page position maps to list index size - position - 1, the same reversal the
                // adapter uses; with 4 trips, page 3 reads element 0.
                String accontime = getDriveEvaluationList.get((getDriveEvaluationList.size() - position - 1)).getAccontime();
                String formatDate = TimeUtils.formatDate(accontime,"yyyy-MM-dd hh:mm:ss","MM月dd日");
                if(!formatDate.contains("日")){
                    formatDate += "日";
                }
                setTitle(formatDate);
            }

            public void onLayoutComplete() {

            }
        });
    }

    /**
     * 根据得分动态设置背景色和标题栏颜色
     *
     * @param score 得分
     */
    public void setbgColor(String score) {
        // The score must be integer text, since Integer.parseInt throws NumberFormatException
        // otherwise. Below 60, 60 to 69, 70 to 79, 80 to 89, and 90 and up each pick one colour
        // for both the content area and the toolbar; 75, for example, takes the third branch.
        int intScore = Integer.parseInt(score);
        if (intScore < 60) {
            rv.setBackgroundColor(Color.parseColor("#FB6107"));
            setToolbarBg(Color.parseColor("#FB6107"));
        } else if (intScore < 70) {
            rv.setBackgroundColor(Color.parseColor("#F3E600"));
            setToolbarBg(Color.parseColor("#F3E600"));
        } else if (intScore < 80) {
            rv.setBackgroundColor(Color.parseColor("#FBB02D"));
            setToolbarBg(Color.parseColor("#FBB02D"));
        } else if (intScore < 90) {
            rv.setBackgroundColor(Color.parseColor("#7CB518"));
            setToolbarBg(Color.parseColor("#7CB518"));
        } else {
            rv.setBackgroundColor(Color.parseColor("#95D100"));
            setToolbarBg(Color.parseColor("#95D100"));
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_driving_test;
    }

    @Override
    public void error(String error) {

    }

    /**
     * Binds each page from getDriveEvaluationList in reverse order and keeps no data of its own,
     * so replacing that field changes what later binds show.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.driving_test_view_pager, parent, false);
            ViewHolder holder = new ViewHolder(rootView);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // A null or empty list binds nothing and leaves the inflated page untouched.
            if (getDriveEvaluationList == null || getDriveEvaluationList.size() < 1) {
                return;
            }
            // 列表倒序显示
            GetDriveDataByTimeBean getDriveDataByTimeBean = getDriveEvaluationList.get(getDriveEvaluationList.size() - position - 1);
            // Distance is read as metres: missing or empty text gives 0, and any value under 0.1
            // is replaced by 100, so the page then shows 0.1 KM.
            float miles = Float.parseFloat("0");
            if (getDriveDataByTimeBean.getTripdistance() != null && !"".equals(getDriveDataByTimeBean.getTripdistance())) {
                miles = Float.parseFloat(getDriveDataByTimeBean.getTripdistance());
            }
            if (miles < 0.1) {
                miles = 100;
            }
            // Fuel text must parse as an integer. Consumption per 100 km is 100 * fuel / distance,
            // capped at 25: 900 over 12345 gives 7.29, shown as 7.3升, and 900 over a replaced
            // distance of 100 gives 900, shown as 25.0.
            float oilConsu = Integer.parseInt(getDriveDataByTimeBean.getFuelconsum());
            double he = 100 * oilConsu / miles;//百公里油耗
            float i = 25;//百公里油耗上限
            if (he > i) {
                he = i;
            }
            float mile = miles / 1000;//单位是KM
            // The total duration is multiplied by 1000 and passed as text to
            // TimeUtils.millisecondToTime.
            String miles1 = TimeUtils.millisecondToTime("" + getDriveDataByTimeBean.getDurationtotal() * 1000);//时长
            String oilcon = String.format("%.1f", oilConsu / 1000);//油耗
            // Cost rounds litres to one decimal first: fuel 900 gives 0.9 L, and at the default
            // price of 7 that is 6.3元. Locale.US keeps a dot as the decimal mark so Float.valueOf
            // can parse the text back.
            float price = Float.valueOf(String.format(Locale.US, "%.1f", oilConsu / 1000)) * oilPrice;//花费
            String toFixed = String.format("%.1f", price);//花费
            holder.dataDetail.setText("里程:" + String.format("%.1f", mile) + "KM" + "   时长:" + miles1 + "   油耗:" + oilcon + "L" + "   花费:" + toFixed + "元");

            holder.MilOilConsSTV.setRightString(String.format("%.1f", he) + "升");
            holder.IdlingSTV.setRightString(getDriveDataByTimeBean.getStartUpIdleTime() + "秒");
            holder.speedWaterTempSTV.setRightString(getDriveDataByTimeBean.getSpeedWaterTemp() + "℃");
            holder.SpeedingSTV.setRightString(getDriveDataByTimeBean.getOverspdtimes() + "次");
            holder.rapidDecSTV.setRightString(getDriveDataByTimeBean.getDeceleratetimes() + "次");
            holder.rapidAccSTV.setRightString(getDriveDataByTimeBean.getAcceleratetimes() + "次");
            holder.EnginSpeedMaxSTV.setRightString(getDriveDataByTimeBean.getEnginSpeedMax() + "转/分钟");

            holder.SharpTurnSTV.setRightString(getDriveDataByTimeBean.getTurntimes() + "次");

            // The driving score is passed to the view as text.
            holder.textMtiv.setPercent(getDriveDataByTimeBean.getDrivingScore() + "");

            // Characters 11 to 18 of the ignition and shut-off times are their hh:mm:ss part.
            holder.dataDate.setText("点火:" + getDriveDataByTimeBean.getAccontime().substring(11, 19) + "-- 熄火:" + getDriveDataByTimeBean.getAccofftime().substring(11, 19));//日期
            // Binding the last position, which shows list element 0, sets the title to that trip's
            // date.
            if (position == getDriveEvaluationList.size() - 1) {
                String year = TimeUtils.formatDate(getDriveDataByTimeBean.getAccontime(), "yyyy-MM-dd hh:mm:ss", "MM月dd日");
                if(!year.contains("日")){
                    year += "日";
                }
                setTitle(year);
            }
        }

        /**
         * Each call to setImageAnimation replaces this animation.
         */
        Animation rotateAnimation;

        /**
         * 给图片添加旋转动画
         *
         * @param imageView
         */
        public void setImageAnimation(ImageView imageView) {
            /**
             * 用LinearInterpolator（），让启动的动画一直保持匀速效果
             */
            rotateAnimation = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setFillAfter(true);
            // One repeat plays the turn twice, 1000 ms in all, and fill-after keeps the end state.
            rotateAnimation.setDuration(500);
//           设置为-1时的效果是一直转圈
            rotateAnimation.setRepeatCount(1);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            imageView.startAnimation(rotateAnimation);
        }

        @Override
        public int getItemCount() {
            // Reads the shared field on each call, so the count follows whatever list was last
            // stored.
            return getDriveEvaluationList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            MyTextImageView textMtiv;
            TextView dataDate;//日期
            TextView dataDetail;//列表数值
            ImageView img_thumb;
            SuperTextView MilOilConsSTV;
            SuperTextView speedWaterTempSTV;
            SuperTextView SpeedingSTV;
            SuperTextView EnginSpeedMaxSTV;
            SuperTextView IdlingSTV;
            SuperTextView rapidAccSTV;
            SuperTextView rapidDecSTV;
            SuperTextView SharpTurnSTV;

            /**
             * Looks up the page's views by id once per inflated page and wires three icons: the
             * chart icon opens DrivingTestChartActivity with the vehicle id from the intent or
             * MapUtils, the date icon opens DrivingTestDateSelectActivity with the same id, and
             * the question icon opens ExplanationActivity.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                img_thumb = (ImageView) itemView.findViewById(R.id.driving_test_item_jiance_image);
                MilOilConsSTV = (SuperTextView) itemView.findViewById(R.id.driving_test_view_pager_mil_oil_cons);
                EnginSpeedMaxSTV = (SuperTextView) itemView.findViewById(R.id.driving_test_view_pager_engin_speed_max);
                speedWaterTempSTV = (SuperTextView) itemView.findViewById(R.id.driving_test_view_pager_shuiwen);
                SharpTurnSTV = (SuperTextView) itemView.findViewById(R.id.driving_test_view_pager_ji_zhuan_wan);
                rapidDecSTV = (SuperTextView) itemView.findViewById(R.id.driving_test_view_pager_cai_sha_che);
                SpeedingSTV = (SuperTextView) itemView.findViewById(R.id.driving_test_view_pager_over_speeding);
                rapidAccSTV = (SuperTextView) itemView.findViewById(R.id.driving_test_view_pager_cai_you_men);
                IdlingSTV = (SuperTextView) itemView.findViewById(R.id.driving_test_view_pager_daisu);
                textMtiv = (MyTextImageView) itemView.findViewById(R.id.driving_test_item_mtiv);
                dataDate = (TextView) itemView.findViewById(R.id.driving_test_view_pager_data_date);//日期
                dataDetail = (TextView) itemView.findViewById(R.id.driving_test_view_pager_data_detail);//列表数值
                ImageView imageViews = (ImageView) itemView.findViewById(R.id.driving_test_item_img_tubiao);
                imageViews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), DrivingTestChartActivity.class);
                        intent.putExtra("vehicleId", getIntent().getStringExtra("vehicleId") == null ? MapUtils.getVehicleId(getContext()) : getIntent().getStringExtra("vehicleId"));
                        startActivity(intent);
                    }
                });
                ImageView imageViews2 = (ImageView) itemView.findViewById(R.id.driving_test_item_st_date_tv);
                imageViews2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), DrivingTestDateSelectActivity.class);
                        intent.putExtra("vehicleId",getIntent().getStringExtra("vehicleId")==null?MapUtils.getVehicleId(getContext()):getIntent().getStringExtra("vehicleId"));
                        startActivity(intent);
                    }
                });
                ImageView imageViewQue = (ImageView) itemView.findViewById(R.id.driving_test_item_image_question);
                imageViewQue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), ExplanationActivity.class);
                        startActivity(intent);
                    }
                });
            }
        }
    }


}
