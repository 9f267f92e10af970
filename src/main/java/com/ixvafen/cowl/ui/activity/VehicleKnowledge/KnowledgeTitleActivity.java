/*
 * Lists the article titles of one knowledge category and opens the tapped article. The category id
 * comes from the "categoryId" extra set by the category screen and is sent with each refresh
 * request. The presenter returns rows through require_etBaseByConditionSuccss, which appends them
 * and updates the adapter. Each row already carries its full content, so opening an article passes
 * content and title to KnowledgeContentActivity with no further request.
 */
package com.ixvafen.cowl.ui.activity.VehicleKnowledge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.GetBaseCondition;
import com.ixvafen.cowl.ui.adapter.AbsBaseAdapter;
import com.ixvafen.cowl.ui.adapter.ViewHolderHelper;
import com.ixvafen.cowl.ui.base.BaseXRefreshViewActivity;
import com.ixvafen.cowl.ui.mvp.iView.impl.KnowledgeTitleActivityView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.KnowledgeTitleActivityPresenter;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KnowledgeTitleActivity extends BaseXRefreshViewActivity<KnowledgeTitleActivityView, KnowledgeTitleActivityPresenter> implements KnowledgeTitleActivityView {
    /**
     * Backing list shared by the adapter and the click handler. Row positions index into it, so it
     * must match the rows on screen.
     */
    private ArrayList<GetBaseCondition> getBaseConditionArrayList = new ArrayList<>();
    ListView myListView;
    AbsBaseAdapter<GetBaseCondition> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The title is the category name sent by the category screen.
        setTitle(getIntent().getStringExtra("title"));
        setBackBtnIsVisible(true);
        myListView = (ListView) findViewById(R.id.activity_knowledge_category_listview);
        initListView();
    }

    public void request_getKnoledgeCategory() {
        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
        // If the extra is missing, category 1 is requested.
        map.put("category", getIntent().getIntExtra("categoryId", 1));
        getPresenter().require_getBaseByCondtion(map);
    }

    public void initListView() {
        adapter = new AbsBaseAdapter<GetBaseCondition>(this, R.layout.activity_title_list_view) {
            @Override
            public void setHolderDatas(ViewHolderHelper helper, int position, GetBaseCondition getBaseCondition) {
                helper.setTextView(R.id.activity_knowledge_category_listview_title, getBaseCondition.getTitle());
            }
        };
        myListView.setAdapter(adapter);
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tapped position is looked up in the backing list, so the list and adapter
                // must hold the same rows.
                GetBaseCondition getBaseCondition = getBaseConditionArrayList.get(position);
                Intent intent = new Intent(getContext(), KnowledgeContentActivity.class);
                // The full article HTML travels in the intent, and the content screen loads it
                // directly.
                intent.putExtra("content", getBaseCondition.getContent());
                intent.putExtra("title", getBaseCondition.getTitle());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_knowledge_title;
    }

    @Override
    protected int getXRefreshViewId() {
        return R.id.activity_knowledge_title_xrv_XRefreshView;
    }

    @Override
    protected void onXRefreshViewRefresh() {
        if (getBaseConditionArrayList != null && getBaseConditionArrayList.size() > 0) {
            // Cleared before the request so the reply replaces old titles. The adapter is
            // emptied with it so its rows match the list.
            getBaseConditionArrayList.clear();
            adapter.notifyData(getBaseConditionArrayList);
        }
        // The request runs asynchronously and its reply arrives through
        // require_etBaseByConditionSuccss.
        request_getKnoledgeCategory();
        // The indicator stops without waiting for the reply. A non-empty reply stops it again.
        getmXRefreshView().stopRefresh();
    }

    @Override
    protected void onXRefreshViewLoadMore(boolean isSilence) {
        // Titles are not paged, so load-more ends immediately.
        getmXRefreshView().stopLoadMore();
    }

    @Override
    public KnowledgeTitleActivityPresenter createPresenter() {
        return new KnowledgeTitleActivityPresenter(getContext(), this);
    }

    @Override
    public void require_etBaseByConditionSuccss(List<GetBaseCondition> list) {
        // Rows are appended after the clear done on refresh, so each refresh shows one reply's
        // titles. An empty reply shows a toast and marks loading complete instead of updating the
        // adapter.
        getBaseConditionArrayList.addAll(list);
        if (list.size() == 0) {
            ToastUtils.showToast(getContext(), "暂无更多数据");
            getmXRefreshView().setLoadComplete(true);
        } else {
            adapter.notifyData(getBaseConditionArrayList);
            getmXRefreshView().stopRefresh();
            getmXRefreshView().stopLoadMore();
        }
    }
}
