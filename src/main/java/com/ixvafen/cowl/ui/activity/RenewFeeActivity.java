/*
 * Shows the service period for the device stored under "sn", offers up to three renewal packages
 * and starts an in-app payment for the chosen one. getRenewProduct fetches the packages, fills the
 * date rows from the first entry, fills one row per package and preselects the third.
 * onViewClicked keeps selectIndex and the shown price in step. payThePackage sends the selected
 * package and the price read back from priceTV, saves the returned order number and hands the
 * prepay data to the payment SDK. onResume then queries that order, and GetWeChatPayResult reports
 * its state, reloading packages on success.
 */
package com.ixvafen.cowl.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.application.MyApplication;
import com.ixvafen.cowl.bean.GetRenewProductBean;
import com.ixvafen.cowl.bean.WeChatPayPrepayBean;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.view.LoadingDialog;
import com.ixvafen.cowl.ui.view.SuperTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RenewFeeActivity extends TopBarBaseActivity implements ErrorCallback {


    @BindView(R.id.activity_renew_activate_date)
    SuperTextView activateDateSTV;
    @BindView(R.id.activity_renew_expire_date)
    SuperTextView expireDateSTV;
    @BindView(R.id.activity_renew_remain_date)
    TextView remainDateTV;
    @BindView(R.id.activity_renew_package_first)
    SuperTextView packageFirstSTV;
    @BindView(R.id.activity_renew_package_second)
    SuperTextView package_secondSTV;
    @BindView(R.id.activity_renew_package_third)
    SuperTextView package_thirdSTV;
    @BindView(R.id.activity_renew_price)
    TextView priceTV;
    @BindView(R.id.activity_renew_pay)
    TextView payTV;
    @BindView(R.id.activity_renew_pay_lv)
    LinearLayout renew_pay_lv;

    /**
     * Index into getRenewProductBeanArrayList of the chosen package; it starts at 0 and only
     * changes when a row was clicked and the list was long enough, so payThePackage uses the last
     * selection that succeeded.
     */
    int selectIndex;
    /**
     * Filled by getRenewProduct in the order the server returns; positions 0, 1 and 2 belong to
     * the first, second and third package rows.
     */
    ArrayList<GetRenewProductBean> getRenewProductBeanArrayList = new ArrayList<>();
    /**
     * Empty until a prepay order is created; onResume only queries an order state once this holds
     * an order number.
     */
    String orderNumber = "";

    private String payReuslet = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("续费");
        setBackBtnIsVisible(true);
        setOrderHistoryTVviewIsVisible(true);
        getRenewProduct();
        // Hidden at once and shown again by the product response only when renewal is allowed.
        renew_pay_lv.setVisibility(View.GONE);
    }


    @OnClick({R.id.activity_renew_package_first, R.id.activity_renew_package_second, R.id.activity_renew_package_third, R.id.activity_renew_pay})
    public void onViewClicked(View view) {
        // Each package case first checks that the list is long enough for its index, so clicks
        // before the products arrive, or on a row with no product, do nothing. It then shows the
        // check icon only on the clicked row, writes the price and records selectIndex.
        switch (view.getId()) {
            case R.id.activity_renew_package_first:
                if(getRenewProductBeanArrayList.size() == 0 ) {
                    return ;
                }
                GetRenewProductBean getRenewProductBean = getRenewProductBeanArrayList.get(0);
                packageFirstSTV.getRightIconIV().setVisibility(View.VISIBLE);
                package_secondSTV.getRightIconIV().setVisibility(View.GONE);
                package_thirdSTV.getRightIconIV().setVisibility(View.GONE);

                // The product price is divided by 100 for display with the 元 suffix. payThePackage
                // later parses this text back, so its format must stay "number then one suffix
                // character".
                priceTV.setText(getRenewProductBean.getPrice()/100+"元");
                selectIndex = 0;
                break;
            case R.id.activity_renew_package_second:

                if(getRenewProductBeanArrayList.size() < 2) {
                    return ;
                }
                GetRenewProductBean getRenewProductBean1 = getRenewProductBeanArrayList.get(1);
                packageFirstSTV.getRightIconIV().setVisibility(View.GONE);
                package_secondSTV.getRightIconIV().setVisibility(View.VISIBLE);
                package_thirdSTV.getRightIconIV().setVisibility(View.GONE);

                priceTV.setText(getRenewProductBean1.getPrice()/100+"元");
                selectIndex = 1;
                break;
            case R.id.activity_renew_package_third:

                if(getRenewProductBeanArrayList.size() < 3) {
                    return ;
                }
                GetRenewProductBean getRenewProductBean2 = getRenewProductBeanArrayList.get(2);
                packageFirstSTV.getRightIconIV().setVisibility(View.GONE);
                package_secondSTV.getRightIconIV().setVisibility(View.GONE);
                package_thirdSTV.getRightIconIV().setVisibility(View.VISIBLE);

                priceTV.setText(getRenewProductBean2.getPrice()/100+"元");
                selectIndex = 2;
                break;
            case R.id.activity_renew_pay:
                // Pays for whichever package selectIndex currently points to.
                payThePackage();
                break;
        }
    }

    void getRenewProduct(){
        // The request is the token map from MapUtils plus the stored device serial under "sn".
        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
        String sn = ShareParamUtils.getStringParam(getContext(),"sn","");

        map.put("sn",sn);
        // Cleared before the request so the response replaces earlier results instead of adding to
        // them, for example when GetWeChatPayResult reloads after a successful payment.
        getRenewProductBeanArrayList.clear();
        HttpMethods.getInstance(this).require_getRenewProducts(map)
                .subscribe(new SampleProgressObserver<List<GetRenewProductBean>>(getContext()) {
                    @Override
                    public void onNext(List<GetRenewProductBean> getRenewProductBeen) {
                        super.onNext(getRenewProductBeen);
                        LoadingDialog.getInstance(getContext()).dismiss();
                        getRenewProductBeanArrayList.addAll(getRenewProductBeen);
                        if (getRenewProductBeanArrayList.size() > 0) {
                            // The activation date, expiry date and remaining days are all taken
                            // from the first entry only.
                            GetRenewProductBean getRenewProductBean = getRenewProductBeanArrayList.get(0);

                            activateDateSTV.setRightString(getRenewProductBean.getActiveTime());
                            expireDateSTV.setRightString(getRenewProductBean.getExpireTime());
                            remainDateTV.setText("(剩余" + getRenewProductBean.getExpireDay() + "天)");

                            payReuslet = "";
                            //剩余天数大于300天就不显示续费
                            if(getRenewProductBean.getExpireDay() > 300 ){
                                // This return also skips the loop below, so the package rows are
                                // not filled from the response.
                                renew_pay_lv.setVisibility(View.GONE);
                                return;
                            }

                            renew_pay_lv.setVisibility(View.VISIBLE);

                            // Preselects the third package as if it were clicked. With fewer than
                            // three products the click is ignored and selectIndex keeps its
                            // previous value.
                            onViewClicked(package_thirdSTV);

                        }

                        int i = 0;
                        for (GetRenewProductBean getRenewProductBean : getRenewProductBeanArrayList) {

                            // Saves each product's name under its message key.
                            // RenewHistoryActivity reads the same key to turn an order's product
                            // code into a readable name.
                            ShareParamUtils.putStringParam(getContext(),getRenewProductBean.getMessage(), getRenewProductBean.getName());
                            // Only the first three products reach a row; further entries stay in
                            // the list but are not shown.
                            if(i == 0) {
                                packageFirstSTV.setLeftBottomString("到期时间：" + getRenewProductBean.getRenewExTime());

                                packageFirstSTV.setRightString(getRenewProductBean.getPrice() / 100 + "元");

                                packageFirstSTV.setLeftTopString(getRenewProductBean.getName());
                            }
                            if(i == 1) {
                                package_secondSTV.setLeftBottomString("到期时间：" + getRenewProductBean.getRenewExTime());

                                package_secondSTV.setRightString(getRenewProductBean.getPrice() / 100 + "元");
                                package_secondSTV.setLeftTopString(getRenewProductBean.getName());
                            }
                            if(i == 2) {
                                package_thirdSTV.setLeftBottomString("到期时间：" + getRenewProductBean.getRenewExTime());
                                package_thirdSTV.setRightString(getRenewProductBean.getPrice() / 100 + "元");
                                package_thirdSTV.setLeftTopString(getRenewProductBean.getName());
                            }

                            i++;


                        }

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        LoadingDialog.getInstance(getContext()).dismiss();
                        ToastUtils.showToast(getContext(), ex.getDisplayMessage());
                        // Server code 30 hides the pay section; other errors only show the toast.
                        if(ex.getCode() == 30){
                            renew_pay_lv.setVisibility(View.GONE);
                        }
                    }
                });
    }



    void payThePackage(){
        // Reads the price back from the shown text and drops its last character, the 元 suffix. For
        // example "360元" gives "360", which is sent as 36000 in totalFee.
        String price = priceTV.getText().toString().substring(0,priceTV.length()-1);
        // selectIndex must point inside the list, which holds only after the products have loaded.
        GetRenewProductBean getRenewProductBean = getRenewProductBeanArrayList.get(selectIndex);
        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
        // The product name sent to the server joins the stored car number and the package name
        // with a dash.
        map.put("productName",MapUtils.getCarnumber(getContext())+"-"+ getRenewProductBean.getName());
        map.put("totalFee",Integer.valueOf(price)*100);//单位分
        map.put("payProduct",getRenewProductBean.getMessage());
        map.put("vehicleId",MapUtils.getVehicleId(getContext()));
        String sn = ShareParamUtils.getStringParam(getContext(),"sn","");
        map.put("sn",sn);
        HttpMethods.getInstance(this).GetAPP_Pay_UnifiedOrder(map)
                .subscribe(new SampleProgressObserver<WeChatPayPrepayBean>(getContext()) {
                    @Override
                    public void onNext(WeChatPayPrepayBean weChatPayPrepayBean) {
                        super.onNext(weChatPayPrepayBean);
                        // Saved before launching the payment so that the next onResume can query
                        // this order's state.
                        orderNumber = weChatPayPrepayBean.getOrderNumber();
                        // The prepay fields from the server, including its signature, are copied
                        // unchanged into the SDK request.
                        PayReq req = new PayReq();
                        req.appId = weChatPayPrepayBean.getAppId();
                        req.partnerId = weChatPayPrepayBean.getPartnerId();
                        req.prepayId = weChatPayPrepayBean.getPrepayId();
                        req.nonceStr = weChatPayPrepayBean.getNonceStr();
                        req.timeStamp = weChatPayPrepayBean.getTimeStamp();
                        req.packageValue = weChatPayPrepayBean.getPackageValue();
                        req.sign = weChatPayPrepayBean.getSign();
                        req.extData = "app data";
                        // The request goes through the app-wide API instance held by
                        // MyApplication.
                        MyApplication.wxapi.sendReq(req);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        ToastUtils.showToast(getContext(), ex.getDisplayMessage());

                    }
                });
    }

    @Override
    public void error(String errorName) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_renew_fee;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
        //查询订单状态
        if(orderNumber.length() < 2  ) {
            return;
        }
        map.put("orderNumber", orderNumber);
        // orderNumber is not reset afterwards, so each later resume queries the same order again.
        wechaPayQueryOrderState(map);

    }

    void wechaPayQueryOrderState(Map<String, Object> map){
        HttpMethods.getInstance(this).wechaPayQueryOrderState(map)
                .subscribe(new SampleProgressObserver<String>(getContext()) {
                    @Override
                    public void onNext(String state) {
                        super.onNext(state);
                        GetWeChatPayResult(state);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        ToastUtils.showToast(getContext(), ex.getDisplayMessage());

                    }
                });
    }

    public void GetWeChatPayResult(String state) {
        Log.e("1511", "onNext: " + state);


        String stateStr = "";
        // Maps the server's order state to a message. SUCCESS also reloads the products so that
        // the dates and remaining days refresh. A state that is not listed leaves stateStr as an
        // empty string for the toast.
        switch (state) {
            case "SUCCESS":  //SUCCESS—支付成功
                stateStr = "支付成功";
                payReuslet = "SUCCESS";
                getRenewProduct();
                break;
            case "REFUND":  //REFUND—转入退款
                stateStr = "转入退款";
                break;
            case "NOTPAY":  //NOTPAY—未支付
                stateStr = "未支付";
                break;
            case "CLOSED": //CLOSED—已关闭
                stateStr = "已关闭";

                break;
            case "REVOKED": //REVOKED—已撤销（刷卡支付）
                stateStr = "已撤销（刷卡支付）";

                break;
            case "USERPAYING": //USERPAYING--用户支付中
                stateStr = "用户支付中";

                break;
            case "PAYERROR": //PAYERROR--支付失败(其他原因，如银行返回失败)
                stateStr = "支付失败(其他原因，如银行返回失败)";

                break;
        }

        ToastUtils.showToast(getContext(), stateStr);
    }

}
