/*
 * Shows a paged list of orders with pull-to-refresh and load-more, and opens a detail screen for
 * the tapped row. Refresh and load-more adjust pageNumber and call requireData, which hands a
 * request map to the presenter. The presenter replies through getInsurenceMessageListBean, which
 * appends rows, or through error, which steps the page back. One list backs both the adapter and
 * the click lookup, so a row's position matches its bean. init builds the adapter, and it must
 * exist before any reply arrives.
 */
package com.ixvafen.cowl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.GetInsuranceMessageBean;
import com.ixvafen.cowl.ui.adapter.AbsBaseAdapter;
import com.ixvafen.cowl.ui.adapter.ViewHolderHelper;
import com.ixvafen.cowl.ui.base.BaseXRefreshViewActivity;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.InsuranceMessageListActivityView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.InsuranceMessageListPresenter;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InsuranceSchemeActivity extends BaseXRefreshViewActivity<InsuranceMessageListActivityView, InsuranceMessageListPresenter> implements InsuranceMessageListActivityView{

    @BindView(R.id.activity_insurance_message_list_lv_listview)
    ListView lv_listview;
    @BindView(R.id.activity_insurance_message_list)
    RelativeLayout insuranceMessage;
    @BindView(R.id.activity_insurance_message_list_xrv_XRefreshView)
    XRefreshView activityJiuyuanXrvXRefreshView;
    /**
     * 1-based page sent with each request. Refresh sets it to 1, load-more adds one, and error
     * takes one back but never goes below 1.
     */
    int pageNumber = 1;
    private AbsBaseAdapter<GetInsuranceMessageBean> adapter;
    /**
     * Holds every row loaded since the last refresh, in load order. The adapter is given this
     * list, and clicks index into it.
     */
    private ArrayList<GetInsuranceMessageBean> my_InsuranceMessageListBeansArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_insurance_message_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("保险方案");
        setBackBtnIsVisible(true);
        mXRefreshView.setAutoLoadMore(true);
        initListView();
    }

    private void requireData() {
        showDialog();
        Map<String, Object> map = MapUtils.getTokenIdMap(this);
        // Besides the token map, each request asks for orderType 3, six rows per page and newest
        // createtime first, with pageNumber sent as a string.
        map.put("orderType", "3");
        map.put("pageSize", "6");
        map.put("orderBy", "createtime desc");
        map.put("pageNumber", pageNumber + "");
        getPresenter().require_getListByOrderType_3(map);

    }

    @Override
    protected int getXRefreshViewId() {
        return R.id.activity_insurance_message_list_xrv_XRefreshView;
    }

    @Override
    protected void onXRefreshViewRefresh() {
        pageNumber = 1;
        // Rows are cleared and the adapter is told before the new page-1 request, so stale rows
        // disappear and the reply is not appended to them.
        if (my_InsuranceMessageListBeansArray != null && my_InsuranceMessageListBeansArray.size() > 0) {
            my_InsuranceMessageListBeansArray.clear();
            adapter.notifyData(my_InsuranceMessageListBeansArray);
        }
        requireData();
        // The indicator is stopped as soon as the request is sent. Both result paths stop it again
        // when the reply arrives.
        getmXRefreshView().stopRefresh();
    }

    @Override
    protected void onXRefreshViewLoadMore(boolean isSilence) {
        // Advanced before the request so requireData sends the next page; if the request fails,
        // error undoes this step.
        pageNumber++;
        requireData();
        getmXRefreshView().stopLoadMore();
    }

    public void initListView() {
        // Each row fills five of the item layout's text views from its bean, with a label prefix
        // on content, address and status.
        adapter = new AbsBaseAdapter<GetInsuranceMessageBean>(getContext(), R.layout.activity_baoyang_lv_item) {
            @Override
            public void setHolderDatas(ViewHolderHelper helper, int position, GetInsuranceMessageBean bean) {
                helper.setTextView(R.id.activity_baoyang_lv_item_tv_time, bean.getCreateTime());
                helper.setTextView(R.id.activity_baoyang_lv_item_tv_service_store, bean.getServiceProName()); //服务商
                helper.setTextView(R.id.activity_baoyang_lv_item_tv_service_content, "内容：" + bean.getNoticeMessage());
                helper.setTextView(R.id.activity_baoyang_lv_item_tv_address, "地址：" + bean.getAddress());
                helper.setTextView(R.id.activity_baoyang_lv_item_tv_service_time, "状态：" + bean.getOrderStatus());
            }
        };
        lv_listview.setAdapter(adapter);
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), InsuranceProjectActivity.class);
                // position indexes the same list the adapter displays, and the chosen order's
                // number goes to the detail screen as the orderNumber extra.
                intent.putExtra("orderNumber", my_InsuranceMessageListBeansArray.get(position).getOrderNumber());
                startActivity(intent);
            }
        });
    }

    @Override
    public InsuranceMessageListPresenter createPresenter() {
        return new InsuranceMessageListPresenter(getContext(), this);
    }

    static class ViewHolder {
        @BindView(R.id.activity_insurance_message_list_lv_listview)
        ListView activityInsuranceMessageListLvListview;
        @BindView(R.id.activity_baoyang_lv_item_tv_time)
        TextView sendTimeTV;
        @BindView(R.id.activity_baoyang_lv_item_tv_type)
        TextView serviceTypeTV;
        @BindView(R.id.activity_baoyang_lv_item_tv_address)
        TextView serviceAddressTV;
        @BindView(R.id.activity_baoyang_lv_item_tv_service_store)
        TextView serviceStorTV;
        @BindView(R.id.activity_baoyang_lv_item_tv_service_content)
        TextView serviceContentTV;
        @BindView(R.id.activity_baoyang_lv_item_tv_service_time)
        TextView serviceStatusTV;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public void getInsurenceMessageListBean(List<GetInsuranceMessageBean> list) {
        // An empty page shows a notice and stops both indicators. Unlike in error, pageNumber
        // keeps its advanced value here.
        if (list.size() == 0) {
            ToastUtils.showToast(getContext(), "暂无更多数据");
            getmXRefreshView().stopRefresh();
            getmXRefreshView().stopLoadMore();
            return;
        } else {
            // Rows are appended, not replaced, so after pages 1 and 2 with six rows each the list
            // holds twelve.
            my_InsuranceMessageListBeansArray.addAll(list);
            adapter.notifyData(my_InsuranceMessageListBeansArray);
            getmXRefreshView().stopRefresh();
            getmXRefreshView().stopLoadMore();

        }
    }

    @Override
    public void error(ApiException ex) {
        Log.i("1511", "error: " + ex);
        // Rolls back the load-more increment so the failed page is requested again next time. For
        // example, a failure at page 3 returns pageNumber to 2, and page 1 stays at 1.
        if (pageNumber > 1) {
            pageNumber--;
        }
    }
}
