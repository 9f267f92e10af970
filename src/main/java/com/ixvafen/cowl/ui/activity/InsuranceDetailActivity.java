/*
 * Shows the coverage items of one insurance package as a table and lets the user confirm that
 * package for an order. init hides the confirm button when the caller passed isConfirm 0, shows a
 * dialog and requests the package items by setMealId. The success callback stores the items, sums
 * their prices into everyTotalPrice and builds the table rows. Tapping confirm sends the order
 * number and package id, then opens JiuyuanActivity and finishes this screen, whether the request
 * succeeds or fails.
 */
package com.ixvafen.cowl.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.QuerySetMealDetailBean;
import com.ixvafen.cowl.bean.QuerySetMealDetailByIDBean;
import com.ixvafen.cowl.ui.activity.messagefragmentactivity.JiuyuanActivity;
import com.ixvafen.cowl.ui.base.BasePresenterActivity;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.presenter.impl.BaseIPresenter;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Map;

public class InsuranceDetailActivity extends BasePresenterActivity implements ErrorCallback {
    @BindView(R.id.activity_insurance_detail)
    LinearLayout activityInsuranceDetail;
    @BindView(R.id.activity_insurance_detail_ll_content)
    LinearLayout ll_content;
    @BindView(R.id.activity_insurance_detail_sure_button)
    Button sureButton;
    QuerySetMealDetailBean querySetMealDetailBean;
    QuerySetMealDetailByIDBean querySetMealDetailByIDBean;
    private TextView cur_click_tv;
    /**
     * Sum of item prices from the detail response, shown in red under the table. It starts at 0,
     * and each response adds its items' prices to it.
     */
    int everyTotalPrice = 0;
    private ArrayList<QuerySetMealDetailBean.ListBean> querySetMealDetailBeanArrayList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_insurance_detail;
    }

    public InsuranceDetailActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setBackBtnIsVisible(true);
        setTitle("保险方案详情");
        // A missing isConfirm extra defaults to 1, so the button stays visible unless the caller
        // passes exactly 0.
        if (getIntent().getIntExtra("isConfirm", 1) == 0) {
            sureButton.setVisibility(View.GONE);
        }
        showDialog();
        require_querySetMealDetailByIdList();
    }

    /**
     * Collects the items of every response, and initData is given this whole list.
     */
    ArrayList<QuerySetMealDetailByIDBean.ListBean> ListBeanlist = new ArrayList<QuerySetMealDetailByIDBean.ListBean>();

    public void require_querySetMealDetailByIdList() {
        Map<String, Object> parem = MapUtils.getTokenIdMap(this);
        // The package id comes from the intent and falls back to 1 when absent. It is added to the
        // map returned by MapUtils.getTokenIdMap.
        parem.put("setMealId", getIntent().getIntExtra("setMealId", 1));
        HttpMethods.getInstance(this).require_querySetMealDetailByIdList(parem).subscribe(new SampleProgressObserver<QuerySetMealDetailByIDBean>(getContext()) {
            @Override
            public void onNext(QuerySetMealDetailByIDBean queryVehicleListBean) {
                super.onNext(queryVehicleListBean);
                // Hides the dialog opened in init before the rows are built.
                InsuranceDetailActivity.this.hideDialog();
                Log.i("TopBarBaseActivity", "onNext: " + queryVehicleListBean);
                querySetMealDetailByIDBean = queryVehicleListBean;
                ListBeanlist.addAll(querySetMealDetailByIDBean.getList());
                Log.e("TopBarBaseActivity", "onNext: " + ListBeanlist);
                // Example: items priced 300 and 500 add 800 to everyTotalPrice, which initData
                // then shows as the reference price.
                for (QuerySetMealDetailByIDBean.ListBean bean : querySetMealDetailByIDBean.getList()) {
                    everyTotalPrice = everyTotalPrice + bean.getPrice();
                }
                initData(ListBeanlist);
            }
        });
    }

    @OnClick({R.id.activity_insurance_detail_sure_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_insurance_detail_sure_button:
                // The order number and package id are both read from the intent that started this
                // screen, and setMealId again defaults to 1.
                Map<String, Object> parem = MapUtils.getTokenIdMap(this);
                parem.put("orderNumber", getIntent().getStringExtra("orderNumber"));
                parem.put("setMealId", getIntent().getIntExtra("setMealId", 1));
                require_orderConfirm(parem);
                break;
        }
    }

    public void require_orderConfirm(Map<String, Object> params) {
        HttpMethods.getInstance(this).require_orderConfirm(params).subscribe(new SampleProgressObserver<String>(getContext()) {
            @Override
            public void onNext(String queryVehicleListBean) {
                super.onNext(queryVehicleListBean);
                ToastUtils.showToast(InsuranceDetailActivity.this.getContext(), "选择成功");
                Intent intent = new Intent(InsuranceDetailActivity.this.getContext(), JiuyuanActivity.class);
                intent.putExtra("exist", true);
                startActivity(intent);
                finish();
            }

            // On failure the error's display message is shown, but JiuyuanActivity is opened with
            // exist set to true just as on success, and this screen closes.
            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                Intent intent = new Intent(InsuranceDetailActivity.this.getContext(), JiuyuanActivity.class);
                intent.putExtra("exist", true);
                startActivity(intent);
                ToastUtils.showToast(InsuranceDetailActivity.this.getContext(), e.getDisplayMessage());
                finish();

            }
        });
    }

    /**
     * Appends to ll_content a header row, then one inflated row per item with its type name, price
     * and premium, then a right-aligned red total line. The rows are added after any existing
     * children.
     */
    private void initData(ArrayList<QuerySetMealDetailByIDBean.ListBean> ListBeanList) {
        initdataTitle();
        for (int i = 0; i < ListBeanList.size(); i++) {
            View view2 = LayoutInflater.from(getContext()).inflate(R.layout.activity_insurance_detail_item_layout, null);
            ViewHolder holder = new ViewHolder(view2);
            holder.tv_projectName.setText(ListBeanList.get(i).getTypeName());
            // Price goes into tv_reValue and premium into tv_result. The numbers become text by
            // concatenation with an empty string.
            holder.tv_reValue.setText(ListBeanList.get(i).getPrice() + "");
            holder.tv_result.setText(ListBeanList.get(i).getPremium() + "");
            ll_content.addView(view2);
        }

        TextView tv_total = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_total.setLayoutParams(layoutParams);
        tv_total.setGravity(Gravity.RIGHT);
        tv_total.setText("参考价：" + everyTotalPrice + "元");
        tv_total.setMinHeight(25);
        tv_total.setPadding(15, 20, 15, 20);
        tv_total.setTextColor(Color.RED);
        tv_total.setTextSize(18);
        ll_content.addView(tv_total);
    }

    /**
     * Wraps one inflated row. The constructor binds its three TextViews by id, so they are usable
     * as soon as the holder exists.
     */
    class ViewHolder {
        @BindView(R.id.activity_insurance_detail_item_layout_tv_projectName)
        TextView tv_projectName;
        @BindView(R.id.activity_insurance_detail_item_layout_tv_result)
        TextView tv_result;
        @BindView(R.id.activity_insurance_detail_item_layout_tv_reValue)
        TextView tv_reValue;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void initdataTitle() {
        // Reuses the item row layout so that the header's three columns line up with the data rows
        // below it.
        View view2 = LayoutInflater.from(getContext()).inflate(R.layout.activity_insurance_detail_item_layout, null);
        ViewHolder holder = new ViewHolder(view2);
        holder.tv_projectName.setText("险种名称");
        holder.tv_result.setText("保额(万元)");
        holder.tv_reValue.setText("保费(元)");
        ll_content.addView(view2);
    }

    /**
     * On the first call this only remembers the view. On later calls it resets the remembered view
     * to a white background with blue text, gives the new view the rounded drawable with white
     * text, and then remembers the new view.
     */
    private void clickWhoTv(TextView cur_click_tv) {
        if (this.cur_click_tv == null) {
            this.cur_click_tv = cur_click_tv;
        } else {
            this.cur_click_tv.setBackgroundColor(Color.parseColor("#ffffff"));
            this.cur_click_tv.setTextColor(Color.parseColor("#1672FB"));
            cur_click_tv.setBackgroundResource(R.drawable.button_left_side_circular_shape);
            cur_click_tv.setTextColor(Color.parseColor("#ffffff"));
            this.cur_click_tv = cur_click_tv;
        }
    }

    @Override
    public void error(String error_message) {

    }

    @Override
    public BaseIPresenter createPresenter() {
        return null;
    }

}
