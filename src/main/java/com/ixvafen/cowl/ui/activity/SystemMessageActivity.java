/*
 * Paged list of system notices. A pull to refresh resets to page 1 and empties the list, and a
 * load-more advances the page. Both go through requestServiceOfSystemMessage, which asks for ten
 * notices of the listed types for the stored sn and appends what comes back to the list the
 * adapter shows. An empty page shows a "no more data" toast, and a failed page is rolled back.
 * Tapping a notice of type 2 or 6 opens DrivingTestActivity with its tripMark, except on a simple
 * device.
 */
package com.ixvafen.cowl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.GetListByNoticeTypeBean;
import com.ixvafen.cowl.ui.adapter.AbsBaseAdapter;
import com.ixvafen.cowl.ui.adapter.ViewHolderHelper;
import com.ixvafen.cowl.ui.base.BaseXRefreshViewActivity;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.presenter.impl.BaseIPresenter;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 系统消息界面
 */

public class SystemMessageActivity extends BaseXRefreshViewActivity implements ErrorCallback {
    @Override
    protected int getContentView() {
        return R.layout.activity_system_message;
    }

    /**
     * Holds every loaded notice across pages. The adapter is given this same list, and item clicks
     * index into it by position.
     */
    private ArrayList<GetListByNoticeTypeBean> getListByNoticeTypeBeanArrayList = new ArrayList<>();

    @BindView(R.id.activity_system_lv_listview)
    ListView lv_listview;
    private AbsBaseAdapter<GetListByNoticeTypeBean> adapter;

    @BindView(R.id.activity_system_xrv_XRefreshView)
    XRefreshView activityBaoyangXrvXRefreshView;
    /**
     * Page to request next; it counts from 1 and is reset to 1 on refresh.
     */
    int pageNumber = 1;

    @Override
    protected int getXRefreshViewId() {
        return R.id.activity_system_xrv_XRefreshView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("系统消息");
        setBackBtnIsVisible(true);

        //设置自动加载
        getmXRefreshView().setAutoLoadMore(true);


        initListView();
    }

    /**
     * Sends the token map, the sn saved in preferences (empty when none) and the current
     * pageNumber as text. The reply is handled asynchronously by the observer below.
     */
    public void requestServiceOfSystemMessage() {
        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
        map.put("noticeTypes", "2,3,4,5,6,8,12,16,27,28,36");
        //按创建时间降序排列，每页10条
        map.put("orderBy", "createTime desc");
        String sn = ShareParamUtils.getStringParam(getContext(), "sn", "");
        map.put("sn", sn);
        map.put("pageSize", "10");
        map.put("pageNumber", pageNumber + "");
        HttpMethods.getInstance(this).getListbyNoticeType(map)
                .subscribe(new SampleProgressObserver<List<GetListByNoticeTypeBean>>(getContext()) {
                    @Override
                    public void onNext(List<GetListByNoticeTypeBean> getListByNoticeTypeBeen) {
                        super.onNext(getListByNoticeTypeBeen);
                        // An empty page is treated as the end of the data: nothing is added, and
                        // the refresh and load-more indicators are stopped either way.
                        if (getListByNoticeTypeBeen.size() == 0) {
                            ToastUtils.showToast(getContext(), "暂无更多数据");
                            //告诉控件加载完毕了
                            getmXRefreshView().stopRefresh();
                            getmXRefreshView().stopLoadMore();
                        } else {
                            // Appending rather than replacing keeps earlier pages; refresh clears
                            // the list first, so page 1 does not repeat rows already shown.
                            getListByNoticeTypeBeanArrayList.addAll(getListByNoticeTypeBeen);
                            adapter.notifyData(getListByNoticeTypeBeanArrayList);
                            //告诉控件加载完毕了
                            getmXRefreshView().stopRefresh();
                            getmXRefreshView().stopLoadMore();
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        ToastUtils.showToast(getContext(), ex.getDisplayMessage());
                        // The failed page is requested again by the next load-more.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                    }
                });

    }

    private void initListView() {
        adapter = new AbsBaseAdapter<GetListByNoticeTypeBean>(getContext(), R.layout.activity_system_message_item) {

            @Override
            public void setHolderDatas(ViewHolderHelper viewHolderHelper, int i, GetListByNoticeTypeBean getListByNoticeTypeBean) {
                viewHolderHelper.setTextView(R.id.activity_system_lv_listview_item_tv_time, getListByNoticeTypeBean.getCreateTime());
                viewHolderHelper.setTextView(R.id.activity_system_lv_listview_item_content, getListByNoticeTypeBean.getNoticeMessage());
                viewHolderHelper.setTextView(R.id.activity_system_lv_listview_item_tv_type, getListByNoticeTypeBean.getNoticeAlert());
            }
        };
        lv_listview.setAdapter(adapter);
        //设置条目的点击事件
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // On a simple device, rows do nothing when tapped.
                if (MapUtils.getIsSimpleDevice(getContext())) {
                    return;
                }
                GetListByNoticeTypeBean getListByNoticeTypeBean = getListByNoticeTypeBeanArrayList.get(position);
                // Only notice types 6 and 2 lead anywhere; other rows do nothing when tapped.
                if(getListByNoticeTypeBean.getNoticeType()==6||getListByNoticeTypeBean.getNoticeType()==2){
                    Intent intent = new Intent(getContext(), DrivingTestActivity.class);
                    intent.putExtra("tripMark", getListByNoticeTypeBean.getTripMark());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void error(String e) {
        Log.e("TopBarBaseActivity", "error: " + e);
    }

    @Override
    public BaseIPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onXRefreshViewRefresh() {
        pageNumber = 1;
        // Clearing and notifying the adapter before the request empties the list on screen right
        // away, so the new page 1 replaces the old rows instead of following them.
        if (getListByNoticeTypeBeanArrayList != null && getListByNoticeTypeBeanArrayList.size() > 0) {
            getListByNoticeTypeBeanArrayList.clear();
            adapter.notifyData(getListByNoticeTypeBeanArrayList);
        }

        requestServiceOfSystemMessage();
        // The request is asynchronous, so the spinner is stopped here before the reply arrives;
        // onNext stops it again.
        getmXRefreshView().stopRefresh();
    }

    @Override
    protected void onXRefreshViewLoadMore(boolean isSilence) {
        // From page 2, a load-more asks for page 3. If that fails, onError sets pageNumber back to
        // 2, so the next load-more asks for 3 again.
        pageNumber++;
        requestServiceOfSystemMessage();
        getmXRefreshView().stopLoadMore();

    }
}
