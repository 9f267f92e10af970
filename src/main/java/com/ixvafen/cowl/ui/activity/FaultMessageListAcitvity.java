/*
 * Shows a paged list of pushed fault messages with pull-to-refresh and automatic load-more.
 * Refresh resets pageNumber to 1 and clears the rows, and load-more increments it. Both then call
 * require_getFaultList, which asks the presenter for 10 rows of that page. The presenter reports
 * back through require_getFaultListSuccess, which appends to getFaultListBeanArrayList. Tapping a
 * row opens FaultCodeListActivity with that message's fault code text.
 */
package com.ixvafen.cowl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.GetFaultListBean;
import com.ixvafen.cowl.ui.adapter.AbsBaseAdapter;
import com.ixvafen.cowl.ui.adapter.ViewHolderHelper;
import com.ixvafen.cowl.ui.base.BaseXRefreshViewActivity;
import com.ixvafen.cowl.ui.mvp.iView.impl.FaultMessageListAcitvityView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.AidMessageList_JiuyuanActivityPresenter;
import com.ixvafen.cowl.ui.mvp.presenter.impl.FaultMessageListAcitvityPresenter;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FaultMessageListAcitvity extends BaseXRefreshViewActivity<FaultMessageListAcitvityView, FaultMessageListAcitvityPresenter> implements FaultMessageListAcitvityView {
    ListView lv_listview;
    private AbsBaseAdapter<GetFaultListBean> adapter;
    AidMessageList_JiuyuanActivityPresenter presenter;
    private ArrayList<GetFaultListBean> getFaultListBeanArrayList=new ArrayList<>();
    /**
     * Page sent with the next request; starts at 1 and changes only in the refresh and load-more
     * callbacks.
     */
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fault_message_list_acitvity;
    }

    @Override
    protected int getXRefreshViewId() {
        return R.id.activity_fault_xrv_XRefreshView;
    }

    //设置自动加载更多
    @Override
    protected void init(Bundle bundle) {
        setTitle("故障信息");
        setBackBtnIsVisible(true);
        mXRefreshView.setAutoLoadMore(true);
        lv_listview= (ListView) findViewById(R.id.activity_fault_lv_listview);
        initListView();
    }

    public void require_getFaultList() {
        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
        // Page size is fixed at 10, and both paging values are sent as strings.
        map.put("pageSize", "10");
        map.put("pageNumber", pageNumber + "");
        getPresenter().require_getFaultList(map);
    }

    private void initListView() {
        adapter = new AbsBaseAdapter<GetFaultListBean>(getContext(), R.layout.activity_fault_list_content) {
            @Override
            public void setHolderDatas(ViewHolderHelper helper, int position, GetFaultListBean itemData) {

                helper.setTextView(R.id.activity_fault_list_content, itemData.getObstacleCodeContent());
                helper.setTextView(R.id.activity_fault_list_notice,itemData.getNoticeMessage());
                helper.setTextView(R.id.activity_fault_list_content_data_time,"故障发生时间："+itemData.getDataTime());
                helper.setTextView(R.id.activity_fault_list_content_carete_time,"消息推送时间："+itemData.getCreateTime());
            }
        };
        lv_listview.setAdapter(adapter);

        // The position indexes getFaultListBeanArrayList directly, which lines up with the rows
        // because the adapter is always given that list.
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GetFaultListBean faultBean= getFaultListBeanArrayList.get(position);
                Intent intent=new Intent(getContext(),FaultCodeListActivity.class);
                // The code content is passed as "carBugString", which FaultCodeListActivity splits
                // on commas to run one lookup per code.
                intent.putExtra("carBugString",faultBean.getObstacleCodeContent());
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onXRefreshViewRefresh() {
        // Old rows are cleared before the new first page arrives, so refreshed results are not
        // appended to them.
        if (getFaultListBeanArrayList != null && getFaultListBeanArrayList.size() > 0) {
            getFaultListBeanArrayList.clear();
            adapter.notifyData(getFaultListBeanArrayList);
        }
        //刷新状态默认刷新第一页
        pageNumber = 1;
        require_getFaultList();
        // The refresh indicator is stopped right after the request is issued and again in the
        // success callback.
        getmXRefreshView().stopRefresh();
    }

    //加载更多可以在此发送网络请求
    @Override
    protected void onXRefreshViewLoadMore(boolean isSilence) {
        //记录当前页数
        pageNumber++;
        // The next page is requested; when it comes back empty, the success callback shows a
        // no-more-data toast and stops both indicators.
        require_getFaultList();
        getmXRefreshView().stopLoadMore();
    }
    @Override
    public FaultMessageListAcitvityPresenter createPresenter() {
        return new FaultMessageListAcitvityPresenter(getContext(), this);
    }

    @Override
    public void require_getFaultListSuccess(List<GetFaultListBean> response) {
        // An empty page leaves the list and the hint view as they are.
        if (response.size()==0) {
            ToastUtils.showToast(getContext(), "暂无更多数据");
            getmXRefreshView().stopRefresh();
            getmXRefreshView().stopLoadMore();
            return;
        }
        if (response.size()>0){
            // Any non-empty page hides the hint text view.
            TextView textView = (TextView)findViewById(R.id.activity_fault_remind);
            textView.setVisibility(View.GONE);
        }
        //把所有获得的数据放到getFaultListBeanArrayList中，一次显示在lv_list=view中
        getFaultListBeanArrayList.addAll(response);
        // Pages accumulate, so after pages 1 and 2 the adapter shows up to 20 entries.
        adapter.notifyData(getFaultListBeanArrayList);
        getmXRefreshView().stopRefresh();
        getmXRefreshView().stopLoadMore();
    }
}
