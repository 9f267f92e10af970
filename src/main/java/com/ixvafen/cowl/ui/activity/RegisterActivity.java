/*
 * First registration step: checks the phone number and asks the presenter to send a verification
 * code. It then runs a 60-second resend countdown on the code button and hands phone, password,
 * code and the presenter's msgId to the next screen. A daemon Timer ticks once a second and posts
 * to mHandler, which updates the button on the main thread. The time field is the countdown state
 * shared by the handler, the send callback and onPause/onResume.
 */
package com.ixvafen.cowl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.base.BasePresenterActivity;
import com.ixvafen.cowl.ui.mvp.iView.impl.LoginView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.LoginPresenter;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.utils.ValidateUtils;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册第一步：手机号、验证码、密码。下一步把这几项交给RegisterUploadImgActivity。
 */
public class RegisterActivity extends BasePresenterActivity<LoginView, LoginPresenter> implements LoginView, View.OnClickListener {

    EditText et_phone;
    EditText et_code;
    TextView tv_code;
    EditText et_password;
    Button btn_next;

    /**
     * A value of 60 means no countdown is running; onResume relies on this to decide whether to
     * restart the timer.
     */
    int time = 60;// 重发验证码间隔时间
    private TimerTask outTimeTask;
    private Timer timer;
    private static final int REQUEST_DATAS_TIME = 2;

    /**
     * Built on the thread that creates the activity, so ticks posted from the timer thread become
     * view updates on the main thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case REQUEST_DATAS_TIME:
                    // Each tick lowers time and shows it: the first tick goes from 60 to 59 and
                    // shows 59秒, and values under 10 get a leading zero, as in 09秒. The tick after
                    // 01秒 restores 60, stops the timer and re-enables the button.
                    if (time > 1) {
                        tv_code.setClickable(false);
                        time--;
                        if (time >= 10) {
                            tv_code.setText(time + "秒");
                        } else {
                            tv_code.setText("0" + time + "秒");
                        }
                    } else {
                        time = 60;
                        outTimeTask.cancel();
                        timer.cancel();
                        tv_code.setClickable(true);
                        tv_code.setText("获取验证码");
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
    protected int getContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("注册");
        setBackBtnIsVisible(true);
        et_phone = (EditText) findViewById(R.id.activity_register_et_phone);
        et_code = (EditText) findViewById(R.id.activity_register_et_code);
        tv_code = (TextView) findViewById(R.id.activity_register_tv_code);
        et_password = (EditText) findViewById(R.id.activity_register_et_password);
        btn_next = (Button) findViewById(R.id.activity_register_btn_next);
        tv_code.setOnClickListener(this);
        btn_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_register_tv_code:
                // A code is requested only for a phone that passes chackEtInfo; the dialog stays
                // up until require_getCode is called back.
                if (chackEtInfo() != -1) {
                    showDialog();
                    Map<String, Object> objmap = MapUtils.getObjmap();
                    objmap.put("phone", et_phone.getText().toString());
                    objmap.put("appKey", "YOUR_APP_KEY");
                    getPresenter().require_getCode(objmap);
                }
                break;
            case R.id.activity_register_btn_next:
                // Checks run in the order phone, code, received msgId, password, and stop at the
                // first failure with its own error or toast.
                if (chackEtInfo() != -1) {
                    if (et_code.getText().toString().equals("")) {
                        et_code.setError("验证码不能为空");
                        et_code.requestFocus();
                        return;
                    }
                    if (getPresenter().getMsgId() == null) {
                        ToastUtils.showToast(getContext(), "未获取验证码");
                        return;
                    }
                    if (et_password.getText().toString().equals("")) {
                        et_password.setError("密码不能为空");
                        et_password.requestFocus();
                        return;
                    }
                    // The keys RegisterUploadImgActivity reads into its register request.
                    Intent intent = new Intent(getContext(), RegisterUploadImgActivity.class);
                    intent.putExtra("phone", et_phone.getText().toString());
                    intent.putExtra("password", et_password.getText().toString());
                    intent.putExtra("code", et_code.getText().toString());
                    intent.putExtra("msgId", getPresenter().getMsgId());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Returns -1 after marking the phone field with an error, or 0 when the number has 11
     * characters and passes ValidateUtils.checkPhone; the length check runs first.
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
        return new LoginPresenter(this, this);
    }

    // 发送验证码
    @Override
    public void require_getCode(String msgId) {
        // Presenter callback for the code request: closes the dialog opened in onClick and starts
        // the countdown from the current time value.
        hideDialog();
        // 开始计时
        resetTimeTask();
        // A cancelled Timer cannot schedule again, and a TimerTask can be scheduled only once,
        // hence a fresh task and a fresh daemon timer. The old timer is cancelled first so two
        // timers never tick together.
        if (timer != null) timer.cancel();
        timer = new Timer(true);
        timer.schedule(outTimeTask, 0, 1000);
    }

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
    public void loginSuccess() {
    }

    @Override
    public void registerSuccess() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops ticking while the screen is not visible; time keeps the value reached so far.
        if (timer != null) {
            timer.cancel();
        }
        if (outTimeTask != null)
            outTimeTask.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only an unfinished countdown. The one-second delay avoids an immediate extra
        // tick, and seconds spent paused are not subtracted.
        if (time < 60) {
            resetTimeTask();
            if (timer != null) timer.cancel();
            timer = new Timer(true);
            timer.schedule(outTimeTask, 1000, 1000);
        }
    }
}
