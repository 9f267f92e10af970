/*
 * Lists maintenance and repair reminder orders page by page in a pull-to-refresh list, and opens
 * AppointmentMaintainReadyActivity with an order's number when a row is tapped. The refresh and
 * load-more handlers set pageNumber, then requireData sends the token map plus paging fields to
 * the presenter. The presenter answers through getMaintenanceMessageBeanSuccess, which appends
 * rows to my_mainteranceMessageListBeansArray and redraws, or through error, which steps the page
 * back. The click handler reads the order number from that list at the tapped position.
 */
package com.ixvafen.cowl.ui.activity.messagefragmentactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.GetMaintenanceMessageBean;
import com.ixvafen.cowl.ui.activity.AppointmentMaintainReadyActivity;
import com.ixvafen.cowl.ui.adapter.AbsBaseAdapter;
import com.ixvafen.cowl.ui.adapter.ViewHolderHelper;
import com.ixvafen.cowl.ui.base.BaseXRefreshViewActivity;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.MaintenanceMessageActivityView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.MaintenanceMessageActivityPresenter;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaoyangActivity extends BaseXRefreshViewActivity<MaintenanceMessageActivityView, MaintenanceMessageActivityPresenter> implements MaintenanceMessageActivityView {

    @BindView(R.id.activity_baoyang)
    RelativeLayout activityBaoyang;
    @BindView(R.id.activity_baoyang_xrv_XRefreshView)
    XRefreshView activityBaoyangXrvXRefreshView;
    @BindView(R.id.activity_baoyang_lv_listview)
    ListView lv_listview;
    private AbsBaseAdapter<GetMaintenanceMessageBean> adapter;
    /**
     * One-based page to request next: refresh resets it to 1, load-more adds 1, and error
     * subtracts 1 but never goes below 1.
     */
    int pageNumber= 1;
    /**
     * Holds every row received since the last refresh; each successful page is appended to it.
     */
    private ArrayList<GetMaintenanceMessageBean> my_mainteranceMessageListBeansArray=new ArrayList<>();


    @Override
       protected void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);
       }

    @Override
       protected void init(Bundle savedInstanceState) {
           setTitle("保养维修提醒");
           setBackBtnIsVisible(true);
           // init requests no data itself, so the rows come only from the refresh and load-more
           // handlers below.
           mXRefreshView.setAutoLoadMore(true);
           initListView();
       }

    /**
     * Sends orderType "2" with six rows per page, newest createtime first. For example, after a
     * refresh and two load-mores the map carries pageNumber "3" and pageSize "6". All values are
     * strings.
     */
    private void requireData() {

        showDialog();
        Map<String,Object> map= MapUtils.getTokenIdMap(this);
        map.put("orderType","2");
        map.put("pageSize","6");
        map.put("orderBy","createtime desc");
        map.put("pageNumber",""+pageNumber);
        getPresenter().require_getListByOrderType_2(map);
    }

    private void initListView() {
        // Row binder: fills the time, store, content, address and status text. The type label is
        // set only for mainType "MAINTAIN" or "REPAIR"; for any other value this method leaves it
        // untouched.
        adapter = new AbsBaseAdapter<GetMaintenanceMessageBean>(getContext(), R.layout.activity_baoyang_lv_item) {
            @Override
            public void setHolderDatas(ViewHolderHelper viewHolder, int position, GetMaintenanceMessageBean bean) {
                viewHolder.setTextView(R.id.activity_baoyang_lv_item_tv_time, bean.getCreateTime());
                viewHolder.setTextView(R.id.activity_baoyang_lv_item_tv_service_store, bean.getServiceProName());
                if (bean.getMainType().equals("MAINTAIN")) {
                    viewHolder.setTextView(R.id.activity_baoyang_lv_item_tv_type,"保养提醒");
                }
                if (bean.getMainType().equals("REPAIR")) {
                    viewHolder.setTextView(R.id.activity_baoyang_lv_item_tv_type,"维修提醒");
                }
                viewHolder.setTextView(R.id.activity_baoyang_lv_item_tv_service_content, "内容："+bean.getNoticeMessage());
                viewHolder.setTextView(R.id.activity_baoyang_lv_item_tv_address,"地址："+ bean.getAddress());
                viewHolder.setTextView(R.id.activity_baoyang_lv_item_tv_service_time, "状态："+bean.getOrderStatus());
            }
        };

        lv_listview.setAdapter(adapter);
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), AppointmentMaintainReadyActivity.class);
                // The tapped position indexes the backing list, so that list must hold the rows in
                // the order the adapter shows them.
                intent.putExtra("orderNumber", my_mainteranceMessageListBeansArray.get(position).getOrderNumber());
                startActivity(intent);
            }
        });
    }

    @Override
       protected void onXRefreshViewRefresh() {
        // Resets to the first page and empties the list and adapter before requesting, so the new
        // first page replaces the old rows instead of being appended after them.
        pageNumber =1;
        if(my_mainteranceMessageListBeansArray!=null&&my_mainteranceMessageListBeansArray.size()>0){
            my_mainteranceMessageListBeansArray.clear();
            adapter.notifyData(my_mainteranceMessageListBeansArray);
        }
        requireData();
           // Stops the spinner right after the request is sent, without waiting for the answer;
           // success and error stop it again.
           getmXRefreshView().stopRefresh();
       }

    @Override
       protected void onXRefreshViewLoadMore(boolean isSilence) {
        // If this page comes back empty, pageNumber stays advanced; error steps it back.
        pageNumber++;
        // pageNumber was raised first, so this request carries the next page, e.g. 2 right after a
        // refresh.
        requireData();
           getmXRefreshView().stopLoadMore();
       }

    @Override
    public void getMaintenanceMessageBeanSuccess(List<GetMaintenanceMessageBean> maintenanceMessageBeans) {
        // An empty page leaves the list unchanged, shows a "no more data" toast and only ends the
        // refresh and load-more indicators.
        if (maintenanceMessageBeans.size() == 0) {
            ToastUtils.showToast(getContext(), "暂无更多数据");
            getmXRefreshView().stopRefresh();
            getmXRefreshView().stopLoadMore();
            return;
        }
        // Appends rather than replaces, so pages accumulate in the order they arrive.
        my_mainteranceMessageListBeansArray.addAll(maintenanceMessageBeans);
        adapter.notifyData(my_mainteranceMessageListBeansArray);
        getmXRefreshView().stopRefresh();
        getmXRefreshView().stopLoadMore();


    }

    @Override
    public void error(ApiException e) {
        // The failed page is requested again by the next load-more.
        if (pageNumber > 1) {
            // The guard keeps pageNumber at 1 or more, so a failed first page is requested again
            // as page 1.
            pageNumber--;
        }
        getmXRefreshView().stopRefresh();
        getmXRefreshView().stopLoadMore();
    }

    @Override
       public MaintenanceMessageActivityPresenter createPresenter() {
           // The presenter gets this activity as its view and reports back through
           // getMaintenanceMessageBeanSuccess and error.
           return new MaintenanceMessageActivityPresenter(getContext(), this);

       }

    @Override
       protected int getContentView() {
           return R.layout.activity_baoyang;
       }

    @Override
       protected int getXRefreshViewId() {
           // The base class uses this id to find the XRefreshView whose refresh and load-more
           // events call the two handlers above.
           return R.id.activity_baoyang_xrv_XRefreshView;
       }

    /**
     * Holds one list row's views and binds them in its constructor through
     * BaoyangActivity$ViewHolder$$ViewBinder. The view passed in must contain all seven ids,
     * including the list id.
     */
    static class ViewHolder {
        @BindView(R.id.activity_baoyang_lv_listview)
        ListView activityBaoyangLvListview;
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
}
