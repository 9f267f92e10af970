/*
 * Shows a list screen with a title and back button whose rows come from ten fixed strings built in
 * initListView; the row binder writes nothing, so each row shows the item layout as inflated.
 * Refresh and load-more only stop their indicators, and no presenter is made. The view fields are
 * bound by ButterKnife in onCreate.
 */
package com.ixvafen.cowl.ui.activity.messagefragmentactivity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.adapter.AbsBaseAdapter;
import com.ixvafen.cowl.ui.adapter.ViewHolderHelper;
import com.ixvafen.cowl.ui.base.BaseXRefreshViewActivity;
import com.ixvafen.cowl.ui.mvp.presenter.impl.BaseIPresenter;

import java.util.ArrayList;

public class XiaoxiActivity extends BaseXRefreshViewActivity{
    private AbsBaseAdapter<String> adapter;

    @BindView(R.id.activity_xiaoxi_lv_listview)
    ListView lv_listview;
    @BindView(R.id.activity_xiaoxi_xrv_XRefreshView)
    XRefreshView activityXiaoxiXrvXRefreshView;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我的通知");
        setBackBtnIsVisible(true);
        initListView();

    }
    private void initListView() {
        adapter = new AbsBaseAdapter<String>(getContext(),R.layout.activity_xiaoxi_lv_item) {
            @Override
            public void setHolderDatas(ViewHolderHelper holderHelper, int position, String item) {

            }
        };
        lv_listview.setAdapter(adapter);
        // Builds "YOYO0" to "YOYO9" and hands them to the adapter in one notifyData call.
        ArrayList list = new ArrayList();
        for (int i =0; i< 10;i++){
            list.add("YOYO"+i);
        }
        adapter.notifyData(list);
    }

    /**
     * No data is reloaded; the indicator is stopped right away so the pull gesture ends.
     */
    @Override
    protected void onXRefreshViewRefresh() {
        getmXRefreshView().stopRefresh();
    }

    @Override
    protected void onXRefreshViewLoadMore(boolean isSilence) {
        getmXRefreshView().stopLoadMore();
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Binds the @BindView fields of this activity through XiaoxiActivity$$ViewBinder, after
        // super.onCreate has run.
        ButterKnife.bind(XiaoxiActivity.this);

    }
    @Override
    protected int getXRefreshViewId() {
        return R.id.activity_xiaoxi_xrv_XRefreshView;
    }

    @Override
    public BaseIPresenter createPresenter() {
        return null;
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_xiaoxi;
    }


}
