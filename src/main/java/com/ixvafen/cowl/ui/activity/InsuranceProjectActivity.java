/*
 * Lists the insurance packages available for an order and opens the detail screen for the package
 * the user taps. A pull-to-refresh clears the list and asks the presenter to query packages for
 * the intent's orderNumber. Results arrive in querySetMealDetailBeanListSuccess, which derives
 * each package's total price and introduction before handing the list to the adapter. An item tap
 * forwards setMealId, isConfirm, orderNumber and the package's items to InsuranceDetailActivity.
 */
package com.ixvafen.cowl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.QuerySetMealDetailBean;
import com.ixvafen.cowl.ui.adapter.AbsBaseAdapter;
import com.ixvafen.cowl.ui.adapter.ViewHolderHelper;
import com.ixvafen.cowl.ui.base.BaseXRefreshViewActivity;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.InsuranceProjectActivityView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.InsuranceProjectActivityPresenter;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InsuranceProjectActivity extends BaseXRefreshViewActivity<InsuranceProjectActivityView, InsuranceProjectActivityPresenter> implements InsuranceProjectActivityView {
    private AbsBaseAdapter<QuerySetMealDetailBean> adapter;
    ListView myListView;

    /**
     * Backs both the adapter and item clicks, so a tapped position indexes the same package that
     * the row displays.
     */
    private ArrayList<QuerySetMealDetailBean> querySetMealDetailBeanArrayList = new ArrayList<QuerySetMealDetailBean>();

    @Override
    protected int getContentView() {
        return R.layout.activity_insurance_scheme;
    }

    @Override
    public InsuranceProjectActivityPresenter createPresenter() {
        return new InsuranceProjectActivityPresenter(getContext(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("保险方案");
        setBackBtnIsVisible(true);
        // The list view is looked up by hand here, and initListView must run after this because it
        // sets the adapter and click listener on it.
        myListView = (ListView) findViewById(R.id.activity_insurance_lv_listview);
        initListView();
    }
    //查询套餐信息

    public void require_getSetMeal() {
        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
        map.put("orderNumber", getIntent().getStringExtra("orderNumber"));
        getPresenter().require_QuerySetMealDetail(map);
    }

    @Override
    public void error(ApiException e) {

    }

    public void initListView() {
        // Each row shows the name, the total price with a yuan sign and the joined type names. The
        // total and the names are set only by querySetMealDetailBeanListSuccess.
        adapter = new AbsBaseAdapter<QuerySetMealDetailBean>(InsuranceProjectActivity.this, R.layout.activity_insurance_plan_list_view) {
            @Override
            public void setHolderDatas(ViewHolderHelper helper, int pos, QuerySetMealDetailBean querySetMealDetailBean) {
                helper.setTextView(R.id.insurace_plan_list_view_insurance_name, querySetMealDetailBean.getName());
                helper.setTextView(R.id.insurace_plan_list_view_insurance_price, "￥" + querySetMealDetailBean.getTotalPrice());
                helper.setTextView(R.id.insurace_plan_list_view_insurance_des, querySetMealDetailBean.getIntroduction());
            }
        };
        myListView.setAdapter(adapter);
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                QuerySetMealDetailBean bean = querySetMealDetailBeanArrayList.get(position);
                Intent intent = new Intent(getContext(), InsuranceDetailActivity.class);
                intent.putExtra("setMealId", bean.getId());
                // isConfirm and orderNumber pass through unchanged from this screen's intent.
                // isConfirm defaults to 1, so the detail screen keeps its confirm button.
                intent.putExtra("isConfirm", getIntent().getIntExtra("isConfirm", 1));
                intent.putExtra("orderNumber", getIntent().getStringExtra("orderNumber"));
                // The items are also sent as a parcelable list under the key list, cast to a raw
                // ArrayList to fit the method's parameter type.
                intent.putParcelableArrayListExtra("list", (ArrayList) bean.getList());
                startActivity(intent);
            }
        });
    }

    @Override
    public void querySetMealDetailBeanListSuccess(List<QuerySetMealDetailBean> querySetMealDetailBeenList) {
        // For each package, sums the item prices and joins the type names with '+'. For items A
        // priced 100 and B priced 200, this sets totalPrice to 300 and introduction to A+B.
        for (QuerySetMealDetailBean querySetMealDetailBean : querySetMealDetailBeenList) {
            int totalPrice = 0;
            String introduction = "";
            for (QuerySetMealDetailBean.ListBean bean : querySetMealDetailBean.getList()) {
                totalPrice = totalPrice + bean.getPrice();
                // An empty introduction means no name has been added yet, so the first name goes
                // in without a leading '+'.
                if (introduction.length() < 1) {
                    introduction = introduction + bean.getTypeName();
                } else {
                    introduction = introduction + "+" + bean.getTypeName();
                }
            }
            querySetMealDetailBean.setIntroduction(introduction);
            querySetMealDetailBean.setTotalPrice(totalPrice);
            querySetMealDetailBeanArrayList.add(querySetMealDetailBean);
        }
        // Results are appended, so the list is empty here only when nothing has loaded since the
        // last refresh. In that case a toast is shown, loading is marked complete and the adapter
        // is not updated.
        if (querySetMealDetailBeanArrayList.size() == 0) {
            ToastUtils.showToast(getContext(), "暂无更多数据");
            getmXRefreshView().setLoadComplete(true);
            return;
        }
        adapter.notifyData(querySetMealDetailBeanArrayList);
        getmXRefreshView().stopRefresh();
        getmXRefreshView().stopLoadMore();
    }

    @Override
    protected void onXRefreshViewRefresh() {
        // Clearing before the new request stops a refresh from appending the same packages to the
        // old ones. The adapter is emptied at once so stale rows are not shown.
        if (querySetMealDetailBeanArrayList != null && querySetMealDetailBeanArrayList.size() > 0) {
            querySetMealDetailBeanArrayList.clear();
            adapter.notifyData(querySetMealDetailBeanArrayList);
        }
        require_getSetMeal();
        getmXRefreshView().stopRefresh();
    }

    @Override
    protected void onXRefreshViewLoadMore(boolean isSilence) {
        // Load more sends no paging request here; it only stops the loading indicator.
        getmXRefreshView().stopLoadMore();
    }

    @Override
    protected int getXRefreshViewId() {
        return R.id.activity_insurance_xrv_XRefreshView;
    }
}
