/*
 * Runs a screen for buying assistance services: it loads an introduction page into a WebView,
 * fetches the payable products to set the shown price and product, and lets the user switch
 * between an accident tab and a road tab. The pay button asks for confirmation, then queries the
 * vehicle's full settings and opens AddNewVehicleActivity with that data plus the product name,
 * price and product code. productName, payProduct and lastPrice are shared state: init seeds
 * productName from a label, the product response overwrites all three, and the vehicle query reads
 * them when building the intent. Getting result code 75 with theResult SUCCESS closes the screen.
 */
package com.ixvafen.cowl.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.GetPayProductBean;
import com.ixvafen.cowl.bean.queryVehicleAllSetInfo;
import com.ixvafen.cowl.ui.adapter.AbsBaseAdapter;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.fragment.HomePageFragment;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.cheguanjiaUtils.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AssistanceActivity extends TopBarBaseActivity implements AdapterView.OnItemClickListener, ErrorCallback {
    @BindView(R.id.activity_assistance_pay_service)
    TextView pay_serviceTV;
    @BindView(R.id.activity_assistance_accident_assistance_service)
    LinearLayout accidentServicell;

    @BindView(R.id.activity_assistance_road_assistance_service)
    LinearLayout roadServicell;
    @BindView(R.id.activity_assistance_webview)
    WebView webView;
    @BindView(R.id.activity_assistance_intro_imageview)
    ImageView inrtoImageView;
    @BindView(R.id.activity_assistance_introduce_image)
    ImageView introduceImageView;

    @BindView(R.id.activity_assistance_roadassistance_name)
    TextView roadassistanceText;
    @BindView(R.id.activity_assistance_assistancce_name)
    TextView assistancceText;
    @BindView(R.id.activity_assistance_pay_price)
    TextView roadAssiPrice;
    /**
     * Starts as the road-service label's text read in init; replaced by the server's product name
     * or a fixed name once products arrive.
     */
    String productName = "";
    /**
     * Product code forwarded as the payProduct extra; holds this default until the product list
     * response sets it.
     */
    String payProduct = "ROAD_RESCUE";//支付的 产品message
    private AbsBaseAdapter<String> adapter;

    /**
     * Price forwarded unchanged as totalFee; the label shows it divided by 100, so 8000 would show
     * as 80.
     */
    Integer lastPrice = 8000;
    ArrayList<GetPayProductBean> mGetPayProductBeanList = new ArrayList<>();

    /**
     * Intent extra key, always set to true when this screen opens AddNewVehicleActivity.
     */
    public static String WECHATPAY_SERVICE = "wechatPayService";

    @Override
    protected int getContentView() {
        return R.layout.activity_assistance;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setBackBtnIsVisible(true);
        setTitle("选购服务");
        // Read before any tab click or product response, so productName begins as whatever text
        // the layout gives this label.
        TextView tv = (TextView) findViewById(R.id.activity_assistance_roadassistance_name);
        productName = tv.getText().toString();

        initWebview();
        // initWebview runs first so JavaScript, DOM storage and the no-cache settings already
        // apply to this first load.
        webView.loadUrl("https://wechat.vendor.example/bd-escort/wx/introduce.html?tag=1");
        // The request is asynchronous; until it answers, the price label shows its layout text and
        // lastPrice stays 8000.
        getPayProduct();
        pay_serviceTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                // Continue builds the token map plus vehicleId and queries the vehicle; the
                // vehicle screen opens only after that query delivers a result.
                builder.setTitle("提醒").setMessage("即将跳转车辆信息页面，请核对或完善车辆信息，否则将不能开通服务。")
                        .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //进入车辆信息
                                Map<String, Object> maps = MapUtils.getTokenIdMap(getContext());
                                maps.put("vehicleId", MapUtils.getVehicleId(getContext()));
                                require_queryVehicleAllSetInfo(maps);
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        accidentServicell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The accident tab hides the web page, shows the static intro image and moves the
                // orange highlight to the accident label.
                if (webView != null) {
                    webView.setVisibility(View.GONE);
                }
                inrtoImageView.setVisibility(View.VISIBLE);
                introduceImageView.setImageResource(R.mipmap.accident_assistanc);
                roadassistanceText.setBackgroundResource(R.mipmap.gray_circle);
                assistancceText.setBackgroundResource(R.mipmap.orange_circle);
                assistancceText.setTextColor(getResources().getColor(R.color.pay_orange_color));
                roadassistanceText.setTextColor(getResources().getColor(R.color.tabbar_text_light));
            }
        });

        roadServicell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The road tab reverses the accident tab: it restores the web page, hides the
                // intro image and highlights the road label.
                inrtoImageView.setVisibility(View.GONE);
                if (webView != null) {
                    webView.setVisibility(View.VISIBLE);
                }
                TextView tv = (TextView) findViewById(R.id.activity_assistance_pay_price);
                introduceImageView.setImageResource(R.mipmap.road_assistanc);
                assistancceText.setBackgroundResource(R.mipmap.gray_circle);
                roadassistanceText.setBackgroundResource(R.mipmap.orange_circle);
                roadassistanceText.setTextColor(getResources().getColor(R.color.pay_orange_color));
                assistancceText.setTextColor(getResources().getColor(R.color.tabbar_text_light));

            }
        });


    }

    /**
     * 获取 产品列表
     */
    public void getPayProduct() {
        // Sends only the token map; the response decides both the shown price and what the pay
        // flow will charge.
        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
        HttpMethods.getInstance(this).require_getPayProducts(map)
                .subscribe(new SampleProgressObserver<List<GetPayProductBean>>(getContext()) {
                    @Override
                    public void onNext(List<GetPayProductBean> payProductsBeanList) {
                        super.onNext(payProductsBeanList);
                        // Appends to the field list, which nothing here clears, while the price
                        // itself is read from the new response.
                        mGetPayProductBeanList.addAll(payProductsBeanList);
                        // Server values are used only when the response has exactly four products
                        // and the fourth one's message equals the combined-service constant; any
                        // other response falls back to fixed values.
                        if (payProductsBeanList.size() == 4 && mGetPayProductBeanList.get(3).getMessage().equals(Constant.ACCIDENT_TO_ASSIST_RESCUE)) {
                            Integer price = payProductsBeanList.get(3).getPrice();
                            // Integer division drops the remainder, e.g. a price of 12950 shows as
                            // 129元/年 while lastPrice keeps 12950.
                            roadAssiPrice.setText(price / 100 + "元/年");
                            lastPrice = price;
                            productName = mGetPayProductBeanList.get(3).getName();
                            payProduct = mGetPayProductBeanList.get(3).getMessage();
                        } else {
                            // Fallback keeps label and charge consistent: 9900 is shown as 99元/年
                            // and paired with the combined product code.
                            lastPrice = 9900;
                            roadAssiPrice.setText("99元/年");
                            productName = "事故协助+道路救援服务";
                            payProduct = "ACCIDENT_TO_ASSIST_RESCUE";
                        }
                    }
                });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are on for the page; app cache, database and HTTP cache are
        // off so every load fetches again.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.loadUrl(request.getUrl().toString());
                } else {
                    view.loadUrl(request.toString());
                }
                // Returning true after loading the URL itself keeps link navigation inside this
                // WebView.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("1511", url);
            }

            // 这个方法在6.0才出现
            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // The status code is read but not used; HTTP errors change nothing on screen.
                errorResponse.getStatusCode();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL certificate error cancels the load, so a page with a bad certificate
                // is not shown.
                handler.cancel();
            }
        });
    }

    public void require_queryVehicleAllSetInfo(Map<String, Object> map) {
        HttpMethods.getInstance(this).require_require_queryVehicleAllSetInfo(map)
                .subscribe(new SampleProgressObserver<queryVehicleAllSetInfo>(getContext()) {
                    @Override
                    public void onNext(queryVehicleAllSetInfo queryVehicleAllSetInfo) {
                        super.onNext(queryVehicleAllSetInfo);
                        Intent intent = new Intent(AssistanceActivity.this.getContext(), AddNewVehicleActivity.class);
                        intent.putExtra(AddNewVehicleActivity.FLAG_IS_HOME_INTO, "NO");
                        intent.putExtra(WECHATPAY_SERVICE, true);
                        intent.putExtra(AddNewVehicleActivity.FLAG_INTER_ADD_NEW_VEHICLE_ACTIVITY, AddNewVehicleActivity.FLAG_UPDATE);
                        intent.putExtra("data", queryVehicleAllSetInfo);
                        // The short product name is replaced by the long form before 一年 is put in
                        // front of it for the next screen.
                        if (AssistanceActivity.this.productName.equals("事故+道路救援")) {
                            AssistanceActivity.this.productName = "事故协助+道路救援服务";
                        }
                        intent.putExtra("productName", "一年" + AssistanceActivity.this.productName);
                        // Passes the same units held in lastPrice, e.g. 9900 in the fallback case.
                        intent.putExtra("totalFee", lastPrice.intValue());
                        // PAYSERVICE is forwarded only when the intent that started this screen
                        // carried exactly ACCIDENT_TO_ASSIST; the null check comes first because a
                        // missing extra returns null.
                        if (getIntent().getStringExtra(HomePageFragment.PAYSERVICE) != null &&
                                getIntent().getStringExtra(HomePageFragment.PAYSERVICE).equals(Constant.ACCIDENT_TO_ASSIST)) {
                            intent.putExtra(HomePageFragment.PAYSERVICE, Constant.ACCIDENT_TO_ASSIST);
                        }
                        intent.putExtra("payProduct", payProduct);
                        // Request code 75 matches the value onActivityResult compares against.
                        startActivityForResult(intent, 75);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen closes only when the result code is 75, data is present and its theResult
        // extra equals SUCCESS; any other result leaves it open.
        if (resultCode == 75) {
            if (data != null) {
                String theResult = data.getStringExtra("theResult");
                if (theResult.equals("SUCCESS")) {
                    finish();
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any list item click opens StoreDetailActivity without passing the position or id.
        startActivity(new Intent(getContext(), StoreDetailActivity.class));
    }


    @Override
    public void error(String err) {
        // Errors reported through ErrorCallback are only logged; the screen state is left
        // unchanged.
        Log.e("TopBarBaseActivity", "error:" + err);
    }
}
