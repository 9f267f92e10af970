/*
 * Notifications screen that shows a list with pull-to-refresh and load-more gestures. init sets
 * the title and back button. It then fills the list with ten placeholder strings through an
 * AbsBaseAdapter, which writes each string into the item's title text view. The refresh and
 * load-more callbacks stop their indicators at once without loading data. getXRefreshViewId tells
 * the base class which view those gestures come from.
 */
package com.ixvafen.cowl.ui.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.adapter.AbsBaseAdapter;
import com.ixvafen.cowl.ui.adapter.ViewHolderHelper;
import com.ixvafen.cowl.ui.base.BaseXRefreshViewActivity;
import com.ixvafen.cowl.ui.mvp.presenter.impl.BaseIPresenter;

import java.util.ArrayList;
import java.util.List;

public class NoficationActivity extends BaseXRefreshViewActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_nofication;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setBackBtnIsVisible(true);
        setTitle("我的通知");

        initListView();
        findViewById(R.id.checkbox);

    }
    private AbsBaseAdapter<String> adapter;

    private void initListView() {
        // The adapter maps each String item onto the title TextView of
        // activity_nofication_lv_item; dataPostion is not used.
        adapter = new AbsBaseAdapter<String>(getContext(), R.layout.activity_nofication_lv_item) {

            @Override
            public void setHolderDatas(ViewHolderHelper helper, int dataPostion, String data) {
                helper.setTextView(R.id.fragment_message_lv_item_tv_title, data);
            }
        };
        lv_listview.setAdapter(adapter);
        List<String> list = new ArrayList<>();
        // Ten items, YOYO0 through YOYO9.
        for (int i = 0; i < 10; i++) {
            list.add("YOYO" + i);
        }
        adapter.notifyData(list);
    }

    @Override
    protected void onXRefreshViewRefresh() {
        // No data is fetched, so the refresh spinner the user started is stopped immediately, as
        // is the load-more indicator below.
        getmXRefreshView().stopRefresh();
    }

    @Override
    protected void onXRefreshViewLoadMore(boolean isSilence) {
        getmXRefreshView().stopLoadMore();
    }

    @Override
    protected int getXRefreshViewId() {
        // Must be the XRefreshView id in activity_nofication, the same view bound to
        // activityNoficationXrvXRefreshView.
        return R.id.activity_nofication_xrv_XRefreshView;
    }
    @BindView(R.id.activity_nofication_lv_listview)
    ListView lv_listview;
    @BindView(R.id.activity_nofication_xrv_XRefreshView)
    XRefreshView activityNoficationXrvXRefreshView;
    @BindView(R.id.activity_nofication)
    RelativeLayout activityNofication;

    @Override
    public BaseIPresenter createPresenter() {
        return null;
    }

}
