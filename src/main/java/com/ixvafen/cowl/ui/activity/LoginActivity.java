/*
 * Login screen that signs a user in with a phone number plus either an SMS code or a password,
 * sent through LoginPresenter. One click handler dispatches on view id: it validates the phone,
 * builds the request map and calls the presenter. The presenter reports back through the LoginView
 * callbacks. After a code is sent, a Timer posts a message every second to mHandler, which counts
 * the code button down from 60. onPause stops that countdown and onResume restarts it. Two back
 * presses within two seconds close every activity and end the process.
 */
package com.ixvafen.cowl.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.cowl.MainActivity;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.base.BasePresenterActivity;
import com.ixvafen.cowl.ui.mvp.iView.impl.LoginView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.LoginPresenter;
import com.ixvafen.cowl.ui.utils.ActivityManager;
import com.ixvafen.cowl.ui.utils.DialogUtils;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.utils.ValidateUtils;
import com.ixvafen.cowl.ui.utils.cheguanjiaUtils.Constant;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 登录页面
 */
public class LoginActivity extends BasePresenterActivity<LoginView, LoginPresenter> implements LoginView {

    /**
     * These fields are filled by LoginActivity$$ViewBinder, which looks them up and casts them to
     * the types declared here.
     */
    @BindView(R.id.activity_login_et_phone)
    EditText et_phone;
    @BindView(R.id.activity_login_et_verification_code)
    EditText et_verification_code;
    @BindView(R.id.activity_login_tv_verification_code)
    TextView tv_verification_code;
    @BindView(R.id.activity_login_btn_login)
    Button activityLoginBtnLogin;
    @BindView(R.id.activity_login_ll_register)
    TextView registerTV;
    @BindView(R.id.activity_login_btn_password)
    TextView btn_password;
    @BindView(R.id.activity_login_tv_register_announce)
    TextView announceTV;


    /**
     * false means SMS-code login, true means password login; the one text field holds the code or
     * the password, depending on this flag.
     */
    boolean isPassword = false;
    /**
     * 60 means no countdown is running; onResume treats any smaller value as a countdown to
     * resume.
     */
    int time = 60;// 重发验证码间隔时间

    private LocationManager lm;
    private TimerTask outTimeTask;
    private Timer timer;
    private static final int REQUEST_DATAS_TIME = 2;
    private static final int LOCATION_CODE = 1;


    /**
     * Timer threads only post REQUEST_DATAS_TIME here, so every change to the countdown label
     * happens on the thread that created the handler.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case REQUEST_DATAS_TIME:
                    //刷新数据
                    Log.e("1511","time:"+ time);
                    // Trace: the first tick after a send takes time from 60 to 59 and shows "59秒".
                    // At 9 it shows "09秒". A tick that finds time at 1 resets to 60 and makes the
                    // label clickable again.
                    if (time > 1) {
                        tv_verification_code.setClickable(false);
                        time--;
                        if (time >= 10) {
                            tv_verification_code.setText(time+ "秒");
                        } else {
                            tv_verification_code.setText("0" + time + "秒");
                        }
                        Log.e("1511","time:"+ time);

                    } else {
                        time = 60;
                        // Cancelling the task stops further ticks; the Timer itself is cancelled
                        // later by the next send or by onPause.
                        outTimeTask.cancel();
                        tv_verification_code.setClickable(true);
                        tv_verification_code.setText("获取验证码");
                    }
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolbarIsVisible(false);
        // Prefills the phone number stored from an earlier successful login.
        et_phone.setText(MapUtils.getUserPhone(getContext())!=null?MapUtils.getUserPhone(getContext()):"");
        // Prefills the field with the stored password.
        et_verification_code.setText(MapUtils.getUserPassword(getContext()) == "" ? "" : MapUtils.getUserPassword(getContext()));
        // isPassword starts false, so this toggle opens the screen in password mode, with the code
        // button hidden.
        onViewClicked(btn_password);
        // Checks location services on every init.
        quanxian();
    }
    /**
     * Asks for fine-location permission only when GPS is enabled and the permission is not
     * granted; with GPS off it shows a toast and a dialog instead.
     */
    public void quanxian(){
        lm = (LocationManager)getSystemService(LOCATION_SERVICE);
        if(lm.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            //GPS已开启
            //判断是否具有权限
            if(ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                //没有获取权限
                Log.e("BRG", "没有权限");
                //没权限就申请啊
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},LOCATION_CODE);
            }
        }else {
            //GPS未开启
            Log.e("BRG", "系统检测到未开启GPS定位服务");
            Toast.makeText(getContext(), "系统检测到未开启GPS定位服务", Toast.LENGTH_SHORT).show();
            DialogUtils.showAuthorizationDialog(getContext());
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.activity_login_tv_verification_code, R.id.activity_login_btn_login, R.id.activity_login_ll_register, R.id.activity_login_btn_password, R.id.activity_login_tv_register_announce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_login_tv_verification_code:
                // chackEtInfo returns -1 after putting an error on the phone field, so no request
                // is sent for an invalid number.
                if (chackEtInfo() != -1) {
                    showDialog();
                    Map<String, Object> objmap = MapUtils.getObjmap();
                    objmap.put("phone", et_phone.getText().toString());
                    objmap.put("appKey", "YOUR_APP_KEY");
                    // When the code is sent, the presenter calls require_getCode below, which
                    // starts the countdown.
                    getPresenter().require_getCode(objmap);


                }
                break;
            case R.id.activity_login_btn_login:
                // Login needs a valid phone number and a non-empty second field in both modes.
                if (chackEtInfo() != -1) {
                    if (et_verification_code.getText().toString().equals("")) {
                        et_verification_code.setError("验证码不能为空");
                        et_verification_code.requestFocus();
                        return;
                    }
                    Map<String, Object> objmap = MapUtils.getObjmap();
                    objmap.put("phone", et_phone.getText().toString());
                    Log.e("1511", "onViewClicked: " + objmap);
                    // Code login also needs the msgId the presenter kept from the last code
                    // request; without one it shows a toast and sends nothing.
                    if (!isPassword) {
                        objmap.put("code", et_verification_code.getText().toString());
                        if (getPresenter().getMsgId() == null) {
                            ToastUtils.showToast(getContext(), "未获取验证码");
                            return;
                        }
                        objmap.put("msgId", getPresenter().getMsgId());
                        getPresenter().require_loginByCode(objmap);
                    } else {
                        // The progress dialog is shown only on the password path; loginSuccess
                        // hides it.
                        showDialog();
                        objmap.put("password", et_verification_code.getText().toString());
                        getPresenter().require_loginByPassword(objmap);
                    }
                }
                break;
            case R.id.activity_login_ll_register:
                startActivity(new Intent(getContext(), RegisterActivity.class));
                break;
            case R.id.activity_login_btn_password:
                // Toggles the mode: it switches the code button's visibility, the labels and
                // whether the field masks its input.
                if (!isPassword) {
                    tv_verification_code.setVisibility(View.GONE);
                    btn_password.setText("验证码登录");
                    et_verification_code.setHint("请输入密码");
                    isPassword = true;
                    et_verification_code.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    tv_verification_code.setVisibility(View.VISIBLE);
                    btn_password.setText("密码登录");
                    et_verification_code.setHint("请输入验证码");
                    isPassword = false;
                    et_verification_code.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                break;
            case R.id.activity_login_tv_register_announce:
                startActivity(new Intent(getContext(), RegisterAnnounceActivity.class));
                break;
        }
    }

    /**
     * Returns 0 when the phone is valid and -1 when it is not. The length check runs first, so a
     * 10-digit entry gets the length error, not the format error.
     */
    public int chackEtInfo() {
        if (et_phone.getText().toString().length() != 11) {
            et_phone.setError("手机号必须为11位");
            et_phone.requestFocus();
            return -1;
        }
        if (!ValidateUtils.checkPhone(et_phone.getText().toString())) {
            et_phone.setError("手机号码不正确");
            et_phone.requestFocus();
            return -1;
        }
        return 0;
    }

    @Override
    public LoginPresenter createPresenter() {
        // The activity is passed in twice, as the presenter's context and as its view for
        // callbacks.
        return new LoginPresenter(this, this);
    }

    // 登录
    @Override
    public void loginSuccess() {
        // The password is saved only after a password login, but the phone number is saved after
        // either kind. MainActivity is started without finishing this screen.
        hideDialog();
        //  记住密码，记住手机号
        if (isPassword)
            ShareParamUtils.putStringParam(getContext(), Constant.LoginPassWord, et_verification_code.getText().toString());
        ShareParamUtils.putStringParam(getContext(), Constant.LoginUserPhone, et_phone.getText().toString());
        startActivity(new Intent(getContext(), MainActivity.class));
    }
    // 注册账户
    @Override
    public void registerSuccess() {
    }
    // 发送验证码
    @Override
    public void require_getCode(String msgId) {
        hideDialog();
        // 开始计时
        resetTimeTask();
        // A cancelled Timer cannot schedule again, and a TimerTask can be scheduled only once. So
        // each start uses a fresh Timer and the fresh task made by resetTimeTask.
        if (timer != null) timer.cancel();
        timer = new Timer(true);
        // Zero delay makes the first tick show 59 at once; after that there is one tick per
        // second.
        timer.schedule(outTimeTask, 0, 1000);
    }

    /**
     * Cancels any previous task before replacing it, so an old task cannot keep posting ticks.
     */
    public void resetTimeTask() {
        if (outTimeTask != null) outTimeTask.cancel();
        outTimeTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(REQUEST_DATAS_TIME);
            }
        };
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Stops ticking while paused; time keeps its value so onResume can continue from it.
        if (timer != null) {
            timer.cancel();
        }
        if (outTimeTask != null)
            outTimeTask.cancel();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes an unfinished countdown after a one-second delay, going on from the current
        // value of time.
        if (time < 60) {
            resetTimeTask();
            if (timer != null) timer.cancel();
            timer = new Timer(true);
            timer.schedule(outTimeTask, 1000, 1000);
        }
    }

    /**
     * Time of the last back press that showed the exit prompt; 0 means none yet.
     */
    private long exitTime = 0;

    // 退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: first press at t shows the prompt. A second press before t+2000 ms exits,
            // while one at t+2500 shows the prompt again and resets the window.
            if (System.currentTimeMillis() - exitTime > 2000) {
                com.hjq.toast.ToastUtils.show("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                ActivityManager.getAppManager().finishAllActivity();
                System.exit(0);
            }
            // Returning true consumes the back press, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }




}
