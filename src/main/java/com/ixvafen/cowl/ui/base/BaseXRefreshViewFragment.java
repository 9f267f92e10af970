/*
 * Sets up a pull-to-refresh XRefreshView for a presenter fragment and forwards its refresh and
 * load-more events to two abstract hooks. Setup runs in onViewCreated before the base class's
 * onViewCreated, so the refresh view is ready when that runs. The view is looked up in the hosting
 * activity's hierarchy rather than in the fragment's own view. The id from getXRefreshViewId must
 * therefore be reachable from getActivity() at that point.
 */
package com.ixvafen.cowl.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.utils.LogUtils;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.BaseIPresenter;

public abstract class BaseXRefreshViewFragment<V extends IMvpView, P extends BaseIPresenter<V>> extends BasePresenterFragment<V, P> {

    protected XRefreshView mXRefreshView;
    /**
     * Static, and separate from the activity base class's field of the same name; all fragments of
     * every subclass share this one.
     */
    public static long lastRefreshTime;

    public XRefreshView getmXRefreshView() {
        return mXRefreshView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs before super, so whatever the base onViewCreated does already sees a configured
        // refresh view.
        initXRefreshView();
        super.onViewCreated(view, savedInstanceState);
    }

    protected void setmAutoRefresh(boolean mAutoRefresh) {
        mXRefreshView.setAutoRefresh(mAutoRefresh);
    }

    protected void setmAutoLoadMore(boolean mAutoLoadMore) {
        mXRefreshView.setAutoLoadMore(mAutoLoadMore);
    }

    /**
     * xRfreshView初始化
     */
    private void initXRefreshView() {
        // The fragment is attached during onViewCreated, so getActivity() is set; a missing id
        // yields null, and the next call throws.
        mXRefreshView = getActivity().findViewById(getXRefreshViewId());
        // 设置是否可以下拉刷新
        mXRefreshView.setPullRefreshEnable(true);
        // 设置是否可以上拉加载
        mXRefreshView.setPullLoadEnable(false);
        // 设置上次刷新的时间
        mXRefreshView.restoreLastRefreshTime(lastRefreshTime);
        mXRefreshView.setAutoRefresh(true);
        // 设置是否自动加载更多(在RecyclerView的Item数量超过一屏,会出现一个加载更多)
        mXRefreshView.setAutoLoadMore(false);
        // Unlike the activity version, this one sets the pinned time and leaves
        // release-to-load-more, RecyclerView pull-up and pull-up-after-completion at the library's
        // defaults.
        mXRefreshView.setPinnedTime(10);
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                onXRefreshViewRefresh();
            }

            @Override
            public void onLoadMore(boolean isSlience) {
                onXRefreshViewLoadMore(isSlience);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });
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

    protected abstract int getXRefreshViewId();

    protected abstract void onXRefreshViewRefresh();

    protected abstract void onXRefreshViewLoadMore(boolean isSlience);
}
