/*
 * Shows a maintenance order's service provider and the items of its service package. init sets up
 * the list adapter and then sends two presenter requests, both carrying the token map plus the
 * order number from the launching intent. The presenter answers through the view callbacks. The
 * order callback fills in the provider's name, address and phone. The package callback fills in
 * the package name, its total price and the item rows. Tapping the phone text opens the dialer
 * with that text as the number, and request errors are only logged.
 */
package com.ixvafen.cowl.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.FindAllMaintainOrderBean;
import com.ixvafen.cowl.bean.FindSetMealList;
import com.ixvafen.cowl.ui.adapter.AbsBaseAdapter;
import com.ixvafen.cowl.ui.adapter.ViewHolderHelper;
import com.ixvafen.cowl.ui.base.BasePresenterActivity;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.AppointmentMaintainReadyActivityView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.AppointmentMaintainReadyActivityPresenter;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.view.RoundProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppointmentMaintainReadyActivity extends BasePresenterActivity<AppointmentMaintainReadyActivityView, AppointmentMaintainReadyActivityPresenter> implements AppointmentMaintainReadyActivityView {


    @BindView(R.id.activity_appointment_maintain_ready_tv)
    TextView activityAppointmentMaintainReadyTv;
    @BindView(R.id.rpb1)
    RoundProgressBar rpb1;
    @BindView(R.id.activity_appointment_maintain_ready_rl_ready)
    RelativeLayout activityAppointmentMaintainReadyRlReady;
    @BindView(R.id.activity_appointment_maintain_ready_lv)
    ListView lv_listview;
    @BindView(R.id.activity_appointment_maintain_ready_ll_baoyangtongzhi)
    LinearLayout ll_baoyangtongzhi;
    @BindView(R.id.activity_appointment_maintain_ready)
    RelativeLayout activityAppointmentMaintainReady;
    @BindView(R.id.activity_appointment_maintain_ready_project_name)
    TextView projectNameTV;
    @BindView(R.id.activity_appointment_maintain_ready_tv_reference_price)
    TextView referencePriceTV;
    @BindView(R.id.activity_appointment_maintain_ready_service_icon)
    ImageView serviceIconImgV;
    @BindView(R.id.activity_appointment_maintain_ready_tv_service_store_name)
    TextView tv_service_store_name;
    @BindView(R.id.activity_appointment_maintain_service_phone)
    TextView servicePhoneTV;
    @BindView(R.id.activity_appointment_maintain_store_imgv)
    ImageView store_imgv;
    @BindView(R.id.activity_appointment_maintain_store_address)
    TextView serviceAddressTV;

    /**
     * Null until initListView runs in init; the package callback relies on it being set.
     */
    private AbsBaseAdapter<FindSetMealList.ProductListBean> adapter;

    /**
     * Holds the rows behind the list; each successful package response appends to it instead of
     * replacing it.
     */
    private ArrayList<FindSetMealList.ProductListBean> getProductListBeanArray = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setBackBtnIsVisible(true);
        setTitle("服务商详情");
        // Must come before the requests below, because their package callback calls
        // adapter.notifyData.
        initListView();
        // One map serves as the body for both requests, so both carry the same token fields and
        // order number.
        Map<String, Object> findAllMaintainOrderBody = MapUtils.getTokenIdMap(this);
        // A missing "orderNumber" extra puts a null value into the body.
        findAllMaintainOrderBody.put("orderNumber", getIntent().getStringExtra("orderNumber"));
        getPresenter().require_FindAllMaintainOrderList(findAllMaintainOrderBody);
        getPresenter().require_FindSetMealListList(findAllMaintainOrderBody);
    }

    @OnClick({R.id.activity_appointment_maintain_service_phone})
    public void onViewClicked(View view) {
        // Only one id is routed here, but the check keeps other views from triggering a call.
        if (view.getId() == R.id.activity_appointment_maintain_service_phone){
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // A phone text of 12345 gives "tel:12345". ACTION_DIAL only pre-fills the dialer and
            // places no call. Before the order response arrives, the text is whatever the layout
            // holds.
            Uri data = Uri.parse("tel:" + servicePhoneTV.getText().toString());
            intent.setData(data);
            startActivity(intent);
        }
    }

    private void initListView() {
        // Each row uses the item layout. The name is written to the row's project-name view and
        // the price gets a ￥ prefix, so a price of 80 shows as ￥80.
        adapter = new AbsBaseAdapter<FindSetMealList.ProductListBean>(getContext(), R.layout.activity_appointment_maintain_ready_lv_item) {
            @Override
            public void setHolderDatas(ViewHolderHelper helper, int pos, FindSetMealList.ProductListBean bean) {
                helper.setTextView(R.id.activity_appointment_maintain_ready_tv_project_name, bean.getName());
                helper.setTextView(R.id.activity_appointment_maintain_ready_lv_goods_price, "￥" + bean.getPrice());
            }
        };
        lv_listview.setAdapter(adapter);
    }

    @Override
    public AppointmentMaintainReadyActivityPresenter createPresenter() {
        return new AppointmentMaintainReadyActivityPresenter(getContext(), this);
    }

    @Override
    public void getFindAllMaintainOrderListSuccess(List<FindAllMaintainOrderBean> findAllMaintainOrderBean) {
        // An empty order list leaves the provider views unchanged.
        if (findAllMaintainOrderBean.isEmpty()) {
            return;
        }
        // Only the first order's provider details are shown.
        serviceAddressTV.setText(findAllMaintainOrderBean.get(0).getServiceProAddress());
        tv_service_store_name.setText(findAllMaintainOrderBean.get(0).getServiceProName());
        servicePhoneTV.setText(findAllMaintainOrderBean.get(0).getServiceProPhone());
        // The icon is a fixed resource whatever the response contains.
        serviceIconImgV.setImageResource(R.mipmap.car_amah);
    }

    @Override
    public void error(ApiException e) {
        // Errors from either request end here and are only logged, so the screen keeps whatever it
        // showed before.
        Log.e("1511", "error: "+e );
    }

    @Override
    public void getFindSetMealListListSuccess(List<FindSetMealList> findSetMealListBybean) {
        // Only the first package is used. An empty response leaves the views as they are.
        if (findSetMealListBybean.isEmpty()) {
            return;
        }
        // The package's products are added to any rows already held, then the list is refreshed
        // from the whole accumulated list.
        getProductListBeanArray.addAll(findSetMealListBybean.get(0).getProductList());
        adapter.notifyData(getProductListBeanArray);
        // The section becomes visible once at least one row exists, and nothing here hides it
        // again.
        if (getProductListBeanArray.size() > 0 ){
            ll_baoyangtongzhi.setVisibility(View.VISIBLE);
        }
        // The total gets the same ￥ prefix as the row prices.
        referencePriceTV.setText("￥"+findSetMealListBybean.get(0).getTotalPrice());
        projectNameTV.setText(findSetMealListBybean.get(0).getName());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_appointment_maintain_ready;
    }

    /**
     * Holds a list row's views, found by the same ids the adapter writes to.
     */
    static class ViewHolder {
        @BindView(R.id.activity_appointment_maintain_ready_tv_project_name)
        TextView projectNameTV;
        @BindView(R.id.activity_appointment_maintain_ready_lv_goods_price)
        TextView goodsPriceTV;
        @BindView(R.id.activity_appointment_maintain_ready_lv)
        ListView activityAppointmentMaintainReadyLv;
        ViewHolder(View view) {
            // Fills the fields from the row's root view; a missing id, including the list id,
            // fails the binding.
            ButterKnife.bind(this, view);
        }
    }
}
