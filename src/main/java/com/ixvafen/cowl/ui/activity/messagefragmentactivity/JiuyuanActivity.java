/*
 * Shows the user's paged notice list, opens the screen matching the order behind a tapped row, and
 * lets a row's button either open a follow-up screen or confirm the order. Page requests go from
 * requireData through the presenter, which reports back through getAidMesListBeanSuccess or error;
 * pageNumber, loadingMore and dataAll are the state these calls share. Refresh, load-more and a
 * confirmed order all feed requireData, and pageNumber must be set before it is called because the
 * request reads it at that moment. Both click handlers find rows by their position in dataAll.
 */
package com.ixvafen.cowl.ui.activity.messagefragmentactivity;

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
import com.ixvafen.cowl.bean.GetMaintenanceMessageBean;
import com.ixvafen.cowl.bean.GetNoticeListBean;
import com.ixvafen.cowl.ui.activity.AnnualInsuranceActivity.AnnualInspectionApprariseActivity;
import com.ixvafen.cowl.ui.activity.AssistanceServiceActivity;
import com.ixvafen.cowl.ui.activity.InsuranceProjectActivity;
import com.ixvafen.cowl.ui.activity.RescueDetailActivity;
import com.ixvafen.cowl.ui.adapter.AbsBaseAdapter;
import com.ixvafen.cowl.ui.adapter.MultiStyleListAdapter;
import com.ixvafen.cowl.ui.base.BaseXRefreshViewActivity;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.AidMessageList_JiuyuanActivityView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.AidMessageList_JiuyuanActivityPresenter;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JiuyuanActivity extends BaseXRefreshViewActivity<AidMessageList_JiuyuanActivityView, AidMessageList_JiuyuanActivityPresenter>
        implements AidMessageList_JiuyuanActivityView, AdapterView.OnItemClickListener, MultiStyleListAdapter.Callback{
    @BindView(R.id.activity_jiuyuan_lv_listview)
    ListView lv_listview;
    @BindView(R.id.activity_jiuyuan_xrv_XRefreshView)
    XRefreshView activityJiuyuanXrvXRefreshView;
    @BindView(R.id.activity_jiuyuan)
    RelativeLayout activityJiuyuan;
    private AbsBaseAdapter<GetNoticeListBean> adapter;
    private MultiStyleListAdapter mAdapter;
    private ArrayList<GetNoticeListBean> my_AidMessageListBeansArray = new ArrayList<>();
    /**
     * Next page to request, starting at 1; load-more raises it before asking, and error lowers it
     * again if that ask fails.
     */
    private int pageNumber = 1;
    /**
     * True while a load-more request is waiting for its reply.
     */
    private boolean loadingMore = false;
    /**
     * Every row received so far, in page order; the adapter is given this list and both click
     * handlers read rows from it by position.
     */
    List<Object> dataAll = new ArrayList<>();
    /**
     * Set from getPresenter() in initData; requireData uses it, so init must have run before any
     * refresh, load-more or confirmation.
     */
    AidMessageList_JiuyuanActivityPresenter presenter;


    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("系统信息");
        setBackBtnIsVisible(true);
        // With auto load-more on, the refresh view starts onXRefreshViewLoadMore by itself when
        // the list end is reached.
        mXRefreshView.setAutoLoadMore(true);
        // The activity is passed both as context and as the adapter's Callback, so the adapter's
        // callbacks arrive in click(View).
        mAdapter = new MultiStyleListAdapter(this,this);
        lv_listview.setAdapter(mAdapter);
        lv_listview.setOnItemClickListener(this);
        initData();
    }

    private void initData() {
        presenter = getPresenter();
    }

    /**
     * Sends one page request: the token map from MapUtils gets a fixed page size of 6 and the
     * current pageNumber, both as strings; after two load-mores, for example, the map carries
     * pageNumber "3" and pageSize "6".
     */
    private void requireData() {
        showDialog();
        Map<String, Object> tokenIdMap = MapUtils.getTokenIdMap(JiuyuanActivity.this);
        tokenIdMap.put("pageSize", "6");
        tokenIdMap.put("pageNumber", "" + pageNumber);
        presenter.require_getListByOrderType(tokenIdMap);
    }


    @Override
    protected int getXRefreshViewId() {
        return R.id.activity_jiuyuan_xrv_XRefreshView;
    }
    /**
     * Starts over from page 1: any pending load-more mark is dropped and the shown rows are
     * cleared before the request, so the reply is appended to an empty list. stopRefresh runs
     * right after the request is sent, not when it answers.
     */
    @Override
    protected void onXRefreshViewRefresh() {
        pageNumber = 1;
        loadingMore = false;
        if (dataAll != null && dataAll.size() >0){
            dataAll.clear();
            mAdapter.notifyDataSetChanged();
        }
        requireData();
        getmXRefreshView().stopRefresh();
    }

    @Override
    protected void onXRefreshViewLoadMore(boolean isSilence) {
        pageNumber++;
        loadingMore = true;
        requireData();
        getmXRefreshView().stopLoadMore();

    }

    @Override
    public AidMessageList_JiuyuanActivityPresenter createPresenter() {
        return new AidMessageList_JiuyuanActivityPresenter(getContext(), this);
    }

    @Override
    public void getMaintenanceMessageBeanSuccess(List<GetMaintenanceMessageBean> mMaintenanceBeanList) {
    }
    /**
     * Appends a page's rows to dataAll and redraws the list. An empty page adds nothing and only
     * shows a no-more-data toast, while pageNumber stays at the page just asked for. Either way
     * both indicators are stopped and the load-more mark is cleared.
     */
    @Override
    public void getAidMesListBeanSuccess(final List<GetNoticeListBean> aidMessageListBeans) {
        loadingMore = false;
        if(aidMessageListBeans.size() == 0){
            ToastUtils.showToast(getContext(), "暂无更多数据");
            getmXRefreshView().stopRefresh();
            getmXRefreshView().stopLoadMore();
        }else {
            dataAll.addAll(aidMessageListBeans);
            mAdapter.setList(dataAll);
            mAdapter.notifyDataSetChanged();
            getmXRefreshView().stopRefresh();
            getmXRefreshView().stopLoadMore();
        }
    }

    @Override
    public void error(ApiException e) {
        Log.i("1511", "error: "+ e);
        if (loadingMore) {
            loadingMore = false;
            pageNumber--;
        }
    }

    /**
     * The list is cleared after a confirmation and reloaded from the first page, as a refresh
     * does, so rows are not doubled.
     */
    @Override
    public void require_orderConfirmSuccess(String ObjectBoolean) {
        Log.i("TopBarBaseActivity", "require_orderConfirmSuccess: ");
        if (dataAll != null && dataAll.size() >0){
            dataAll.clear();
            mAdapter.notifyDataSetChanged();
        }
        pageNumber = 1;
        loadingMore = false;
        showDialog();
        requireData();
    }

    @Override
    public void click(View view) {
        Log.i("1511", "onClick: 确认按钮点击了");
        view.getTag();
        GetNoticeListBean getNoticeListBean = (GetNoticeListBean) dataAll.get((Integer)view.getTag());
        if(getNoticeListBean.getOrderType() == 3 ){
            Intent intent;
            if( getNoticeListBean.getNoticeType() ==1){
                if(getNoticeListBean.getOrderStatus().equals("待评价")){
                    intent = new Intent(getContext(), AnnualInspectionApprariseActivity.class);
                    intent.putExtra("orderNumber", getNoticeListBean.getOrderNumber());
                    intent.putExtra("intentType","3");
                    intent.putExtra("serviceName", getNoticeListBean.getServiceProName());
                    intent.putExtra("aidMessageListBeans", getNoticeListBean);
                    startActivity(intent);
                }
            }else {
                intent = new Intent(getContext(), InsuranceProjectActivity.class);
                intent.putExtra("orderNumber",getNoticeListBean.getOrderNumber());
                intent.putExtra("intentType","3");
                intent.putExtra("serviceName", getNoticeListBean.getServiceProName());
                intent.putExtra("aidMessageListBeans", getNoticeListBean);
                startActivity(intent);
            }

        }else{
            Map<String, Object> tokenIdMap = MapUtils.getTokenIdMap(JiuyuanActivity.this);
            tokenIdMap.put("orderNumber", getNoticeListBean.getOrderNumber());
            getPresenter().require_orderConfirm(tokenIdMap);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.i("1511", "onClick:xiaoxi listview点击了");
        GetNoticeListBean getNoticeListBean = (GetNoticeListBean) dataAll.get(position);
        hideDialog();
        getNoticeListBean = (GetNoticeListBean)dataAll.get(position);
        // Type 1 falls back to AssistanceServiceActivity and also passes the order status as
        // "type".
        if(getNoticeListBean.getOrderType() == 1 ){
            Intent intent;
            if(getNoticeListBean.getNoticeType() ==1 && getNoticeListBean.getOrderStatus().equals("待评价")){
                intent = new Intent(getContext(), AnnualInspectionApprariseActivity.class);
            }else {
                intent = new Intent(getContext(), AssistanceServiceActivity.class);
            }
            intent.putExtra("orderNumber", getNoticeListBean.getOrderNumber());
            intent.putExtra("type", getNoticeListBean.getOrderStatus());
            intent.putExtra("intentType",  "1");
            intent.putExtra("serviceName", getNoticeListBean.getServiceProName());
            intent.putExtra("aidMessageListBeans", getNoticeListBean);
            startActivity(intent);
        }
        // Types 2 and 4 differ only in intentType, and both fall back to RescueDetailActivity.
        if(getNoticeListBean.getOrderType() == 2){

            Intent intent;
            if( getNoticeListBean.getNoticeType() ==1 && getNoticeListBean.getOrderStatus().equals("待评价")){
                intent = new Intent(getContext(), AnnualInspectionApprariseActivity.class);
            }else{
                intent = new Intent(getContext(), RescueDetailActivity.class);
            }
            intent.putExtra("orderNumber",getNoticeListBean.getOrderNumber());
            intent.putExtra("intentType","2");
            intent.putExtra("serviceName", getNoticeListBean.getServiceProName());
            intent.putExtra("aidMessageListBeans", getNoticeListBean);
            startActivity(intent);
        }
        // Type 3 has a third case: noticeType 0 with the second status literal opens
        // InsuranceProjectActivity, and anything else opens AssistanceServiceActivity; only this
        // type passes isConfirm.
        if(getNoticeListBean.getOrderType() == 3){

            Intent intent;
            if( getNoticeListBean.getNoticeType() ==1 && getNoticeListBean.getOrderStatus().equals("待评价")){
                intent = new Intent(getContext(), AnnualInspectionApprariseActivity.class);
            }else if( getNoticeListBean.getNoticeType() ==0 && getNoticeListBean.getOrderStatus().equals("待客户确认")){
                intent = new Intent(getContext(), InsuranceProjectActivity.class);
            }
            else{
                intent = new Intent(getContext(), AssistanceServiceActivity.class);
            }
            intent.putExtra("isConfirm", getNoticeListBean.getIsConfirm());
            intent.putExtra("orderNumber",getNoticeListBean.getOrderNumber());
            intent.putExtra("intentType","3");
            intent.putExtra("serviceName", getNoticeListBean.getServiceProName());
            intent.putExtra("aidMessageListBeans", getNoticeListBean);
            startActivity(intent);
        }
        if(getNoticeListBean.getOrderType() == 4){

            Intent intent;
            if( getNoticeListBean.getNoticeType() ==1 && getNoticeListBean.getOrderStatus().equals("待评价")){
                intent = new Intent(getContext(), AnnualInspectionApprariseActivity.class);
            }else{
                intent = new Intent(getContext(), RescueDetailActivity.class);
            }
            intent.putExtra("orderNumber",getNoticeListBean.getOrderNumber());
            intent.putExtra("intentType","4");
            intent.putExtra("serviceName", getNoticeListBean.getServiceProName());
            intent.putExtra("aidMessageListBeans", getNoticeListBean);
            startActivity(intent);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_jiuyuan;
    }

    //ListView的ViewHolder
    class ViewHolder {
        @BindView(R.id.activity_jiuyuan_lv_item_tv_time)
        TextView timeTV;
        @BindView(R.id.activity_jiuyuan_lv_item_ll_aid_store)
        TextView aid_store_tv;
        @BindView(R.id.activity_jiuyuan_lv_item_aid_type)
        TextView aidTypeTV;
        @BindView(R.id.activity_jiuyuan_lv_item_tv_address)
        TextView aidStoreAddressTV;
        @BindView(R.id.activity_jiuyuan_lv_item_tv_phone)
        TextView aidStorePhoneTV;
        @BindView(R.id.activity_jiuyuan_lv_listview)
        ListView activityJiuyuanLvListview;

        /**
         * Binds the fields through JiuyuanActivity$ViewHolder$$ViewBinder, so the given view must
         * contain all six ids, the list view id included.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
