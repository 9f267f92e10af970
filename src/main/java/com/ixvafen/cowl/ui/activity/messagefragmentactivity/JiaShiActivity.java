/*
 * Shows a driving evaluation screen whose list gets ten fixed strings, "YOYO0" to "YOYO9", in rows
 * whose binder sets no views. Refresh and load-more fetch nothing and end at once. createPresenter
 * returns null, so this screen has no presenter.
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

public class JiaShiActivity extends BaseXRefreshViewActivity {
    private AbsBaseAdapter<String> adapter;
    @BindView(R.id.activity_jia_shi_lv_listview)
    ListView lv_listview;

    @BindView(R.id.activity_jia_shi_xrv_XRefreshView)
    XRefreshView activityJiaShiXrvXRefreshView;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("驾驶测评");
        setBackBtnIsVisible(true);
        initListView();
    }
    private void initListView() {
        // setHolderDatas is empty, so each row shows its layout as inflated, whatever string it
        // holds.
        adapter=new AbsBaseAdapter<String>(getContext(),R.layout.activity_jiashi_lv_item) {
            @Override
            public void setHolderDatas(ViewHolderHelper viewHolder, int position, String bean) {

            }
        };
        lv_listview.setAdapter(adapter);
        // A raw ArrayList of ten strings, "YOYO0" to "YOYO9", built in one pass and handed to the
        // adapter.
        ArrayList arrayList=new ArrayList();
        for (int i = 0; i <10; i++) {
            arrayList.add("YOYO"+i);
        }
        adapter.notifyData(arrayList);
    }

    @Override
    protected void onXRefreshViewRefresh() {
        // Ends the pull-to-refresh right away and leaves the list as it is.
        getmXRefreshView().stopRefresh();
    }
    @Override
    protected void onXRefreshViewLoadMore(boolean isSilence) {
        getmXRefreshView().stopLoadMore();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds lv_listview and activityJiaShiXrvXRefreshView through JiaShiActivity$$ViewBinder
        // once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public BaseIPresenter createPresenter() {
        // The activity uses no presenter. Nothing here calls getPresenter, which would return this
        // null.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_jia_shi;
    }

    @Override
    protected int getXRefreshViewId() {
        return R.id.activity_jia_shi_xrv_XRefreshView;
    }
}
