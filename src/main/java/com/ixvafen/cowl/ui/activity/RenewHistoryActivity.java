/*
 * Lists the payment orders recorded for the current vehicle. init starts the request, finds the
 * list view and attaches an adapter. The response either reveals a no-data message or passes the
 * records to the adapter. Each row shows the stored car number, the package name, the price, the
 * order time and the order number. The package name is looked up in shared parameters under the
 * key RenewFeeActivity saved when it loaded the packages.
 */
package com.ixvafen.cowl.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.TransactionRecordBean;
import com.ixvafen.cowl.ui.adapter.AbsBaseAdapter;
import com.ixvafen.cowl.ui.adapter.ViewHolderHelper;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RenewHistoryActivity extends TopBarBaseActivity implements ErrorCallback {
    ListView myListView;
    AbsBaseAdapter<TransactionRecordBean> adapter;
    private ArrayList<TransactionRecordBean> transactionRecordBeanArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("历史订单");
        setBackBtnIsVisible(true);
        // The request is asynchronous; its callbacks use the adapter that initListView creates
        // just below.
        getWechatPayTrancactionRecord();

        myListView = (ListView) findViewById(R.id.activity_renew_history_listview);

        initListView();


    }

    public void initListView() {

        adapter = new AbsBaseAdapter<TransactionRecordBean>(this, R.layout.activity_renew_history_list_view) {

            @Override
            public void setHolderDatas(ViewHolderHelper helper, int position, final TransactionRecordBean item) {

                // The car number comes from local storage, not from the record, so it is the same
                // on every row.
                helper.setTextView(R.id.activity_renew_history_carnumber, MapUtils.getCarnumber(getContext()));

                // Looks up the name saved under the order's product code; when no name is stored
                // there, the default 续费一年 is shown.
                String productsName = ShareParamUtils.getStringParam(getContext(),item.getProduct(),"续费一年");

                helper.setTextView(R.id.activity_renew_history_product_name, "套餐：" + productsName);
                // Divided by 100 for display, the same way RenewFeeActivity shows package prices.
                helper.setTextView(R.id.activity_renew_history_price, item.getPrice() / 100 + "元");
                helper.setTextView(R.id.activity_renew_history_createtime, "订单时间：" + item.getCreateTime());
                helper.setTextView(R.id.activity_renew_history_ordernumber, "订单号：" + item.getOrderNumber());

            }
        };
        myListView.setAdapter(adapter);

    }

    void getWechatPayTrancactionRecord() {
        // The records are filtered by the stored vehicle id added to the token map.
        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
        map.put("vehicleId", MapUtils.getVehicleId(getContext()));
        HttpMethods.getInstance(this).require_getTransactionRecord(map)
                .subscribe(new SampleProgressObserver<List<TransactionRecordBean>>(getContext()) {
                    @Override
                    public void onNext(List<TransactionRecordBean> transactionRecordBeen) {

                        super.onNext(transactionRecordBeen);
                        // An empty list only reveals the no-data view and leaves the adapter
                        // untouched.
                        if (transactionRecordBeen.size() == 0) {
                            ToastUtils.showToast(getContext(), "暂无历史订单");
                            TextView noTextView = (TextView) findViewById(R.id.activity_renew_history_nodata);
                            noTextView.setVisibility(View.VISIBLE);

                        } else {
                            adapter.notifyData(transactionRecordBeen);

                        }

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
        return R.layout.activity_renew_history;
    }
}
