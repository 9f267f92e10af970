/*
 * Lists vehicle-knowledge categories and opens the title list for the tapped one. A
 * pull-to-refresh empties the backing list and asks the presenter for categories. The presenter
 * answers through require_getCategoryAllSuccss, which appends the rows and updates the adapter.
 * Tapping a row sends that category's id and name to KnowledgeTitleActivity, which uses them as
 * its request filter and screen title. Load-more fetches nothing and only ends the loading state.
 */
package com.ixvafen.cowl.ui.activity.VehicleKnowledge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.GetKnowledgeCategoryAll;
import com.ixvafen.cowl.ui.adapter.AbsBaseAdapter;
import com.ixvafen.cowl.ui.adapter.ViewHolderHelper;
import com.ixvafen.cowl.ui.base.BaseXRefreshViewActivity;
import com.ixvafen.cowl.ui.mvp.iView.impl.KnoledgeCategoryActivityView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.KnowledgeCategoryActivityPresenter;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KnowledgeCategoryActivity extends BaseXRefreshViewActivity<KnoledgeCategoryActivityView,KnowledgeCategoryActivityPresenter> implements KnoledgeCategoryActivityView {
    /**
     * Backing list shared by the adapter and the click handler. Row positions index into it, so it
     * must hold the same rows the adapter shows.
     */
    private ArrayList<GetKnowledgeCategoryAll> getKnowledgeCategoryAllArrayList = new ArrayList<>();
    ListView myListView;
    AbsBaseAdapter<GetKnowledgeCategoryAll> adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("车辆知识");
        setBackBtnIsVisible(true);
        myListView = (ListView)findViewById(R.id.activity_knowledge_category_listview);
        // Only the list is wired up here; the one caller of request_getKnoledgeCategory is the
        // refresh handler.
        initListView();

    }
    public void initListView(){
        adapter = new AbsBaseAdapter<GetKnowledgeCategoryAll>(this,R.layout.activity_knowledge_category_list_view) {
            @Override
            public void setHolderDatas(ViewHolderHelper helper, int position, GetKnowledgeCategoryAll getKnowledgeCategoryAll) {
                helper.setTextView(R.id.activity_knowledge_category_listview_category,getKnowledgeCategoryAll.getCategory());
                helper.setTextView(R.id.activity_knowledge_category_listview_remark,getKnowledgeCategoryAll.getRemark());
            }
        };
        myListView.setAdapter(adapter);
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tapped position is looked up in the backing list, which holds true only
                // while the list and adapter stay in step.
                GetKnowledgeCategoryAll getKnowledgeCategoryAll = getKnowledgeCategoryAllArrayList.get(position);
                Intent intent = new Intent(getContext(),KnowledgeTitleActivity.class);
                intent.putExtra("categoryId",getKnowledgeCategoryAll.getId());
                intent.putExtra("title",getKnowledgeCategoryAll.getCategory());
                startActivity(intent);
            }
        });
    }

    public void request_getKnoledgeCategory() {
        // Only the token map is sent. The reply comes back through require_getCategoryAllSuccss.
        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
        getPresenter().request_getKnoledgeCategory(map);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_knowledge_category;
    }

    @Override
    protected int getXRefreshViewId() {
        return R.id.activity_knowledge_category_xrv_XRefreshView;
    }

    @Override
    public KnowledgeCategoryActivityPresenter createPresenter() {
        return new KnowledgeCategoryActivityPresenter(getContext(), this);
    }

    @Override
    public void require_getCategoryAllSuccss(List<GetKnowledgeCategoryAll> data) {
        // Rows are appended to whatever the list already holds. After a refresh clears it, a reply
        // of 5 rows leaves 5; without that clear, a second refresh would leave 10. An empty reply
        // shows a toast and marks loading complete.
        getKnowledgeCategoryAllArrayList.addAll(data);
        if (data.size() == 0) {
            ToastUtils.showToast(getContext(), "暂无更多数据");
            getmXRefreshView().setLoadComplete(true);
        } else {
            adapter.notifyData(getKnowledgeCategoryAllArrayList);
            getmXRefreshView().stopRefresh();
            getmXRefreshView().stopLoadMore();
        }
    }

    @Override
    protected void onXRefreshViewRefresh() {
        if(getKnowledgeCategoryAllArrayList!=null&&getKnowledgeCategoryAllArrayList.size()>0){
            // Cleared before the request so the reply replaces old rows instead of adding to them.
            // The adapter is told at once so it shows no rows that the list no longer holds.
            getKnowledgeCategoryAllArrayList.clear();
            adapter.notifyData(getKnowledgeCategoryAllArrayList);
        }
        request_getKnoledgeCategory();

        // The refresh indicator stops right after the request is sent, without waiting for the
        // reply. A non-empty reply stops it again.
        getmXRefreshView().stopRefresh();
    }

    @Override
    protected void onXRefreshViewLoadMore(boolean isSilence) {

        // There is no paging, so load-more ends at once and the list changes only through refresh.
        getmXRefreshView().stopLoadMore();
    }
}
