/*
 * Shows the user's service records as a paged, pull-to-refresh list and opens a detail screen when
 * a record is tapped. The refresh and load-more hooks adjust pageNumber and call requireData,
 * which hands a request map to the presenter made in createPresenter. The outcome comes back
 * through require_FindServiceRecordListSuccess, which appends to the shared list and notifies the
 * adapter, or through error, which rolls pageNumber back. pageNumber and
 * findServiceRecordListBeanArrayList are the state these callbacks share, and the list also drives
 * item-click routing.
 */
package com.ixvafen.cowl.ui.activity;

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
import com.ixvafen.cowl.bean.FindServiceRecordListBean;
import com.ixvafen.cowl.ui.adapter.AbsBaseAdapter;
import com.ixvafen.cowl.ui.adapter.ViewHolderHelper;
import com.ixvafen.cowl.ui.base.BaseXRefreshViewActivity;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.ServiceOrderActivityView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.ServiceOrderActivityPresenter;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ServiceOrderActivity extends BaseXRefreshViewActivity<ServiceOrderActivityView, ServiceOrderActivityPresenter> implements ServiceOrderActivityView {

    @BindView(R.id.activity_service_order_lv_listview)
    ListView lv_listview;
    @BindView(R.id.activity_service_order_xrv_XRefreshView)
    XRefreshView activityServiceOrderXrvXRefreshView;
    @BindView(R.id.activity_service_order)
    RelativeLayout activityServiceOrder;

    /**
     * 1-based page index sent with each request. Refresh resets it to 1, load-more increments it
     * before requesting, and error steps it back, never below 1.
     */
    int pageNumber =1;
    /**
     * Accumulates every page received since the last refresh. It is both the data given to the
     * adapter and the list the click handler indexes by position, so rows and clicks line up only
     * while the adapter shows this list in order.
     */
    private ArrayList<FindServiceRecordListBean> findServiceRecordListBeanArrayList = new ArrayList<>();
    private AbsBaseAdapter<FindServiceRecordListBean> adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_service_order;
    }

    @Override
    protected int getXRefreshViewId() {
        return R.id.activity_service_order_xrv_XRefreshView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("服务订单");
        setBackBtnIsVisible(true);
        // Load-more fires on its own when the list reaches its end, which is what calls
        // onXRefreshViewLoadMore.
        mXRefreshView.setAutoLoadMore(true);
        initListView();

    }

    private void initListView() {
        // Each row label is a fixed prefix plus the bean's value; the status line is chosen from
        // the order-status code.
        adapter = new AbsBaseAdapter<FindServiceRecordListBean>(getContext(), R.layout.activity_service_order_lv_item_layout) {
            @Override
            public void setHolderDatas(ViewHolderHelper helper, int position, FindServiceRecordListBean recordListBeanEntity) {
                helper.setTextView(R.id.activity_service_order_lv_listview_timetext,"发布时间："+recordListBeanEntity.getCreateTime());//发布时间
                helper.setTextView(R.id.activity_service_order_lv_tv_service_type,recordListBeanEntity.getName());//服务类型
                helper.setTextView(R.id.activity_service_order_lv_service_phone,"电话："+recordListBeanEntity.getServiceProPhone());//电话
                helper.setTextView(R.id.activity_service_order_lv_service_address,"地址："+recordListBeanEntity.getServiceProAddress());//地址
                helper.setTextView(R.id.activity_service_order_lv_tv_service_ordernumber,"订单号："+recordListBeanEntity.getOrderNumber());//订单号
                helper.setTextView(R.id.activity_service_order_lv_tv_serice_store,"服务商："+recordListBeanEntity.getServiceProName());//服务商

                // 订单状态:0已提交订单;1待客户确认;2服务商待接单;3已接单;4待评价;5已完结
                if(recordListBeanEntity.getOrderStatus().equals("0") ){
                    helper.setTextView(R.id.activity_service_order_lv_tv_service_status,"已提交订单");
                }
                // The status checks are separate ifs over distinct codes, so at most one label is
                // written, and a code outside "0" to "5" writes none.
                if(recordListBeanEntity.getOrderStatus().equals("1") ){
                    helper.setTextView(R.id.activity_service_order_lv_tv_service_status,"待客户确认");
                }
                if(recordListBeanEntity.getOrderStatus().equals("2") ){
                    helper.setTextView(R.id.activity_service_order_lv_tv_service_status,"服务商待接单");
                }
                if(recordListBeanEntity.getOrderStatus().equals("3") ){
                    helper.setTextView(R.id.activity_service_order_lv_tv_service_status,"服务商已接单");
                }
                if(recordListBeanEntity.getOrderStatus().equals("4") ){
                    helper.setTextView(R.id.activity_service_order_lv_tv_service_status,"待评价");
                }
                if(recordListBeanEntity.getOrderStatus().equals("5") ){
                    helper.setTextView(R.id.activity_service_order_lv_tv_service_status,"已完结");
                }

            }
        };


        lv_listview.setAdapter(adapter);

        // Routing by getOrderType: types 1 and 3 open AssistanceServiceActivity, 2 and 4 open
        // RescueDetailActivity, 0 shows an error toast, and any other value does nothing. Each
        // opened screen receives the whole bean, the order number and the type as the string
        // intentType; only type 1 also passes the status as "type". A status of TO_BE_ASSIGNED
        // shows a toast instead of navigating.
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the activity's own list, which holds what the adapter was last
                // given through notifyData.
                FindServiceRecordListBean bean = findServiceRecordListBeanArrayList.get(position);
                switch (bean.getOrderType()){
                    case 0:
                        ToastUtils.showToast(getContext(), "订单信息错误");
                        break;
                    case 1:
                        Intent intent1 = new Intent(getContext(),AssistanceServiceActivity.class);
                        // This putExtra overload exists only for Serializable or Parcelable
                        // values, so the bean must be one of these for the target screen to read
                        // it back.
                        intent1.putExtra("FindServiceRecordListBean", findServiceRecordListBeanArrayList.get(position));
                        intent1.putExtra("orderNumber", bean.getOrderNumber());
                        intent1.putExtra("type", bean.getOrderStatus());
                        intent1.putExtra("intentType", "1");
                        if(bean.getOrderStatus().equals("TO_BE_ASSIGNED")){
                            ToastUtils.showToast(getContext(), "任务待分派");
                        }else {
                            startActivity(intent1);
                        }
                        break;
                    case 2:
                        Intent intent2 = new Intent(getContext(), RescueDetailActivity.class);
                        intent2.putExtra("FindServiceRecordListBean", findServiceRecordListBeanArrayList.get(position));
                        intent2.putExtra("orderNumber", bean.getOrderNumber());
                        intent2.putExtra("intentType", "2");
                        if(bean.getOrderStatus().equals("TO_BE_ASSIGNED")){
                            ToastUtils.showToast(getContext(), "任务待分派");
                        }else {
                            startActivity(intent2);
                        }

                        break;
                    case 3:
                        Intent intent3 = new Intent(getContext(),AssistanceServiceActivity.class);
                        intent3.putExtra("FindServiceRecordListBean", findServiceRecordListBeanArrayList.get(position));
                        intent3.putExtra("orderNumber", bean.getOrderNumber());
                        intent3.putExtra("intentType", "3");
                        if(bean.getOrderStatus().equals("TO_BE_ASSIGNED")){
                            ToastUtils.showToast(getContext(), "任务待分派");
                        }else {
                            startActivity(intent3);
                        }
                        break;
                    case 4:
                        Intent intent4 = new Intent(getContext(),RescueDetailActivity.class);
                        intent4.putExtra("FindServiceRecordListBean", findServiceRecordListBeanArrayList.get(position));
                        intent4.putExtra("orderNumber", bean.getOrderNumber());
                        intent4.putExtra("intentType", "4");
                        if(bean.getOrderStatus().equals("TO_BE_ASSIGNED")){
                            ToastUtils.showToast(getContext(), "任务待分派");
                        }else {
                            startActivity(intent4);
                        }
                        break;

                }

            }
        });
    }


    // 请求服务订单列表
    private void requireData() {
        // Request parameters are the token map, the user id, a fixed page size of 10 ordered
        // newest-first by createTime, and the current pageNumber as a string. For example, the
        // second load-more after a refresh sends pageNumber "3".
        showDialog();
        Map map = MapUtils.getTokenIdMap(this);
        map.put("appUserId", MapUtils.getappUserId(getContext()));
        map.put("pageSize","10");
        map.put("orderBy","createTime desc");
        map.put("pageNumber",""+pageNumber);
        getPresenter().require_findServiceRecordList(map);
    }

    @Override
    protected void onXRefreshViewRefresh() {
        // Clearing before the request matters because the success callback appends; without it,
        // refreshed page 1 would be added after the old rows. Notifying the adapter now shows the
        // empty list while the request is pending.
        pageNumber = 1;
        if (findServiceRecordListBeanArrayList != null && findServiceRecordListBeanArrayList.size() > 0) {
            findServiceRecordListBeanArrayList.clear();
            adapter.notifyData(findServiceRecordListBeanArrayList);
        }
        requireData();
        // stopRefresh runs right after the request is started, not when its answer arrives.
        getmXRefreshView().stopRefresh();
    }

    @Override
    protected void onXRefreshViewLoadMore(boolean isSilence) {
        // The page is advanced before the request, so a failure has to undo it in error.
        pageNumber++;
        requireData();

        getmXRefreshView().stopLoadMore();
    }

    @Override
    public ServiceOrderActivityPresenter createPresenter() {
        return new ServiceOrderActivityPresenter(getContext(), this);
    }

    /**
     * Worked example: a failure with pageNumber 3 leaves it at 2, while a failure on page 1 keeps
     * it at 1 because of the guard.
     */
    @Override
    public void error(ApiException pE) {
        // The failed page is requested again by the next load-more.
        if (pageNumber > 1) {
            pageNumber--;
        }
    }

    /**
     * Holds the views of one list row; the constructor binds them with ButterKnife.bind through
     * the generated ServiceOrderActivity$ViewHolder$$ViewBinder.
     */
    static class ViewHolder {
        @BindView(R.id.activity_service_order_lv_listview_timetext)
        TextView timetext;
        @BindView(R.id.activity_service_order_lv_tv_service_status)
        TextView serviceStatusTV;
        @BindView(R.id.activity_service_order_lv_tv_service_ordernumber)
        TextView service_ordernumberTV;
        @BindView(R.id.activity_service_order_lv_tv_serice_store)
        TextView tv_car_type;
        @BindView(R.id.activity_service_order_lv_tv_service_type)
        TextView tv_service_type;
        @BindView(R.id.activity_service_order_lv_listview)
        ListView activityServiceOrderLvListview;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void require_FindServiceRecordListSuccess(List<FindServiceRecordListBean> findServiceRecordListBeanList) {
        // New rows are appended to whatever the list already holds, so page 1 after a refresh
        // fills the list that onXRefreshViewRefresh cleared, and later pages extend it.
        findServiceRecordListBeanArrayList.addAll(findServiceRecordListBeanList);
        // An empty page leaves the list unchanged, so this only shows the no-more-data toast and
        // returns before notifying the adapter or stopping the refresh view.
        if(findServiceRecordListBeanList.size() == 0){
            ToastUtils.showToast(getContext(), "暂无更多数据");
            return;
        }
        adapter.notifyData(findServiceRecordListBeanArrayList);
        getmXRefreshView().stopRefresh();
        getmXRefreshView().stopLoadMore();
    }
}
