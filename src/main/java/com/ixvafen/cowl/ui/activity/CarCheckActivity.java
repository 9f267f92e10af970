/*
 * Vehicle health-check screen that asks the presenter for check items, animates them into a list,
 * and sums abnormal items and fault codes into a car-status summary. onXRefreshViewRefresh resets
 * the counters and views, sends the request and schedules the 4-second step that reveals the
 * summary. The reply reaches require_getVehiclePhyExamina, which stores the list and runs initData
 * to build rows and counts. It then returns the status text through setResult and requests the
 * default vehicle info, whose GPS time feeds the time label. While the screen is resumed, a Timer
 * ticks once per second into mHandler, which reruns the refresh every 20 ticks. The counters are
 * shared by initData, the delayed summary step and the fault-code click handler.
 */
package com.ixvafen.cowl.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.GetDefaultVehicleInfo;
import com.ixvafen.cowl.bean.GetVehiclePhyExamina;
import com.ixvafen.cowl.ui.base.BaseXRefreshViewActivity;
import com.ixvafen.cowl.ui.fragment.HomePageFragment;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.VehiclePhyExaminaActivityView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.VehiclePhyExaminaActivityPresenter;
import com.ixvafen.cowl.ui.utils.KickBackAnimator;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CarCheckActivity extends BaseXRefreshViewActivity<VehiclePhyExaminaActivityView, VehiclePhyExaminaActivityPresenter>
        implements VehiclePhyExaminaActivityView {
    @BindView(R.id.activity_car_check)
    LinearLayout activityCarCheck;
    @BindView(R.id.activity_car_check_ll)
    LinearLayout ll;
    @BindView(R.id.activity_car_check_tv_time)
    TextView checkTimeTV;
    @BindView(R.id.activity_car_check_tv_car_state)
    TextView carStateTV;
    @BindView(R.id.activity_car_check_top_bg_view)
    RelativeLayout CarCheckTopBGView;

    @BindView(R.id.activity_car_check_tv_exception)
    TextView tv_exception;//异常个数
    @BindView(R.id.activity_car_check_item_car_bug_tv)
    TextView carBugTV;//故障个数
    @BindView(R.id.activity_car_check_image_view)
    ImageView rotateImage;//转动的里面圆圈
    @BindView(R.id.activity_car_check_image_bg_view)
    ImageView rotateBGImage;//转动外面的圆圈背景
    @BindView(R.id.activity_car_check_image_view_status)
    ImageView statusImageView;//车况的图标
    @BindView(R.id.activity_driving_jianceing)
    TextView jianceIngTV;//检测中..
    @BindView(R.id.activity_car_check_lv)
    LinearLayout statusLV;//包括图标，正常、异常故障啥的
    /**
     * Replaced by each reply and null until the first one arrives.
     */
    private List<GetVehiclePhyExamina> getVehiclePhyExaminas;

    /**
     * Filled by getDefaultVehicleInfoSuccess; while it is still empty, the summary shows the
     * launching Intent's updateTime extra instead.
     */
    String GPSTime = "";//最后用车时间
    int exception = 0;//异常的次数
    String carBugString = "";//故障码
    int carBug = 0;//故障码的个数

    @Override
    protected int getContentView() {
        return R.layout.activity_car_check;
    }

    @Override
    protected int getXRefreshViewId() {
        return R.id.activity_car_check_xrv_XRefreshView;
    }

    @Override
    protected void onXRefreshViewRefresh() {//请求数据
        // Reset before each request because initData only adds to exception, which would otherwise
        // carry over the previous round's total; carBug stays 0 when no fault-code item arrives.
        exception = 0;
        carBugString="";
        carBug=0;
        jianceIngTV.setText("正在检测...");
        checkTimeTV.setVisibility(View.GONE);
        carStateTV.setVisibility(View.GONE);
        statusLV.setVisibility(View.GONE);//包括图标，正常、异常故障啥的
        rotateImage.setVisibility(View.VISIBLE);//转动的圆圈
        rotateBGImage.setVisibility(View.VISIBLE);//转动外面的圆圈
        statusImageView.setVisibility(View.GONE);
        carStateTV.setVisibility(View.GONE);

        jianceIngTV.setVisibility(View.VISIBLE);

        if (getVehiclePhyExaminas != null && getVehiclePhyExaminas.size() > 0) {
            getVehiclePhyExaminas.clear();
        }
        // Removes the previous header and rows; initData adds a new header when the reply arrives.
        ll.removeAllViews();

        Map<String, Object> params = MapUtils.getTokenIdMap(getContext());
        params.put("vehicleId", MapUtils.getVehicleId(getContext()));
        // The reply comes back through require_getVehiclePhyExamina or getVehicleError, not as a
        // return value.
        getPresenter().require_getVehiclePhyExamina(params);
        // The pull indicator stops at once; progress is shown by rotateImage, rotateBGImage and
        // jianceIngTV instead.
        getmXRefreshView().stopRefresh();

        // Restarting the countdown here puts the next timer-driven refresh 20 ticks after this
        // one, whether this refresh was manual or timed.
        time=20;
        // After 4000 ms, the counts gathered by initData are shown whatever the reply was. If no
        // items have been received, it returns early, leaving the spinner images visible but
        // stopped.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The counts are written before the empty-list check, so if no items have arrived
                // by now, both labels show 0.
                tv_exception.setText("" + exception + "个异常");
                carBugTV.setText("" + carBug + "个故障码");

                rotateImage.clearAnimation();
                if (rotateAnimation != null) rotateAnimation.cancel();
                if (getVehiclePhyExaminas == null || getVehiclePhyExaminas.isEmpty()) return;
                carStateTV.setVisibility(View.VISIBLE);
                checkTimeTV.setVisibility(View.VISIBLE);
                rotateImage.setVisibility(View.GONE);
                rotateBGImage.setVisibility(View.GONE);
                statusImageView.setVisibility(View.VISIBLE);
                jianceIngTV.setVisibility(View.GONE);


                // Prefers the GPS time from the second request; if that reply has not come within
                // the 4 s, the updateTime extra is shown.
                checkTimeTV.setText(GPSTime.length() < 1 ? getIntent().getStringExtra("updateTime") : GPSTime);
                // Re-enables pull-to-refresh, which require_getVehiclePhyExamina turned off while
                // the rows animate in.
                getmXRefreshView().setEnabled(true);
            }
        }, 4000);
    }

    @Override
    protected void onXRefreshViewLoadMore(boolean isSilence) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setBackBtnIsVisible(true);
        setTitle("车辆体检");
        setToolbarBg(Color.parseColor("#408AF7"));
        // The fault-code label opens the list only when the last check found at least one fault
        // code, and it passes that item's result text.
        carBugTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (carBug > 0) {//有故障码
                    Intent intent=new Intent(getContext(), FaultCodeListActivity.class);
                    intent.putExtra("carBugString",carBugString);
                    startActivity(intent);
                }
            }
        });
    }

    Animation rotateAnimation;

    public void setImageAnimation() {
        // With the pivot at 0.5 of the view's own width and height, the view spins about its
        // centre; each turn takes 500 ms.
        rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(500);
        // 100 repeats after the first run give 101 turns, about 50.5 s in all, unless the 4 s
        // summary step cancels the animation first.
        rotateAnimation.setRepeatCount(100);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateImage.startAnimation(rotateAnimation);
    }

    private void initData() {
        // The header row is added at once, while item rows are added only when their slide
        // finishes.
        initdataTitle();
        initlayout();
        statusLV.setVisibility(View.VISIBLE);//包括图标，正常、异常故障啥的

        setImageAnimation();//设置动画
        carStateTV.setText("车况良好");
        statusImageView.setImageResource(R.mipmap.icon_lianghao);
        // Each row is inflated and filled now but added to ll only when its 300 ms slide ends, and
        // the slide starts i*400 ms later. For example, the fourth item (i=3) starts at 1200 ms
        // and is added at 1500 ms.
        for (int i = 0; i < getVehiclePhyExaminas.size(); i++) {
            View layout = LayoutInflater.from(getContext()).inflate(R.layout.activity_car_check_item_layout, null);
            ViewHolder holder = new ViewHolder(layout);
            holder.tv_projectName.setText(getVehiclePhyExaminas.get(i).getProjectName());
            holder.tv_result.setText(getVehiclePhyExaminas.get(i).getResult());
            holder.tv_reValue.setText(getVehiclePhyExaminas.get(i).getReValue());
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Moves translationX from 500 to 0 over 300 ms, with KickBackAnimator as the
                    // evaluator.
                    ValueAnimator animator = ObjectAnimator.ofFloat(layout, "translationX", 500, 0);
                    animator.setDuration(300);
                    KickBackAnimator kickAnimator = new KickBackAnimator();
                    kickAnimator.setDuration(150f);
                    animator.setEvaluator(kickAnimator);
                    animator.start();
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Adding the row here lets the LayoutTransition that initlayout
                            // installed on ll play for it.
                            ll.addView(layout);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                }
            }, i * 400);
            // Result code 1 counts as abnormal and colours that row's name and result red; any
            // other code keeps the default colours.
            if (getVehiclePhyExaminas.get(i).getResultCode() == 1) {
                exception++;
                holder.tv_projectName.setTextColor(getResources().getColor(R.color.driving_trip_red));
                holder.tv_result.setTextColor(getResources().getColor(R.color.driving_trip_red));
            }
            // The fault-code item is found by its project name. Its errorCode is parsed as the
            // fault count and its result is kept as the fault-code text. A non-numeric errorCode
            // makes Integer.valueOf throw NumberFormatException.
            if (getVehiclePhyExaminas.get(i).getProjectName().equals("故障码")
                    && getVehiclePhyExaminas.get(i).getErrorCode() != null
                    ) {
                carBugString=getVehiclePhyExaminas.get(i).getResult();
                carBug = Integer.valueOf(getVehiclePhyExaminas.get(i).getErrorCode());
            }
        }

        // Fault codes are checked last, so a car with both abnormal items and fault codes is shown
        // as faulty. With neither, the good-condition text and icon set above remain.
        if (exception > 0) {//有异常
            carStateTV.setText("车辆异常");
            statusImageView.setImageResource(R.mipmap.icon_yichang);
        }
        if (carBug > 0) {//有故障码
            carStateTV.setText("车辆故障");
            statusImageView.setImageResource(R.mipmap.icon_guzhang);
        }

    }

    private void initlayout() {
        // Installed on ll before any item row is added, so each later addView runs this
        // transition.
        LayoutTransition mTransition = new LayoutTransition();
        //设置子view出现时的动画，设置代码实现见下方
        mTransition.setAnimator(2, getAppearingAnimation());
        //只是设置时间
        mTransition.setDuration(2, 500);
        //约定的固定写法,给个0即可
        mTransition.setStartDelay(2, 0);
        mTransition.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                Log.i("car_check", "LayoutTransition:startTransition");
            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                Log.i("car_check", "LayoutTransition:endTransition");
            }
        });
        ll.setLayoutTransition(mTransition);
    }

    /**
     * 使用属性动画设置具体的动画效果
     */
    private Animator getAppearingAnimation() {
        AnimatorSet set = new AnimatorSet();
        // Scale and alpha stay at 1.0; only translationX changes, from 400 to 0, so the row slides
        // in from the right. LayoutTransition supplies the appearing child as the target in place
        // of the null ones.
        set.playTogether(
                 ObjectAnimator.ofFloat(null, "ScaleX", 1.0f, 1.0f)
                , ObjectAnimator.ofFloat(null, "ScaleY", 1.0f, 1.0f)
                , ObjectAnimator.ofFloat(null, "Alpha", 1.0f, 1.0f)
                , ObjectAnimator.ofFloat(null, "translationX", 400, 0)
        );
        return set;
    }

    private void initdataTitle() {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.activity_car_check_item_layout, null);
        ViewHolder holder = new ViewHolder(layout);
        holder.tv_projectName.setText("查询项目");
        holder.tv_result.setText("检测值");
        holder.tv_reValue.setText("参考值");
        ll.addView(layout);
    }

    /**
     * Counted down once per timer tick by mHandler; when it runs out, the screen refreshes.
     */
    int time=20;

    class ViewHolder {
        @BindView(R.id.activity_car_check_item_layout_tv_projectName)
        TextView tv_projectName;
        @BindView(R.id.activity_car_check_item_layout_tv_result)
        TextView tv_result;
        @BindView(R.id.activity_car_check_item_layout_tv_reValue)
        TextView tv_reValue;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private TimerTask outTimeTask;
    private Timer timer;
    private static final int REQUEST_DATAS_TIME = 20;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending row slides, the delayed summary step and queued tick messages, so none of
        // them touches views after destruction.
        mHandler.removeCallbacksAndMessages(null);
        // Sets the status bar and toolbar back to main_color, replacing the blue that init gave
        // the toolbar.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color));
        setToolbarBg(getResources().getColor(R.color.main_color));
    }

    public void resetTimeTask() {
        if (null != outTimeTask) {
            outTimeTask.cancel();
        }
        // A cancelled TimerTask cannot be scheduled again, so each resume gets a new one.
        outTimeTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, so it only posts a message, which
                // mHandler handles on the thread that created it.
                mHandler.sendEmptyMessage(REQUEST_DATAS_TIME);
            }
        };
    }

    /**
     * Built while the activity is being constructed on the main thread, so ticks and the delayed
     * runnables all run there.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case REQUEST_DATAS_TIME:
                    Log.e("1511", "time:" + time);
                    if (time > 1) {
                        time--;
                    } else {
                        time = 20;
                        onXRefreshViewRefresh();
                    }
                    break;
            }

            // Returning false lets the Handler's own handleMessage run as well, and it does
            // nothing here.
            return false;
        }
    });

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the Timer thread; onResume creates a new Timer because a cancelled one accepts no
        // tasks.
        if (timer != null) timer.cancel();
        if (null != outTimeTask)
            outTimeTask.cancel();// 将原任务从队列中移除
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Started on each resume, as onPause stops it. The first tick fires immediately and then
        // every 1000 ms. mHandler counts time from 20 down to 1 over 19 ticks, and the 20th tick
        // refreshes, giving one check per 20 seconds. The TimerTask only posts a message, so the
        // refresh runs on the main thread.
        resetTimeTask();
        // Passing true makes the Timer thread a daemon, so it does not keep the process alive.
        timer = new Timer(true);
        timer.schedule(outTimeTask, 0, 1 * 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which the other methods use without null checks.
        ButterKnife.bind(this);
    }

    @Override
    public void error(ApiException e) {
    }

    @Override
    public VehiclePhyExaminaActivityPresenter createPresenter() {
        return new VehiclePhyExaminaActivityPresenter(getContext(), this);
    }

    @Override
    public void require_getVehiclePhyExamina(List<GetVehiclePhyExamina> getVehiclePhyExaminas) {

        Log.e("1511", "size:" + getVehiclePhyExaminas);

        getmXRefreshView().stopRefresh();

        // Stored even when null or empty; in that case the 4 s step returns early and the spinner
        // images stay visible.
        this.getVehiclePhyExaminas = getVehiclePhyExaminas;

        if (getVehiclePhyExaminas == null || getVehiclePhyExaminas.size() < 1) return;

        // Pull-to-refresh stays off until the 4 s summary step turns it back on.
        getmXRefreshView().setEnabled(false);

        initData();
        Intent data = new Intent();
        // carStateTV holds the status text just set by initData, which is returned under
        // Car_Check_Status with result code 100.
        data.putExtra(HomePageFragment.Car_Check_Status, carStateTV.getText());
        setResult(100, data);

        Map<String, Object> params = MapUtils.getTokenIdMap(getContext());
        // A second request for the GPS time; it must arrive before the 4 s step for its time to be
        // shown.
        getPresenter().require_getDefaultVehicleInfo(params);
    }

    @Override
    public void getDefaultVehicleInfoSuccess(GetDefaultVehicleInfo getDefaultVehicleInfo) {
        GPSTime = getDefaultVehicleInfo.getGpsTime();
    }

    @Override
    public void getVehicleError(ApiException e) {
        // Code 1 turns the spinner views and status icon back on and asks the user to plug the
        // device into the car and start the car; other errors only show the error's display
        // message.
        if (e.getCode() == 1) {
            ToastUtils.showToast(getContext(), "");
            rotateImage.setVisibility(View.VISIBLE);//转动的圆圈
            rotateBGImage.setVisibility(View.VISIBLE);//转动外面的圆圈
            statusImageView.setVisibility(View.VISIBLE);
            jianceIngTV.setVisibility(View.VISIBLE);
            jianceIngTV.setText("请把设备插入车并启动车辆");
        } else {
            ToastUtils.showToast(getContext(), e.getDisplayMessage());
        }
    }
}
