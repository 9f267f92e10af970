/*
 * Lets the user change their password with an SMS verification code. The phone field starts out
 * filled from stored user data. The code button checks the phone number, requests a code, keeps
 * the returned msgId and starts a 60-second countdown on the button. The submit button sends the
 * code, phone, new password and msgId, then closes the screen on success. The countdown runs on a
 * java.util.Timer thread, which posts a message to mHandler for every tick. Those two share time,
 * outTimeTask and timer with onPause, which stops the countdown and resets it.
 */
package com.ixvafen.cowl.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.base.BasePresenterActivity;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.presenter.impl.BaseIPresenter;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.utils.ValidateUtils;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BasePresenterActivity   implements ErrorCallback {

    EditText authCodeET;
    TextView authCodeTV;
    EditText phoneET;

    EditText passwordET;
    Button nextBtn;

    /**
     * Set by a successful code request and sent with the password update. It stays null if the
     * user submits before requesting a code.
     */
    String msgId;
    private TimerTask outTimeTask;
    private Timer timer;
    /**
     * Seconds left on the countdown. It goes back to 60 when the countdown ends or the activity
     * pauses.
     */
    int time = 60;

    @Override
    public BaseIPresenter createPresenter() {
        // No presenter is used here; both requests go straight through HttpMethods.
        return null;
    }

    @Override
    public void error(String msg) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("修改密码");
        setBackBtnIsVisible(true);
        authCodeET = (EditText) findViewById(R.id.activity_change_password_et_user_authcode);
        phoneET = (EditText) findViewById(R.id.activity_change_password_phone);
        passwordET = (EditText) findViewById(R.id.activity_change_password_et_user_new_passwrod);
        nextBtn = (Button) findViewById(R.id.activity_change_password_btn_commit);
        authCodeTV = (TextView) findViewById(R.id.activity_change_password_btn_get_authcode);
        phoneET.setText(MapUtils.getUserPhone(getContext()));
        authCodeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A return of -1 means the phone field failed a check and already shows an error.
                if (chackEtInfo()==-1){
                    return;
                }
                showDialog();
                Map<String, Object> map = MapUtils.getObjmap();
                map.put("phone",phoneET.getText().toString());
                require_getCode(map);


            }
        });
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chackEtInfo()!=0){
                    return;
                }
                showDialog();
                // Starts from the token map, whereas the code request starts from the plain map.
                Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
                map.put("code",authCodeET.getText().toString());
                map.put("phone",phoneET.getText().toString());
                map.put("password",passwordET.getText().toString());
                map.put("msgId",msgId);
                require_updatePwdByCode(map);
            }
        });

    }

    public void require_getCode(Map<String, Object> map) {
        HttpMethods.getInstance(this).require_getCode(map).subscribe(new SampleProgressObserver<String>(getContext()) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                Log.e("1511", "msgId:" + s);
                msgId = s;
                // A new TimerTask is made each time because Timer.schedule rejects a task that was
                // already scheduled or cancelled.
                resetTimeTask();
                // Cancelling any earlier timer keeps only one countdown ticking.
                if (timer != null) timer.cancel();
                timer = new Timer(true);
                // The first tick fires at once, so the button shows "59秒" straight away and then
                // counts down once a second.
                timer.schedule(outTimeTask, 0, 1000);
                hideDialog();
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                Log.e("TopBarBaseActivity", "onError: " + e.getDisplayMessage() + e.getCode());
                ToastUtils.showToast(getContext(), e.getDisplayMessage());
            }
        });
    }
    public void require_updatePwdByCode(Map<String, Object> map) {
        HttpMethods.getInstance(this).require_updatePwdByCode(map).subscribe(new SampleProgressObserver<String>(getContext()) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                Log.e("1511", "msgId:" + s);
                hideDialog();
                ToastUtils.showToast(getContext(),"更改成功");
                finish();
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                Log.e("TopBarBaseActivity", "onError: " + e.getDisplayMessage() + e.getCode());
                ToastUtils.showToast(getContext(), e.getDisplayMessage());
            }
        });
    }

    /**
     * Returns -1 if the phone is not exactly 11 characters or fails ValidateUtils.checkPhone, and
     * 0 otherwise. On failure it marks the field with an error and moves focus there.
     */
    public int chackEtInfo() {
        if (phoneET.getText().toString().length() !=11) {
            phoneET.setError("手机号必须为11位");
            phoneET.requestFocus();
            return -1;
        }
        if (!ValidateUtils.checkPhone(phoneET.getText().toString())) {
            phoneET.setError("手机号码不正确");
            phoneET.requestFocus();
            return -1;
        }
        return 0;
    }
    /**
     * Cancels the previous tick task and makes a fresh one that only posts REQUEST_DATAS_TIME.
     */
    public void resetTimeTask() {
        if (outTimeTask != null) {
            outTimeTask.cancel();
        }
        outTimeTask = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer thread, so it does no UI work. It posts to mHandler,
                // whose callback updates the button on the thread that created the activity.
                mHandler.sendEmptyMessage(REQUEST_DATAS_TIME);
            }
        };
    }
    private static final int REQUEST_DATAS_TIME = 0x02;
    /**
     * Created in a field initializer, so it is bound to the looper of the thread that constructs
     * the activity.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == REQUEST_DATAS_TIME) {
                Log.e("1511", "time:" + time);
                // While time is above 1, the button is disabled and time goes down by one each
                // tick. For example, 10 becomes 9 and shows as "09秒". The tick after the button
                // shows "01秒" takes the else branch.
                if (time > 1) {
                    authCodeTV.setClickable(false);
                    time--;
                    if (time >= 10) {
                        authCodeTV.setText(time + "秒");
                    } else {
                        authCodeTV.setText("0" + time + "秒");
                    }
                    Log.e("1511", "time:" + time);
                } else {
                    // This resets the counter, stops further ticks and makes the code button
                    // usable again.
                    time = 60;
                    outTimeTask.cancel();
                    authCodeTV.setClickable(true);
                    authCodeTV.setText("获取验证码");
                }
            }
            // Returning false lets Handler also run its own handleMessage.
            return false;
        }
    });
    /**
     * Stops the countdown and restores the code button, so after the user returns a new code can
     * be requested at once.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
        time = 60;
        authCodeTV.setClickable(true);
        authCodeTV.setText("获取验证码");
        if (outTimeTask!=null){
            outTimeTask.cancel();
        }

    }
}
