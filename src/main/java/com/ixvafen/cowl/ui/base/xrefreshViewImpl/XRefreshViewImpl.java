/*
 * Wraps an XRefreshView found in an Activity. The constructor looks it up by id, enables
 * pull-to-refresh with auto-refresh and leaves load-more off. It then forwards refresh and
 * load-more events to the given IBaseXRefreshView. The setters change auto behaviour afterwards,
 * and getmXRefreshView lets the owner stop refresh or load-more when its work ends.
 */
package com.ixvafen.cowl.ui.base.xrefreshViewImpl;

import android.app.Activity;
import android.widget.AbsListView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.utils.LogUtils;

public class XRefreshViewImpl {
    private Activity context;
    private XRefreshView mXRefreshView; // 下拉刷新容器父类
    private int mXRefreshViewId;
    private IBaseXRefreshView iBaseXRefreshView;

    /**
     * Static, so one value is shared by every instance; it is handed to restoreLastRefreshTime on
     * each initialisation.
     */
    public static long lastRefreshTime;

    /**
     * The Activity's content must already contain a view with this id, since initXRefreshView
     * casts and configures the lookup result at once.
     */
    public XRefreshViewImpl(Activity context, int xRefreshViewId, IBaseXRefreshView iBaseXRefreshView) {
        this.mXRefreshViewId = xRefreshViewId;
        this.context = context;
        this.iBaseXRefreshView = iBaseXRefreshView;
        initXRefreshView();
    }

    private void initXRefreshView() {
        mXRefreshView = (XRefreshView) context.findViewById(mXRefreshViewId);
        // 下拉刷新的初始化
        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setPullLoadEnable(false);
        mXRefreshView.restoreLastRefreshTime(lastRefreshTime);
        //自动刷新
        mXRefreshView.setAutoRefresh(true);
        mXRefreshView.setAutoLoadMore(false);

        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                iBaseXRefreshView.onXRefreshViewRefresh();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                iBaseXRefreshView.onXRefreshViewLoadMore(isSilence);

            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });

        // Scroll callbacks only log events and change nothing.
        mXRefreshView.setOnAbsListViewScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                LogUtils.i("onScrollStateChanged");
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                LogUtils.i("onScroll");
            }
        });
    }

    public void setmAutoRefresh(boolean aBoolean) {
        mXRefreshView.setAutoRefresh(aBoolean);
    }
    public void setmAutoLoadMore(boolean aBoolean){
        mXRefreshView.setAutoLoadMore(aBoolean);
    }


    //获取XRefreshView
    public XRefreshView getmXRefreshView() {
        return mXRefreshView;
    }

}
