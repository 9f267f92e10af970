/*
 * Decides whether a cached account can open rescue, accident or violation-query content for the
 * device IMEI passed in, and otherwise runs an automatic login and shows the outcome. onCreate
 * reads the sosType and imei extras and builds the views. It then either shows content at once or
 * calls HttpUtils.userDirectLogin with httpListener, whose onSuccess repeats the same sosType
 * choice after login. Content is a WebView page or a rescue background with a start button; the
 * button launches RescueLiveActivity. The handler, httpListener and WebView clients all change the
 * same view fields, so initViews must run before any of them fires.
 */
package com.synedex.ecarvideocall.call.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.synedex.ecarvideocall.call.Bean.JiaDaMaUserBean;
import com.synedex.ecarvideocall.call.R;
import com.synedex.ecarvideocall.call.logging.Logger;
import com.synedex.ecarvideocall.call.handlecall.HttpListener;
import com.synedex.ecarvideocall.call.utils.HttpUtils;
import com.synedex.ecarvideocall.call.utils.PreferenceUtil;
import com.synedex.ecarvideocall.call.utils.SystemTools;
import com.synedex.ecarvideocall.call.utils.TimeUtil;
import com.synedex.ecarvideocall.call.utils.VideoSettingsManager;
import com.synedex.ecarvideocall.call.widgets.UpdateDialogManager;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckActivity extends BaseActivity implements View.OnClickListener{

    private   RelativeLayout backLayout;//返回按钮
    private   PercentRelativeLayout beforeSetContactLayout;//绑定联系人
    private   PercentRelativeLayout reconnectLayout;//重新连接
    private   PercentRelativeLayout rescueBackgroundLayout;//背景界面
    private   PercentRelativeLayout checkLayout;//检查界面

    private   TextView titleView;//标题
    private   Button reconnectButton;//重新连接按钮
    private   Button startCallButton;//开始呼叫
    private   Button cancelButton;//取消
    private   TextView serviceNameView;//套餐名称
    private   TextView errorView;//错误类型
    private   TextView expireView;//服务过期时间
    private   ImageView errorImageView;//错误提示图片
    private   WebView mWebView;

    private Context context;
    private JiaDaMaUserBean userBean;
    private int sosType;
    private String imei;
    private final String TAG = "RegisterActivity";
    private int countdown = 10;//倒计时计数
    private String url = "";
    private boolean checkEnabled = true;

    /**
     * Both pages get the IMEI appended as an imei query parameter; an environment preference read
     * in onCreate and onSuccess picks between them.
     */
    private String testUrl =  "http://test.roadservice.example/platformsSafety/wx/sr/jdmQueryViolation.html?";
    private String productionUrl = "http://www.roadservice.example/platformsSafety/wx/sr/jdmQueryViolation.html?";

    /**
     * Created with the no-argument constructor, so it is bound to the thread that builds the
     * activity, the main thread, and may change views directly.
     */
    private Handler handler = new Handler(){
        public void  handleMessage(Message msg){
            super.handleMessage(msg);
            switch (msg.what){
                // What 1 is a countdown tick and changes nothing on screen.
                case 1:{
                    break;
                }
                // What 2 swaps the rescue background for the contact/error panel; httpListener
                // sends it when the membership has expired, and countdownTask sends it on the tick
                // that reaches zero.
                case 2:{
                    beforeSetContactLayout.setVisibility(View.VISIBLE);
                    rescueBackgroundLayout.setVisibility(View.GONE);
                    break;
                }
                // The remaining codes only show a toast; nothing in this class sends them.
                case 1020:{
                    Toast.makeText(getApplicationContext(), "网络请求超时", Toast.LENGTH_LONG).show();
                    break;
                }
                case 1008: {
                    Toast.makeText(getApplicationContext(), "当前没有设备可用,请绑定设备", Toast.LENGTH_LONG).show();
                    break;
                }
                case 1011:{
                    Toast.makeText(getApplicationContext(), "验证码失效，请重新获取", Toast.LENGTH_LONG).show();
                    break;
                }
                case 1013:{//登录请求频繁
                    Toast.makeText(getApplicationContext(), "请求太过频繁，请稍后重试", Toast.LENGTH_LONG).show();
                    break;
                }
            }
        }
    };

    /**
     * Performs one countdown tick per run and does not reschedule itself. Starting from 10, the
     * first nine runs send message 1 and the tenth brings countdown to 0 and sends 2; later runs
     * go negative and only send 1.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdown--;
            if(countdown==0){
                handler.sendEmptyMessage(2);
            }else{
                handler.sendEmptyMessage(1);
            }
        }
    };

    /**
     * 初始化控件
     */
    private void initViews(){
        // Must run after setContentView, since every lookup searches that layout, and after
        // sosType has been read, since the title depends on it.
        backLayout = (RelativeLayout) findViewById(R.id.rl_backward);
        beforeSetContactLayout = (PercentRelativeLayout) findViewById(R.id.ll_before_set_contact);
        reconnectLayout =(PercentRelativeLayout) findViewById(R.id.ll_reconnect);
        rescueBackgroundLayout =(PercentRelativeLayout) findViewById(R.id.rl_rescue_background);
        titleView = (TextView) findViewById(R.id.tv_title);
        cancelButton = (Button)findViewById(R.id.bt_cancel);
        reconnectButton = (Button)findViewById(R.id.bt_reconnect);
        startCallButton = (Button)findViewById(R.id.bt_startcall);
        errorView = (TextView)findViewById(R.id.tv_error_type);
        expireView = (TextView)findViewById(R.id.tv_expiretime);
        serviceNameView = (TextView)findViewById(R.id.tv_service_name);
        errorImageView = (ImageView)findViewById(R.id.iv_error_reminder);
        mWebView = (WebView) findViewById(R.id.wv_road_rescue);
        checkLayout =(PercentRelativeLayout) findViewById(R.id.rl_check);

        backLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        reconnectButton.setOnClickListener(this);
        startCallButton.setOnClickListener(this);
        // Both panels start INVISIBLE, so they keep their space in the layout; onCreate, the
        // handler or httpListener reveals one once the account check decides what to show.
        beforeSetContactLayout.setVisibility(View.INVISIBLE);
        rescueBackgroundLayout.setVisibility(View.INVISIBLE);
        // Only 3 and 13 get a title and button text here; 14 gets its title in onCreate or after
        // login, and other values keep the layout's defaults.
        if(sosType==3) {
            titleView.setText(R.string.live_road_rescue_tile);
            startCallButton.setText("发起道路救援");
        }else  if(sosType==13) {
            titleView.setText(R.string.live_accident_assist_tile);
            startCallButton.setText("发起事故协助");
        }
    }

    /**
     * jsBridge 与H5交互
     */
    public class JsBridge {
        Context mContext;
        JsBridge(Context c) {
            mContext = c;
        }
        /**
         * Page script calls this through the name jsInterface registered in loadWebPage; finishing
         * the activity leaves the page and returns to the caller.
         */
        @JavascriptInterface
        public void goHome() {
            finish();
        }
    }

    /**
     * 发起救援
     * @param sosType 救援类型
     */
    private void launchRescue(int sosType) {
        // For types 2, 11, 13 and 3 the intent targets RescueLiveActivity, with extras marking a
        // direct video rescue request of the given type.
        Intent intent = new Intent();
        if(sosType == 2 || sosType == 11|| sosType == 13 || sosType == 3)
            intent.setClass(context, RescueLiveActivity.class);
        intent.putExtra("ECARCALL_FORM", "videoLifeRescue");
        intent.putExtra("ECARCALL_SOS_TYPE", sosType);
        intent.putExtra("ECARCALL_SOS_REQTYPE", "1");
        intent.putExtra("ECARCALL_SOS_DIRECT", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 1001; the result comes back to onActivityResult below.
        startActivityForResult(intent, 1001);
    }

    private void loadWebPage(String url){
        mWebView.setVisibility(View.VISIBLE);

        // Registered before the page loads so script can call jsInterface.goHome; each call to
        // this method registers the bridge again under the same name.
        mWebView.addJavascriptInterface(new JsBridge(this), "jsInterface");
        mWebView.setWebChromeClient(chromeClient);

        WebSettings mWebSettings = mWebView.getSettings();
        //设置缓存模式
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持javascript
        mWebSettings.setJavaScriptEnabled(true);

        mWebView.setWebViewClient(new WebViewClient() {//new WebViewClient()表示在当前的webview中跳转，若不是new WebViewClient()则默认系统浏览器或第三方浏览器打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // tel: links open a confirmation dialog instead of navigating, so tel:12345
                    // asks to dial 12345. Every other link loads in this WebView, and true tells
                    // the WebView the load was handled here.
                    Uri data = Uri.parse(url);
                    if ("tel".equalsIgnoreCase(data.getScheme())){
                        confirmCall(data);
                    }else {
                        mWebView.loadUrl(url);
                    }
                    return true;
                }catch (Exception e){
                    // If parsing or dispatch throws, false lets the WebView load the URL itself.
                    return false;
                }
            }
        });

        mWebView.loadUrl(url);
    }

    private void confirmCall(final Uri data) {
        // ACTION_CALL dials without further user input and needs CALL_PHONE, which
        // requestPermissions asks for; without it startActivity throws SecurityException, which is
        // caught below, so the dialog just closes.
        new AlertDialog.Builder(context)
                .setMessage("拨打电话 " + data.getSchemeSpecificPart() + " ?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            startActivity(new Intent(Intent.ACTION_CALL, data));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
    /**
     * 申请相机、录音、拨打电话权限
     */
    private void requestPermissions(){
        // Collects only the permissions not yet granted and asks for them in one request with code
        // 1; when all three are already granted nothing is shown.
        List<String> missing = new ArrayList<String>();
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED){
            missing.add(Manifest.permission.CAMERA);
        }
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED){
            missing.add(Manifest.permission.RECORD_AUDIO);
        }
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED){
            missing.add(Manifest.permission.CALL_PHONE);
        }
        if(!missing.isEmpty()){
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 1 );
        }
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes the check screen after any launched activity returns, whatever the request code
        // or result, so coming back from the rescue call also leaves this page.
        finish();
    }

    @Override
    public void onClick(View view) {
        // Back and cancel just close the screen; the start button launches the rescue for the
        // sosType read in onCreate.
        if(view.getId() == R.id.rl_backward || view.getId() ==R.id.bt_cancel){
            finish();
        }else if(view.getId() ==R.id.bt_startcall){
            launchRescue(sosType);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_renew);
        context = this;
        Intent intent = getIntent();
        if(intent!=null) {
            // A missing sosType extra means 3, road rescue; imei stays null when absent, which
            // sends the flow to auto-login below.
            sosType = intent.getIntExtra("sosType", 3);
            imei = intent.getStringExtra("imei");
        }
        initViews();
        // The IMEI read from the system is sent together with the intent's imei in the auto-login
        // request.
        String deviceImei = SystemTools.getDeviceImeiNumber(context);
        // The cached bean is read from preferences under this key; onSuccess rereads the same key
        // after login.
        this.userBean = (JiaDaMaUserBean)PreferenceUtil.getInstance().getObjectFromString("com.synedex.rescue.register.jiadama.bean");
        VideoSettingsManager.getInstance().setContext(context);
        // Auto-login runs when there is no cached user, no imei extra, an extra that does not
        // contain the cached terminal IMEI as a substring, or a cached service validity that
        // TimeUtil rejects. For example, a cached IMEI of 123 matches an extra of 123 or of 0123.
        if (userBean == null || !StringUtils.isNotEmpty(imei) || !imei.contains(userBean.getTerminal().getImei())||!TimeUtil.isMembershipAvailable(userBean.getServiceValidity())){
            // 自动登陆
            HttpUtils.userDirectLogin(context,  deviceImei, imei, httpListener);
        }else {//调起页面，和登录同样处理
            // Same sosType choice that onSuccess makes after login: 3 loads the cached user's
            // image value as a URL, 13 shows the rescue background, and 14 loads the violation
            // page.
            if (sosType == 3) {
                startCallButton.setVisibility(View.VISIBLE);
                url = userBean.getImage();
                loadWebPage(url);
            }else  if(sosType==13) {
                rescueBackgroundLayout.setVisibility(View.VISIBLE);
                startCallButton.setVisibility(View.VISIBLE);
            }else if(sosType==14) {
                titleView.setText("违章查询");
                // The environment preference defaults to true, giving the production page; for
                // terminal IMEI 123 the URL becomes productionUrl followed by imei=123.
                if(PreferenceUtil.getInstance().getBooleanValue("com.synedex.set.websocket.environment", true)) {
                    url = productionUrl +"imei="+this.userBean.getTerminal().getImei();
                }else {
                    url = testUrl +"imei="+this.userBean.getTerminal().getImei();
                }
                loadWebPage(url);
            }
        }
        // Permissions are asked after the login request or page load has been started, so neither
        // waits for the user's answer.
        requestPermissions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i("webview","是否有上一个页面:"+mWebView.canGoBack());
        // Back steps through the WebView's history first and leaves the activity only when there
        // is none; mWebView is set in initViews, so this relies on onCreate having run.
        if (mWebView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * HttpListener，网络请求返回，提供调整不同的接口回调
     */
    public HttpListener httpListener = new HttpListener() {
        @Override
        public void onFailer(String type, String why, String message) {
            // Any failure replaces the content with the error panel showing the server message and
            // closes the loading dialog; the type cases below add nothing further.
            beforeSetContactLayout.setVisibility(View.VISIBLE);
            serviceNameView.setVisibility(View.GONE);
            expireView.setVisibility(View.GONE);
            titleView.setText("提示");
            errorView.setText(message);
            errorImageView.setBackgroundResource(R.drawable.loading_failed);
            UpdateDialogManager.getInstance().dismissLoadingDialog();
            switch (type) {
                case "3010": {
                    break;
                }
                case "3022": {
                    break;
                }
                case "3040": {
                    break;
                }
            }
        }

        @Override
        public void onSuccess(String type, String msg) {
            UpdateDialogManager.getInstance().dismissLoadingDialog();
            // Type 3041 carries a login response as JSON text whose success field is the string
            // true or false.
            if (type == "3041") {// 登录
                Logger.error("LoginActivity", msg);
                final JSONObject jsonObject = JSON.parseObject(msg);
                // When parsing yields null the method returns with the loading dialog already
                // closed and the panels left as they were.
                if (jsonObject == null) return;
                if (jsonObject.getString("success").equals("true")) {
                    String data = jsonObject.getString("data");
                    // A successful response counts as carrying the account only when its text
                    // contains serviceItem; the user bean is then reread from preferences, not
                    // taken from this response.
                    if(msg.contains("serviceItem")) {
                        userBean = (JiaDaMaUserBean) PreferenceUtil.getInstance().getObjectFromString("com.synedex.rescue.register.jiadama.bean");//获取缓存
                        VideoSettingsManager.getInstance().setContext(context);
                        if(userBean!=null){
                            if(TimeUtil.isMembershipAvailable(userBean.getServiceValidity())) {
                                // A visible start button means content is already on screen, so a
                                // repeated callback does not load the page again.
                                if (startCallButton.getVisibility() == View.VISIBLE) {
                                    return;
                                }
                                if (sosType == 3) {
                                    startCallButton.setVisibility(View.VISIBLE);
                                    url = userBean.getImage();
                                    loadWebPage(url);
                                }else  if(sosType==13) {
                                    rescueBackgroundLayout.setVisibility(View.VISIBLE);
                                    startCallButton.setVisibility(View.VISIBLE);
                                }else if(sosType==14) {
                                    titleView.setText("违章查询");
                                    if(PreferenceUtil.getInstance().getBooleanValue("com.synedex.set.websocket.environment", true)) {
                                        url = productionUrl +"imei="+userBean.getTerminal().getImei();
                                    }else {
                                        url = testUrl +"imei="+userBean.getTerminal().getImei();
                                    }
                                    loadWebPage(url);
                                }
                            }else {
                                // An expired service hides all content, sets the service-off texts
                                // and sends message 2, which shows the contact panel with those
                                // texts.
                                startCallButton.setVisibility(View.INVISIBLE);
                                rescueBackgroundLayout.setVisibility(View.INVISIBLE);
                                mWebView.setVisibility(View.INVISIBLE);
                                titleView.setText(R.string.service_off);
                                errorView.setText(R.string.service_off_unusable);
                                handler.sendEmptyMessage(2);
                            }
                        }
                    }else {
                        // Success without serviceItem is acted on only when data reports
                        // ERROR_SELF_CHECK; otherwise the screen is left unchanged.
                        if(data!=null&&data.contains("ERROR_SELF_CHECK")){
                            serviceNameView.setVisibility(View.GONE);
                            expireView.setVisibility(View.GONE);
                            beforeSetContactLayout.setVisibility(View.VISIBLE);
                            rescueBackgroundLayout.setVisibility(View.INVISIBLE);
                            errorView.setText("自检异常");
                            errorImageView.setBackgroundResource(R.drawable.loading_failed);
                        }
                    }
                } else if(jsonObject.getString("success").equals("false")){
                    UpdateDialogManager.getInstance().dismissLoadingDialog();
                    // Failure hides the start button and shows the server error, then replaces two
                    // known error texts with shorter ones. Only those two cases reveal the panel,
                    // and a null error gives a toast instead.
                    startCallButton.setVisibility(View.GONE);
                    String error = jsonObject.getString("error");
                    String errorCode = jsonObject.getString("errorCode");
                    serviceNameView.setVisibility(View.GONE);
                    expireView.setVisibility(View.GONE);
                    titleView.setText("提示");
                    errorView.setText(error);
                    StringUtils.isNotEmpty(errorCode);
                    if(error!=null) {
                        if (error.contains("不可绑定新的IMEI")) {
                            beforeSetContactLayout.setVisibility(View.VISIBLE);
                            errorView.setText("设备绑定APP已达上限");
                        } else if (error.contains("缺少必要参数")){
                            beforeSetContactLayout.setVisibility(View.VISIBLE);
                            errorView.setText("终端信息错误");
                        }
                    }else {
                        Toast.makeText(context, "登录失败", Toast.LENGTH_SHORT).show();
                    }

                }
            } else if (type == "3042") {// 自动登录
                UpdateDialogManager.getInstance().dismissLoadingDialog();
                final JSONObject jsonObject1 = JSON.parseObject(msg);
                if (jsonObject1 == null) return;
                if (jsonObject1.getString("success").equals("true")) {
                    jsonObject1.getString("data");
                    if(msg.contains("serviceItem")) {

                    }
                } else if (jsonObject1.getString("success").equals("false")) {
                    String error = jsonObject1.getString("errorMesaage");
                    UpdateDialogManager.getInstance().dismissLoadingDialog();
                    String errorCode = jsonObject1.getString("errorCode");
                    // Error codes 151108, 151105 and 151106 all show the same account-error panel;
                    // any other code only gets the toast below.
                    if(StringUtils.isNotEmpty(errorCode)){
                        if(errorCode.equals("151108")){
                            beforeSetContactLayout.setVisibility(View.VISIBLE);
                            errorView.setText("账号信息异常");
                        }
                        if(errorCode.equals("151105")){
                            beforeSetContactLayout.setVisibility(View.VISIBLE);
                            errorView.setText("账号信息异常");
                        }
                        if(errorCode.equals("151106")){
                            beforeSetContactLayout.setVisibility(View.VISIBLE);
                            errorView.setText("账号信息异常");
                        }
                    }
                    if(error!=null) {
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(context, "登录失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

    };

    /**
     * Only logs titles and replaces JavaScript alerts with a native dialog; progress updates are
     * ignored.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.i("webview","网页标题:"+title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            //不需要绑定按钮回调
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setMessage(message).setPositiveButton("确定",null);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            // The alert is confirmed at once, before the user taps OK, so page script resumes
            // immediately; returning true stops the WebView from showing its own alert.
            result.confirm();
            return true;
        }
    };
}
